/*
 * Turns one day's lunar data (a YunoLunar) into the texts, icon ids and colour ids that a
 * data-bound day panel reads, and builds the item lists shown when the panel's section buttons are
 * tapped. Callers set context, locale, language and the listener, then call bind(calendar, lunar).
 * bind stores the day, fills hourBranchNames and the stem-branch names, and sets the observable
 * fields. The update* builders read lunar, hourBranchNames, language and showSecondaryText as bind
 * left them, so they must run after it. Finished lists and the website link go out through the
 * DayDetailListener, and each hand-off is skipped when no listener is set.
 */
package almanac.detail;

import android.content.Context;
import android.text.TextUtils;

import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableInt;

import com.google.android.gms.internal.ads.n70;
import com.google.android.gms.internal.ads.qo0;
import com.velrobex.almanac.base.CalculationTimeZoneUtil;
import com.velrobex.almanac.base.model.yunolunar.FiveElements;
import com.velrobex.almanac.base.model.yunolunar.YunoLunar;
import com.velrobex.almanac.base.model.yunolunar.ZodiacChongSha;
import com.velrobex.francecalendar.R;

import app.feedback2.FeedbackItem;

import lunartext.AlmanacTextBuilder;

import app.almanac.util.AlmanacUtils;

import jixiong.JiXiongNameProvider;

import names.BranchElementNameProvider;
import names.FetusGodStemNameProvider;
import names.GanZhiSolarTermNameProvider;
import names.GongFangShouStarNameProvider;
import names.HoroscopeYiJiNameProvider;
import names.ShenNameProvider;
import names.StarNameProvider;
import names.TwelveGodNameProvider;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

/**
 * View state for the day detail screen, plus builders for the detail sections shown on button taps.
 */
public final class DayDetailViewModel {

    /**
     * What the panel's clicks ask of its host (DayDetailBindingImpl calls these). A
     * DayDetailListener is one: each request goes to the listener call of the same purpose.
     */
    public interface Navigator {
        /**
         * DayDetailListener's default turns this into showSection, passing the description as the
         * subtitle and the items unchanged.
         */
        void showDetail(String title, String description, ArrayList<FeedbackItem> items);

        /**
         * DayDetailListener declares this same signature again, so one showList implementation
         * serves both interfaces and no default method is needed.
         */
        void showList(String title, ArrayList<FeedbackItem> items);

        void showInfo(String text);

        /**
         * DayDetailListener passes the Calendar on unchanged to onDateChanged.
         */
        void onDateClick(Calendar date);

        void onShareClick();

        void onRefreshClick();

        void onCloseClick();

        void onCloseContainerClick();

        void onTitleClick(String title);
    }

    /**
     * Maps each Navigator click name onto one of its own abstract callbacks through a default
     * method that forwards the arguments unchanged. An implementer therefore writes only the
     * abstract methods declared below, with showList shared by both interfaces. A class can still
     * override any default to handle a click differently.
     */
    public interface DayDetailListener extends Navigator {
        @Override
        default void showDetail(String title, String description, ArrayList<FeedbackItem> items) {
            showSection(title, description, items);
        }

        @Override
        default void showInfo(String text) {
            showMessage(text);
        }

        @Override
        default void onDateClick(Calendar date) {
            onDateChanged(date);
        }

        @Override
        default void onShareClick() {
            onShare();
        }

        @Override
        default void onRefreshClick() {
            onRefresh();
        }

        @Override
        default void onCloseClick() {
            onClose();
        }

        @Override
        default void onCloseContainerClick() {
            onDismiss();
        }

        @Override
        default void onTitleClick(String title) {
            // The clicked title itself becomes the toast text; nothing else is added.
            showToast(title);
        }

        /**
         * updateFetusGod, updateZhiShen, updateGongFangShou and updateDayGanZhi deliver their
         * one-title sections here. Navigator.showDetail arrives here as well.
         */
        void showSection(String title, String subtitle, ArrayList<FeedbackItem> items);

        /**
         * updateDirections and updateDayDetails deliver their multi-block lists here, with a title
         * that may join several looked-up names.
         */
        void showList(String title, ArrayList<FeedbackItem> items);

        void onDateChanged(Calendar delta);

        /**
         * openWebsite calls this with the website_link string resource, resolved through context.
         */
        void openUrl(String url);

        void onShare();

        void onRefresh();

        void onClose();

        void onDismiss();

        void showMessage(String msg);

        void showToast(String msg);

        /** A back request; the almanac pages take no action on it. */
        default void onBack() {
        }
    }

    /**
     * Target of every section builder and of openWebsite. It may be null, in which case those
     * methods still do their lookups but deliver nothing. bind also copies it into navigator when
     * navigator is unset.
     */
    public DayDetailListener listener;
    public Context context;
    /**
     * Locale for the month and weekday names that bind formats with SimpleDateFormat. It must be
     * set before bind, because a null locale makes the formatter constructor fail.
     */
    public Locale locale;
    public Locale displayLocale;
    /**
     * Language code handed to every name lookup. It must be non-null before bind or any builder
     * runs, since bind calls equalsIgnoreCase and startsWith on it. "en" and "zh" (any case)
     * select special wording in bind.
     */
    public String language; // primary
    /**
     * Appended after a space to section titles, and used for the twenty-eight-star name and its
     * description, only when showSecondaryText is true.
     */
    public String secondaryLanguage;
    /**
     * Read by each builder at call time and copied by bind into showSecondaryLanguage, so a change
     * after bind reaches the builders but not that copy.
     */
    public boolean showSecondaryText;
    /**
     * bind replaces this with a fresh Calendar holding only the bound year, month and day, set in
     * the calculation time zone; the weekday names are formatted from it.
     */
    public Calendar calendar;
    public YunoLunar lunar;
    /**
     * bind fills these three with localized stem-branch names, and they reappear line by line in
     * daySummary.
     */
    public String yearGanZhi;
    public String monthGanZhi;
    public String dayGanZhi;
    /**
     * The day's hour names, produced by splitting a space-separated string from n70.g().getNames
     * in the character language. Index i pairs with entry i of each hourly list from lunar, so the
     * builders expect the array and those lists to have the same length.
     */
    public String[] hourBranchNames;

