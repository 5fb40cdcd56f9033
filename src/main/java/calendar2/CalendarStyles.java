/*
 * Gathers unrelated static helpers: theme color lookup and alpha math, a binary search, a lenient
 * %s formatter, a cached navigate-next vector icon, festival title selection, and Glide
 * request-manager lookup for a view. Several methods take a composer i_2 and bracket their work
 * between composer.u(key) and composer.I() calls, and each branch closes every group it opens. The
 * class also implements several callback interfaces with small fixed behaviors: a Task
 * continuation that drops messenger bundles, a pass-through, a no-op, and a key factory returning
 * a fresh mw1.
 */
package calendar2;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.View;

import androidx.activity.s_2;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import app.di.GlideRequestManager;

import app.core.v_2;

import com.google.android.gms.internal.ads.d12;
import com.google.android.gms.internal.ads.ik2;
import com.google.android.gms.internal.ads.l20;
import com.google.android.gms.internal.ads.mw1;
import com.google.android.gms.internal.ads.tr_2;
import com.google.android.gms.internal.ads.xu1;
import com.google.android.gms.internal.ads.zv1;
import com.velrobex.calendar2u.data.model.CalendarCellItem;
import com.velrobex.calendardatamodel.model.FestDay;
import com.velrobex.calendardatamodel.model.Label;
import com.velrobex.francecalendar.R;

import country.CountryFlavor;

import e1.q0_2;

import java.security.GeneralSecurityException;
import java.util.Calendar;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.logging.Level;
import java.util.logging.Logger;

import l0.v5_2;
import l0.w5_2;

import lx.l_2;

import nd.s9_2;

import o0.g0_2;
import o0.g0_2$b;
import o0.i_2;

import unit.n_2;

import q9.j_2;

import ss.a0_2;

import app.measurement.b0_2;
import app.measurement.e0_2;

import kotlin.jvm.internal.Intrinsics;

import com.google.android.gms.tasks.SuccessContinuation;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import z.u0_2;
import z.v0_2;

import z1.z_2;

public final class CalendarStyles implements l20, ik2, xu1, SuccessContinuation, b0_2 {
   public static final int[] EMPTY_INTS;
   public static final Object[] EMPTY_OBJECTS;
   public static final byte[] EMPTY_BYTES;

   public static Context context;

   public static String[] resourceNames;
   public static i1.c_2 navigateNextIcon;

   /**
    * INSTANCE, SHARED and DEFAULT are three distinct objects; the class has no instance fields, so
    * they behave alike.
    */
   public static final CalendarStyles INSTANCE = new CalendarStyles();
   public static final o2.e_2 UNIT_SCALE = new o2.e_2(1.0F, 1.0F);
   public static final int[] glcvAttrs = {R.attr.glcv_GregorianThemeColor, R.attr.glcv_LunarThemeColor,
         R.attr.glcv_NormalTextColor, R.attr.glcv_ScrollAnimation};
   public static final int[] lmdpvAttrs = {R.attr.lmdpv_LunarThemeColor, R.attr.lmdpv_NormalTextColor,
         R.attr.lmdpv_ScrollAnimation};
   public static final int[] vectorAttrs = {android.R.attr.name, android.R.attr.tint, android.R.attr.height,
         android.R.attr.width, android.R.attr.alpha, android.R.attr.autoMirrored, android.R.attr.tintMode,
         android.R.attr.viewportWidth, android.R.attr.viewportHeight};
   public static final int[] groupAttrs = {android.R.attr.name, android.R.attr.pivotX, android.R.attr.pivotY,
         android.R.attr.scaleX, android.R.attr.scaleY, android.R.attr.rotation, android.R.attr.translateX,
         android.R.attr.translateY};
   public static final int[] pathAttrs = {android.R.attr.name, android.R.attr.fillColor, android.R.attr.pathData,
         android.R.attr.strokeColor, android.R.attr.strokeWidth, android.R.attr.trimPathStart,
         android.R.attr.trimPathEnd, android.R.attr.trimPathOffset, android.R.attr.strokeLineCap,
         android.R.attr.strokeLineJoin, android.R.attr.strokeMiterLimit, android.R.attr.strokeAlpha,
         android.R.attr.fillAlpha, android.R.attr.fillType};
   public static final int[] clipPathAttrs = {android.R.attr.name, android.R.attr.pathData};
   public static final CalendarStyles SHARED = new CalendarStyles();
   public static final CalendarStyles DEFAULT = new CalendarStyles();

