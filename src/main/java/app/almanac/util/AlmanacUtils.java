/*
 * Turns almanac index values into localized display text using name providers held in static
 * fields and methods of n70. It also joins per-hour results into newline-separated blocks with one
 * caller-supplied label per line. Every method that reads n70.u first creates the
 * DirectionNameProvider there if the field is still null. translateTwelveGod, translateGodName,
 * translateStemName and translateZhiName do the same for their own fields, so callers need no
 * setup order. The methods after chongShaText forward to the builders above, except
 * getHourlyChongText and getHourlyShaText, which build their own lines. Separately, the class
 * caches the instant-app answer per application context and offers a 3-bit group transform.
 */
package app.almanac.util;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.drawable.ColorDrawable;
import android.view.MotionEvent;


import com.google.android.gms.internal.ads.n70;
import com.velrobex.almanac.base.model.yunolunar.GodDirection;
import com.velrobex.almanac.base.model.yunolunar.ZodiacChongSha;


import names.DirectionNameProvider;
import names.BranchElementNameProvider;
import names.GanZhiSolarTermNameProvider;
import names.StemNameProvider;
import names.HoroscopeYiJiNameProvider;


import java.util.ArrayList;
import java.util.List;
import java.util.Locale;












public final class AlmanacUtils {

    /**
     * Application context whose answer sits in instantAppCache; isInstantApp reuses that answer
     * only while this exact instance comes back.
     */
    public static Context appContext;
    /**
     * Null until the first isInstantApp call finishes, and set back to null at the start of every
     * recompute.
     */
    public static Boolean instantAppCache;

    public static String translateTwelveGod(Context context, int i, String languageTag) {
        // Built once as HoroscopeYiJiNameProvider(1) in the shared field, then reused by every
        // later call.
        if (n70.j == null) {
            n70.j = new HoroscopeYiJiNameProvider(1);
        }
        return n70.j.getName(context, i, languageTag);
    }

    public static String translateZodiacName(Context context, int i, String languageTag) {
        return n70.g().getName(context, i, languageTag);
    }

    public static int zodiacIconResId(int zIdx, Context context) {
        // The name is always requested in English, so the drawable is ic_zodiac_ plus the
        // lowercased name whatever the display language; getIdentifier returns 0 when no such
        // drawable exists.
        final String name = "ic_zodiac_" + n70.k().getName(context, zIdx, "en").toLowerCase();
        return context.getResources().getIdentifier(name, "drawable", context.getPackageName());
    }

    public static ColorDrawable toColorDrawable(int i) {
        return new ColorDrawable(i);
    }

    public static ColorStateList toColorStateList(int i) {
        return ColorStateList.valueOf(i);
    }

    /**
     * labels must have at least as many items as chongShaResult, or the second loop throws
     * ArrayIndexOutOfBoundsException; extra labels are ignored and an empty list yields an empty
     * string.
     */
    public static String joinChongShaLines(Context context,
                                           String[] labels,
                                           List<ZodiacChongSha> chongShaResult,
                                           String languageTag) {
        final ArrayList<String> descriptions = new ArrayList<>();
        for (int i=0;i<chongShaResult.size();i++) {
            ZodiacChongSha zodiacChongSha = chongShaResult.get(i);
            String chongZodiacText = n70.k().getName(context, zodiacChongSha.getChongZodiac(), languageTag);
            // Two n70.j() names, for the entry's own zhi index and for its clash zodiac, written
            // back to back inside the parentheses.
            String parenthesesChongZodiac = n70.j().getName(context, zodiacChongSha.getZhiIndex(), languageTag)
                    + n70.j().getName(context, zodiacChongSha.getChongZodiac(), languageTag);
            if (n70.u == null) {
                n70.u = new DirectionNameProvider(0);
            }
            String shaDirStr = n70.u.getName(context, zodiacChongSha.getShaDirection(), languageTag);

            String chongShaText ="";
            // Only an exact "zh" tag (case ignored) takes this form and "en" gets a short clause
            // without direction; every other tag, including regional tags such as "zh-TW", falls
            // to the 沖 form below. Both Chinese forms strip each 正 from the direction name.
            if (languageTag.equalsIgnoreCase("zh")) {
                chongShaText = "冲"+chongZodiacText+"("+parenthesesChongZodiac + ")煞"+shaDirStr.replace("正","");}
            else if (languageTag.equalsIgnoreCase("en"))
                { chongShaText = "Clashing with "+chongZodiacText; }
            else {
                    chongShaText = "沖" +chongZodiacText+"("+parenthesesChongZodiac + ")煞"+shaDirStr.replace("正","");
                 }
           descriptions.add(chongShaText);
        }
        StringBuilder text = new StringBuilder();
        // Descriptions are built first so that each one lines up with labels[i] by index.
        for(int i = 0; i< descriptions.size(); i++) {
              text.append(labels[i] + ' ' + descriptions.get(i) + '\n');
        }
        // trim drops the newline after the last line, plus any leading whitespace of the first
        // label.
        return text.toString().trim();
    }

