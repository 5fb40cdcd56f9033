// Copies of library internals (Compose Spacer/layout and resource readers, color-space white points,
// pointer-event helpers, Play billing protos, ads lambdas, measurement flags, locale list) that the
// shrinker had merged into app/almanac/util/AlmanacUtils.java. No app caller uses them; the served
// libraries provide them (ContentLayout is Compose's Spacer). This file stays out of the build.
package app.almanac.util;

import androidx.compose.ui.platform.n3_2;
import androidx.compose.ui.platform.s1_2;
import androidx.compose.ui.platform.v0_2;
import com.google.android.gms.internal.ads.gi_2;
import com.google.android.gms.internal.ads.h90;
import com.google.android.gms.internal.ads.p70;
import app.callbacks.v_2;
import g2.g_2;
import nd.s9_2;
import o0.g0_2;
import o0.i_2;
import androidx.compose.ui.unit.Density;
import androidx.compose.ui.unit.LayoutDirection;
import od.a3_2;
import od.d3_2;
import od.g3_2;
import od.m0_2;
import r1.r_2;
import t.p1_2;
import app.measurement.b0_2;
import app.measurement.e0_2;
import uu.l_2;
import wc.h_2;
import y.i2_2;
import z0.f_2;
    public static i1.c_2 cachedValue;
    public static final gi_2 adsLambda = new gi_2(3);
    public static final p70 adsFunction = new p70(6);
    // CIE standard illuminant white points as (x, y) chromaticity: C, D50, D60, D65.
    public static final v_2 whitePointC = new v_2(0.31006F, 0.31616F);
    /**
     * With Y = 1, X = x / y = 0.34567 / 0.3585 ≈ 0.9642 and Z = (1 − x − y) / y = 0.29583 / 0.3585
     * ≈ 0.8252, which match d50Xyz below.
     */
    public static final v_2 whitePointD50 = new v_2(0.34567F, 0.3585F);
    public static final v_2 whitePointD60 = new v_2(0.32168F, 0.33767F);
    public static final v_2 whitePointD65 = new v_2(0.31271F, 0.32902F);
    // D50 white point in XYZ.
    public static final float[] d50Xyz = {0.964212F, 1.0F, 0.825188F};

    public static final AlmanacUtils INSTANCE = new AlmanacUtils();
    @Override
    public Object zza_2() {
        List list = e0_2.a;
        // The (int) cast narrows the numeric result before it is boxed as an Integer, so a value
        // outside int range wraps.
        return (int) s9_2.b.zza().zzE();
    }

    /**
     * Emits a layout node with no children of its own: it reads density, layout direction and the
     * n3_2 view configuration from composer locals, then writes the modifier, density and layout
     * direction into the node.
     */
    public static final void ContentLayout(f_2 modifier,
                                           i_2 composer,
                                           int i) {
          composer.u(-72882467);
          g0_2.b composerKey = g0_2.a_5;

          i2_2 materializerModifier = i2_2.a_5;

          composer.u(-1323940314);
          Density density = (Density) composer.l(s1_2.e_4);
          LayoutDirection layoutDirection = (LayoutDirection) composer.l(s1_2.k_3);

          n3_2 viewConfig = (n3_2) composer.l(s1_2.p_2);

          t1.g_2.t0.getClass();
          t1.b0_2.a factory = t1.g_2.a_2.b_4;

          v0.a_2 map = r_2.b(modifier);

          // Combined holds bits only from bit 13 up, and 0x1C00 keeps bits 10 to 12, so the AND is
          // 0 and roundTripCombined is 6 for every i; recomposeBits below is then (6 >> 3) & 0x70
          // = 0.
          int combined = (i << 3 & 0x70 | 0x180) << 9;
          int roundTripCombined = (combined & 0x1C00) | 6;

          // If the composer's applier is not an o0.d_2, ae.i_2.l() runs, and throw null raises a
          // NullPointerException if that call returns.
          if (!(composer.j() instanceof o0.d_2)) {
              ae.i_2.l();
              throw null;
          }
          composer.A();
          // When composer.f() is true the node is created from factory; otherwise composer.o() is
          // called instead.
          if (composer.f()) {
              composer.C(factory);
          } else {
              composer.o();
          }
          composer.B();

          e5.b_2.n(composer, materializerModifier, t1.g_2.a_2.e_4);
          e5.b_2.n(composer, density, t1.g_2.a_2.d_4);
          e5.b_2.n(composer, layoutDirection, t1.g_2.a_2.f_4);

          int recomposeBits = (roundTripCombined >> 3) & 0x70;

          map.invoke(f.c_2.d(composer, viewConfig, t1.g_2.a_2.g, composer), composer, recomposeBits);
          composer.u(2058660585);

          // The method makes three composer.u calls and three composer.I calls, so the counts stay
          // equal.
          composer.I();
          composer.q();

          composer.I();
          composer.I();
    }

    public static final boolean readBooleanResource(int i, i_2 composer) {
         g0_2.b k = g0_2.a_5;
         return ((Context)composer.l(v0_2.b_4)).getResources().getBoolean(i);
    }

    /**
     * Resources.getDimension returns pixels, and dividing by the density gives dp: 48 px at
     * density 2.0 returns 24.0. Despite the local's name, the quotient is not rounded.
     */
    public static final float readDimensionDp(int i, i_2 composer) {
        g0_2.b k = g0_2.a_5;
        Context b = (Context)composer.l(v0_2.b_4);
        float d = ((Density)composer.l(s1_2.e_4)).getDensity();
        float f2 = b.getResources().getDimension(i);
        float rounded = f2 / d;
        return rounded;
    }

    public static t.a_2 createFloatAnimationSpec(float f) {
        return new t.a_2<>(Float.valueOf(f), p1_2.a_5, Float.valueOf(0.01F), "Animatable");
    }

    /**
     * Shifts the event by minus offset so body sees coordinates local to the target. An event at
     * (100, 50) with an offset of (10, 5) reaches body at (90, 45).
     */
    public static final void offsetPointerEvent(o1.m_2 pointerEvent,
                                                long offset,
                                                l_2 body,
                                                boolean consume) {
         MotionEvent motionEvent = pointerEvent.a();
         if (motionEvent == null) {
              throw new IllegalArgumentException("The PointerEvent receiver cannot have a null MotionEvent.".toString());
         }

         int originalAction = motionEvent.getAction();
         if (consume) {
              // Action 3 is MotionEvent.ACTION_CANCEL, so body sees a cancel when consume is set.
              motionEvent.setAction(3);
         }

         float offsetX = d1.c_2.e(offset);
         motionEvent.offsetLocation(-offsetX, -d1.c_2.f(offset));
         body.invoke(motionEvent);
         // Restores the location and action after body returns, so handlers after this one get the
         // event as it arrived.
         motionEvent.offsetLocation(offsetX, d1.c_2.f(offset));
         motionEvent.setAction(originalAction);
    }

    /**
     * The g3_2 item is built first, from billingResult's fields a and b and from purchaseState,
     * because the order builder takes the finished item. Quantity is set after that.
     */
    public static a3_2 buildOrderProto(int purchaseState, int quantity, com.android.billingclient.api.c_2 billingResult) {
          m0_2 orderBuilder = a3_2.m();

          m0_2 itemBuilder = g3_2.l();
          int code = billingResult.a;
          itemBuilder.c();
          g3_2.n((g3_2)itemBuilder.b, code);

          String message = billingResult.b;
          itemBuilder.c();
          g3_2.o((g3_2)itemBuilder.b, message);

          itemBuilder.c();
          g3_2.p((g3_2)itemBuilder.b, purchaseState);
          g3_2 item = (g3_2)itemBuilder.a();

          orderBuilder.c();
          a3_2.p((a3_2)orderBuilder.b, item);

          orderBuilder.c();
          a3_2.l((a3_2)orderBuilder.b, quantity);

          return (a3_2)orderBuilder.a();
    }

    public static d3_2 buildCountProto(int count) {
         m0_2 builder = d3_2.l();
         builder.c();
         d3_2.o((d3_2)builder.b, count);
         return (d3_2)builder.a();
    }


    @Override
    public g2.e_2 a() {
        // The list holds one entry, the current default locale.
        final Locale currentLocale = Locale.getDefault();
        return new g2.e_2(h90.m(new g2.c_2(new g2.a_2(currentLocale))));
    }

    @Override
    public g2.a_2 b(String languageTag) {
        // Locale.forLanguageTag does not throw on an ill-formed tag; it keeps the well-formed
        // leading part. For example, "en-US" gives language en and country US.
        final Locale locale = Locale.forLanguageTag(languageTag);
        return new g2.a_2(locale);
    }
