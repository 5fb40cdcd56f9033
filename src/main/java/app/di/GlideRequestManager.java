package app.di;

import android.content.Context;
import android.graphics.drawable.Drawable;

public final class GlideRequestManager extends x8.j_2 {
  public GlideRequestManager(x8.e_2 glide, q9.f_2 treeNode,
      q9.k_2 requestManagerTreeNode,
      Context context) {
    super(glide, treeNode, requestManagerTreeNode, context);
  }

  @Override
  public final x8.i_2 i(Class aClass) {
    // Every builder made here is a GlideRequestBuilder. The casts in j, k, m and n rely on the
    // parent building through this method.
    return new GlideRequestBuilder<>(this.a, this, aClass, this.b);
  }

  @Override
  public final x8.i_2 j() {
    return (GlideRequestBuilder) super.j();
  }

  @Override
  public final x8.i_2 k() {
    return (GlideRequestBuilder) super.k();
  }

  @Override
  public final void q(t9.e_2 requestOptions) {
    // Options that are not yet GlideRequestOptions are first merged into a new instance of it, so
    // the parent always receives this subclass.
    if (requestOptions instanceof GlideRequestOptions) {
      super.q(requestOptions);
    } else {
      super.q(new GlideRequestOptions().a(requestOptions));
    }
  }

  @Override
  public final GlideRequestBuilder<Drawable> m(Integer resourceId) {
    return (GlideRequestBuilder) super.m(resourceId);
  }

  @Override
  public final GlideRequestBuilder<Drawable> n(String string) {
    return (GlideRequestBuilder) super.n(string);
  }
}