   static {
      EMPTY_BYTES = new byte[0];
      EMPTY_OBJECTS = new Object[0];

      EMPTY_INTS = new int[0];
   }

   /**
    * Searches the first size elements, which must be sorted ascending, and returns the index of a
    * match or ~insertionPoint; with duplicates any matching index may come back. Example: {1,3,5},
    * size 3, value 4: mid 1 (3 < 4) sets low 2; mid 2 (5 > 4) sets high 1; the loop ends and
    * returns ~2 = -3.
    */
   public static final int binarySearch(int[] array, int size, int value) {
      Intrinsics.checkNotNullParameter(array, "<this>");
      int high = size - 1;
      int low = 0;
      while (low <= high) {
         // + binds tighter than >>>, so this is (low + high) >>> 1; the unsigned shift keeps mid
         // non-negative even if the sum overflows int.
         int mid = low + high >>> 1;
         int midValue = array[mid];
         if (midValue < value) {
            low = mid + 1;
            continue;
         }
         if (midValue <= value) {
            return mid;
         }
         high = mid - 1;
      }
      // ~low equals -low - 1, negative for every insertion point including 0, so a miss is never
      // confused with index 0 and ~result recovers the insertion point.
      return ~low;
   }

   /**
    * Multiplies the color's own alpha by alpha/255 with integer division and passes the color and
    * that value to i3.a_2.f; e.g. existing alpha 200 and alpha 128 give 25600/255 = 100.
    */
   public static int scaleAlpha(int color, int alpha) {
      return i3.a_2.f(color, Color.alpha(color) * alpha / 255);
   }

   /**
    * Looks attr up through re.b_2.a; a resource reference (resourceId != 0) is resolved with
    * f3.a_2.b, a literal value is returned from data, and a null lookup falls back to
    * defaultColor.
    */
   public static int resolveColor(Context context, int attr, int defaultColor) {
      TypedValue value = re.b_2.a(attr, context);
      if (value != null) {
         int resourceId = value.resourceId;
         return resourceId != 0 ? f3.a_2.b(context, resourceId) : value.data;
      }
      return defaultColor;
   }

   /**
    * Same resourceId/data choice as resolveColor but with no default; the lookup also receives the
    * view's class name.
    */
   public static int resolveViewColor(View view, int attr) {
      Context viewContext = view.getContext();
      TypedValue value = re.b_2.c(view.getContext(), attr, view.getClass().getCanonicalName());
      int resourceId = value.resourceId;
      return resourceId != 0 ? f3.a_2.b(viewContext, resourceId) : value.data;
   }

