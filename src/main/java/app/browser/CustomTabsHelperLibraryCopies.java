// Copies of library internals (coordinator layout and rounded image view attribute tables, DTS audio
// tables, Compose material swipeable, ad SDK hooks, scheduler and file-encoder hooks) that the shrinker had
// merged into app/browser/CustomTabsHelper.java. No app caller uses them; the served libraries provide
// them. This file stays out of the build.
package app.browser;

import encoding.EncodeOptions;
import encoding.FileSink;

import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.text.TextUtils;

import androidx.compose.ui.platform.i2_2;

import com.google.android.gms.internal.ads.l90;
import com.google.android.gms.internal.ads.n90;
import com.google.android.gms.internal.ads.rh0;
import com.google.android.gms.internal.ads.uf0;
import com.google.android.gms.internal.ads.xj0;
import com.google.android.gms.internal.ads.yf0;
import com.huawei.hms.ads.fat.R;

import material.SwipeDefaults;
import material.SwipeThresholds;
import material.SwipeableConfig;
import material.SwipeableState;
import material.ThresholdConfig;

import services.ServiceHandle;

import java.io.File;
import java.io.IOException;
import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import app.collections.CollectionsKt2;

import sdk.AdsSdk;

import holders.ArgumentHolder;
import holders.StateHolder;

import config.Configurable;

import schedulers.Scheduler;
import schedulers.SchedulersHolder;

import scheduling.SchedulerFactory;

import defaults.DefaultSchedulerFactory;

import providers.SchedulerProvider;

import app.measurement.EventRegistry;
import app.measurement.EventSource;

import functions.Function2;

import animation.VelocityConfig;

import buffers.ByteBufferIo;

import checks.Intrinsics;

import interpolation.Lerp;

import ui.Modifier;
import ui.SwipeableModifiers;

/**
 * One stateless object stands behind several unrelated interfaces: each override works only on its
 * own arguments and on shared static values, and no instance fields exist, so the three instances
 * below behave the same and any of them can serve any of the interfaces.
 */
final class CustomTabsHelperLibraryCopies implements rh0, xj0, SchedulerProvider, FileSink, Configurable, Lerp, EventSource {
    public static ServiceHandle cachedService;
    /**
     * Each array lists attribute ids in a fixed order. When such an array is handed to a
     * styled-attribute lookup, a value's position in the result equals its id's position here, so
     * reordering or inserting entries shifts the index every reader uses.
     */
    public static final int[] keylinesAndStatusBarAttrs = {R.attr.keylines, R.attr.statusBarBackground};
    public static final int[] layoutBehaviorAttrs = {android.R.attr.layout_gravity, R.attr.layout_anchor, R.attr.layout_anchorGravity, R.attr.layout_behavior, R.attr.layout_dodgeInsetEdges, R.attr.layout_insetEdge, R.attr.layout_keyline};
    /**
     * Shared instances of this class; since it holds no state, they differ only in identity.
     */
    public static final CustomTabsHelperLibraryCopies instance = new CustomTabsHelperLibraryCopies();
    public static final n90 adsCallback = new n90(1);
    public static final CustomTabsHelperLibraryCopies secondInstance = new CustomTabsHelperLibraryCopies();
    public static final l90 adsListener = new l90(5);
    /**
     * Lookup tables read by position. channelCounts and sampleRates have 16 entries each, and
     * bitrates has 29 in ascending order. In sampleRates, -1 marks positions with no valid value,
     * so a reader must test for -1 before using the entry.
     */
    public static final int[] channelCounts = {1, 2, 2, 2, 2, 3, 3, 4, 4, 5, 6, 6, 6, 7, 8, 8};
    public static final int[] sampleRates = {-1, 8000, 16000, 32000, -1, -1, 11025, 22050, 44100, -1, -1, 12000, 24000, 48000, -1, -1};
    public static final int[] bitrates = {64, 112, 128, 192, 224, 256, 384, 448, 512, 640, 768, 896, 1024, 1152, 1280, 1536, 1920, 2048, 2304, 2560, 2688, 2816, 2823, 2944, 3072, 3840, 4096, 6144, 7680};
    public static final ArgumentHolder argumentHolder = new ArgumentHolder();
    public static final StateHolder stateHolder = new StateHolder();
    public static final CustomTabsHelperLibraryCopies thirdInstance = new CustomTabsHelperLibraryCopies();
    /**
     * The framework scaleType attribute comes first, followed by the app's rounded-image
     * attributes; their positions are the indexes readers use.
     */
    public static final int[] roundedImageViewAttrs = {android.R.attr.scaleType, com.velrobex.francecalendar.R.attr.riv_border_color,
            com.velrobex.francecalendar.R.attr.riv_border_width,
            com.velrobex.francecalendar.R.attr.riv_corner_radius,
            com.velrobex.francecalendar.R.attr.riv_corner_radius_bottom_left,
            com.velrobex.francecalendar.R.attr.riv_corner_radius_bottom_right,
            com.velrobex.francecalendar.R.attr.riv_corner_radius_top_left,
            com.velrobex.francecalendar.R.attr.riv_corner_radius_top_right,
            com.velrobex.francecalendar.R.attr.riv_mutate_background,
            com.velrobex.francecalendar.R.attr.riv_oval, com.velrobex.francecalendar.R.attr.riv_tile_mode,
            com.velrobex.francecalendar.R.attr.riv_tile_mode_x,
            com.velrobex.francecalendar.R.attr.riv_tile_mode_y};