    public static String joinDirectionLines(Context context, String[] labels,
                                            List<GodDirection> directions, String languageTag) {
        StringBuilder text = new StringBuilder();
        // One line per direction, using only its compass direction; the god stored in each
        // GodDirection is not shown here.
        for(int i=0;i<directions.size();i++) {
            if (n70.u == null) {
                n70.u = new DirectionNameProvider(0);
            }
            text.append(labels[i] + ' ' +
                    n70.u.getName(context, (directions.get(i)).getCompassDirection(),languageTag)  + '\n');
        }
        return text.toString().trim();
    }

    public static String directionText(Context context, GodDirection direction, String languageTag) {
        String godText = n70.h().getName(context, direction.getGod(), languageTag);
        if (n70.u == null) {
            n70.u = new DirectionNameProvider(0);
        }
        // God name and direction name are joined with no separator between them.
        return godText
                + n70.u.getName(context, direction.getCompassDirection(), languageTag);
    }

    public static String joinLuckyLines(Context context, String[] labels,
                                        List<ZodiacChongSha> chongShaResult, String languageTag) {

        final ArrayList<String> luckyZodiacs = new ArrayList<>();
        for (int i=0;i<chongShaResult.size();i++) {
            ZodiacChongSha zodiacChongSha = chongShaResult.get(i);
            // Yields a line such as "(A) B C": A is the entry's own zhi name, B and C are its two
            // lucky zodiacs, and the label is prepended with no space.
            String luckyZodiac = "(" + n70.k().getName(context, zodiacChongSha.getZhiIndex(), languageTag) +
             ") " + n70.k().getName(context, zodiacChongSha.getLuckyZodiac1(), languageTag) + " " +
                    n70.k().getName(context, zodiacChongSha.getLuckyZodiac2(), languageTag);
            luckyZodiacs.add(luckyZodiac);
        }
        StringBuilder text = new StringBuilder();
        for(int i=0;i<luckyZodiacs.size();i++) {
            text.append(labels[i] + luckyZodiacs.get(i) + '\n');
        }
        return text.toString().trim();
    }

    public static String luckyZodiacText(Context context, ZodiacChongSha chongSha, String languageTag) {
        // A single space separates the two lucky zodiac names; the entry's own zhi is not
        // included.
        return n70.k().getName(context, chongSha.getLuckyZodiac1(), languageTag) +
                ' ' + n70.k().getName(context, chongSha.getLuckyZodiac2(), languageTag);
    }

    public static String translateGodName(Context context, int i, String languageTag) {
        if (n70.p == null) {
            n70.p = new BranchElementNameProvider(0);
        }
        return n70.p.getName(context, i, languageTag);
    }
    
    public static String translateStemName(Context context, int i, String languageTag) {
        if (n70.C == null) {
            n70.C = new StemNameProvider(0);
        }
        return n70.C.getName(context, i, languageTag);
    }