    /**
     * These fields start empty, or at the placeholder and default resources, until bind sets them.
     * bind sets each of them except titleText.
     */
    public final ObservableField<String> titleText = new ObservableField<>("");
    public final ObservableField<String> fortuneTitle = new ObservableField<>("");
    public final ObservableField<String> dayLuckTitle = new ObservableField<>("");
    public final ObservableField<String> dayLuckText = new ObservableField<>("");
    public final ObservableField<String> dayLuckTip = new ObservableField<>("");
    public final ObservableField<String> fortuneSummary = new ObservableField<>("");
    public final ObservableField<String> hourlyFortune = new ObservableField<>("");
    public final ObservableField<String> fortuneDetail = new ObservableField<>("");
    public final ObservableField<String> fortuneTip = new ObservableField<>("");
    public final ObservableField<String> fortuneLabel = new ObservableField<>("");
    public final ObservableField<String> fortuneNote = new ObservableField<>("");
    public final ObservableField<String> year = new ObservableField<>("");
    public final ObservableField<String> monthName = new ObservableField<>("");
    public final ObservableField<String> monthNameChinese = new ObservableField<>("");
    public final ObservableField<String> zodiacLabel = new ObservableField<>("");
    /**
     * Drawable ids from AlmanacUtils.getZodiacIconRes for the chong-sha's branch, its clash zodiac
     * and two lucky zodiacs, in that order.
     */
    public final ObservableInt zhiIcon = new ObservableInt(R.drawable.image_placeholder);
    public final ObservableInt chongIcon = new ObservableInt(R.drawable.image_placeholder);
    public final ObservableInt luckyIcon1 = new ObservableInt(R.drawable.image_placeholder);
    public final ObservableInt luckyIcon2 = new ObservableInt(R.drawable.image_placeholder);
    public final ObservableField<String> dateHeader = new ObservableField<>("");
    public final ObservableField<String> lunarDateLong = new ObservableField<>("");
    public final ObservableField<String> lunarYearInfo = new ObservableField<>("");
    public final ObservableField<String> lunarMonthText = new ObservableField<>("");
    public final ObservableField<String> lunarDayText = new ObservableField<>("");
    public final ObservableField<String> dayOfMonth = new ObservableField<>("");
    public final ObservableField<String> horoscopeText = new ObservableField<>("");
    /**
     * Filled from a drawable looked up by name at run time, so it holds 0 when no drawable of that
     * name exists.
     */
    public final ObservableInt horoscopeIconRes = new ObservableInt(R.drawable.image_placeholder);
    public final ObservableField<String> ganZhiSummary = new ObservableField<>("");
    public final ObservableField<String> weekdayEnglish = new ObservableField<>("");
    public final ObservableField<String> weekdayChinese = new ObservableField<>("");
    public final ObservableField<String> solarTermText = new ObservableField<>("");
    public final ObservableBoolean solarTermVisible = new ObservableBoolean(true);
    public final ObservableField<String> jiShenText = new ObservableField<>("");
    public final ObservableField<String> xiongShenText = new ObservableField<>("");
    public final ObservableField<String> fortuneA = new ObservableField<>("");
    public final ObservableField<String> yiList = new ObservableField<>("");
    public final ObservableField<String> fortuneB = new ObservableField<>("");
    public final ObservableField<String> jiList = new ObservableField<>("");
    /**
     * bind joins five looked-up names here, one per line.
     */
    public final ObservableField<String> hourlyDetail = new ObservableField<>("");
    public final ObservableField<String> dayDetail = new ObservableField<>("");
    public final ObservableField<String> chongDetail = new ObservableField<>("");
    public final ObservableField<String> chongInfo = new ObservableField<>("");
    public final ObservableField<String> daySummary = new ObservableField<>("");
    /**
     * Three rows built from the hourly luck lines: the first characters of the hour names, their
     * second characters, and the luck marks.
     */
    public final ObservableField<String> hourlyBranchGrid = new ObservableField<>("");
    public final ObservableField<String> zhiShenText = new ObservableField<>("");
    /**
     * bind stores the day's GongFangShou name here, not a year-pillar text.
     */
    public final ObservableField<String> yearPillarDetail = new ObservableField<>("");
    public final ObservableField<String> fetusGodText = new ObservableField<>("");
    /**
     * The three direction texts written vertically, one character per row and one column per text.
     */
    public final ObservableField<String> elementGrid = new ObservableField<>("");
    /**
     * bind stores the day stem and branch names here, joined by a space.
     */
    public final ObservableField<String> monthPillarDetail = new ObservableField<>("");
    /**
     * borderRes and the three colour fields hold resource ids, not resolved colours. bind switches
     * all four between the red and the green resources by isWeekday.
     */
    public final ObservableInt borderRes = new ObservableInt(R.drawable.border);
    public final ObservableInt colorPrimary = new ObservableInt(android.R.color.black);
    public final ObservableInt colorSecondary = new ObservableInt(android.R.color.black);
    public final ObservableInt textColor = new ObservableInt(android.R.color.black);

    // The names under which DayDetailBindingImpl reads members of this model.
    /** The host the panel's clicks go to; bind() takes the listener when none is set. */
    public Navigator navigator;
    /** showSecondaryText, hourBranchNames and calendar as the last bind() left them. */
    public boolean showSecondaryLanguage;
    /**
     * After bind this is the same array object as hourBranchNames, not a copy.
     */
    public String[] shichen;
    /**
     * After bind this is the same Calendar object as calendar.
     */
    public Calendar date;
    /**
     * Not a separate field: it refers to the very ObservableField held in dayLuckText, so a set
     * through either name reaches bindings on both.
     */
    public final ObservableField<String> dayLuck = dayLuckText;
    /**
     * Same object as solarTermVisible, so whatever bind sets there is what this name reports.
     */
    public final ObservableBoolean iconVisible = solarTermVisible;

    /** Whether the panel's dialog items are highlighted: on weekdays, as in isWeekday. */
    public static boolean isHighlighted(YunoLunar l) {
        return isWeekday(l);
    }

    // The names under which the almanac pages (LunarDisplayFragment) set up this model: the
    // Chinese variant is the secondary language, shown beside the primary one when isEnglish.
    public String getChineseVariant() {
        return secondaryLanguage;
    }

    public void setChineseVariant(String chineseVariant) {
        secondaryLanguage = chineseVariant;
    }

    public Locale getSecondaryLocale() {
        return displayLocale;
    }

    public void setSecondaryLocale(Locale secondaryLocale) {
        displayLocale = secondaryLocale;
    }

    /**
     * "English" here only names the flag for showing the secondary language. It reads and writes
     * showSecondaryText, and bind copies that flag into showSecondaryLanguage, so set it before
     * bind.
     */
    public boolean isEnglish() {
        return showSecondaryText;
    }

    public void setEnglish(boolean english) {
        showSecondaryText = english;
    }

    /**
     * Behaves exactly like openWebsite, including doing nothing without a listener.
     */
    public void updateWebsite() {
        openWebsite();
    }

    /**
     * Stores only the context. Locale and language must be assigned separately before bind, which
     * uses them without null checks.
     */
    public DayDetailViewModel(Context context) {
        new ObservableField<>("");
        this.context = context;
    }

    public static boolean isWeekday(YunoLunar l) {
        // Only getDayOfWeek values 1 and 7 count as non-weekdays: for example 4 gives true and 7
        // gives false. Every FeedbackItem's highlight flag and bind's red/green choice come from
        // this result.
        return l.getDayOfWeek() != 1 && l.getDayOfWeek() != 7;
    }

    // ===== Action sections (button taps) =====

    public void openWebsite() {
        // The link comes from the website_link string resource; with no listener the method
        // returns without resolving it.
        if (listener != null) listener.openUrl(context.getString(R.string.website_link));
    }

