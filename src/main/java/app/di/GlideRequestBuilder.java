package app.di;

import android.content.Context;

import java.io.File;

/**
 * Narrows the chaining methods to return GlideRequestBuilder, because GlideRequestManager.i
 * creates only this class. Each cast assumes the parent returns an instance of it.
 */
public final class GlideRequestBuilder<TranscodeType> extends x8.i_2 {
  public GlideRequestBuilder(x8.e_2 glide, x8.j_2 requestManager,
      Class transcodeClass, Context context) {
    super(glide, requestManager, transcodeClass, context);
  }

  @Override
  public final x8.i_2 A_2() {
    return (GlideRequestBuilder) super.A_2();
  }

  @Override
  public final x8.i_2 D(File file) {
    // D, F and G each store their argument in the same field F and set H, so whichever is called
    // last decides the model. They return this instance, not a copy.
    F = file;
    H = true;
    return this;
  }

  @Override
  public final x8.i_2 E(Integer integer) {
    return (GlideRequestBuilder) super.E(integer);
  }

  @Override
  public final x8.i_2 F(String model) {
    F = model;
    H = true;
    return this;
  }

  @Override
  public final x8.i_2 G(z8.a_2 model) {
    F = model;
    H = true;
    return this;
  }

  @Override
  public final GlideRequestBuilder<TranscodeType> e(d9.m_2 strategy) {
    return (GlideRequestBuilder) super.e(strategy);
  }

  @Override
  public final GlideRequestBuilder g() {
    return (GlideRequestBuilder) super.g();
  }

  public final void intoTarget(t9.d_2 target) {
    // G is cleared first, so y always runs with G null, whatever earlier calls set it to.
    G = null;
    super.y(target);
  }

  @Override
  public final GlideRequestBuilder<TranscodeType> p(int resourceId) {
    return (GlideRequestBuilder) super.p(resourceId);
  }

  @Override
  public final t9.a_2 a(t9.a_2 o) {
    // Routed to z_4, the same path as the z_4 override below.
    return (GlideRequestBuilder) super.z_4(o);
  }

  @Override
  public final t9.a_2 c_5() {
    // c_5 and clone both go through A_2, so all three give the same result.
    return (GlideRequestBuilder) super.A_2();
  }

  @Override
  public final Object clone() throws CloneNotSupportedException {
    return (GlideRequestBuilder) super.A_2();
  }

  @Override
  public final t9.a_2 d(Class resourceClass) {
    return (GlideRequestBuilder) super.d(resourceClass);
  }

  @Override
  public final t9.a_2 f(k9.j_2 transformation) {
    return (GlideRequestBuilder) super.f(transformation);
  }

  @Override
  public final t9.a_2 k() {
    return (GlideRequestBuilder) super.k();
  }

  @Override
  public final t9.a_2 l() {
    return (GlideRequestBuilder) super.l();
  }

  @Override
  public final t9.a_2 m() {
    return (GlideRequestBuilder) super.m();
  }

  @Override
  public final t9.a_2 o(int width, int height) {
    return (GlideRequestBuilder) super.o(width, height);
  }

  @Override
  public final t9.a_2 q() {
    return (GlideRequestBuilder) super.q();
  }

  @Override
  public final t9.a_2 s(a9.f_2 option, Object value) {
    return (GlideRequestBuilder) super.s(option, value);
  }

  @Override
  public final t9.a_2 t(a9.e_2 transformation) {
    return (GlideRequestBuilder) super.t(transformation);
  }

  @Override
  public final t9.a_2 u() {
    return (GlideRequestBuilder) super.u();
  }

  @Override
  public final t9.a_2 x() {
    return (GlideRequestBuilder) super.x();
  }

  @Override
  public final x8.i_2 y(t9.d_2 target) {
   // Returns this builder rather than whatever the parent's y returns.
   super.y(target);
    return this;
  }

  @Override
  public final x8.i_2 z_4(t9.a_2 o) {
    return (GlideRequestBuilder) super.z_4(o);
  }
}
