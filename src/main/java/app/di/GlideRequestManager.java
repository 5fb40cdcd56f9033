/*
 * Hands out GlideRequestBuilder in place of Glide's plain builder: as creates one, and asGif,
 * asDrawable and both load overloads reach it through the parent, so their casts hold.
 * setRequestOptions likewise ensures the stored default options are a GlideRequestOptions.
 */
package app.di;

import android.content.Context;
import android.graphics.drawable.Drawable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.load.resource.gif.GifDrawable;
import com.bumptech.glide.manager.Lifecycle;
import com.bumptech.glide.manager.RequestManagerTreeNode;
import com.bumptech.glide.request.RequestOptions;

public final class GlideRequestManager extends RequestManager {
  public GlideRequestManager(Glide glide, Lifecycle treeNode,
      RequestManagerTreeNode requestManagerTreeNode,
      Context context) {
    super(glide, treeNode, requestManagerTreeNode, context);
  }

  @Override
  public final <ResourceType> GlideRequestBuilder<ResourceType> as(Class<ResourceType> aClass) {
    // Every builder made here is a GlideRequestBuilder. The casts in asGif, asDrawable and load
    // rely on the parent building through this method.
    return new GlideRequestBuilder<>(this.glide, this, aClass, this.context);
  }

  @Override
  public final GlideRequestBuilder<GifDrawable> asGif() {
    return (GlideRequestBuilder) super.asGif();
  }

  @Override
  public final GlideRequestBuilder<Drawable> asDrawable() {
    return (GlideRequestBuilder) super.asDrawable();
  }

  @Override
  public final void setRequestOptions(RequestOptions requestOptions) {
    // Otherwise a new GlideRequestOptions receives the settings through apply, so the stored
    // options are always of this type and the caller's object is not the one kept.
    if (requestOptions instanceof GlideRequestOptions) {
      super.setRequestOptions(requestOptions);
    } else {
      super.setRequestOptions(new GlideRequestOptions().apply(requestOptions));
    }
  }

  @Override
  public final GlideRequestBuilder<Drawable> load(Integer resourceId) {
    return (GlideRequestBuilder) super.load(resourceId);
  }

  @Override
  public final GlideRequestBuilder<Drawable> load(String string) {
    return (GlideRequestBuilder) super.load(string);
  }

  /** The name the screens use for load(String). */
  public final GlideRequestBuilder<Drawable> loadFromString(String string) {
    return load(string);
  }

  /** The name the screens use for load(Integer). */
  public final GlideRequestBuilder<Drawable> loadResourceId(int resourceId) {
    // The int is boxed to Integer, so the call resolves to load(Integer) above.
    return load(resourceId);
  }
}