    /**
     * Builds the directions list as three blocks of three items, in the order wealth, happiness,
     * prosperity. Each block holds a kind-1 item (direction text as title, the god's description
     * as body), then a kind-2 line (the id-46 name, the god's name and the id-29 name run
     * together), then a kind-3 line with the per-hour direction text. Needs bind to have run,
     * because it reads lunar and hourBranchNames.
     */
    public void updateDirections() {
        String wealthDirectionName =
                n70.h().getName(context, lunar.getWealthDirection().getGod(), language);
        String happinessDirectionName =
                n70.h().getName(context, lunar.getHappinessDirection().getGod(), language);
        String prosperityDirectionName =
                n70.h().getName(context, lunar.getProsperityDirection().getGod(), language);

        String wealthDirectionNameDescription =
                n70.h().getDescription(context, lunar.getWealthDirection().getGod(), language);
        String happinessDirectionNameDescription =
                n70.h().getDescription(context, lunar.getHappinessDirection().getGod(), language);
        String prosperityDirectionNameDescription =
                n70.h().getDescription(context, lunar.getProsperityDirection().getGod(), language);

        String wealthDirectionCoordinate =
                AlmanacUtils.getDirectionText(
                        context, lunar.getWealthDirection(), language);
        String happinessDirectionCoordinate =
                AlmanacUtils.getDirectionText(context, lunar.getHappinessDirection(), language);
        String prosperityDirectionCoordinate =
                AlmanacUtils.getDirectionText(context, lunar.getProsperityDirection(), language);

        // These per-hour texts take hourBranchNames so that each hourly direction entry can be
        // labelled with its hour name.
        String wealthDirectionCoordinateToday =
                AlmanacUtils.getHourlyDirectionText(
                        context, hourBranchNames, lunar.getHourlyWealthDirection(), language);
        String happinessDirectionCoordinateToday =
                AlmanacUtils.getHourlyDirectionText(
                        context, hourBranchNames, lunar.getHourlyHappinessDirection(), language);
        String prosperityDirectionCoordinateToday =
                AlmanacUtils.getHourlyDirectionText(
                        context, hourBranchNames, lunar.getHourlyProsperityDirection(), language);

        String luckyAtTitle = n70.i().getName(context, 46, language);
        String auspiciousDirectionTitle = n70.i().getName(context, 47, language);
        // The title is the id-47 and id-30 names run together with no space. With
        // showSecondaryText, the secondary-language id-30 name follows after a space: for example
        // "AB" and "C" give "AB C".
        String directionTitle =
                auspiciousDirectionTitle
                        + n70.i().getName(context, 30, language);
        if (showSecondaryText)
            directionTitle =
                    directionTitle + " " + n70.i().getName(context, 30, secondaryLanguage);

        ArrayList<FeedbackItem> feedbackItems = new ArrayList<>();
        feedbackItems.add(
                new FeedbackItem(
                        wealthDirectionCoordinate,
                        1,
                        wealthDirectionNameDescription,
                        isWeekday(lunar)));
        feedbackItems.add(
                new FeedbackItem(
                        2,
                        luckyAtTitle
                                + wealthDirectionName
                                + n70.i().getName(context, 29, language),
                        isWeekday(lunar)));
        feedbackItems.add(
                new FeedbackItem(3, wealthDirectionCoordinateToday, isWeekday(lunar)));

        feedbackItems.add(
                new FeedbackItem(
                        happinessDirectionCoordinate,
                        1,
                        happinessDirectionNameDescription,
                        isWeekday(lunar)));
        feedbackItems.add(
                new FeedbackItem(
                        2,
                        luckyAtTitle
                                + happinessDirectionName
                                + n70.i().getName(context, 29, language),
                        isWeekday(lunar)));
        feedbackItems.add(
                new FeedbackItem(3, happinessDirectionCoordinateToday, isWeekday(lunar)));

        feedbackItems.add(
                new FeedbackItem(
                        prosperityDirectionCoordinate,
                        1,
                        prosperityDirectionNameDescription,
                        isWeekday(lunar)));
        feedbackItems.add(
                new FeedbackItem(
                        2,
                        luckyAtTitle
                                + prosperityDirectionName
                                + n70.i().getName(context, 29, language),
                        isWeekday(lunar)));
        feedbackItems.add(
                new FeedbackItem(3, prosperityDirectionCoordinateToday, isWeekday(lunar)));
        // The finished nine-item list goes to showList rather than showSection, so it has no
        // subtitle.
        if (listener != null) listener.showList(directionTitle, feedbackItems);
    }

