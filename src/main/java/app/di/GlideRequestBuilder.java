/*
 * Extends Glide's request builder only to keep its own type through a chain of calls, so a chain
 * begun by GlideRequestManager can still reach intoTarget after any option call below. Each
 * override calls the parent and casts the result back. None keeps state of its own, so the
 * parent's behaviour is unchanged.
 */
package app.di;

import android.content.Context;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.load.Key;
import com.bumptech.glide.load.Option;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.DownsampleStrategy;
import com.bumptech.glide.request.BaseRequestOptions;
import com.bumptech.glide.request.RequestListener;

import java.io.File;

/**
 * Narrows the chaining methods to return GlideRequestBuilder, because GlideRequestManager.as
 * creates only this class. Each cast assumes the parent returns an instance of it.
 */
public final class GlideRequestBuilder<TranscodeType> extends RequestBuilder<TranscodeType> {
  /**
   * transcodeClass is a raw Class, so nothing checks it against TranscodeType at compile time;
   * GlideRequestManager.as passes the class that TranscodeType stands for.
   */
  public GlideRequestBuilder(Glide glide, RequestManager requestManager,
      Class transcodeClass, Context context) {
    super(glide, requestManager, transcodeClass, context);
  }

  @Override
  public final GlideRequestBuilder<TranscodeType> clone() {
    // Every clone of this builder, whichever type it is asked for as, is made here.
    return (GlideRequestBuilder) super.clone();
  }

  @Override
  public final GlideRequestBuilder<TranscodeType> load(File file) {
    // The three model loads below all set the same model, so whichever is called last decides
    // it.
    return (GlideRequestBuilder) super.load(file);
  }

  /**
   * An Integer model is treated as an Android resource id, which is the path loadResourceId in
   * GlideRequestManager takes.
   */
  @Override
  public final GlideRequestBuilder<TranscodeType> load(Integer integer) {
    return (GlideRequestBuilder) super.load(integer);
  }

  @Override
  public final GlideRequestBuilder<TranscodeType> load(String model) {
    // Glide resolves a String model as a URL, file path or URI string through its registered
    // loaders.
    return (GlideRequestBuilder) super.load(model);
  }

  @Override
  public final GlideRequestBuilder<TranscodeType> load(Object model) {
    return (GlideRequestBuilder) super.load(model);
  }

  @Override
  public final GlideRequestBuilder<TranscodeType> diskCacheStrategy(DiskCacheStrategy strategy) {
    return (GlideRequestBuilder) super.diskCacheStrategy(strategy);
  }

  @Override
  public final GlideRequestBuilder<TranscodeType> centerCrop() {
    return (GlideRequestBuilder) super.centerCrop();
  }

  /**
   * It discards the parent's return value and returns void, so no call can be chained after it;
   * the load itself still needs into or submit.
   */
  public final void intoTarget(RequestListener<TranscodeType> target) {
    // Replaces any listener set earlier, so target is then the only listener.
    super.listener(target);
  }

  @Override
  public final GlideRequestBuilder<TranscodeType> placeholder(int resourceId) {
    return (GlideRequestBuilder) super.placeholder(resourceId);
  }

  @Override
  public final GlideRequestBuilder<TranscodeType> decode(Class<?> resourceClass) {
    return (GlideRequestBuilder) super.decode(resourceClass);
  }

  @Override
  public final GlideRequestBuilder<TranscodeType> downsample(DownsampleStrategy transformation) {
    return (GlideRequestBuilder) super.downsample(transformation);
  }

  /**
   * Optional transformations are skipped when no transformation is registered for the resource
   * class, where centerCrop and fitCenter would throw instead.
   */
  @Override
  public final GlideRequestBuilder<TranscodeType> optionalCenterCrop() {
    return (GlideRequestBuilder) super.optionalCenterCrop();
  }

  @Override
  public final GlideRequestBuilder<TranscodeType> optionalCenterInside() {
    return (GlideRequestBuilder) super.optionalCenterInside();
  }

  @Override
  public final GlideRequestBuilder<TranscodeType> optionalFitCenter() {
    return (GlideRequestBuilder) super.optionalFitCenter();
  }

  /**
   * Sizes are in pixels and replace the target's own size for decoding.
   */
  @Override
  public final GlideRequestBuilder<TranscodeType> override(int width, int height) {
    return (GlideRequestBuilder) super.override(width, height);
  }

  @Override
  public final GlideRequestBuilder<TranscodeType> dontAnimate() {
    return (GlideRequestBuilder) super.dontAnimate();
  }

  @Override
  public final <Y> GlideRequestBuilder<TranscodeType> set(Option<Y> option, Y value) {
    return (GlideRequestBuilder) super.set(option, value);
  }

  /**
   * The key becomes part of the cache key, so a new signature makes Glide load afresh instead of
   * reusing cached data.
   */
  @Override
  public final GlideRequestBuilder<TranscodeType> signature(Key transformation) {
    return (GlideRequestBuilder) super.signature(transformation);
  }

  @Override
  public final GlideRequestBuilder<TranscodeType> dontTransform() {
    return (GlideRequestBuilder) super.dontTransform();
  }

  @Override
  public final GlideRequestBuilder<TranscodeType> fitCenter() {
    return (GlideRequestBuilder) super.fitCenter();
  }

  @Override
  public final GlideRequestBuilder<TranscodeType> addListener(RequestListener<TranscodeType> target) {
   // Returns whatever the parent's addListener returns, which may be a clone.
   return (GlideRequestBuilder) super.addListener(target);
  }

  /**
   * Settings present in o replace the ones on this builder; those that o leaves unset are kept.
   */
  @Override
  public final GlideRequestBuilder<TranscodeType> apply(BaseRequestOptions<?> o) {
    return (GlideRequestBuilder) super.apply(o);
  }
}