   /**
    * Picks one of two colors, s_2.o or s_2.k, for a cell's day number. Russia uses s_2.o on
    * day-of-week 1 and 7; Taiwan uses s_2.o on 1 and a holiday check on 7; every other case uses
    * s_2.o on public holidays and on the restDay weekday (1 when restDay is null), and s_2.k
    * otherwise.
    */
   public static final long dayTextColor(CalendarCellItem data, Integer restDay, CountryFlavor country, i_2 composer) {
      Intrinsics.checkNotNullParameter(data, "data");
      composer.u(2032750827);
      g0_2$b marker = g0_2.a_5;
      CountryFlavor russia = CountryFlavor.RUSSIA;
      int holiday = 1;
      long color;
      if (country == russia && (data.a.getDayOfWeek() == 1 || data.a.getDayOfWeek() == 7)) {
         composer.u(-366091030);
         color = s_2.o(composer);
         composer.I();
      } else {
         // Entered for every country but Taiwan, and for Taiwan on days other than 1 and 7;
         // Russia's days 1 and 7 were handled above.
         if (country != CountryFlavor.TAIWAN || data.a.getDayOfWeek() != 1 && data.a.getDayOfWeek() != 7) {
            composer.u(-366089910);
            int firstDay = restDay != null ? restDay.intValue() : 1;
            // holiday starts at 1 and keeps it only when break found runs, i.e. some fest day
            // isPublicHoliday; a null list or no public holiday falls through to holiday = 0.
            found: {
               notFound: {
                  if (data.a.getFestDays() != null) {
                     List<FestDay> festDays = data.a.getFestDays();
                     Intrinsics.checkNotNull(festDays);
                     Iterator<FestDay> iterator = festDays.iterator();
                     do {
                        if (!iterator.hasNext()) {
                           break notFound;
                        }
                     } while (!iterator.next().isPublicHoliday());
                     break found;
                  }
               }
               holiday = 0;
            }
            long dayColor;
            // Example: restDay null (firstDay 1), day of week 3, no public holiday: holiday 0 and
            // 3 != 1, so s_2.k; the same day with a public holiday, or day 1, gives s_2.o.
            if (holiday == 0 && data.a.getDayOfWeek() != firstDay) {
               composer.u(-366089464);
               dayColor = s_2.k(composer);
            } else {
               composer.u(-366089487);
               dayColor = s_2.o(composer);
            }
            composer.I();
            composer.I();
            g0_2$b endMarker = g0_2.a_5;
            composer.I();
            return dayColor;
         }
         composer.u(-366090853);
         // Taiwan, day 7: optional records whether any fest day isOptionalHoliday, and finding a
         // public holiday jumps past holiday = 0 so holiday stays 1.
         if (data.a.getDayOfWeek() == 7) {
            composer.u(-366090794);
            int optional;
            publicFound: {
               if (data.a.getFestDays() != null) {
                  List<FestDay> festDays = data.a.getFestDays();
                  Intrinsics.checkNotNull(festDays);
                  Iterator<FestDay> iterator = festDays.iterator();
                  while (true) {
                     if (!iterator.hasNext()) {
                        optional = 0;
                        break;
                     }
                     if (iterator.next().isOptionalHoliday()) {
                        optional = 1;
                        break;
                     }
                  }
                  List<FestDay> festDays1 = data.a.getFestDays();
                  Intrinsics.checkNotNull(festDays1);
                  Iterator<FestDay> iterator1 = festDays1.iterator();
                  publicMissing: {
                     do {
                        if (!iterator1.hasNext()) {
                           break publicMissing;
                        }
                     } while (!iterator1.next().isPublicHoliday());
                     break publicFound;
                  }
               } else {
                  optional = 0;
               }
               holiday = 0;
            }
            // Only an optional holiday with no public holiday gives s_2.k; a public holiday, or no
            // holidays at all, gives s_2.o.
            if (holiday == 0 && optional != 0) {
               composer.u(-366090086);
               color = s_2.k(composer);
               composer.I();
            } else {
               composer.u(-366090028);
               color = s_2.o(composer);
               composer.I();
            }
            composer.I();
         } else {
            composer.u(-366089963);
            color = s_2.o(composer);
            composer.I();
         }
         composer.I();
      }
      g0_2$b endMarker = g0_2.a_5;
      composer.I();
      return color;
   }

   /**
    * Copies the style in field o of the value read through composer.l(w5_2.a_5), setting font size
    * and line height from one dimen: the large dialog label size when large, the normal festive
    * label size otherwise.
    */
   public static final z_2 festiveDayLabelStyle(boolean large, i_2 composer) {
      composer.u(1929046878);
      g0_2$b marker = g0_2.a_5;
      z_2 baseStyle = ((v5_2) composer.l(w5_2.a_5)).o;
      composer.u(1571496861);
      float textSize = yc.a_2.h(large ? R.dimen.large_dialog_cell_festive_day_label_text_size
            : R.dimen.festive_day_label_text_size, composer);
      composer.I();
      long fontSize = v_2.e(textSize, composer);
      composer.u(1571496861);
      float lineTextSize = yc.a_2.h(large ? R.dimen.large_dialog_cell_festive_day_label_text_size
            : R.dimen.festive_day_label_text_size, composer);
      composer.I();
      // The line-height argument is n_2.c of the converted size plus 1, wrapped by tr_2.x; the
      // dimen was read a second time for it in its own composer group.
      z_2 style = z_2.b(baseStyle, 0L, fontSize, null, null, tr_2.x(n_2.c(v_2.e(lineTextSize, composer)) + 1), 196605);
      composer.I();
      return style;
   }

