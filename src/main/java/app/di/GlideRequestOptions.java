package app.di;

/**
 * Overrides the chaining methods only to narrow their result to GlideRequestOptions, so a chain
 * started on this class keeps its type. Each cast assumes the parent returns an instance of this
 * class.
 */
public final class GlideRequestOptions extends t9.e_2 {
  @Override
  public final t9.a_2 b() {
    return (GlideRequestOptions) super.b();
  }

  @Override
  public final t9.a_2 c_5() {
    return (GlideRequestOptions) super.c_5();
  }

  @Override
  public final Object clone() throws CloneNotSupportedException {
      // Goes through the same c_5 path, so clone and c_5 give the same result.
      return (GlideRequestOptions) super.c_5();
  }

  @Override
  public final t9.a_2 d(Class resourceClass) {
    return (GlideRequestOptions) super.d(resourceClass);
  }

  @Override
  public final t9.a_2 e(d9.m_2 strategy) {
    return (GlideRequestOptions) super.e(strategy);
  }

  @Override
  public final t9.a_2 f(k9.j_2 transformation) {
    return (GlideRequestOptions) super.f(transformation);
  }

  @Override
  public final t9.a_2 g() {
    return (GlideRequestOptions) super.g();
  }

  @Override
  public final t9.a_2 j() {
    // Unlike the other overrides, this sets the field directly and returns this same instance, not
    // a copy.
    t = true;
    return this;
  }

  @Override
  public final t9.a_2 k() {
    return (GlideRequestOptions) super.k();
  }

  @Override
  public final t9.a_2 l() {
    return (GlideRequestOptions) super.l();
  }

  @Override
  public final t9.a_2 m() {
    return (GlideRequestOptions) super.m();
  }

  @Override
  public final t9.a_2 o(int width, int height) {
    return (GlideRequestOptions) super.o(width, height);
  }

  @Override
  public final t9.a_2 p(int resourceId) {
    return (GlideRequestOptions) super.p(resourceId);
  }

  @Override
  public final t9.a_2 q() {
    return (GlideRequestOptions) super.q();
  }

  @Override
  public final t9.a_2 s(a9.f_2 option, Object value) {
    return (GlideRequestOptions) super.s(option, value);
  }

  @Override
  public final t9.a_2 t(a9.e_2 transformation) {
    return (GlideRequestOptions) super.t(transformation);
  }

  @Override
  public final t9.a_2 u() {
    return (GlideRequestOptions) super.u();
  }

  @Override
  public final t9.a_2 x() {
    return (GlideRequestOptions) super.x();
  }

  @Override
  public final GlideRequestOptions a(t9.a_2<?> options) {
    return (GlideRequestOptions) super.a(options);
  }
}