    /**
     * Builds the long day-detail list. The blocks come in this order: an hourly-fortune intro
     * item; the year, month and day pillar lines; a five-element title with the per-hour element
     * lines; an id-24 header with three stem-branch descriptions; an id-25 header with the
     * twenty-eight star; and an id-27 header with the twelve gods. Like the other builders, it
     * must follow bind.
     */
    public void updateDayDetails() {
        // The id-23 name is placed between each stem or branch character and its element name in
        // the lines below.
        String separator = n70.i().getName(context, 23, language);
        String yearPillarTitle = n70.i().getName(context, 43, language);
        String monthPillarTitle = n70.i().getName(context, 44, language);
        String dayPillarTitle = n70.i().getName(context, 45, language);
        String fiveElementTitle = n70.i().getName(context, 46, language);

        StringBuilder hourlyElement = new StringBuilder();
        // For an hour name "XY" with stem element E1 and branch element E2, the line reads "XY:
        // X<sep>E1 Y<sep>E2". It reads getHourlyFiveElements().get(i) for every index of
        // hourBranchNames, so that list must be at least as long as the array, and charAt(1) needs
        // each name to have two characters.
        for (int i = 0; i < hourBranchNames.length; i++) {
            hourlyElement.append(
                    hourBranchNames[i]
                            + ": "
                            + hourBranchNames[i].charAt(0)
                            + separator
                            + (AlmanacUtils.getElementName(
                            context,
                            lunar.getHourlyFiveElements().get(i).getGanElement(),
                            language))
                            + " "
                            + hourBranchNames[i].charAt(1)
                            + separator
                            + (AlmanacUtils.getElementName(
                            context,
                            lunar.getHourlyFiveElements().get(i).getZhiElement(),
                            language))
                            + "\n");
        }
        // trim drops the newline after the last hour, so the item text does not end with an empty
        // line.
        String hourlyFiveElement = hourlyElement.toString().trim();

        // Four looked-up names (ids 22, 24, 25, 26), joined by single spaces, form the list title.
        String titleString =
                n70.i().getName(context, 22, language)
                        + " "
                        + n70.i().getName(context, 24, language)
                        + " "
                        + n70.i().getName(context, 25, language)
                        + " "
                        + n70.i().getName(context, 26, language);

        ArrayList<FeedbackItem> feedbackItems = new ArrayList<>();

        // This local StringBuilder shares its name with the hourlyFortune field; the field itself
        // is written only in bind.
        StringBuilder hourlyFortune = new StringBuilder();
        hourlyFortune.append(
                n70.i().getDescription(context, 22, language)
                        + "\n\n");
        // Provider slots on n70 are static. Each is created on first use and then shared by every
        // later call and instance, and each use of such a slot in this class sits after the same
        // check-then-create step. The constructor argument picks which provider variant fills the
        // slot.
        if (n70.p == null) {
            n70.p = new BranchElementNameProvider(0);
        }
        // Appends the descriptions for ids 0 through 4, each followed by a blank line, after the
        // id-22 intro; the trim below removes the final blank line.
        for (int i = 0; i < 5; i++) {
            hourlyFortune.append(
                    n70.p.getDescription(context, i, language)
                            + "\n\n");
        }
        String getHourlyFortuneList = hourlyFortune.toString().trim();
        feedbackItems.add(
                new FeedbackItem(
                        n70.i().getName(context, 22, language),
                        1,
                        getHourlyFortuneList,
                        isWeekday(lunar)));

        // Each pillar line reads "<stem-branch name><pillar title>: <stem><sep><stem element>
        // <branch><sep><branch element>". The year, month and day blocks differ only in the lunar
        // getters and the pillar title they use.
        String yearGanZhiTitle =
                AlmanacUtils.getGanZhiName(context, lunar.getYearGanZhiIndex(), language);
        String yearGanTitle =
                AlmanacUtils.getGanName(context, lunar.getYearGanIndex(), language);
        String yearGanElementTitle =
                AlmanacUtils.getElementName(
                        context, lunar.getYearFiveElements().getGanElement(), language);
        String yearPillarDetail =
                yearGanZhiTitle
                        + yearPillarTitle
                        + ": "
                        + yearGanTitle
                        + separator
                        + yearGanElementTitle
                        + " "
                        + n70.j()
                        .getName(context, lunar.getYearZhiIndex(), language)
                        + separator
                        + (AlmanacUtils.getElementName(
                        context, lunar.getYearFiveElements().getZhiElement(), language));
        feedbackItems.add(
                new FeedbackItem(
                        3, yearPillarDetail, isWeekday(lunar)));

        String monthGanZhiTitle =
                AlmanacUtils.getGanZhiName(context, lunar.getMonthGanZhiIndex(), language);
        String monthGanTitle =
                AlmanacUtils.getGanName(context, lunar.getMonthGanIndex(), language);
        String monthGanElementTitle =
                AlmanacUtils.getElementName(
                        context, lunar.getMonthFiveElements().getGanElement(), language);
        String monthPillarDetail =
                monthGanZhiTitle
                        + monthPillarTitle
                        + ": "
                        + monthGanTitle
                        + separator
                        + monthGanElementTitle
                        + " "
                        + n70.j()
                        .getName(context, lunar.getMonthZhiIndex(), language)
                        + separator
                        + (AlmanacUtils.getElementName(
                        context, lunar.getMonthFiveElements().getZhiElement(), language));
        feedbackItems.add(
                new FeedbackItem(
                        3, monthPillarDetail, isWeekday(lunar)));

        String dayGanZhiTitle =
                AlmanacUtils.getGanZhiName(context, lunar.getDayGanZhiIndex(), language);
        String dayGanTitle = AlmanacUtils.getGanName(context, lunar.getDayGanIndex(), language);
        String dayGanElementTitle =
                AlmanacUtils.getElementName(
                        context, lunar.getDayFiveElements().getGanElement(), language);
        String dayPillarDetail =
                dayGanZhiTitle
                        + dayPillarTitle
                        + ": "
                        + dayGanTitle
                        + separator
                        + dayGanElementTitle
                        + " "
                        + n70.j()
                        .getName(context, lunar.getDayZhiIndex(), language)
                        + separator
                        + (AlmanacUtils.getElementName(
                        context, lunar.getDayFiveElements().getZhiElement(), language));
        feedbackItems.add(
                new FeedbackItem(
                        3, dayPillarDetail, isWeekday(lunar)));
        // A kind-2 title followed by the hourly element lines built at the top of this method.
        feedbackItems.add(
                new FeedbackItem(2, fiveElementTitle, isWeekday(lunar)));
        feedbackItems.add(
                new FeedbackItem(
                        3, hourlyFiveElement, isWeekday(lunar)));

        // Section headers for ids 24, 25 and 27 each use the kind-1 form, with the looked-up name
        // as title and its description as body.
        feedbackItems.add(
                new FeedbackItem(
                        n70.i().getName(context, 24, language),
                        1,
                        n70.i().getDescription(context, 24, language),
                        isWeekday(lunar)));

        if (n70.o == null) {
            n70.o = new GanZhiSolarTermNameProvider(0);
        }
        // For each pillar, the title pairs the pillar's stem-branch element name with its label,
        // and the body is the slot-o description looked up by the same stem-branch index.
        feedbackItems.add(
                new FeedbackItem(
                        yearGanZhiTitle
                                + yearPillarTitle
                                + ": "
                                + AlmanacUtils.getGanZhiElementName(
                                context, lunar.getYearGanZhiIndex(), language),
                        3,
                        n70.o
                                .getDescription(context, lunar.getYearGanZhiIndex(), language),
                        isWeekday(lunar)));

        feedbackItems.add(
                new FeedbackItem(
                        monthGanZhiTitle
                                + monthPillarTitle
                                + ": "
                                + AlmanacUtils.getGanZhiElementName(
                                context, lunar.getMonthGanZhiIndex(), language),
                        3,
                        n70.o
                                .getDescription(context, lunar.getMonthGanZhiIndex(), language),
                        isWeekday(lunar)));

        feedbackItems.add(
                new FeedbackItem(
                        dayGanZhiTitle
                                + dayPillarTitle
                                + ": "
                                + AlmanacUtils.getGanZhiElementName(
                                context, lunar.getDayGanZhiIndex(), language),
                        3,
                        n70.o
                                .getDescription(context, lunar.getDayGanZhiIndex(), language),
                        isWeekday(lunar)));

        feedbackItems.add(
                new FeedbackItem(
                        n70.i().getName(context, 25, language),
                        1,
                        n70.i().getDescription(context, 25, language),
                        isWeekday(lunar)));

        if (n70.t == null) {
            n70.t = new StarNameProvider(1);
        }
        // With showSecondaryText, the title shows both languages as "primary - secondary", but the
        // description comes only in the secondary language. Otherwise title and description are
        // both in the primary language.
        if (showSecondaryText)
            feedbackItems.add(
                    new FeedbackItem(
                            n70.t
                                    .getName(
                                            context,
                                            lunar.getTwentyEightStar(),
                                            language)
                                    + " - "
                                    + n70.t
                                    .getName(
                                            context,
                                            lunar.getTwentyEightStar(),
                                            secondaryLanguage),
                            3,
                            n70.t.getDescription(context, lunar.getTwentyEightStar(),
                                    secondaryLanguage),
                            isWeekday(lunar)));
        else
            feedbackItems.add(
                    new FeedbackItem(
                            n70.t.getName(context, lunar.getTwentyEightStar(), language),
                            3,
                            n70.t.getDescription(context, lunar.getTwentyEightStar(), language),
                            isWeekday(lunar)));

        feedbackItems.add(
                new FeedbackItem(
                        n70.i().getName(context, 27, language),
                        1,
                        n70.i().getDescription(context, 27, language),
                        isWeekday(lunar)));

        if (n70.v == null) {
            n70.v = new TwelveGodNameProvider(1);
        }
        // The twelve-god item closes the list, looked up by lunar.getTwelveGods() in slot v, the
        // slot bind also reads for dayDetail.
        feedbackItems.add(
                new FeedbackItem(
                        n70.v.getName(context, lunar.getTwelveGods(), language),
                        3,
                        n70.v.getDescription(context, lunar.getTwelveGods(), language),
                        isWeekday(lunar)));

        if (listener != null)
            listener.showList(titleString, feedbackItems);
    }