    /**
     * Scans the entries in the map's iteration order and returns the key of the first entry whose
     * value equals obj, so with duplicate values the earliest entry wins. An empty map or no match
     * gives null. Keys are cast to Float, so a map with other key types throws once a match is
     * found. Example: {0f→"closed", 300f→"open"} with "open" gives 300f.
     */
    public static final Float findKeyByValue(Object obj, Map map) {
        Object match;
        Iterator iterator = map.entrySet().iterator();
        while (true) {
            if (!iterator.hasNext()) {
                // Clearing match when the iterator runs out lets the null check below tell "not
                // found" apart from a found entry.
                match = null;
                break;
            }
            match = iterator.next();
            if (Intrinsics.areEqual(((Map.Entry) match).getValue(), obj)) {
                break;
            }
        }
        Map.Entry entry = (Map.Entry) match;
        if (entry != null) {
            return (Float) entry.getKey();
        }
        return null;
    }

    // Bits of mask select the default value for each optional argument.
    public static Modifier createSwipeableModifier(Modifier modifier, SwipeableState swipeableState, Map map, boolean enabled, boolean reverseDirection, VelocityConfig velocityConfig, Function2 thresholds, float zoneConfig, int mask) {
        // Example: mask 72 (8 | 64) forces enabled to true and uses the default thresholds;
        // reverseDirection, velocityConfig and the velocity threshold keep the passed values.
        boolean enabled2 = (mask & 8) != 0 ? true : enabled;
        boolean reverseDirection2 = (mask & 16) != 0 ? false : reverseDirection;
        VelocityConfig velocityConfig2 = (mask & 32) != 0 ? null : velocityConfig;
        ThresholdConfig thresholdConfig = null;
        Function2 thresholds2 = (mask & 64) != 0 ? SwipeThresholds.DefaultThresholds : thresholds;
        // Bit 128 builds a threshold config only when there are at least two anchors. Its first
        // value is the first key minus the last key in the key set's iteration order, e.g. anchors
        // {0f, 300f} give -300f, 10f, 10f. With fewer anchors, or with bit 128 clear, null is
        // passed on.
        if ((mask & 128) != 0) {
            float defaultVelocityThreshold = SwipeDefaults.VelocityThreshold;
            Set set = map.keySet();
            Intrinsics.checkNotNullParameter(set, "anchors");
            if (set.size() > 1) {
                Float first = CollectionsKt2.first(set);
                Intrinsics.checkNotNull(first);
                float floatValue = first.floatValue();
                Float last = CollectionsKt2.last(set);
                Intrinsics.checkNotNull(last);
                thresholdConfig = new ThresholdConfig(floatValue - last.floatValue(), 10.0f, 10.0f);
            }
        }
        // Bit 256 replaces zoneConfig with SwipeDefaults.VelocityThreshold as the velocity
        // threshold.
        float threshold = (mask & 256) != 0 ? SwipeDefaults.VelocityThreshold : zoneConfig;
        Intrinsics.checkNotNullParameter(modifier, "$this$swipeable");
        Intrinsics.checkNotNullParameter(swipeableState, "state");
        Intrinsics.checkNotNullParameter(thresholds2, "thresholds");
        // All the resolved options, the state and the anchor map go into one SwipeableConfig,
        // which is then attached to the modifier through composed.
        return SwipeableModifiers.composed(modifier, i2_2.a_5, new SwipeableConfig(threshold, velocityConfig2, thresholdConfig, swipeableState, map, thresholds2, enabled2, reverseDirection2));
    }


    /**
     * Returns the process-wide default scheduler and throws NullPointerException("scheduler ==
     * null") while SchedulersHolder.defaultScheduler is unset, so that field must be assigned
     * before the first call.
     */
    @Override
    public Scheduler getScheduler() {
        Scheduler scheduler = SchedulersHolder.defaultScheduler;
        if (scheduler != null) {
            return scheduler;
        }
        throw new NullPointerException("scheduler == null");
    }

    @Override
    public SchedulerFactory getSchedulerFactory() {
        return DefaultSchedulerFactory.instance;
    }

    /**
     * Linear interpolation, start + (end − start) × fraction, always returned as a Float. Example:
     * fraction 0.25 between 10 and 30 gives 15. The fraction is not clamped, so 1.5 gives 40.
     */
    @Override
    public Object lerp(float fraction, Number number, Number number2) {
        float floatValue = number.floatValue();
        return Float.valueOf(((number2.floatValue() - floatValue) * fraction) + floatValue);
    }

    @Override
    public boolean write(Object obj, File file, EncodeOptions options) {
        ByteBuffer byteBuffer = (ByteBuffer) obj;
        try {
            ByteBufferIo.write(byteBuffer, file);
            return true;
        } catch (IOException unused) {
            return false;
        }
    }

    @Override
    public Object zza() {
        List list = EventRegistry.events;
        return AdsSdk.instance.zza().zza();
    }

    @Override
    public void zza(Object obj) {
        ((yf0) obj).zzl();
    }

    @Override
    public void initialize(boolean enabled, Context context, uf0 target) {
    }
}