    public static String translateZhiName(Context context, int i, String languageTag) {
        if (n70.o == null) {
            n70.o = new GanZhiSolarTermNameProvider(0);
        }
        return n70.o.getName(context, i, languageTag);
    }

    public static String chongShaText(Context context, ZodiacChongSha chongSha, String languageTag) {
        // Despite its name, this holds the n70.k() name of the entry's zhi index, which opens
        // every language form.
        String shaDayDirectionStr = n70.k().getName(context, chongSha.getZhiIndex(), languageTag);
        String chongZodiacStr = n70.k().getName(context, chongSha.getChongZodiac(), languageTag);
        // The same two n70.j() names that joinChongShaLines puts in parentheses.
        String luckyZodiacs = n70.j().getName(context, chongSha.getZhiIndex(), languageTag)+n70.j().getName(context, chongSha.getChongZodiac(), languageTag) ;
        if (n70.u == null) {
            n70.u = new DirectionNameProvider(0);
        }
        String shaDirStr = n70.u.getName(context, chongSha.getShaDirection(), languageTag);

        // Unlike the per-hour lines, both Chinese forms also insert the clash age before 岁煞 or 歲煞,
        // giving zhi name, 日冲, clash name, the two names in parentheses, age, 岁煞, then the
        // direction without 正; "en" yields "Day of X; Clashing with Y".
        if (languageTag.equalsIgnoreCase("zh")) {
               return shaDayDirectionStr+"日冲"+chongZodiacStr+"("+luckyZodiacs + ")" + chongSha.getChongShaAge() + "岁煞"+shaDirStr.replace("正","");
        }
        else if (languageTag.equalsIgnoreCase("en"))
        {return   "Day of " +shaDayDirectionStr+
                "; Clashing with "+chongZodiacStr;
        }
        else
        {return shaDayDirectionStr+"日沖"+chongZodiacStr+"("+luckyZodiacs+")"+ chongSha.getChongShaAge() + "歲煞"+shaDirStr.replace("正","");
        }

    }

    // The names under which the almanac screens call the helpers above: n70.j holds the yi/ji
    // names, n70.o the Na Yin, n70.p the five elements and n70.g() the stem-branch pairs.

    public static String getDirectionText(Context context, GodDirection direction, String languageTag) {
        return directionText(context, direction, languageTag);
    }

    public static String getHourlyDirectionText(Context context, String[] labels,
                                                List<GodDirection> directions, String languageTag) {
        return joinDirectionLines(context, labels, directions, languageTag);
    }

    public static int getZodiacIconRes(int zIdx, Context context) {
        return zodiacIconResId(zIdx, context);
    }

    public static String getChongShaText(Context context, ZodiacChongSha chongSha, String languageTag) {
        return chongShaText(context, chongSha, languageTag);
    }

    public static String hourlyChongShaText(Context context, String[] labels,
                                            List<ZodiacChongSha> chongShaResult, String languageTag) {
        return joinChongShaLines(context, labels, chongShaResult, languageTag);
    }

    public static String chongZodiacText(Context context, ZodiacChongSha chongSha, String languageTag) {
        return luckyZodiacText(context, chongSha, languageTag);
    }

    public static String hourlyChongZodiacText(Context context, String[] labels,
                                               List<ZodiacChongSha> chongShaResult, String languageTag) {
        return joinLuckyLines(context, labels, chongShaResult, languageTag);
    }

    public static String getGanZhiName(Context context, int i, String languageTag) {
        return translateZodiacName(context, i, languageTag);
    }

    public static String ganZhiName(Context context, int i, String languageTag) {
        return translateZodiacName(context, i, languageTag);
    }

    public static String getGanName(Context context, int i, String languageTag) {
        return translateStemName(context, i, languageTag);
    }

    public static String getElementName(Context context, int i, String languageTag) {
        return translateGodName(context, i, languageTag);
    }

    public static String elementName(Context context, int i, String languageTag) {
        return translateGodName(context, i, languageTag);
    }

    public static String getGanZhiElementName(Context context, int i, String languageTag) {
        return translateZhiName(context, i, languageTag);
    }