   /**
    * Returns the title of the first label whose locale name matches languageCode under l_2.G with
    * its flag true; with no match, the first label's title; with a null or empty label list, an
    * empty string.
    */
   public static final String localizedTitle(FestDay day, String languageCode) {
      Intrinsics.checkNotNullParameter(day, "<this>");
      Intrinsics.checkNotNullParameter(languageCode, "languageCode");
      List<Label> festLabels = day.getFestLabels();
      String title = "";
      if (festLabels == null) {
         return "";
      }
      List<Label> festLabels1 = day.getFestLabels();
      Intrinsics.checkNotNull(festLabels1);
      int size = festLabels1.size();
      for (int index = 0; index < size; index++) {
         List<Label> festLabels2 = day.getFestLabels();
         Intrinsics.checkNotNull(festLabels2);
         if (l_2.G(festLabels2.get(index).getLocaleName(), languageCode, true)) {
            List<Label> festLabels3 = day.getFestLabels();
            Intrinsics.checkNotNull(festLabels3);
            return festLabels3.get(index).getTitle();
         }
      }
      Collection festLabels2 = day.getFestLabels();
      Intrinsics.checkNotNull(festLabels2);
      if (!festLabels2.isEmpty()) {
         List<Label> festLabels3 = day.getFestLabels();
         Intrinsics.checkNotNull(festLabels3);
         title = festLabels3.get(0).getTitle();
      }
      return title;
   }

   /**
    * Builds the icon on the first call from a fixed path and stores it in the static
    * navigateNextIcon, so later calls return that same object.
    */
   public static final i1.c_2 navigateNextIcon() {
      i1.c_2 cached = navigateNextIcon;
      if (cached != null) {
         return cached;
      }
      i1.c_2.a_2 builder = new i1.c_2.a_2("Filled.NavigateNext");
      int pathFillType = i1.n_2.a;
      q0_2 fill = new q0_2(e1.v_2.b);
      i1.d_2 path = new i1.d_2();
      path.i(10.0F, 6.0F);
      path.g(8.59F, 7.41F);
      path.g(13.17F, 12.0F);
      path.h(-4.58F, 4.59F);
      path.g(10.0F, 18.0F);
      path.h(6.0F, -6.0F);
      path.b();
      i1.c_2.a_2.c(builder, path.a, fill);
      return navigateNextIcon = builder.d();
   }

   /**
    * A color value of 0 is never light; any other color is light when i3.a_2.c of it exceeds 0.5.
    */
   public static boolean isLightColor(int color) {
      return color != 0 && i3.a_2.c(color) > 0.5;
   }

   /**
    * Compares the cell's date with the current date by year and day of year only, so the time of
    * day plays no part.
    */
   public static final boolean isToday(CalendarCellItem data) {
      Intrinsics.checkNotNullParameter(data, "data");
      Calendar now = Calendar.getInstance();
      Calendar day = Calendar.getInstance();
      day.set(1, data.a.getYear());
      // Calendar months count from 0 while the cell's month is treated as 1-based, hence the -1;
      // fields 1, 2, 5 and 6 are YEAR, MONTH, DAY_OF_MONTH and DAY_OF_YEAR.
      day.set(2, data.a.getMonth() - 1);
      day.set(5, data.a.getDay());
      return day.get(1) == now.get(1) && day.get(6) == now.get(6);
   }

   /**
    * Scales overlay's alpha by alphaFactor, rounded to the nearest int, before i3.a_2.d combines
    * it with background; e.g. alpha 255 and factor 0.5 round 127.5 up to 128.
    */
   public static int overlayColor(int background, float alphaFactor, int overlay) {
      return i3.a_2.d(i3.a_2.f(overlay, Math.round(Color.alpha(overlay) * alphaFactor)), background);
   }

