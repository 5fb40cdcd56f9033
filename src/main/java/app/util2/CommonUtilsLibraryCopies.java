// Copies of library internals (Compose runtime/material icons, kotlin.collections binary search,
// measurement flags) that the shrinker had merged into app/util2/CommonUtils.java. No app caller uses
// them; the served libraries provide them (the info icon is Icons.Filled.Info). This file stays out
// of the build.
package app.util2;

import com.google.android.gms.internal.ads.tr_2;

import e1.q0_2;
import e1.v_2;

import i1.c_2;
import i1.d_2;
import i1.n_2;

import java.util.List;

import nd.ha_2;
import nd.ia_2;

import o0.g0_2;
import o0.i_2;
import o0.p1_2;
import o0.z0_2;

import app.measurement.b0_2;
import app.measurement.e0_2;

import uu.p;

import kotlin.jvm.internal.Intrinsics;

import x.g_2;
import x.l_2;

    public static final int[] EMPTY_INTS = {};
    public static final Object[] EMPTY_OBJECTS = {};

    public static c_2 infoIcon;
    /**
     * Searches the first size entries of an ascending array; with duplicates it returns whichever
     * equal index it reaches first.
     */
    public static int binarySearchInts(
            int[] array,
            int size,
            int value
    ) {
        int lo = 0;
        int hi = size - 1;
        while (lo <= hi) {
            // Adding as longs and shifting unsigned keeps mid correct even when lo + hi would pass
            // Integer.MAX_VALUE.
            int mid = (int) (((long) lo + (long) hi) >>> 1);
            int midVal = array[mid];
            if (midVal < value) {
                lo = mid + 1;
            } else if (midVal > value) {
                hi = mid - 1;
            } else {
                return mid;
            }
        }
        // Not found gives minus the insertion point minus one. In {1, 3, 5} with value 4, lo ends
        // at 2 and the result is -3, and ~(-3) recovers 2; size 0 returns -1.
        return (int) (~lo);
    }

    /**
     * Same contract and midpoint arithmetic as binarySearchInts, over long values.
     */
    public static int binarySearchLongs(
            long[] array,
            int size,
            long value
    ) {
        int lo = 0;
        int hi = size - 1;

        while (lo <= hi) {
            int mid = (int) (((long) lo + (long) hi) >>> 1);
            long midVal = array[mid];

            if (midVal < value) {
                lo = mid + 1;
            } else if (midVal > value) {
                hi = mid - 1;
            } else {
                return mid;  // value found
            }
        }
        return (int) (~lo);
    }

    /**
     * Remembers a boolean state, initially false, and launches an effect keyed on the receiver
     * that is given this state.
     */
    public static final p1_2 rememberFlag(
            l_2 $this$rememberFlag,
            i_2 composer,
            int $changed
    ) {
        Intrinsics.checkNotNullParameter($this$rememberFlag, "<this>");
        composer.u(-1805515472);
        g0_2.b marker = g0_2.a_5;
        composer.u(-492369756);
        Object value$iv = composer.v();
        i_2.a_2.a empty = i_2.a_2.a;
        // The flag state is built with tr_2.B(Boolean.FALSE) only when composer.v() returns the
        // empty marker i_2.a_2.a, so later passes keep the same state object.
        if (value$iv == empty) {
            value$iv = tr_2.B(Boolean.FALSE);
            composer.p(value$iv);
        }
        composer.I();
        p1_2 flagState = (p1_2) value$iv;
        composer.u(511388516);
        boolean keysChanged = composer.J($this$rememberFlag) | composer.J(flagState);
        Object effect = composer.v();
        // The effect object is rebuilt when keysChanged is true or its slot still holds the empty
        // marker, and it is then passed to z0_2.d with the receiver.
        if (keysChanged || effect == empty) {
            effect = new g_2($this$rememberFlag, flagState, null);
            composer.p(effect);
        }
        composer.I();
        z0_2.d($this$rememberFlag, (p) effect, composer);
        composer.I();
        return flagState;
    }

        /**
         * The icon is built on the first call and stored in infoIcon, and later calls return that
         * same instance.
         */
        var result = infoIcon;
        if (result != null) {
            return result;
        }
        var builder = new c_2.a_2("Filled.Info");
        int fillType = n_2.a;
        q0_2 fill = new q0_2(v_2.b);
        d_2 path = new d_2();
        path.i(12.0F, 2.0F);
        path.c(6.48F, 2.0F, 2.0F, 6.48F, 2.0F, 12.0F);
        path.k(4.48F, 10.0F, 10.0F, 10.0F);
        path.k(10.0F, -4.48F, 10.0F, -10.0F);
        path.j(17.52F, 2.0F, 12.0F, 2.0F);
        path.b();
        path.i(13.0F, 17.0F);
        path.f(-2.0F);
        path.m(-6.0F);
        path.f(2.0F);
        path.m(6.0F);
        path.b();
        path.i(13.0F, 9.0F);
        path.f(-2.0F);
        path.g(11.0F, 7.0F);
        path.f(2.0F);
        path.m(2.0F);
        path.b();
        c_2.a_2.c(builder, path.a, fill);
        return infoIcon = builder.d();
    /**
     * The result is whatever zzb returns on the ia_2 supplied by ha_2.b.a; the cast throws if zza
     * yields another type.
     */
    @Override
    public Object zza_2() {
        List flags = e0_2.a;
        return ((ia_2) ha_2.b.a.zza()).zzb();
    }