    public static String getYiJiText(Context context, int i, String languageTag) {
        return translateTwelveGod(context, i, languageTag);
    }

    public static String yiJiName(Context context, int i, String languageTag) {
        return translateTwelveGod(context, i, languageTag);
    }

    /** One "label zodiac" line per hour: the zodiac each hour clashes with. */
    public static String getHourlyChongText(Context context, String[] labels,
                                            List<ZodiacChongSha> chongShaResult, String languageTag) {
        StringBuilder text = new StringBuilder();
        for (int i = 0; i < chongShaResult.size(); i++) {
            // labels must be at least as long as the list; the result is trimmed like the other
            // joined blocks.
            text.append(labels[i]).append(' ')
                    .append(n70.k().getName(context, chongShaResult.get(i).getChongZodiac(), languageTag)).append('\n');
        }
        return text.toString().trim();
    }

    /** One "label direction" line per hour: the hour's sha direction. */
    public static String getHourlyShaText(Context context, String[] labels,
                                          List<ZodiacChongSha> chongShaResult, String languageTag) {
        // Created once before the loop here, instead of being checked inside it for each entry.
        if (n70.u == null) {
            n70.u = new DirectionNameProvider(0);
        }
        StringBuilder text = new StringBuilder();
        for (int i = 0; i < chongShaResult.size(); i++) {
            text.append(labels[i]).append(' ')
                    .append(n70.u.getName(context, chongShaResult.get(i).getShaDirection(), languageTag)).append('\n');
        }
        return text.toString().trim();
    }

    /**
     * Synchronized on the class so that the two cache fields are always read and written together.
     */
    public static synchronized boolean isInstantApp(Context context) {
        Context applicationContext = context.getApplicationContext();
        // A cache hit needs the very same application context object (reference equality) and a
        // non-null stored answer.
        if (appContext != null && instantAppCache != null && appContext == applicationContext) {
            return instantAppCache;
        }
        // Cleared first, so that if the lookup below throws, the next call recomputes instead of
        // pairing an old answer with this context; appContext is only updated after a result is
        // stored.
        instantAppCache = null;
        // API 26 and later ask PackageManager directly; older releases count as instant when the
        // runtime class below loads through the caller's class loader.
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.O) {
            instantAppCache = applicationContext.getPackageManager().isInstantApp();
        } else {
            try {
                context.getClassLoader().loadClass("com.google.android.instantapps.supervisor.InstantAppsRuntime");
                instantAppCache = true;
            } catch (ClassNotFoundException ignored) {
                instantAppCache = false;
            }
        }
        appContext = applicationContext;
        return instantAppCache;
    }

    // Two-hour periods of the day, starting at 11 PM.
    public static final String[] shichenLabels = {
        "11:00PM - 12:59AM",
        "1:00AM - 2:59AM",
        "3:00AM - 4:59AM",
        "5:00AM - 6:59AM",
        "7:00AM - 8:59AM",
        "9:00AM - 10:59AM",
        "11:00AM - 12:59PM",
        "1:00PM - 2:59PM",
        "3:00PM - 4:59PM",
        "5:00PM - 6:59PM",
        "7:00PM - 8:59PM",
        "9:00PM - 10:59PM"
    };

    // Within each 3-bit group the lowest bit is kept, the middle bit becomes the OR
    // of the upper two bits and the top bit becomes their AND.
    public static final int spreadBits(int x) {
         // Middle bit of each 3-bit group (positions 1, 4, ..., 28).
         int extracted = x & 0x12492492;
         // Top bit of each group (positions 2, 5, ..., 29).
         int rightNeighbor = x & 0x24924924;
         // & binds tighter than | and << tighter than &, so the last term is (extracted << 1) &
         // rightNeighbor. For example, x = 0b100 gives 0b010 and x = 0b110 stays 0b110; bits 30
         // and 31 pass through unchanged via the 0xC9249249 mask.
         int packed = x & 0xC9249249 | (rightNeighbor >> 1 | extracted) | extracted << 1 & rightNeighbor;
         return packed;
    }
}