   /**
    * Replaces each %s in template, in order, with the next argument; surplus arguments are
    * appended in square brackets and surplus %s markers stay as text. Example: "x %s" with (1, 2,
    * 3) gives "x 1 [2, 3]"; "%s and %s" with (1) gives "1 and %s".
    */
   public static String lenientFormat(String template, Object... args) {
      int argIndex = 0;
      for (int i = 0; i < args.length; i++) {
         Object arg = args[i];
         try {
            // Null becomes "null"; a throwing toString is caught, logged, and replaced by a marker
            // naming the class, identity hash and exception class, so formatting itself goes on.
            arg = String.valueOf(arg);
         } catch (Exception e) {
            String description = arg.getClass().getName() + "@" + Integer.toHexString(System.identityHashCode(arg));
            Logger.getLogger("com.google.common.base.Strings")
               .log(Level.WARNING, "Exception during lenientFormat for " + description, e);
            arg = "<"
               + description
               + " threw "
               + e.getClass().getName()
               + ">";
         }
         // Writes the string form back into args, so the caller's array is changed in place.
         args[i] = arg;
      }
      int length = template.length();
      int capacity = args.length * 16 + length;
      StringBuilder builder = new StringBuilder(capacity);
      int templateStart = 0;
      // Stops at the first missing %s or when arguments run out; templateStart then marks the
      // first unconsumed template character.
      for (; argIndex < args.length; argIndex++) {
         int placeholder = template.indexOf("%s", templateStart);
         if (placeholder == -1) {
            break;
         }
         builder.append(template, templateStart, placeholder);
         builder.append(args[argIndex]);
         templateStart = placeholder + 2;
      }
      builder.append(template, templateStart, template.length());
      if (argIndex < args.length) {
         builder.append(" [");
         builder.append(args[argIndex]);
         for (int i = argIndex + 1; i < args.length; i++) {
            builder.append(", ");
            builder.append(args[i]);
         }
         builder.append(']');
      }
      return builder.toString();
   }

   /**
    * Keeps one v0_2(0, 0) in the composer's slot, creating it when the slot holds the empty
    * sentinel i_2.a_2.a or composer.J reports a change in either zero key, then passes it with
    * saver to an.a_2.m to obtain the returned state.
    */
   public static final u0_2 rememberListState(i_2 composer) {
      composer.u(1470655220);
      g0_2$b marker = g0_2.a_5;
      Object[] inputs = new Object[0];
      w0.n_2 saver = u0_2.u_3;
      Integer firstIndex = 0;
      Integer firstOffset = 0;
      composer.u(511388516);
      boolean changed = composer.J(firstIndex) | composer.J(firstOffset);
      Object value = composer.v();
      if (changed || value == i_2.a_2.a) {
         value = new v0_2(0, 0);
         composer.p(value);
      }
      composer.I();
      u0_2 state = (u0_2) an.a_2.m(inputs, saver, (uu.a_2) value, composer, 4);
      composer.I();
      return state;
   }

   /**
    * Overwrites the request URL with the protocol looked up for "http", "localhost" in b, 0 in c
    * and "/" in f, then runs os.f_2.a on the same URL object, so that block sees these values and
    * can change them.
    */
   public static void applyDefaultUrl(os.d_2 request) {
      os.f_2 block = os.f_2.a;
      Intrinsics.checkNotNullParameter(block, "block");
      a0_2 url = request.a;
      ss.b0_2 defaultProtocol = ss.b0_2.c;
      ss.b0_2 protocol = ss.b0_2.a_2.a("http");
      url.getClass();
      url.a = protocol;
      url.b = "localhost";
      url.c = 0;
      url.f = "/";
      block.invoke(request.a);
   }