    /**
     * Builds a one-item section holding the day's fetus-god name from slot k. The title gains the
     * secondary-language id-34 name after a space when showSecondaryText is true, and the subtitle
     * is always the primary-language id-34 description.
     */
    public void updateFetusGod() {
        String title = n70.i().getName(context, 34, language);
        if (showSecondaryText)
            title = title + " " + n70.i().getName(context, 34, secondaryLanguage);
        String subtitle = n70.i().getDescription(context, 34, language);
        ArrayList<FeedbackItem> feedbackItems = new ArrayList<>();
        if (n70.k == null) {
            n70.k = new FetusGodStemNameProvider(0);
        }
        feedbackItems.add(
                new FeedbackItem(
                        2,
                        n70.k.getName(context, lunar.getFetusGod(), language),
                        isWeekday(lunar)));
        if (listener != null) listener.showSection(title, subtitle, feedbackItems);
    }

    /**
     * Builds the zhi-shen section. It holds the day's god name and description, then a kind-2
     * header, then one item per hourly entry; bind reads the same slot w for zhiShenText.
     */
    public void updateZhiShen() {
        String zhiShenLabel = n70.i().getName(context, 21, language);
        // The title puts the id-47 name directly before the id-21 name, while the
        // secondary-language addition repeats only the id-21 name.
        String zhishen = n70.i().getName(context, 47, language) + zhiShenLabel;
        if (showSecondaryText)
            zhishen = zhishen + " " + n70.i().getName(context, 21, secondaryLanguage);
        String subtitle = n70.i().getDescription(context, 21, language);
        ArrayList<FeedbackItem> feedbackItems = new ArrayList<>();
        if (n70.w == null) {
            n70.w = new ShenNameProvider(1);
        }
        feedbackItems.add(
                new FeedbackItem(
                        2,
                        n70.w.getName(context, lunar.getZhiShen(), language),
                        isWeekday(lunar)));
        feedbackItems.add(
                new FeedbackItem(
                        3,
                        n70.w.getDescription(context, lunar.getZhiShen(), language),
                        isWeekday(lunar)));
        feedbackItems.add(
                new FeedbackItem(
                        2,
                        n70.i().getName(context, 46, language) + zhiShenLabel,
                        isWeekday(lunar)));

        // Each item is titled "<hour name>: <god name>" with the god's description as body.
        // hourBranchNames[i] must exist for every index of getHourlyZhiShen.
        for (int i = 0; i < lunar.getHourlyZhiShen().size(); i++) {
            feedbackItems.add(
                    new FeedbackItem(
                            hourBranchNames[i] + ": "
                                    + n70.w.getName(context, lunar.getHourlyZhiShen().get(i), language),
                            3,
                            n70.w.getDescription(context, lunar.getHourlyZhiShen().get(i), language),
                            isWeekday(lunar)));
        }

        if (listener != null) listener.showSection(zhishen, subtitle, feedbackItems);
    }

    /**
     * Builds a two-item section from slot z, the day's GongFangShou name and its description. bind
     * stores the same name in yearPillarDetail, so the panel and the section agree.
     */
    public void updateGongFangShou() {
        String title = n70.i().getName(context, 31, language);
        if (showSecondaryText) title =
                title + " " + n70.i().getName(context, 31, secondaryLanguage);
        String subtitle = n70.i().getDescription(context, 31, language);
        ArrayList<FeedbackItem> feedbackItems = new ArrayList<>();
        if (n70.z == null) {
            n70.z = new GongFangShouStarNameProvider(0);
        }
        feedbackItems.add(
                new FeedbackItem(
                        2,
                        n70.z.getName(context, lunar.getGongFangShou(), language),
                        isWeekday(lunar)));
        feedbackItems.add(
                new FeedbackItem(
                        3,
                        n70.z.getDescription(context, lunar.getGongFangShou(), language),
                        isWeekday(lunar)));
        if (listener != null) listener.showSection(title, subtitle, feedbackItems);
    }

    /**
     * Builds a four-item section: the day stem's name and description from slot m, then the day
     * branch's name and description from slot n. bind reads the same two slots for
     * monthPillarDetail, so the section and the panel show the same names.
     */
    public void updateDayGanZhi() {
        String title = n70.i().getName(context, 36, language);
        if (showSecondaryText) title =
                title + " " + n70.i().getName(context, 36, secondaryLanguage);
        String subtitle = n70.i().getDescription(context, 36, language);
        ArrayList<FeedbackItem> feedbackItems = new ArrayList<>();
        if (n70.m == null) {
            n70.m = new FetusGodStemNameProvider(1);
        }
        feedbackItems.add(
                new FeedbackItem(
                        2,
                        n70.m.getName(context, lunar.getDayGanIndex(), language),
                        isWeekday(lunar)));
        feedbackItems.add(
                new FeedbackItem(
                        3,
                        n70.m.getDescription(context, lunar.getDayGanIndex(), language),
                        isWeekday(lunar)));
        if (n70.n == null) {
            n70.n = new BranchElementNameProvider(1);
        }
        feedbackItems.add(
                new FeedbackItem(
                        2, n70.n.getName(context, lunar.getDayZhiIndex(), language),
                        isWeekday(lunar)));
        feedbackItems.add(
                new FeedbackItem(
                        3, n70.n.getDescription(context, lunar.getDayZhiIndex(), language),
                        isWeekday(lunar)));
        if (listener != null) listener.showSection(title, subtitle, feedbackItems);
    }

    /** The language whose stem-branch names are Chinese characters, which the hourly texts and the day's stem and branch read one by one. */
    private String characterLanguage() {
        // For example "zh-TW" is kept as it is, while "en" or "fr" become "zh".
        return language.startsWith("zh") ? language : "zh";
    }

    /**
     * Loads one day into the model. It first fixes calendar, lunar, the three stem-branch names
     * and hourBranchNames, which the later steps and every update* builder read. It then computes
     * all texts into locals and writes the observable fields near the end, so bindings see the new
     * values only after the lookups have run. It creates any provider slot it needs that is still
     * empty and fills navigator from listener if navigator is unset.
     */
    public void bind(Calendar calendar, YunoLunar lunar) {
        // Only year, month and day are copied into a new instance, which keeps the current time of
        // day. setTimeZone comes before the sets, so the copied numbers count as a date in the
        // calculation time zone: day 15 stays day 15 there even if the caller's calendar uses
        // another zone.
        this.calendar = Calendar.getInstance();
        int y = calendar.get(Calendar.YEAR);
        int m = calendar.get(Calendar.MONTH);
        int d = calendar.get(Calendar.DAY_OF_MONTH);
        this.calendar.setTimeZone(CalculationTimeZoneUtil.getCalculationTimeZone());
        this.calendar.set(Calendar.YEAR, y);
        this.calendar.set(Calendar.MONTH, m);
        this.calendar.set(Calendar.DAY_OF_MONTH, d);
        this.lunar = lunar;
        SimpleDateFormat headerFormat = new SimpleDateFormat("yyyy年MM月dd日");
        String gregText = headerFormat.format(calendar.getTime());
        // The month names are formatted from the caller's calendar with the formatter's default
        // time zone, while the weekday names below use this.calendar in the calculation time zone.
        // The month name in locale is upper-cased, and the other month name always uses
        // Locale.CHINESE.
        SimpleDateFormat englishMonthFormat = new SimpleDateFormat("MMMM", locale);
        String monthEnglishString =
                englishMonthFormat.format(calendar.getTime()).toUpperCase();
        SimpleDateFormat chineseMonthFormat = new SimpleDateFormat("MMMM", Locale.CHINESE);
        String monthChineseString = chineseMonthFormat.format(calendar.getTime());

        String zodiacToday = n70.k().getName(context, lunar.getZodiac(), language);
        String zodiacEnglishToday = n70.k().getName(context, lunar.getZodiac(), language);
        // "en" (any case) gives "Year of <zodiac>"; any other language puts the zodiac name before
        // the character 年.
        String zodiacLabel =
                language.equalsIgnoreCase("en")
                        ? "Year of " + zodiacEnglishToday
                        : zodiacEnglishToday + "年";

        int zhiSupportDrawableRes =
                AlmanacUtils.getZodiacIconRes(
                        lunar.getChongSha().getZhiIndex(), context);
        int chongSupportDrawableRes =
                AlmanacUtils.getZodiacIconRes(
                        lunar.getChongSha().getChongZodiac(), context);
        int luckyDrawableRes1 =
                AlmanacUtils.getZodiacIconRes(
                        lunar.getChongSha().getLuckyZodiac1(), context);
        int luckyDrawableRes2 =
                AlmanacUtils.getZodiacIconRes(
                        lunar.getChongSha().getLuckyZodiac2(), context);

        // The short month text passes 0 days and two false flags, and the full one passes the
        // month's day count and two true flags. The full text feeds dateHeader, lunarDateLong and
        // lunarMonthText.
        String lunarDayText = AlmanacTextBuilder.formatDay(lunar.getLunarDayOfMonth(), language);
        String lunarMonthShort =
                AlmanacTextBuilder.formatMonth(language, lunar.getLunarMonth(), 0, false, false);
        String lunarMonthFull =
                AlmanacTextBuilder.formatMonth(language, lunar.getLunarMonth(), lunar.getDaysInLunarMonth(), true, true);
        lunar.getDayOfWeek();

        SimpleDateFormat engWeek = new SimpleDateFormat("EEEE", locale);
        engWeek.setTimeZone(CalculationTimeZoneUtil.getCalculationTimeZone());
        SimpleDateFormat chiWeek = new SimpleDateFormat("EEEE", Locale.CHINESE);
        chiWeek.setTimeZone(CalculationTimeZoneUtil.getCalculationTimeZone());
        String engString = engWeek.format(this.calendar.getTime());
        String weekDayChi = chiWeek.format(this.calendar.getTime());

        // Days that are not weekdays get the red colour, text colour and border resources, and
        // weekdays get the green ones; all four fields change together.
        if (!isWeekday(lunar)) {
            colorPrimary.set(R.color.yuno_lunar_red);
            colorSecondary.set(R.color.yuno_lunar_red);
            textColor.set(R.color.yuno_lunar_text_red);
            borderRes.set(R.drawable.border_yuno_lunar_red);
        } else {
            colorPrimary.set(R.color.yuno_lunar_green);
            colorSecondary.set(R.color.yuno_lunar_green);
            textColor.set(R.color.yuno_lunar_text_green);
            borderRes.set(R.drawable.border_yuno_lunar_green);
        }

        // The year name is taken from getYearFiveElementsForZodiac's stem-branch index, not from
        // getYearGanZhiIndex, which updateDayDetails uses for its year pillar.
        yearGanZhi = AlmanacUtils.getGanZhiName(context, lunar.getYearFiveElementsForZodiac().getGanZhiIndex(), language);
        monthGanZhi = AlmanacUtils.getGanZhiName(context, lunar.getMonthGanZhiIndex(), language);
        dayGanZhi = AlmanacUtils.getGanZhiName(context, lunar.getDayGanZhiIndex(), language);
        // The names are looked up in the character language so that later charAt calls read
        // Chinese characters, then split on single spaces into one entry per hour.
        hourBranchNames =
                n70.g().getNames(context, lunar.getHourlyGanZhiIndex(), characterLanguage()).split(" ");
        // The aliases are refreshed on every bind, but navigator is filled only when still null,
        // so a navigator assigned earlier is kept.
        shichen = hourBranchNames;
        date = this.calendar;
        showSecondaryLanguage = showSecondaryText;
        if (navigator == null) navigator = listener;

        String yearGanTitle =
                AlmanacUtils.getElementName(
                        context, lunar.getYearFiveElementsForZodiac().getGanElement(), language);
        // The year title and the summary text are both built from the same year name, year stem
        // element and zodiac; the summary also adds the short month, the lunar day and the Chinese
        // weekday.
        String lunarTitleText =
                AlmanacTextBuilder.formatYear(yearGanZhi, yearGanTitle, zodiacToday, language);
        String yearText =
                AlmanacTextBuilder.formatLunarDetail(yearGanZhi, yearGanTitle, zodiacToday, lunarMonthShort, lunarDayText, weekDayChi, language);

        if (n70.r == null) {
            n70.r = new HoroscopeYiJiNameProvider(0);
        }
        String horoscopeEnglish =
                n70.r.getName(context, lunar.getHoroscope(), language);
        // The drawable name comes from the English horoscope name in lower case, for example "Xyz"
        // gives "ic_horoscope_xyz". getIdentifier returns 0 when no drawable of that name exists,
        // and the 0 is stored as it is.
        String horoscopeDrawableName =
                "ic_horoscope_"
                        + n70.r
                        .getName(
                                context,
                                lunar.getHoroscope(),
                                "en")
                        .toLowerCase();
        int horoscopeDrawableRes =
                context.getResources()
                        .getIdentifier(
                                horoscopeDrawableName,
                                "drawable",
                                context.getPackageName());

        // A lone "-" is shown when a god list is empty, so getNames is called only for non-empty
        // lists; both lists use slot l.
        String yiShen = "-";
        if (!lunar.getJiShenYiQu().isEmpty()) {
            if (n70.l == null) {
                n70.l = new ShenNameProvider(0);
            }
            yiShen = n70.l.getNames(context, lunar.getJiShenYiQu(), language);
        }
        String xiongShen;
        if (lunar.getXiongShenYiJi().isEmpty()) {
            xiongShen = "-";
        } else {
            if (n70.l == null) {
                n70.l = new ShenNameProvider(0);
            }
            xiongShen = n70.l.getNames(context, lunar.getXiongShenYiJi(), language);
        }

        if (n70.j == null) {
            n70.j = new HoroscopeYiJiNameProvider(1);
        }
        // The yi and ji names are looked up even for empty lists, but yiList and jiList later show
        // "-" in that case.
        String yi =
                n70.j.getNames(
                        context, lunar.getYi(),
                        language);

        String ji =
                n70.j.getNames(
                        context, lunar.getJi(),
                        language);

        if (n70.k == null) {
            n70.k = new FetusGodStemNameProvider(0);
        }
        String fetusGodEnglish =
                n70.k.getName(context, lunar.getFetusGod(), language);
        if (n70.t == null) {
            n70.t = new StarNameProvider(1);
        }
        String twentyEightStar =
                n70.t.getName(context, lunar.getTwentyEightStar(), language);
        if (n70.A == null) {
            n70.A = new GongFangShouStarNameProvider(1);
        }
        n70.A.getName(context, lunar.getTwentyEightStar(), language);

        if (n70.z == null) {
            n70.z = new GongFangShouStarNameProvider(0);
        }
        String gongFangShou =
                n70.z.getName(
                        context, lunar.getGongFangShou(), language);

        if (n70.v == null) {
            n70.v = new TwelveGodNameProvider(1);
        }
        String twelveGods =
                n70.v.getName(context, lunar.getTwelveGods(), language);

        if (n70.m == null) {
            n70.m = new FetusGodStemNameProvider(1);
        }
        String dayStemText = n70.m.getName(context, lunar.getDayGanIndex(), language);
        if (n70.n == null) {
            n70.n = new BranchElementNameProvider(1);
        }
        // The day stem and branch names, joined by one space, end up in monthPillarDetail.
        String dayStemBranch =
                dayStemText
                        + " "
                        + n70.n.getName(context, lunar.getDayZhiIndex(), language);

        // The clash zodiac names are looked up by the chong-sha's branch index and clash zodiac
        // index.
        ZodiacChongSha chongSha = lunar.getChongSha();
        String zhiZodiac = n70.k().getName(context, chongSha.getZhiIndex(), language);
        String chongZodiac =
                n70.k().getName(context, chongSha.getChongZodiac(), language);
        String chongDayText;

        // Only exactly "zh" (any case) gets the first form and only "en" the English one. "zh-TW"
        // or any other code falls to the last branch, which differs from the first only in the
        // clash character.
        if (language.equalsIgnoreCase("zh")) {
            chongDayText = zhiZodiac + "日冲" + chongZodiac;
        } else if (language.equalsIgnoreCase("en")) {
            chongDayText = "Day of " + zhiZodiac + "; Clashing with " + chongZodiac;
        } else {
            chongDayText = zhiZodiac + "日沖" + chongZodiac;
        }

        String validSha;

        validSha = AlmanacUtils.getChongShaText(context, lunar.getChongSha(), language);

        String dayStemEnglish = AlmanacUtils.getGanZhiElementName(context,
                lunar.getDayFiveElements().getGanZhiIndex(), language);
        String yyEnglish = AlmanacUtils.getElementName(context, lunar.getDayFiveElements().getGanElement(), language);
        String bbYyEnglish = AlmanacUtils.getElementName(context, lunar.getDayFiveElements().getZhiElement(), language);

        String mySizes =
                AlmanacUtils.getGanZhiElementName(context, lunar.getMonthFiveElements().getGanZhiIndex(), language);
        String yearSizs = AlmanacUtils.getGanZhiElementName(context, lunar.getYearFiveElements().getGanZhiIndex(), language);
        String dayOfMonthEnd = AlmanacUtils.getHourlyChongText(context, hourBranchNames, lunar.getHourlyChongSha(), language);
        String dayOfMonthStart = AlmanacUtils.getHourlyShaText(context, hourBranchNames, lunar.getHourlyChongSha(), language);

        List<FiveElements> myFiveElementsList = lunar.getHourlyFiveElements();

        List<String> myFiveElementsStringList = new ArrayList<>();
        for (int i = 0; i < myFiveElementsList.size(); i++) {
            myFiveElementsStringList.add(
                    AlmanacUtils.getGanZhiElementName(
                            context,
                            myFiveElementsList.get(i).getGanZhiIndex(), language));
        }
        StringBuilder hours = new StringBuilder();
        for (int i = 0; i < myFiveElementsStringList.size(); i++) {
            hours.append(
                    hourBranchNames[i]
                            + " "
                            + myFiveElementsStringList.get(i)
                            + "\n");
        }
        hours.toString();

        if (n70.w == null) {
            n70.w = new ShenNameProvider(1);
        }
        String zhiShenEnglish =
                n70.w.getName(
                        context, lunar.getZhiShen(), language);

        List<Integer> hourlyZhiShen = lunar.getHourlyZhiShen();
        StringBuilder zhiShenEnglishSb = new StringBuilder();
        for (int i = 0; i < hourlyZhiShen.size(); i++) {
            zhiShenEnglishSb.append(hourBranchNames[i])
                    .append(" ")
                    .append(n70.w.getName(context, hourlyZhiShen.get(i), language))
                    .append("\n");
        }

        zhiShenEnglishSb.toString();

        // Each line is "<hour name> <mark>", with one of two characters picked by the Boolean. The
        // grid step further down reads the mark at a fixed position, so it relies on this layout.
        List<Boolean> hourlyJiXiong = lunar.getHourlyJiXiong();
        StringBuilder today = new StringBuilder();
        for (int i = 0; i < hourlyJiXiong.size(); i++) {
            if (n70.x == null) {
                n70.x = new JiXiongNameProvider(0);
            }
            today.append(hourBranchNames[i])
                    .append(" ")
                    .append(hourlyJiXiong.get(i) ? "吉" : "凶")
                    .append("\n");
        }
        // trim removes only the final newline here, because every line starts with an hour name.
        String todayHour = today.toString().trim();

        String godsIntoThe =
                AlmanacUtils.getDirectionText(context, lunar.getWealthDirection(), language);

        String godsOfHappiness =
                AlmanacUtils.getDirectionText(context, lunar.getHappinessDirection(), language);

        String godsOfLuck =
                AlmanacUtils.getDirectionText(context, lunar.getProsperityDirection(), language);

        String weHour =
                AlmanacUtils.getHourlyDirectionText(
                        context, hourBranchNames, lunar.getHourlyWealthDirection(), language);
        String hiHour =
                AlmanacUtils.getHourlyDirectionText(
                        context, hourBranchNames, lunar.getHourlyHappinessDirection(), language);
        String oiHour =
                AlmanacUtils.getHourlyDirectionText(
                        context, hourBranchNames, lunar.getHourlyProsperityDirection(), language);

        this.year.set(String.valueOf(lunar.getYear()));
        this.monthName.set(monthEnglishString);
        this.monthNameChinese.set(monthChineseString);
        this.dateHeader.set(zodiacLabel + " " + lunarMonthFull);
        this.lunarYearInfo.set(lunarTitleText);
        this.lunarDateLong.set(lunarMonthFull + " " + lunarDayText);
        this.lunarMonthText.set(lunarMonthFull);
        this.lunarDayText.set(lunarDayText);
        this.dayOfMonth.set(String.valueOf(lunar.getDay()));
        this.zodiacLabel.set(zodiacLabel);
        this.zhiIcon.set(zhiSupportDrawableRes);
        this.chongIcon.set(chongSupportDrawableRes);
        this.luckyIcon1.set(luckyDrawableRes1);
        this.luckyIcon2.set(luckyDrawableRes2);
        this.horoscopeText.set(horoscopeEnglish);
        this.horoscopeIconRes.set(horoscopeDrawableRes);
        this.weekdayEnglish.set(engString);
        this.weekdayChinese.set(weekDayChi);
        this.ganZhiSummary.set(yearText);

        // Four cases in order: the term is today, the term is tomorrow, the term falls in the
        // current lunar month (the prefix is just the day text from index 2), or otherwise the
        // month text from index 1 plus the day text. For example, a term on day 8 of lunar month
        // 3, seen from month 3, gives formatDay(8) and a newline.
        int[] solarTermLunarDate = lunar.getSolarTermLunarDate();
        String solarTermPrefix;
        if (lunar.isTodaySolarTerm())
            solarTermPrefix = language.equalsIgnoreCase("en") ? "Today\n" : "今天\n";
        else if (lunar.isTomorrowSolarTerm())
            solarTermPrefix = language.equalsIgnoreCase("en") ? "Tomorrow\n" : "明天\n";
        else if (solarTermLunarDate[1] == lunar.getLunarMonth())
            solarTermPrefix =
                    AlmanacTextBuilder.formatDay(solarTermLunarDate[2], language)
                            + "\n";
        else
            solarTermPrefix =
                    AlmanacTextBuilder.formatMonth(language, solarTermLunarDate[1], 0, true, false)
                            + AlmanacTextBuilder.formatDay(solarTermLunarDate[2], language)
                            + "\n";
        if (n70.s == null) {
            n70.s = new GanZhiSolarTermNameProvider(1);
        }
        // The prefix always ends in a newline, so the term name sits on its own line below it.
        String solarTermToday =
                solarTermPrefix + n70.s.getName(context, lunar.getSolarTermId(), language);

        this.solarTermText.set(solarTermToday);
        this.solarTermVisible.set(!solarTermToday.contains("\n"));
        this.solarTermVisible.set(false);

        this.dayLuckText.set(n70.i().getName(context, 38, language));
        this.jiShenText.set(qo0.c(yiShen));
        this.dayLuckTip.set(n70.i().getName(context, 39, language));
        this.xiongShenText.set(qo0.c(xiongShen));
        this.fortuneA.set(n70.i().getName(context, 40, language));
        this.fortuneB.set(n70.i().getName(context, 41, language));
        // The "-" choice tests the raw lists rather than the looked-up text, so a non-empty list
        // is shown even if its names come back empty.
        this.yiList.set(lunar.getYi().isEmpty() ? "-" : yi);
        this.jiList.set(lunar.getJi().isEmpty() ? "-" : ji);
        // Five names (ids 0, 1, 22, 25, 26) are stacked one per line.
        String hourlyDetail =
                n70.i().getName(context, 0, language)
                        + "\n"
                        + n70.i().getName(context, 1, language)
                        + "\n"
                        + n70.i().getName(context, 22, language)
                        + "\n"
                        + n70.i().getName(context, 25, language)
                        + "\n"
                        + n70.i().getName(context, 26, language);
        this.hourlyDetail.set(hourlyDetail);
        // charAt(0) and charAt(1) split the day GanZhi's Chinese name into its two characters, each
        // followed by the separator and its element. "宿星" in the star name is replaced by two
        // spaces.
        String dayGanZhiCharacters = n70.g().getName(context, lunar.getDayGanZhiIndex(), characterLanguage());
        this.dayDetail.set(
                dayGanZhiCharacters.charAt(0)
                        + n70.i().getName(context, 23, language)
                        + yyEnglish
                        + "\n"
                        + dayGanZhiCharacters.charAt(1)
                        + n70.i().getName(context, 23, language)
                        + bbYyEnglish
                        + "\n"
                        + dayStemEnglish
                        + "\n"
                        + twentyEightStar.replace("宿星", "  ")
                        + "\n"
                        + twelveGods);

        this.dayLuckTitle.set(n70.i().getName(context, 16, language));
        this.chongDetail.set(chongDayText);

        this.fortuneTitle.set(n70.i().getName(context, 12, language));

        this.chongInfo.set(validSha);
        this.fortuneSummary.set(n70.i().getName(context, 19, language));

        // Four lines: the year, month and day stem-branch names, then the first hour name.
        this.daySummary.set(
                yearGanZhi + "\n" + monthGanZhi + "\n" + dayGanZhi + "\n" + hourBranchNames[0]);

        // Three rows: first char, second char and the luck mark of every hour entry
        String hourlyBranchGridText;
        // For lines "AB x" and "CD y" the rows become "A C", "B D" and "x y". Index 3 is the mark
        // only because each hour name is two characters followed by one space. An empty todayHour,
        // as when getHourlyJiXiong is empty, leaves the grid empty.
        if (todayHour != null && !TextUtils.isEmpty(todayHour)) {
            StringBuilder hour1 = new StringBuilder();
            StringBuilder hour2 = new StringBuilder();
            StringBuilder hour3 = new StringBuilder();
            String[] hourLines = todayHour.split("\n");
            for (int i = 0; i < hourLines.length; i++) {
                hour1.append(hourLines[i].charAt(0) + " ");
                hour2.append(hourLines[i].charAt(1) + " ");
                hour3.append(hourLines[i].charAt(3) + " ");
            }
            hourlyBranchGridText =
                    hour1.toString().trim()
                            + "\n"
                            + hour2.toString().trim()
                            + "\n"
                            + hour3.toString().trim();
        } else {
            hourlyBranchGridText = "";
        }
        this.hourlyBranchGrid.set(hourlyBranchGridText);
        this.fortuneDetail.set(
                n70.i().getName(context, 20, language));
        this.zhiShenText.set(zhiShenEnglish);

        this.fortuneTip.set(n70.i().getName(context, 31, language));
        this.yearPillarDetail.set(gongFangShou);
        this.fortuneLabel.set(n70.i().getName(context, 34, language));
        this.fetusGodText.set(fetusGodEnglish);
        this.hourlyFortune.set(n70.i().getName(context, 30, language));

        // This local list shares its name with the date field, which it does not touch. The column
        // order is happiness, prosperity, wealth.
        ArrayList<String> date = new ArrayList<>();
        date.add(godsOfHappiness);
        date.add(godsOfLuck);
        date.add(godsIntoThe);

        // Writes the direction texts vertically, one column per text
        String elementGridText = "";
        // Transposes the texts into rows of equal width, padding short texts with spaces. For
        // "ab", "cde" and "f", maxSize is 3 and the rows are "acf", "bd " and " e ". The final
        // trim strips only the ends of the joined text, so the inner padding stays.
        if (!date.isEmpty()) {
            int maxSize = 0;
            for (int i = 0; i < date.size(); i++) {
                if (date.get(i).length() > maxSize) {
                    maxSize = date.get(i).length();
                }
            }
            ArrayList<StringBuilder> tempDate = new ArrayList<>();
            for (int i = 0; i < maxSize; i++) {
                tempDate.add(new StringBuilder());
            }

            for (int i = 0; i < maxSize; i++) {
                for (int j = 0; j < date.size(); j++) {
                    if (date.get(j).length() >= i + 1)
                        tempDate.get(i).append(date.get(j).charAt(i));
                    else tempDate.get(i).append(" ");
                }
            }

            StringBuilder sb = new StringBuilder();
            for (int i = 0; i < maxSize; i++) {
                sb.append(tempDate.get(i).toString());
                if (i <= maxSize - 1) sb.append("\n");
            }
            elementGridText = sb.toString().trim();
        }
        this.elementGrid.set(elementGridText);

        this.fortuneNote.set(n70.i().getName(context, 37, language));
        // The stem and branch names here come from slots m and n, the same slots updateDayGanZhi
        // reads.
        this.monthPillarDetail.set(dayStemBranch);
    }
}