   /**
    * Finds the request manager for the view's nearest enclosing fragment, else its activity, else
    * the application context; a view with no Activity, or any call while x9.j_2.f() is true, gets
    * the application-context manager.
    */
   public static GlideRequestManager withView(View view) {
      j_2 retriever = x8.e_2.c(view.getContext());
      retriever.getClass();
      x8.j_2 requestManager;
      if (x9.j_2.f()) {
         requestManager = retriever.e(view.getContext().getApplicationContext());
      } else {
         if (view.getContext() == null) {
            throw new NullPointerException("Unable to obtain a request manager for a view without a Context");
         }
         Activity activity = j_2.a(view.getContext());
         if (activity == null) {
            requestManager = retriever.e(view.getContext().getApplicationContext());
         } else if (activity instanceof FragmentActivity) {
            FragmentActivity fragmentActivity = (FragmentActivity) activity;
            // The view-to-fragment map is filled for this lookup only and cleared afterwards, so
            // it holds no views between calls.
            retriever.f.clear();
            j_2.c(fragmentActivity.C3().c.f(), retriever.f);
            View content = fragmentActivity.findViewById(android.R.id.content);
            Fragment fragment = null;
            // Walks up from view until a mapped fragment is found, the content view is reached, or
            // the parent is not a View; fragment stays null if none matched.
            for (; !view.equals(content); view = (View) view.getParent()) {
               fragment = retriever.f.getOrDefault(view, null);
               if (fragment != null || !(view.getParent() instanceof View)) {
                  break;
               }
            }
            retriever.f.clear();
            if (fragment != null) {
               if (fragment.M() == null) {
                  throw new NullPointerException("You cannot start a load on a fragment before it is attached or after it is destroyed");
               }
               if (x9.j_2.f()) {
                  requestManager = retriever.e(fragment.M().getApplicationContext());
               } else {
                  FragmentManager childManager = fragment.N();
                  FragmentActivity hostActivity = fragment.M();
                  View fragmentView;
                  boolean visible;
                  // Counts as visible only when f0() is true, g0() is false, and view H exists,
                  // has a window token and has visibility 0 (View.VISIBLE).
                  if (fragment.f0() && !fragment.g0() && (fragmentView = fragment.H) != null
                        && fragmentView.getWindowToken() != null && fragment.H.getVisibility() == 0) {
                     visible = true;
                  } else {
                     visible = false;
                  }
                  q9.m_2 supportFragment = retriever.h(childManager, fragment, visible);
                  requestManager = supportFragment.C0;
                  // Created once per helper fragment and stored in C0, so later lookups for the
                  // same fragment reuse it.
                  if (requestManager == null) {
                     x8.e_2 glide = x8.e_2.b(hostActivity);
                     requestManager = retriever.e.a(glide, supportFragment.X, supportFragment.Y, hostActivity);
                     supportFragment.C0 = requestManager;
                  }
               }
            } else {
               requestManager = retriever.d(activity);
            }
         } else {
            retriever.g.clear();
            retriever.b(activity.getFragmentManager(), retriever.g);
            View content = activity.findViewById(android.R.id.content);
            android.app.Fragment fragment = null;
            for (; !view.equals(content); view = (View) view.getParent()) {
               fragment = retriever.g.getOrDefault(view, null);
               if (fragment != null || !(view.getParent() instanceof View)) {
                  break;
               }
            }
            retriever.g.clear();
            if (fragment != null) {
               if (fragment.getActivity() == null) {
                  throw new IllegalArgumentException("You cannot start a load on a fragment before it is attached");
               }
               if (!x9.j_2.f()) {
                  android.app.FragmentManager childFragmentManager = fragment.getChildFragmentManager();
                  Activity hostActivity = fragment.getActivity();
                  q9.i_2 managerFragment = retriever.g(childFragmentManager, fragment, fragment.isVisible());
                  requestManager = managerFragment.d;
                  if (requestManager == null) {
                     x8.e_2 glide = x8.e_2.b(hostActivity);
                     requestManager = retriever.e.a(glide, managerFragment.a, managerFragment.b, hostActivity);
                     managerFragment.d = requestManager;
                  }
               } else {
                  requestManager = retriever.e(fragment.getActivity().getApplicationContext());
               }
            } else {
               requestManager = retriever.d(activity);
            }
         }
      }
      return (GlideRequestManager) requestManager;
   }

   public static GlideRequestManager withActivity(FragmentActivity activity) {
      return (GlideRequestManager) x8.e_2.c(activity).f(activity);
   }

   /**
    * Resolves to null when the bundle carries a google.messenger key, otherwise to the bundle
    * itself; a null result stays null.
    */
   @Override
   public Task then(Object result) {
      Bundle bundle = (Bundle) result;
      int availability = oc.b_2.h;
      boolean fromMessenger;
      if (bundle == null) {
         fromMessenger = false;
      } else if (bundle.containsKey("google.messenger")) {
         fromMessenger = true;
      } else {
         fromMessenger = false;
      }

      return Tasks.forResult(fromMessenger ? null : bundle);
   }

   @Override
   public Object zza_2() {
      List flags = e0_2.a;
      return s9_2.b.zza().g();
   }

   // True unless the byte is a UTF-8 continuation byte.
   public static boolean isUtf8Start(byte value) {
      // Bytes are signed, so continuation bytes 0x80 to 0xBF read as -128..-65; ASCII (0..127) and
      // lead bytes (-64..-1) compare greater.
      return value > -65;
   }

   @Override
   public Object a(d12 key) throws GeneralSecurityException {
      zv1 typedKey = (zv1) key;
      return new mw1();
   }

   @Override
   public long c(long value) {
      return value;
   }

   @Override
   public void zza_3() {
   }
}
