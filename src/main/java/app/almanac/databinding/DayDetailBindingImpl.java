/*
 * Binds a DayDetailViewModel's observable fields to the views of a day-detail layout, and turns
 * clicks on those views into view model calls or navigator screens. The constructor pulls the
 * views out of the mapBindings array, creates one IndexClickListener per clickable view and calls
 * invalidateAll. After that, each observable change sets one bit of mDirtyFlags through
 * onFieldChange. executeBindings then takes and clears those bits, re-reads only the matching
 * fields and writes only the matching views. Bit 47 stands for a new view model and bit 48 for a
 * full refresh: every mask that reads a field or writes a value includes both, while listeners are
 * attached only under bit 48. runAction receives each click id and, when a view model is set,
 * either calls one of its update methods or builds titles, descriptions and FeedbackItem lists for
 * its navigator.
 */
package app.almanac.databinding;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableInt;
import androidx.databinding.ViewDataBinding;

import com.google.android.gms.internal.ads.n70;
import com.joanzapata.iconify.widget.IconTextView;
import com.velrobex.almanac.base.model.yunolunar.YunoLunar;
import com.velrobex.almanac.ui.custom.ImpactFontTextView;
import com.velrobex.almanac.ui.custom.SquareImageView;
import com.velrobex.almanac.ui.custom.SquareLinearLayout;
import com.velrobex.yunolibrary.ui.custom.SquareTextView;

import com.velrobex.francecalendar.R;

import almanac.detail.DayDetailViewModel;
import app.feedback2.FeedbackItem;
import app.listener.IndexClickListener;
import app.almanac.util.AlmanacUtils;
import app.util3.EnumLabelsKt;
import androidx.core.content.ContextCompat;
import lunartext.AlmanacTextBuilder;
import names.ShenNameProvider;
import names.GanZhiSolarTermNameProvider;
import names.HoroscopeYiJiNameProvider;
import jixiong.JiXiongNameProvider;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;

/**
 * Being an IndexClickListener.IndexAction lets the binding pass itself as the first argument of
 * every IndexClickListener it creates.
 */
public final class DayDetailBindingImpl extends DayDetailBinding implements IndexClickListener.IndexAction {

    /**
     * Static and shared by all instances. The static block fills it once with a single entry, so
     * mapBindings puts the view whose id is R.id.relative_layout_top_portion into slot 85 of the
     * array it returns.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    // Each bit marks one observable of the view model (or the view model itself) as changed.
    public long mDirtyFlags = -1L;

    /**
     * Fields declared here take their views from slots 5 to 9 and 12 to 84 of the mapBindings
     * array. The views at slots 0 to 4, 10 and 11 go to the DayDetailBinding constructor instead.
     */
    public final TextView titleTextView;
    public final LinearLayout titleContainer;
    public final View headerDivider;
    public final LinearLayout headerRow;
    public final SquareLinearLayout horoscopeContainer;
    public final TextView horoscopeTextView;
    public final SquareImageView horoscopeIcon;
    public final TextView lunarYearInfoText;
    public final TextView weekdayEnglishText;
    public final TextView lunarDateLongText;
    public final TextView weekdayChineseText;
    public final SquareLinearLayout solarTermContainer;
    public final TextView solarTermTextView;
    /**
     * Its visibility follows iconVisible: VISIBLE when true, GONE when false or missing.
     */
    public final SquareImageView solarTermIcon;
    public final View solarTermDivider;
    /**
     * Its background is the Drawable made from the view model's borderRes id, replaced whenever
     * bit 15 is set.
     */
    public final LinearLayout borderContainer;
    public final FrameLayout dayLuckContainer;
    public final TextView dayLuckTitleText;
    public final TextView chongDetailText;
    public final SquareImageView zhiIconView;
    public final SquareImageView chongIconView;
    public final LinearLayout yiContainer;
    public final SquareTextView fortuneAText;
    public final TextView yiListText;
    public final View yiDivider;
    public final LinearLayout jiContainer;
    public final SquareTextView fortuneBText;
    public final TextView jiListText;
    public final FrameLayout chongContainer;
    public final TextView fortuneTitleText;
    public final TextView chongInfoText;
    public final SquareImageView luckyIcon1View;
    public final SquareImageView luckyIcon2View;
    public final View chongDivider;
    public final LinearLayout jiShenContainer;
    public final TextView dayLuckText;
    public final TextView jiShenTextView;
    public final View jiShenDivider;
    public final FrameLayout shareContainer;
    public final TextView hourlyDetailText;
    public final TextView dayDetailText;
    public final View dayDetailDivider;
    public final LinearLayout xiongShenContainer;
    public final TextView dayLuckTipText;
    public final TextView xiongShenTextView;
    public final View xiongShenDivider;
    public final LinearLayout ganZhiContainer;
    public final TextView fortuneSummaryText;
    public final TextView daySummaryText;
    public final ImageView shareIcon;
    public final View ganZhiDivider;
    public final TextView hourlyBranchGridText;
    public final View hourlyBranchDivider;
    public final LinearLayout zhiShenContainer;
    public final TextView fortuneDetailText;
    public final TextView zhiShenTextView;
    public final View zhiShenDivider;
    public final LinearLayout gongFangShouContainer;
    public final TextView fortuneTipText;
    public final TextView yearPillarDetailText;
    public final FrameLayout closeContainer;
    public final View gongFangShouDivider;
    public final LinearLayout fetusGodContainer;
    public final TextView fortuneLabelText;
    public final TextView fetusGodTextView;
    public final View fetusGodDivider;
    public final LinearLayout directionsContainer;
    public final TextView hourlyFortuneText;
    public final TextView elementGridText;
    public final View directionsDivider;
    public final LinearLayout dayGanZhiContainer;
    public final ImageView closeIcon;
    public final TextView fortuneNoteText;
    public final TextView monthPillarDetailText;
    public final LinearLayout websiteContainer;
    public final ImageView websiteIcon;
    public final TextView websiteText;
    /**
     * Made GONE when the title text is null or empty and VISIBLE otherwise; the code here gives it
     * no click listener.
     */
    public final RelativeLayout titleLayout;
    /**
     * One listener per clickable view, each tied to one action id at construction and attached in
     * executeBindings. The field names do not decide what a click does; only the id that reaches
     * runAction does.
     */
    public final IndexClickListener hourlyDetailListener;
    public final IndexClickListener lunarDateListener;
    public final IndexClickListener ganZhiListener;
    public final IndexClickListener horoscopeListener;
    public final IndexClickListener dayDetailListener;
    public final IndexClickListener zhiShenListener;
    public final IndexClickListener dayOfMonthListener;
    public final IndexClickListener hourlyJiXiongListener;
    public final IndexClickListener chongListener;
    public final IndexClickListener websiteListener;
    public final IndexClickListener refreshListener;
    public final IndexClickListener monthNameChineseListener;
    public final IndexClickListener closeListener;
    public final IndexClickListener jiShenListener;
    public final IndexClickListener yearTextListener;
    public final IndexClickListener yiListListener;
    public final IndexClickListener directionsListener;
    public final IndexClickListener shareListener;
    public final IndexClickListener ganZhiSummaryListener;
    public final IndexClickListener dayGanZhiListener;
    public final IndexClickListener closeContainerListener;
    public final IndexClickListener jiListener;
    public final IndexClickListener yiLabelListener;
    public final IndexClickListener solarTermListener;
    public final IndexClickListener gongFangShouListener;
    public final IndexClickListener xiongShenListener;
    public final IndexClickListener weekdayChineseListener;
    public final IndexClickListener fetusGodListener;
    public final IndexClickListener monthNameListener;
    public final IndexClickListener chongInfoListener;
    public final IndexClickListener weekdayEnglishListener;

    static {
        sViewsWithIds.put(R.id.relative_layout_top_portion, 85);
    }

    /**
     * mapBindings walks the inflated view tree and returns an 86-element array, indexes 0 to 85,
     * which the private constructor unpacks by fixed index.
     */
    public DayDetailBindingImpl(DataBindingComponent bindingComponent, View view) {
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 86, null, sViewsWithIds));
    }

    /**
     * The seven views passed up to DayDetailBinding come from slots 10, 11, 0, 4, 3, 2 and 1, in
     * that argument order. This order must stay in step with that constructor's parameter list.
     */
    private DayDetailBindingImpl(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        super(bindingComponent, view
                , (IconTextView) bindings[10]
                , (IconTextView) bindings[11]
                , (LinearLayout) bindings[0]
                , (TextView) bindings[4]
                , (ImpactFontTextView) bindings[3]
                , (TextView) bindings[2]
                , (TextView) bindings[1]
                );
        // The tag of each bound view is cleared once mapBindings has placed it: here for three
        // superclass views, below for every other view, and at the end for the four superclass
        // text views.
        this.refreshButton.setTag(null);
        this.closeButton.setTag(null);
        this.headerContainer.setTag(null);
        // Each cast fixes the view type expected in a slot. If the layout puts a different kind of
        // view there, construction fails with ClassCastException.
        this.titleTextView = (TextView) bindings[12];
        this.titleTextView.setTag(null);
        this.titleContainer = (LinearLayout) bindings[13];
        this.titleContainer.setTag(null);
        this.headerDivider = (View) bindings[14];
        this.headerDivider.setTag(null);
        this.headerRow = (LinearLayout) bindings[15];
        this.headerRow.setTag(null);
        this.horoscopeContainer = (SquareLinearLayout) bindings[16];
        this.horoscopeContainer.setTag(null);
        this.horoscopeTextView = (TextView) bindings[17];
        this.horoscopeTextView.setTag(null);
        this.horoscopeIcon = (SquareImageView) bindings[18];
        this.horoscopeIcon.setTag(null);
        this.lunarYearInfoText = (TextView) bindings[19];
        this.lunarYearInfoText.setTag(null);
        this.weekdayEnglishText = (TextView) bindings[20];
        this.weekdayEnglishText.setTag(null);
        this.lunarDateLongText = (TextView) bindings[21];
        this.lunarDateLongText.setTag(null);
        this.weekdayChineseText = (TextView) bindings[22];
        this.weekdayChineseText.setTag(null);
        this.solarTermContainer = (SquareLinearLayout) bindings[23];
        this.solarTermContainer.setTag(null);
        this.solarTermTextView = (TextView) bindings[24];
        this.solarTermTextView.setTag(null);
        this.solarTermIcon = (SquareImageView) bindings[25];
        this.solarTermIcon.setTag(null);
        this.solarTermDivider = (View) bindings[26];
        this.solarTermDivider.setTag(null);
        this.borderContainer = (LinearLayout) bindings[27];
        this.borderContainer.setTag(null);
        this.dayLuckContainer = (FrameLayout) bindings[28];
        this.dayLuckContainer.setTag(null);
        this.dayLuckTitleText = (TextView) bindings[29];
        this.dayLuckTitleText.setTag(null);
        this.chongDetailText = (TextView) bindings[30];
        this.chongDetailText.setTag(null);
        this.zhiIconView = (SquareImageView) bindings[31];
        this.zhiIconView.setTag(null);
        this.chongIconView = (SquareImageView) bindings[32];
        this.chongIconView.setTag(null);
        this.yiContainer = (LinearLayout) bindings[33];
        this.yiContainer.setTag(null);
        this.fortuneAText = (SquareTextView) bindings[34];
        this.fortuneAText.setTag(null);
        this.yiListText = (TextView) bindings[35];
        this.yiListText.setTag(null);
        this.yiDivider = (View) bindings[36];
        this.yiDivider.setTag(null);
        this.jiContainer = (LinearLayout) bindings[37];
        this.jiContainer.setTag(null);
        this.fortuneBText = (SquareTextView) bindings[38];
        this.fortuneBText.setTag(null);
        this.jiListText = (TextView) bindings[39];
        this.jiListText.setTag(null);
        this.chongContainer = (FrameLayout) bindings[40];
        this.chongContainer.setTag(null);
        this.fortuneTitleText = (TextView) bindings[41];
        this.fortuneTitleText.setTag(null);
        this.chongInfoText = (TextView) bindings[42];
        this.chongInfoText.setTag(null);
        this.luckyIcon1View = (SquareImageView) bindings[43];
        this.luckyIcon1View.setTag(null);
        this.luckyIcon2View = (SquareImageView) bindings[44];
        this.luckyIcon2View.setTag(null);
        this.chongDivider = (View) bindings[45];
        this.chongDivider.setTag(null);
        this.jiShenContainer = (LinearLayout) bindings[46];
        this.jiShenContainer.setTag(null);
        this.dayLuckText = (TextView) bindings[47];
        this.dayLuckText.setTag(null);
        this.jiShenTextView = (TextView) bindings[48];
        this.jiShenTextView.setTag(null);
        this.jiShenDivider = (View) bindings[49];
        this.jiShenDivider.setTag(null);
        // Slots 5 to 9 (share and close containers and icons, then titleLayout) sit between the
        // superclass slots and slot 12, so they are unpacked out of numeric order.
        this.shareContainer = (FrameLayout) bindings[5];
        this.shareContainer.setTag(null);
        this.hourlyDetailText = (TextView) bindings[50];
        this.hourlyDetailText.setTag(null);
        this.dayDetailText = (TextView) bindings[51];
        this.dayDetailText.setTag(null);
        this.dayDetailDivider = (View) bindings[52];
        this.dayDetailDivider.setTag(null);
        this.xiongShenContainer = (LinearLayout) bindings[53];
        this.xiongShenContainer.setTag(null);
        this.dayLuckTipText = (TextView) bindings[54];
        this.dayLuckTipText.setTag(null);
        this.xiongShenTextView = (TextView) bindings[55];
        this.xiongShenTextView.setTag(null);
        this.xiongShenDivider = (View) bindings[56];
        this.xiongShenDivider.setTag(null);
        this.ganZhiContainer = (LinearLayout) bindings[57];
        this.ganZhiContainer.setTag(null);
        this.fortuneSummaryText = (TextView) bindings[58];
        this.fortuneSummaryText.setTag(null);
        this.daySummaryText = (TextView) bindings[59];
        this.daySummaryText.setTag(null);
        this.shareIcon = (ImageView) bindings[6];
        this.shareIcon.setTag(null);
        this.ganZhiDivider = (View) bindings[60];
        this.ganZhiDivider.setTag(null);
        this.hourlyBranchGridText = (TextView) bindings[61];
        this.hourlyBranchGridText.setTag(null);
        this.hourlyBranchDivider = (View) bindings[62];
        this.hourlyBranchDivider.setTag(null);
        this.zhiShenContainer = (LinearLayout) bindings[63];
        this.zhiShenContainer.setTag(null);
        this.fortuneDetailText = (TextView) bindings[64];
        this.fortuneDetailText.setTag(null);
        this.zhiShenTextView = (TextView) bindings[65];
        this.zhiShenTextView.setTag(null);
        this.zhiShenDivider = (View) bindings[66];
        this.zhiShenDivider.setTag(null);
        this.gongFangShouContainer = (LinearLayout) bindings[67];
        this.gongFangShouContainer.setTag(null);
        this.fortuneTipText = (TextView) bindings[68];
        this.fortuneTipText.setTag(null);
        this.yearPillarDetailText = (TextView) bindings[69];
        this.yearPillarDetailText.setTag(null);
        this.closeContainer = (FrameLayout) bindings[7];
        this.closeContainer.setTag(null);
        this.gongFangShouDivider = (View) bindings[70];
        this.gongFangShouDivider.setTag(null);
        this.fetusGodContainer = (LinearLayout) bindings[71];
        this.fetusGodContainer.setTag(null);
        this.fortuneLabelText = (TextView) bindings[72];
        this.fortuneLabelText.setTag(null);
        this.fetusGodTextView = (TextView) bindings[73];
        this.fetusGodTextView.setTag(null);
        this.fetusGodDivider = (View) bindings[74];
        this.fetusGodDivider.setTag(null);
        this.directionsContainer = (LinearLayout) bindings[75];
        this.directionsContainer.setTag(null);
        this.hourlyFortuneText = (TextView) bindings[76];
        this.hourlyFortuneText.setTag(null);
        this.elementGridText = (TextView) bindings[77];
        this.elementGridText.setTag(null);
        this.directionsDivider = (View) bindings[78];
        this.directionsDivider.setTag(null);
        this.dayGanZhiContainer = (LinearLayout) bindings[79];
        this.dayGanZhiContainer.setTag(null);
        this.closeIcon = (ImageView) bindings[8];
        this.closeIcon.setTag(null);
        this.fortuneNoteText = (TextView) bindings[80];
        this.fortuneNoteText.setTag(null);
        this.monthPillarDetailText = (TextView) bindings[81];
        this.monthPillarDetailText.setTag(null);
        this.websiteContainer = (LinearLayout) bindings[82];
        this.websiteContainer.setTag(null);
        this.websiteIcon = (ImageView) bindings[83];
        this.websiteIcon.setTag(null);
        this.websiteText = (TextView) bindings[84];
        this.websiteText.setTag(null);
        this.titleLayout = (RelativeLayout) bindings[9];
        this.titleLayout.setTag(null);
        this.monthNameText.setTag(null);
        this.dayOfMonthText.setTag(null);
        this.monthNameChineseText.setTag(null);
        this.yearText.setTag(null);
        // Stores this binding on the root view under R.id.dataBinding, so the data binding library
        // can find it from the view later.
        view.setTag(R.id.dataBinding, this);
        // Each id here must match a case in runAction; ids 1 to 4 share one case. The listeners
        // hold this binding, not the view model, so they stay valid across setViewModel. They are
        // created before invalidateAll() raises bit 48, the only bit under which o() attaches them.
        this.hourlyDetailListener = new IndexClickListener(this, 21);
        this.lunarDateListener = new IndexClickListener(this, 9);
        this.ganZhiListener = new IndexClickListener(this, 24);
        this.horoscopeListener = new IndexClickListener(this, 10);
        this.dayDetailListener = new IndexClickListener(this, 22);
        this.zhiShenListener = new IndexClickListener(this, 26);
        this.dayOfMonthListener = new IndexClickListener(this, 3);
        this.hourlyJiXiongListener = new IndexClickListener(this, 25);
        this.chongListener = new IndexClickListener(this, 19);
        this.websiteListener = new IndexClickListener(this, 31);
        this.refreshListener = new IndexClickListener(this, 7);
        this.monthNameChineseListener = new IndexClickListener(this, 2);
        this.closeListener = new IndexClickListener(this, 8);
        this.jiShenListener = new IndexClickListener(this, 20);
        this.yearTextListener = new IndexClickListener(this, 1);
        this.yiListListener = new IndexClickListener(this, 17);
        this.directionsListener = new IndexClickListener(this, 29);
        this.shareListener = new IndexClickListener(this, 5);
        this.ganZhiSummaryListener = new IndexClickListener(this, 13);
        this.dayGanZhiListener = new IndexClickListener(this, 30);
        this.closeContainerListener = new IndexClickListener(this, 6);
        this.jiListener = new IndexClickListener(this, 18);
        this.yiLabelListener = new IndexClickListener(this, 11);
        this.solarTermListener = new IndexClickListener(this, 15);
        this.gongFangShouListener = new IndexClickListener(this, 27);
        this.xiongShenListener = new IndexClickListener(this, 23);
        this.weekdayChineseListener = new IndexClickListener(this, 14);
        this.fetusGodListener = new IndexClickListener(this, 28);
        this.monthNameListener = new IndexClickListener(this, 4);
        this.chongInfoListener = new IndexClickListener(this, 16);
        this.weekdayEnglishListener = new IndexClickListener(this, 12);
        // This runs last, after every field and listener is assigned, so whatever invalidateAll() leads to
        // sees a complete binding.
        invalidateAll();
    }

    /**
     * Reports true while any bit of mDirtyFlags is set. The flags are read under the same lock
     * that executeBindings uses to take and clear them, so a bit recorded on another thread is
     * seen here.
     */
    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0L) {
                return true;
            }
            return false;
        }
    }

    /**
     * Replaces mDirtyFlags with bit 48 alone, which is 281474976710656 or 0x1000000000000L. Bits
     * already pending are dropped, and nothing is lost by that: every mask in executeBindings
     * contains bit 48, so the next pass re-reads every field, rewrites every view and attaches
     * every listener.
     */
    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 281474976710656L;
        }
        // requestRebind schedules executeBindings instead of running it at once, so several
        // changes in a row are drawn in one pass.
        requestRebind();
    }

    /**
     * localFieldId is the id given to updateRegistration in executeBindings, 0 to 46, so the cast
     * in each case matches the observable type registered under that id. Example: id 35 reaches
     * onChangeTitleText, which sets 0x800000000L, that is 2^35. Ids outside 0 to 46 fall through
     * and return false, recording nothing.
     */
    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeFortuneB((ObservableField<String>) object, fieldId);
            case 1 :
                return onChangeDayLuck((ObservableField<String>) object, fieldId);
            case 2 :
                return onChangeFortuneTip((ObservableField<String>) object, fieldId);
            case 3 :
                return onChangeFortuneNote((ObservableField<String>) object, fieldId);
            case 4 :
                return onChangeLuckyIcon1((ObservableInt) object, fieldId);
            case 5 :
                return onChangeChongDetail((ObservableField<String>) object, fieldId);
            case 6 :
                return onChangeFortuneDetail((ObservableField<String>) object, fieldId);
            case 7 :
                return onChangeMonthNameChinese((ObservableField<String>) object, fieldId);
            case 8 :
                return onChangeDayDetail((ObservableField<String>) object, fieldId);
            case 9 :
                return onChangeLunarYearInfo((ObservableField<String>) object, fieldId);
            case 10 :
                return onChangeDayLuckTip((ObservableField<String>) object, fieldId);
            case 11 :
                return onChangeLuckyIcon2((ObservableInt) object, fieldId);
            case 12 :
                return onChangeZhiIcon((ObservableInt) object, fieldId);
            case 13 :
                return onChangeHoroscopeText((ObservableField<String>) object, fieldId);
            case 14 :
                return onChangeHoroscopeIconRes((ObservableInt) object, fieldId);
            case 15 :
                return onChangeBorderRes((ObservableInt) object, fieldId);
            case 16 :
                return onChangeHourlyDetail((ObservableField<String>) object, fieldId);
            case 17 :
                return onChangeMonthName((ObservableField<String>) object, fieldId);
            case 18 :
                return onChangeYear((ObservableField<String>) object, fieldId);
            case 19 :
                return onChangeYiList((ObservableField<String>) object, fieldId);
            case 20 :
                return onChangeChongInfo((ObservableField<String>) object, fieldId);
            case 21 :
                return onChangeZhiShenText((ObservableField<String>) object, fieldId);
            case 22 :
                return onChangeDaySummary((ObservableField<String>) object, fieldId);
            case 23 :
                return onChangeFortuneLabel((ObservableField<String>) object, fieldId);
            case 24 :
                return onChangeWeekdayChinese((ObservableField<String>) object, fieldId);
            case 25 :
                return onChangeFortuneSummary((ObservableField<String>) object, fieldId);
            case 26 :
                return onChangeMonthPillarDetail((ObservableField<String>) object, fieldId);
            case 27 :
                return onChangeJiList((ObservableField<String>) object, fieldId);
            case 28 :
                return onChangeElementGrid((ObservableField<String>) object, fieldId);
            case 29 :
                return onChangeWeekdayEnglish((ObservableField<String>) object, fieldId);
            case 30 :
                return onChangeChongIcon((ObservableInt) object, fieldId);
            case 31 :
                return onChangeDayLuckTitle((ObservableField<String>) object, fieldId);
            case 32 :
                return onChangeLunarDateLong((ObservableField<String>) object, fieldId);
            case 33 :
                return onChangeHourlyFortune((ObservableField<String>) object, fieldId);
            case 34 :
                return onChangeXiongShenText((ObservableField<String>) object, fieldId);
            case 35 :
                return onChangeTitleText((ObservableField<String>) object, fieldId);
            case 36 :
                return onChangeYearPillarDetail((ObservableField<String>) object, fieldId);
            case 37 :
                return onChangeSolarTermText((ObservableField<String>) object, fieldId);
            case 38 :
                return onChangeJiShenText((ObservableField<String>) object, fieldId);
            case 39 :
                return onChangeIconVisible((ObservableBoolean) object, fieldId);
            case 40 :
                return onChangeTextColor((ObservableInt) object, fieldId);
            case 41 :
                return onChangeFortuneTitle((ObservableField<String>) object, fieldId);
            case 42 :
                return onChangeFortuneA((ObservableField<String>) object, fieldId);
            case 43 :
                return onChangeColorPrimary((ObservableInt) object, fieldId);
            case 44 :
                return onChangeDayOfMonth((ObservableField<String>) object, fieldId);
            case 45 :
                return onChangeFetusGodText((ObservableField<String>) object, fieldId);
            case 46 :
                return onChangeHourlyBranchGrid((ObservableField<String>) object, fieldId);
        }
        return false;
    }
    /**
     * Only fieldId 0 marks the bit, because a set on an ObservableField, ObservableInt or
     * ObservableBoolean notifies with property id 0. Any other id is ignored and false is
     * returned. Bit n here pairs with updateRegistration(n, ...) and case n in h0; fortuneB is bit 0 (0x1L).
     */
    private boolean onChangeFortuneB(ObservableField<String> ViewModelFortuneB, int fieldId) {
        // The bit set here is read back in executeBindings under mask 0x1800000000001L, which also
        // matches bits 47 and 48, and it rewrites fortuneBText. When this returns true, the
        // ViewDataBinding base requests a rebind.
        if (fieldId == 0) {
            synchronized (this) {
                    this.mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 1, 0x2L. It is picked up under mask 0x1800000000002L (decimal 422212465065986), which
     * re-reads dayLuck and rewrites dayLuckText.
     */
    private boolean onChangeDayLuck(ObservableField<String> ViewModelDayLuck, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                    this.mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 2, 0x4L: re-reads fortuneTip and rewrites fortuneTipText; no other view depends on this
     * bit.
     */
    private boolean onChangeFortuneTip(ObservableField<String> ViewModelFortuneTip, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                    this.mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 3, 0x8L. Both the fortuneNote read and the fortuneNoteText write use mask
     * 0x1800000000008L.
     */
    private boolean onChangeFortuneNote(ObservableField<String> ViewModelFortuneNote, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                    this.mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 4, 0x10L. luckyIcon1 is an ObservableInt holding an image resource id, which is passed
     * unchanged to luckyIcon1View.setImageResource.
     */
    private boolean onChangeLuckyIcon1(ObservableInt ViewModelLuckyIcon1, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                    this.mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 5, 0x20L: re-reads chongDetail into chongDetailText. That view's text color comes
     * separately, from bit 40.
     */
    private boolean onChangeChongDetail(ObservableField<String> ViewModelChongDetail, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                    this.mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 6, 0x40L, drives fortuneDetailText only.
     */
    private boolean onChangeFortuneDetail(ObservableField<String> ViewModelFortuneDetail, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                    this.mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 7, 0x80L. monthNameChinese becomes the text of monthNameChineseText; that view's
     * background color comes from bit 43 instead.
     */
    private boolean onChangeMonthNameChinese(ObservableField<String> ViewModelMonthNameChinese, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                    this.mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 8, 0x100L, rewrites dayDetailText. Clicks on that view go to id 22, which calls
     * updateDayDetails.
     */
    private boolean onChangeDayDetail(ObservableField<String> ViewModelDayDetail, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                    this.mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 9, 0x200L. lunarYearInfo feeds lunarYearInfoText here, and runAction case 11 calls get()
     * on the same field when that view is clicked.
     */
    private boolean onChangeLunarYearInfo(ObservableField<String> ViewModelLunarYearInfo, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                    this.mDirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 10, 0x400L, rewrites dayLuckTipText.
     */
    private boolean onChangeDayLuckTip(ObservableField<String> ViewModelDayLuckTip, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                    this.mDirtyFlags |= 0x400L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 11, 0x800L: the resource id in luckyIcon2 goes straight to
     * luckyIcon2View.setImageResource.
     */
    private boolean onChangeLuckyIcon2(ObservableInt ViewModelLuckyIcon2, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                    this.mDirtyFlags |= 0x800L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 12, 0x1000L, updates the image of zhiIconView from the zhiIcon resource id.
     */
    private boolean onChangeZhiIcon(ObservableInt ViewModelZhiIcon, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                    this.mDirtyFlags |= 0x1000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 13, 0x2000L. horoscopeText fills horoscopeTextView, and runAction case 10 shows the same
     * field's current value when horoscopeContainer is clicked.
     */
    private boolean onChangeHoroscopeText(ObservableField<String> ViewModelHoroscopeText, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                    this.mDirtyFlags |= 0x2000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 14, 0x4000L: horoscopeIconRes is an image resource id applied to horoscopeIcon.
     */
    private boolean onChangeHoroscopeIconRes(ObservableInt ViewModelHoroscopeIconRes, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                    this.mDirtyFlags |= 0x4000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 15, 0x8000L. Unlike the image ids, this value is turned into a Drawable with
     * ContextCompat.getDrawable during the read phase, then set as borderContainer's background.
     */
    private boolean onChangeBorderRes(ObservableInt ViewModelBorderRes, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                    this.mDirtyFlags |= 0x8000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 16, 0x10000L, rewrites hourlyDetailText.
     */
    private boolean onChangeHourlyDetail(ObservableField<String> ViewModelHourlyDetail, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                    this.mDirtyFlags |= 0x10000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 17, 0x20000L. monthName is written to monthNameText, a view held by the superclass; its
     * text color is set separately under bit 43.
     */
    private boolean onChangeMonthName(ObservableField<String> ViewModelMonthName, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                    this.mDirtyFlags |= 0x20000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 18, 0x40000L, writes year into yearText, whose background comes from bit 43.
     */
    private boolean onChangeYear(ObservableField<String> ViewModelYear, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                    this.mDirtyFlags |= 0x40000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 19, 0x80000L: yiList becomes yiListText's text. Clicks on yiContainer build their list
     * from lunar.getYi(), not from this string.
     */
    private boolean onChangeYiList(ObservableField<String> ViewModelYiList, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                    this.mDirtyFlags |= 0x80000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 20, 0x100000L, refreshes chongInfoText.
     */
    private boolean onChangeChongInfo(ObservableField<String> ViewModelChongInfo, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                    this.mDirtyFlags |= 0x100000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 21, 0x200000L, refreshes zhiShenTextView.
     */
    private boolean onChangeZhiShenText(ObservableField<String> ViewModelZhiShenText, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                    this.mDirtyFlags |= 0x200000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 22, 0x400000L, refreshes daySummaryText.
     */
    private boolean onChangeDaySummary(ObservableField<String> ViewModelDaySummary, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                    this.mDirtyFlags |= 0x400000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 23, 0x800000L, refreshes fortuneLabelText.
     */
    private boolean onChangeFortuneLabel(ObservableField<String> ViewModelFortuneLabel, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                    this.mDirtyFlags |= 0x800000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 24, 0x1000000L. weekdayChinese is shown in weekdayChineseText and is also what runAction
     * case 14 passes to showInfo.
     */
    private boolean onChangeWeekdayChinese(ObservableField<String> ViewModelWeekdayChinese, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                    this.mDirtyFlags |= 0x1000000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 25, 0x2000000L, refreshes fortuneSummaryText.
     */
    private boolean onChangeFortuneSummary(ObservableField<String> ViewModelFortuneSummary, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                    this.mDirtyFlags |= 0x2000000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 26, 0x4000000L, refreshes monthPillarDetailText.
     */
    private boolean onChangeMonthPillarDetail(ObservableField<String> ViewModelMonthPillarDetail, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                    this.mDirtyFlags |= 0x4000000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 27, 0x8000000L: jiList becomes jiListText's text. Case 18 in runAction builds its detail
     * from lunar.getJi() instead.
     */
    private boolean onChangeJiList(ObservableField<String> ViewModelJiList, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                    this.mDirtyFlags |= 0x8000000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 28, 0x10000000L, refreshes elementGridText.
     */
    private boolean onChangeElementGrid(ObservableField<String> ViewModelElementGrid, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                    this.mDirtyFlags |= 0x10000000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 29, 0x20000000L. weekdayEnglish fills weekdayEnglishText and is what case 12 shows on a
     * click.
     */
    private boolean onChangeWeekdayEnglish(ObservableField<String> ViewModelWeekdayEnglish, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                    this.mDirtyFlags |= 0x20000000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 30, 0x40000000L: the chongIcon resource id goes to chongIconView.
     */
    private boolean onChangeChongIcon(ObservableInt ViewModelChongIcon, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                    this.mDirtyFlags |= 0x40000000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 31, 0x80000000L, refreshes dayLuckTitleText.
     */
    private boolean onChangeDayLuckTitle(ObservableField<String> ViewModelDayLuckTitle, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                    this.mDirtyFlags |= 0x80000000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 32, 0x100000000L, is the first bit past the 32 bits of an int, so the flag word and
     * every mask must stay long. It rewrites lunarDateLongText.
     */
    private boolean onChangeLunarDateLong(ObservableField<String> ViewModelLunarDateLong, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                    this.mDirtyFlags |= 0x100000000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 33, 0x200000000L, refreshes hourlyFortuneText.
     */
    private boolean onChangeHourlyFortune(ObservableField<String> ViewModelHourlyFortune, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                    this.mDirtyFlags |= 0x200000000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 34, 0x400000000L, refreshes xiongShenTextView.
     */
    private boolean onChangeXiongShenText(ObservableField<String> ViewModelXiongShenText, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                    this.mDirtyFlags |= 0x400000000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 35, 0x800000000L. A title change updates two views at once: titleTextView's text and
     * titleLayout's visibility, which is GONE for a null or empty title.
     */
    private boolean onChangeTitleText(ObservableField<String> ViewModelTitleText, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                    this.mDirtyFlags |= 0x800000000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 36, 0x1000000000L, refreshes yearPillarDetailText.
     */
    private boolean onChangeYearPillarDetail(ObservableField<String> ViewModelYearPillarDetail, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                    this.mDirtyFlags |= 0x1000000000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 37, 0x2000000000L, refreshes solarTermTextView; the icon beside it is governed by bit
     * 39.
     */
    private boolean onChangeSolarTermText(ObservableField<String> ViewModelSolarTermText, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                    this.mDirtyFlags |= 0x2000000000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 38, 0x4000000000L, refreshes jiShenTextView.
     */
    private boolean onChangeJiShenText(ObservableField<String> ViewModelJiShenText, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                    this.mDirtyFlags |= 0x4000000000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 39, 0x8000000000L. The boolean sets solarTermIcon's visibility: true gives VISIBLE,
     * false gives GONE.
     */
    private boolean onChangeIconVisible(ObservableBoolean ViewModelIconVisible, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                    this.mDirtyFlags |= 0x8000000000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 40, 0x10000000000L. textColor holds a color resource id. The read resolves it with
     * ContextCompat.getColor, and the write block applies it to the body text views and, on API 21
     * and up, to websiteIcon's tint.
     */
    private boolean onChangeTextColor(ObservableInt ViewModelTextColor, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                    this.mDirtyFlags |= 0x10000000000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 41, 0x20000000000L, refreshes fortuneTitleText.
     */
    private boolean onChangeFortuneTitle(ObservableField<String> ViewModelFortuneTitle, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                    this.mDirtyFlags |= 0x20000000000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 42, 0x40000000000L, refreshes fortuneAText, a SquareTextView.
     */
    private boolean onChangeFortuneA(ObservableField<String> ViewModelFortuneA, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                    this.mDirtyFlags |= 0x40000000000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 43, 0x80000000000L. colorPrimary, a color resource id, drives the largest write block:
     * backgrounds of the dividers and header pieces, two text colors, and tints on API 21 and up.
     */
    private boolean onChangeColorPrimary(ObservableInt ViewModelColorPrimary, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                    this.mDirtyFlags |= 0x80000000000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 44, 0x100000000000L, writes dayOfMonth into dayOfMonthText.
     */
    private boolean onChangeDayOfMonth(ObservableField<String> ViewModelDayOfMonth, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                    this.mDirtyFlags |= 0x100000000000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 45, 0x200000000000L, refreshes fetusGodTextView.
     */
    private boolean onChangeFetusGodText(ObservableField<String> ViewModelFetusGodText, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                    this.mDirtyFlags |= 0x200000000000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 46, 0x400000000000L, is the last observable bit. Bits 47 and 48 belong to setViewModel
     * and invalidateAll and appear in every field mask.
     */
    private boolean onChangeHourlyBranchGrid(ObservableField<String> ViewModelHourlyBranchGrid, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                    this.mDirtyFlags |= 0x400000000000L;
            }
            return true;
        }
        return false;
    }

    /**
     * Stores the model in the inherited mViewModel before ORing in bit 47 (0x800000000000L, or
     * 140737488355328), so the rebind it requests reads the new model. Because bit 47 is in every
     * field mask, the next executeBindings re-reads and re-registers every observable, which moves
     * listening from the old model's fields to the new one's. A null model drops every
     * registration. notifyPropertyChanged(1) tells observers of this binding that variable id 1
     * changed.
     */
    @Override
    public final void setViewModel(DayDetailViewModel Viewmodel) {
        this.mViewModel = Viewmodel;
        synchronized (this) {
            this.mDirtyFlags |= 0x800000000000L;
        }
        notifyPropertyChanged(1);
        requestRebind();
    }

    /**
     * Only variable id 1, the id setViewModel notifies, is accepted; it is forwarded to
     * setViewModel and true is returned. Any other id returns false and leaves the binding
     * untouched. A value that is not a DayDetailViewModel fails the cast with ClassCastException.
     */
    @Override
    public final boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (1 == variableId) {
            setViewModel((DayDetailViewModel) (Object) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    /**
     * Takes the pending bits, reads each dirty observable from the view model while registering
     * for its changes, then writes each dirty view. Reads and writes are paired by identical
     * masks. For example, ViewModelDayLuck is filled only under 0x1800000000002L and used only
     * under that same mask, so a view is never written from a local that this pass did not read.
     */
    @Override
    public final void executeBindings() {
        long dirtyFlags;
        // Copying and clearing the flags under the lock means a change that lands while views are
        // being written sets a fresh bit and triggers another pass, instead of being wiped by this
        // one.
        synchronized(this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        // Read once so every block in this pass uses the same model.
        DayDetailViewModel viewModel = mViewModel;
        // A local keeps its default (null for text, 0 for ints) when the model or the field is
        // null. It also keeps it when its bit is clean, and in that case its write is skipped as
        // well.
        String ViewModelFortuneB = null;
        String ViewModelDayLuck = null;
        String ViewModelFortuneTip = null;
        String ViewModelFortuneNote = null;
        int ViewModelLuckyIcon1 = 0;
        String ViewModelChongDetail = null;
        String ViewModelFortuneDetail = null;
        String ViewModelMonthNameChinese = null;
        String ViewModelDayDetail = null;
        String ViewModelLunarYearInfo = null;
        String ViewModelDayLuckTip = null;
        int ViewModelLuckyIcon2 = 0;
        int ViewModelZhiIcon = 0;
        String ViewModelHoroscopeText = null;
        int ViewModelHoroscopeIconRes = 0;
        Drawable ViewModelBorderDrawable = null;
        String ViewModelHourlyDetail = null;
        String ViewModelMonthName = null;
        String ViewModelYear = null;
        String ViewModelYiList = null;
        String ViewModelChongInfo = null;
        String ViewModelZhiShenText = null;
        String ViewModelDaySummary = null;
        String ViewModelFortuneLabel = null;
        String ViewModelWeekdayChinese = null;
        String ViewModelFortuneSummary = null;
        String ViewModelMonthPillarDetail = null;
        String ViewModelJiList = null;
        String ViewModelElementGrid = null;
        String ViewModelWeekdayEnglish = null;
        int ViewModelChongIcon = 0;
        String ViewModelDayLuckTitle = null;
        String ViewModelLunarDateLong = null;
        String ViewModelHourlyFortune = null;
        String ViewModelXiongShenText = null;
        String ViewModelTitleText = null;
        int ViewModelTitleVisibility = 0;
        String ViewModelYearPillarDetail = null;
        String ViewModelSolarTermText = null;
        String ViewModelJiShenText = null;
        int ViewModelIconVisibility = 0;
        int ViewModelTextColor = 0;
        String ViewModelFortuneTitle = null;
        String ViewModelFortuneA = null;
        int ViewModelColorPrimary = 0;
        String ViewModelDayOfMonth = null;
        String ViewModelFetusGodText = null;
        String ViewModelHourlyBranchGrid = null;

        // Bits 0 to 48: any observable bit, bit 47 or bit 48 means at least one read block runs.
        // The writes and the listener block below sit outside this test and check their own masks.
        if ((dirtyFlags & 0x1ffffffffffffL) != 0L) {
            // Each read block tests its own bit plus bits 47 and 48. Example: after only dayLuck
            // changed, dirtyFlags is 0x2, and 0x2 & 0x1800000000001L is 0, so this block is
            // skipped; only the dayLuck read and the dayLuckText write run.
            if ((dirtyFlags & 0x1800000000001L) != 0L) {
                // With no model, null is registered under id 0. That removes any listener still
                // held on the previous model's field, and the local keeps its null default.
                ObservableField<String> fortuneBField = viewModel != null ? viewModel.fortuneB : null;
                updateRegistration(0, fortuneBField);
                if (fortuneBField != null) {
                    ViewModelFortuneB = fortuneBField.get();
                }
            }
            if ((dirtyFlags & 0x1800000000002L) != 0L) {
                ObservableField<String> dayLuckField = viewModel != null ? viewModel.dayLuck : null;
                updateRegistration(1, dayLuckField);
                if (dayLuckField != null) {
                    ViewModelDayLuck = dayLuckField.get();
                }
            }
            if ((dirtyFlags & 0x1800000000004L) != 0L) {
                ObservableField<String> fortuneTipField = viewModel != null ? viewModel.fortuneTip : null;
                updateRegistration(2, fortuneTipField);
                if (fortuneTipField != null) {
                    ViewModelFortuneTip = fortuneTipField.get();
                }
            }
            if ((dirtyFlags & 0x1800000000008L) != 0L) {
                ObservableField<String> fortuneNoteField = viewModel != null ? viewModel.fortuneNote : null;
                updateRegistration(3, fortuneNoteField);
                if (fortuneNoteField != null) {
                    ViewModelFortuneNote = fortuneNoteField.get();
                }
            }
            if ((dirtyFlags & 0x1800000000010L) != 0L) {
                // ObservableInt reads give a primitive int. With no model the id stays 0, and that
                // is what luckyIcon1View.setImageResource then receives.
                ObservableInt luckyIcon1Field = viewModel != null ? viewModel.luckyIcon1 : null;
                updateRegistration(4, luckyIcon1Field);
                if (luckyIcon1Field != null) {
                    ViewModelLuckyIcon1 = luckyIcon1Field.get();
                }
            }
            if ((dirtyFlags & 0x1800000000020L) != 0L) {
                ObservableField<String> chongDetailField = viewModel != null ? viewModel.chongDetail : null;
                updateRegistration(5, chongDetailField);
                if (chongDetailField != null) {
                    ViewModelChongDetail = chongDetailField.get();
                }
            }
            if ((dirtyFlags & 0x1800000000040L) != 0L) {
                ObservableField<String> fortuneDetailField = viewModel != null ? viewModel.fortuneDetail : null;
                updateRegistration(6, fortuneDetailField);
                if (fortuneDetailField != null) {
                    ViewModelFortuneDetail = fortuneDetailField.get();
                }
            }
            if ((dirtyFlags & 0x1800000000080L) != 0L) {
                ObservableField<String> monthNameChineseField = viewModel != null ? viewModel.monthNameChinese : null;
                updateRegistration(7, monthNameChineseField);
                if (monthNameChineseField != null) {
                    ViewModelMonthNameChinese = monthNameChineseField.get();
                }
            }
            if ((dirtyFlags & 0x1800000000100L) != 0L) {
                ObservableField<String> dayDetailField = viewModel != null ? viewModel.dayDetail : null;
                updateRegistration(8, dayDetailField);
                if (dayDetailField != null) {
                    ViewModelDayDetail = dayDetailField.get();
                }
            }
            if ((dirtyFlags & 0x1800000000200L) != 0L) {
                ObservableField<String> lunarYearInfoField = viewModel != null ? viewModel.lunarYearInfo : null;
                updateRegistration(9, lunarYearInfoField);
                if (lunarYearInfoField != null) {
                    ViewModelLunarYearInfo = lunarYearInfoField.get();
                }
            }
            if ((dirtyFlags & 0x1800000000400L) != 0L) {
                ObservableField<String> dayLuckTipField = viewModel != null ? viewModel.dayLuckTip : null;
                updateRegistration(10, dayLuckTipField);
                if (dayLuckTipField != null) {
                    ViewModelDayLuckTip = dayLuckTipField.get();
                }
            }
            if ((dirtyFlags & 0x1800000000800L) != 0L) {
                ObservableInt luckyIcon2Field = viewModel != null ? viewModel.luckyIcon2 : null;
                updateRegistration(11, luckyIcon2Field);
                if (luckyIcon2Field != null) {
                    ViewModelLuckyIcon2 = luckyIcon2Field.get();
                }
            }
            if ((dirtyFlags & 0x1800000001000L) != 0L) {
                ObservableInt zhiIconField = viewModel != null ? viewModel.zhiIcon : null;
                updateRegistration(12, zhiIconField);
                if (zhiIconField != null) {
                    ViewModelZhiIcon = zhiIconField.get();
                }
            }
            if ((dirtyFlags & 0x1800000002000L) != 0L) {
                ObservableField<String> horoscopeTextField = viewModel != null ? viewModel.horoscopeText : null;
                updateRegistration(13, horoscopeTextField);
                if (horoscopeTextField != null) {
                    ViewModelHoroscopeText = horoscopeTextField.get();
                }
            }
            if ((dirtyFlags & 0x1800000004000L) != 0L) {
                ObservableInt horoscopeIconResField = viewModel != null ? viewModel.horoscopeIconRes : null;
                updateRegistration(14, horoscopeIconResField);
                if (horoscopeIconResField != null) {
                    ViewModelHoroscopeIconRes = horoscopeIconResField.get();
                }
            }
            if ((dirtyFlags & 0x1800000008000L) != 0L) {
                ObservableInt borderResField = viewModel != null ? viewModel.borderRes : null;
                updateRegistration(15, borderResField);
                // borderRes is a drawable resource id, converted here in the read phase with the
                // root view's context; the write below only sets the result as a background.
                int borderRes = borderResField != null ? borderResField.get() : 0;
                ViewModelBorderDrawable = ContextCompat.getDrawable(getRoot().getContext(), borderRes);
            }
            if ((dirtyFlags & 0x1800000010000L) != 0L) {
                ObservableField<String> hourlyDetailField = viewModel != null ? viewModel.hourlyDetail : null;
                updateRegistration(16, hourlyDetailField);
                if (hourlyDetailField != null) {
                    ViewModelHourlyDetail = hourlyDetailField.get();
                }
            }
            if ((dirtyFlags & 0x1800000020000L) != 0L) {
                ObservableField<String> monthNameField = viewModel != null ? viewModel.monthName : null;
                updateRegistration(17, monthNameField);
                if (monthNameField != null) {
                    ViewModelMonthName = monthNameField.get();
                }
            }
            if ((dirtyFlags & 0x1800000040000L) != 0L) {
                ObservableField<String> yearField = viewModel != null ? viewModel.year : null;
                updateRegistration(18, yearField);
                if (yearField != null) {
                    ViewModelYear = yearField.get();
                }
            }
            if ((dirtyFlags & 0x1800000080000L) != 0L) {
                ObservableField<String> yiListField = viewModel != null ? viewModel.yiList : null;
                updateRegistration(19, yiListField);
                if (yiListField != null) {
                    ViewModelYiList = yiListField.get();
                }
            }
            if ((dirtyFlags & 0x1800000100000L) != 0L) {
                ObservableField<String> chongInfoField = viewModel != null ? viewModel.chongInfo : null;
                updateRegistration(20, chongInfoField);
                if (chongInfoField != null) {
                    ViewModelChongInfo = chongInfoField.get();
                }
            }
            if ((dirtyFlags & 0x1800000200000L) != 0L) {
                ObservableField<String> zhiShenTextField = viewModel != null ? viewModel.zhiShenText : null;
                updateRegistration(21, zhiShenTextField);
                if (zhiShenTextField != null) {
                    ViewModelZhiShenText = zhiShenTextField.get();
                }
            }
            if ((dirtyFlags & 0x1800000400000L) != 0L) {
                ObservableField<String> daySummaryField = viewModel != null ? viewModel.daySummary : null;
                updateRegistration(22, daySummaryField);
                if (daySummaryField != null) {
                    ViewModelDaySummary = daySummaryField.get();
                }
            }
            if ((dirtyFlags & 0x1800000800000L) != 0L) {
                ObservableField<String> fortuneLabelField = viewModel != null ? viewModel.fortuneLabel : null;
                updateRegistration(23, fortuneLabelField);
                if (fortuneLabelField != null) {
                    ViewModelFortuneLabel = fortuneLabelField.get();
                }
            }
            if ((dirtyFlags & 0x1800001000000L) != 0L) {
                ObservableField<String> weekdayChineseField = viewModel != null ? viewModel.weekdayChinese : null;
                updateRegistration(24, weekdayChineseField);
                if (weekdayChineseField != null) {
                    ViewModelWeekdayChinese = weekdayChineseField.get();
                }
            }
            if ((dirtyFlags & 0x1800002000000L) != 0L) {
                ObservableField<String> fortuneSummaryField = viewModel != null ? viewModel.fortuneSummary : null;
                updateRegistration(25, fortuneSummaryField);
                if (fortuneSummaryField != null) {
                    ViewModelFortuneSummary = fortuneSummaryField.get();
                }
            }
            if ((dirtyFlags & 0x1800004000000L) != 0L) {
                ObservableField<String> monthPillarDetailField = viewModel != null ? viewModel.monthPillarDetail : null;
                updateRegistration(26, monthPillarDetailField);
                if (monthPillarDetailField != null) {
                    ViewModelMonthPillarDetail = monthPillarDetailField.get();
                }
            }
            if ((dirtyFlags & 0x1800008000000L) != 0L) {
                ObservableField<String> jiListField = viewModel != null ? viewModel.jiList : null;
                updateRegistration(27, jiListField);
                if (jiListField != null) {
                    ViewModelJiList = jiListField.get();
                }
            }
            if ((dirtyFlags & 0x1800010000000L) != 0L) {
                ObservableField<String> elementGridField = viewModel != null ? viewModel.elementGrid : null;
                updateRegistration(28, elementGridField);
                if (elementGridField != null) {
                    ViewModelElementGrid = elementGridField.get();
                }
            }
            if ((dirtyFlags & 0x1800020000000L) != 0L) {
                ObservableField<String> weekdayEnglishField = viewModel != null ? viewModel.weekdayEnglish : null;
                updateRegistration(29, weekdayEnglishField);
                if (weekdayEnglishField != null) {
                    ViewModelWeekdayEnglish = weekdayEnglishField.get();
                }
            }
            if ((dirtyFlags & 0x1800040000000L) != 0L) {
                ObservableInt chongIconField = viewModel != null ? viewModel.chongIcon : null;
                updateRegistration(30, chongIconField);
                if (chongIconField != null) {
                    ViewModelChongIcon = chongIconField.get();
                }
            }
            if ((dirtyFlags & 0x1800080000000L) != 0L) {
                ObservableField<String> dayLuckTitleField = viewModel != null ? viewModel.dayLuckTitle : null;
                updateRegistration(31, dayLuckTitleField);
                if (dayLuckTitleField != null) {
                    ViewModelDayLuckTitle = dayLuckTitleField.get();
                }
            }
            if ((dirtyFlags & 0x1800100000000L) != 0L) {
                ObservableField<String> lunarDateLongField = viewModel != null ? viewModel.lunarDateLong : null;
                updateRegistration(32, lunarDateLongField);
                if (lunarDateLongField != null) {
                    ViewModelLunarDateLong = lunarDateLongField.get();
                }
            }
            if ((dirtyFlags & 0x1800200000000L) != 0L) {
                ObservableField<String> hourlyFortuneField = viewModel != null ? viewModel.hourlyFortune : null;
                updateRegistration(33, hourlyFortuneField);
                if (hourlyFortuneField != null) {
                    ViewModelHourlyFortune = hourlyFortuneField.get();
                }
            }
            if ((dirtyFlags & 0x1800400000000L) != 0L) {
                ObservableField<String> xiongShenTextField = viewModel != null ? viewModel.xiongShenText : null;
                updateRegistration(34, xiongShenTextField);
                if (xiongShenTextField != null) {
                    ViewModelXiongShenText = xiongShenTextField.get();
                }
            }
            // The title block also derives ViewModelTitleVisibility, which the write with the same
            // mask uses further down.
            long titleTextFlags = dirtyFlags & 0x1800800000000L;
            if (titleTextFlags != 0L) {
                ObservableField<String> titleTextField = viewModel != null ? viewModel.titleText : null;
                updateRegistration(35, titleTextField);
                if (titleTextField != null) {
                    ViewModelTitleText = titleTextField.get();
                }
                // TextUtils.isEmpty treats null and "" alike, so a missing model, a null field and
                // an empty string all hide titleLayout. Example: " " (one space) has length 1, is
                // not empty and keeps it visible.
                boolean hasTitle = !TextUtils.isEmpty(ViewModelTitleText);
                if (titleTextFlags != 0L) {
                    dirtyFlags |= hasTitle ? 4503599627370496L : 2251799813685248L;
                }
                ViewModelTitleVisibility = hasTitle ? View.VISIBLE : View.GONE;
            }
            if ((dirtyFlags & 0x1801000000000L) != 0L) {
                ObservableField<String> yearPillarDetailField = viewModel != null ? viewModel.yearPillarDetail : null;
                updateRegistration(36, yearPillarDetailField);
                if (yearPillarDetailField != null) {
                    ViewModelYearPillarDetail = yearPillarDetailField.get();
                }
            }
            if ((dirtyFlags & 0x1802000000000L) != 0L) {
                ObservableField<String> solarTermTextField = viewModel != null ? viewModel.solarTermText : null;
                updateRegistration(37, solarTermTextField);
                if (solarTermTextField != null) {
                    ViewModelSolarTermText = solarTermTextField.get();
                }
            }
            if ((dirtyFlags & 0x1804000000000L) != 0L) {
                ObservableField<String> jiShenTextField = viewModel != null ? viewModel.jiShenText : null;
                updateRegistration(38, jiShenTextField);
                if (jiShenTextField != null) {
                    ViewModelJiShenText = jiShenTextField.get();
                }
            }
            long iconVisibleFlags = dirtyFlags & 0x1808000000000L;
            if (iconVisibleFlags != 0L) {
                ObservableBoolean iconVisibleField = viewModel != null ? viewModel.iconVisible : null;
                updateRegistration(39, iconVisibleField);
                // A missing model or field counts as false, so solarTermIcon stays hidden until
                // iconVisible is set to true.
                boolean iconVisible = iconVisibleField != null ? iconVisibleField.get() : false;
                if (iconVisibleFlags != 0L) {
                    dirtyFlags |= iconVisible ? 1125899906842624L : 562949953421312L;
                }
                ViewModelIconVisibility = iconVisible ? View.VISIBLE : View.GONE;
            }
            if ((dirtyFlags & 0x1810000000000L) != 0L) {
                ObservableInt textColorField = viewModel != null ? viewModel.textColor : null;
                updateRegistration(40, textColorField);
                // textColor holds a color resource id; ContextCompat.getColor turns it into a
                // color int for setTextColor and for the websiteIcon tint below.
                int textColorRes = textColorField != null ? textColorField.get() : 0;
                ViewModelTextColor = ContextCompat.getColor(getRoot().getContext(), textColorRes);
            }
            if ((dirtyFlags & 0x1820000000000L) != 0L) {
                ObservableField<String> fortuneTitleField = viewModel != null ? viewModel.fortuneTitle : null;
                updateRegistration(41, fortuneTitleField);
                if (fortuneTitleField != null) {
                    ViewModelFortuneTitle = fortuneTitleField.get();
                }
            }
            if ((dirtyFlags & 0x1840000000000L) != 0L) {
                ObservableField<String> fortuneAField = viewModel != null ? viewModel.fortuneA : null;
                updateRegistration(42, fortuneAField);
                if (fortuneAField != null) {
                    ViewModelFortuneA = fortuneAField.get();
                }
            }
            if ((dirtyFlags & 0x1880000000000L) != 0L) {
                ObservableInt colorPrimaryField = viewModel != null ? viewModel.colorPrimary : null;
                updateRegistration(43, colorPrimaryField);
                // colorPrimary is resolved the same way, and the one resolved int is reused for
                // every view in the colorPrimary write block.
                int colorPrimaryRes = colorPrimaryField != null ? colorPrimaryField.get() : 0;
                ViewModelColorPrimary = ContextCompat.getColor(getRoot().getContext(), colorPrimaryRes);
            }
            if ((dirtyFlags & 0x1900000000000L) != 0L) {
                ObservableField<String> dayOfMonthField = viewModel != null ? viewModel.dayOfMonth : null;
                updateRegistration(44, dayOfMonthField);
                if (dayOfMonthField != null) {
                    ViewModelDayOfMonth = dayOfMonthField.get();
                }
            }
            if ((dirtyFlags & 0x1a00000000000L) != 0L) {
                ObservableField<String> fetusGodTextField = viewModel != null ? viewModel.fetusGodText : null;
                updateRegistration(45, fetusGodTextField);
                if (fetusGodTextField != null) {
                    ViewModelFetusGodText = fetusGodTextField.get();
                }
            }
            if ((dirtyFlags & 0x1c00000000000L) != 0L) {
                ObservableField<String> hourlyBranchGridField = viewModel != null ? viewModel.hourlyBranchGrid : null;
                updateRegistration(46, hourlyBranchGridField);
                if (hourlyBranchGridField != null) {
                    ViewModelHourlyBranchGrid = hourlyBranchGridField.get();
                }
            }
        }
        if ((dirtyFlags & 0x1000000000000L) != 0L) {
            // refreshButton and closeButton are IconTextViews held by the superclass; their ids 7
            // and 8 lead to navigator.onRefreshClick and onCloseClick.
            this.refreshButton.setOnClickListener(this.refreshListener);
            this.closeButton.setOnClickListener(this.closeListener);
            // titleTextView carries id 9, which hands the trimmed title text to onTitleClick.
            this.titleTextView.setOnClickListener(this.lunarDateListener);
            this.horoscopeContainer.setOnClickListener(this.horoscopeListener);
            // lunarYearInfoText gets id 11 through yiLabelListener, and case 11 shows the lunar
            // year info; the listener's name has no effect on what happens.
            this.lunarYearInfoText.setOnClickListener(this.yiLabelListener);
            this.weekdayEnglishText.setOnClickListener(this.weekdayEnglishListener);
            // lunarDateLongText gets id 13, which shows ganZhiSummary rather than the
            // lunarDateLong text this view displays.
            this.lunarDateLongText.setOnClickListener(this.ganZhiSummaryListener);
            this.weekdayChineseText.setOnClickListener(this.weekdayChineseListener);
            this.solarTermContainer.setOnClickListener(this.solarTermListener);
            // dayLuckContainer gets id 16, the chong-sha detail, while chongContainer below gets
            // id 19, the chong zodiac detail.
            this.dayLuckContainer.setOnClickListener(this.chongInfoListener);
            this.yiContainer.setOnClickListener(this.yiListListener);
            this.jiContainer.setOnClickListener(this.jiListener);
            this.chongContainer.setOnClickListener(this.chongListener);
            this.jiShenContainer.setOnClickListener(this.jiShenListener);
            this.shareContainer.setOnClickListener(this.shareListener);
            this.hourlyDetailText.setOnClickListener(this.hourlyDetailListener);
            this.dayDetailText.setOnClickListener(this.dayDetailListener);
            this.xiongShenContainer.setOnClickListener(this.xiongShenListener);
            this.ganZhiContainer.setOnClickListener(this.ganZhiListener);
            // hourlyBranchGridText gets id 25, the per-hour list that runAction builds.
            this.hourlyBranchGridText.setOnClickListener(this.hourlyJiXiongListener);
            this.zhiShenContainer.setOnClickListener(this.zhiShenListener);
            this.gongFangShouContainer.setOnClickListener(this.gongFangShouListener);
            this.closeContainer.setOnClickListener(this.closeContainerListener);
            this.fetusGodContainer.setOnClickListener(this.fetusGodListener);
            this.directionsContainer.setOnClickListener(this.directionsListener);
            this.dayGanZhiContainer.setOnClickListener(this.dayGanZhiListener);
            this.websiteContainer.setOnClickListener(this.websiteListener);
            // The four superclass date views get ids 1 to 4, which share one case calling
            // onDateClick with the model's date.
            this.monthNameText.setOnClickListener(this.monthNameListener);
            this.dayOfMonthText.setOnClickListener(this.dayOfMonthListener);
            this.monthNameChineseText.setOnClickListener(this.monthNameChineseListener);
            this.yearText.setOnClickListener(this.yearTextListener);
        }
        // Same mask as the title read, so ViewModelTitleText and ViewModelTitleVisibility are both
        // fresh whenever this runs.
        if ((dirtyFlags & 0x1800800000000L) != 0L) {
            TextViewBindingAdapter.setText(this.titleTextView, ViewModelTitleText);
            this.titleLayout.setVisibility(ViewModelTitleVisibility);
        }
        // The colorPrimary int is wrapped anew for each view: a ColorStateList from
        // AlmanacUtils.toColorStateList for each tint, and a Drawable from toColorDrawable for
        // each background.
        if ((dirtyFlags & 0x1880000000000L) != 0L) {
            // setBackgroundTintList and setImageTintList exist only from API 21, so older devices
            // skip these three tints but still get the backgrounds below.
            if (ViewDataBinding.getBuildSdkInt() >= 21) {
                this.titleContainer.setBackgroundTintList(AlmanacUtils.toColorStateList(ViewModelColorPrimary));
                this.shareIcon.setImageTintList(AlmanacUtils.toColorStateList(ViewModelColorPrimary));
                this.closeIcon.setImageTintList(AlmanacUtils.toColorStateList(ViewModelColorPrimary));
            }
            ViewBindingAdapter.setBackground(this.headerDivider, AlmanacUtils.toColorDrawable(ViewModelColorPrimary));
            ViewBindingAdapter.setBackground(this.headerRow, AlmanacUtils.toColorDrawable(ViewModelColorPrimary));
            ViewBindingAdapter.setBackground(this.solarTermDivider, AlmanacUtils.toColorDrawable(ViewModelColorPrimary));
            ViewBindingAdapter.setBackground(this.dayLuckContainer, AlmanacUtils.toColorDrawable(ViewModelColorPrimary));
            ViewBindingAdapter.setBackground(this.yiDivider, AlmanacUtils.toColorDrawable(ViewModelColorPrimary));
            ViewBindingAdapter.setBackground(this.chongContainer, AlmanacUtils.toColorDrawable(ViewModelColorPrimary));
            ViewBindingAdapter.setBackground(this.chongDivider, AlmanacUtils.toColorDrawable(ViewModelColorPrimary));
            ViewBindingAdapter.setBackground(this.jiShenDivider, AlmanacUtils.toColorDrawable(ViewModelColorPrimary));
            ViewBindingAdapter.setBackground(this.dayDetailDivider, AlmanacUtils.toColorDrawable(ViewModelColorPrimary));
            ViewBindingAdapter.setBackground(this.xiongShenDivider, AlmanacUtils.toColorDrawable(ViewModelColorPrimary));
            ViewBindingAdapter.setBackground(this.ganZhiDivider, AlmanacUtils.toColorDrawable(ViewModelColorPrimary));
            ViewBindingAdapter.setBackground(this.hourlyBranchDivider, AlmanacUtils.toColorDrawable(ViewModelColorPrimary));
            ViewBindingAdapter.setBackground(this.zhiShenDivider, AlmanacUtils.toColorDrawable(ViewModelColorPrimary));
            ViewBindingAdapter.setBackground(this.gongFangShouDivider, AlmanacUtils.toColorDrawable(ViewModelColorPrimary));
            ViewBindingAdapter.setBackground(this.fetusGodDivider, AlmanacUtils.toColorDrawable(ViewModelColorPrimary));
            ViewBindingAdapter.setBackground(this.directionsDivider, AlmanacUtils.toColorDrawable(ViewModelColorPrimary));
            // monthNameText and dayOfMonthText take colorPrimary as their text color, whereas
            // monthNameChineseText and yearText take it as their background.
            this.monthNameText.setTextColor(ViewModelColorPrimary);
            this.dayOfMonthText.setTextColor(ViewModelColorPrimary);
            ViewBindingAdapter.setBackground(this.monthNameChineseText, AlmanacUtils.toColorDrawable(ViewModelColorPrimary));
            ViewBindingAdapter.setBackground(this.yearText, AlmanacUtils.toColorDrawable(ViewModelColorPrimary));
        }
        // From here on, each write repeats the mask of the read that filled its local, so the
        // order of these blocks does not matter. TextViewBindingAdapter.setText also skips the
        // call when the text is unchanged.
        if ((dirtyFlags & 0x1800000002000L) != 0L) {
            TextViewBindingAdapter.setText(this.horoscopeTextView, ViewModelHoroscopeText);
        }
        if ((dirtyFlags & 0x1800000004000L) != 0L) {
            this.horoscopeIcon.setImageResource(ViewModelHoroscopeIconRes);
        }
        if ((dirtyFlags & 0x1800000000200L) != 0L) {
            TextViewBindingAdapter.setText(this.lunarYearInfoText, ViewModelLunarYearInfo);
        }
        // The resolved textColor int goes to the detail text views listed here; views not listed
        // keep whatever text color they already have.
        if ((dirtyFlags & 0x1810000000000L) != 0L) {
            this.lunarYearInfoText.setTextColor(ViewModelTextColor);
            this.weekdayEnglishText.setTextColor(ViewModelTextColor);
            this.chongDetailText.setTextColor(ViewModelTextColor);
            this.yiListText.setTextColor(ViewModelTextColor);
            this.jiListText.setTextColor(ViewModelTextColor);
            this.chongInfoText.setTextColor(ViewModelTextColor);
            this.jiShenTextView.setTextColor(ViewModelTextColor);
            this.dayDetailText.setTextColor(ViewModelTextColor);
            this.xiongShenTextView.setTextColor(ViewModelTextColor);
            this.daySummaryText.setTextColor(ViewModelTextColor);
            this.hourlyBranchGridText.setTextColor(ViewModelTextColor);
            this.zhiShenTextView.setTextColor(ViewModelTextColor);
            this.yearPillarDetailText.setTextColor(ViewModelTextColor);
            this.fetusGodTextView.setTextColor(ViewModelTextColor);
            this.elementGridText.setTextColor(ViewModelTextColor);
            this.monthPillarDetailText.setTextColor(ViewModelTextColor);
            this.websiteText.setTextColor(ViewModelTextColor);
            // On API 21 and up, websiteIcon is tinted with the same color as websiteText.
            if (ViewDataBinding.getBuildSdkInt() >= 21) {
                this.websiteIcon.setImageTintList(AlmanacUtils.toColorStateList(ViewModelTextColor));
            }
        }
        if ((dirtyFlags & 0x1800020000000L) != 0L) {
            TextViewBindingAdapter.setText(this.weekdayEnglishText, ViewModelWeekdayEnglish);
        }
        if ((dirtyFlags & 0x1800100000000L) != 0L) {
            TextViewBindingAdapter.setText(this.lunarDateLongText, ViewModelLunarDateLong);
        }
        if ((dirtyFlags & 0x1800001000000L) != 0L) {
            TextViewBindingAdapter.setText(this.weekdayChineseText, ViewModelWeekdayChinese);
        }
        if ((dirtyFlags & 0x1802000000000L) != 0L) {
            TextViewBindingAdapter.setText(this.solarTermTextView, ViewModelSolarTermText);
        }
        // ViewModelIconVisibility is only ever VISIBLE or GONE, never INVISIBLE, so a hidden icon
        // gives up its space in the layout.
        if ((dirtyFlags & 0x1808000000000L) != 0L) {
            this.solarTermIcon.setVisibility(ViewModelIconVisibility);
        }
        // borderContainer's background is replaced by the Drawable resolved in the read phase.
        if ((dirtyFlags & 0x1800000008000L) != 0L) {
            ViewBindingAdapter.setBackground(this.borderContainer, ViewModelBorderDrawable);
        }
        if ((dirtyFlags & 0x1800080000000L) != 0L) {
            TextViewBindingAdapter.setText(this.dayLuckTitleText, ViewModelDayLuckTitle);
        }
        if ((dirtyFlags & 0x1800000000020L) != 0L) {
            TextViewBindingAdapter.setText(this.chongDetailText, ViewModelChongDetail);
        }
        // As with luckyIcon1View, luckyIcon2View, chongIconView and horoscopeIcon, the int read
        // from the model goes straight to setImageResource.
        if ((dirtyFlags & 0x1800000001000L) != 0L) {
            this.zhiIconView.setImageResource(ViewModelZhiIcon);
        }
        if ((dirtyFlags & 0x1800040000000L) != 0L) {
            this.chongIconView.setImageResource(ViewModelChongIcon);
        }
        if ((dirtyFlags & 0x1840000000000L) != 0L) {
            TextViewBindingAdapter.setText(this.fortuneAText, ViewModelFortuneA);
        }
        if ((dirtyFlags & 0x1800000080000L) != 0L) {
            TextViewBindingAdapter.setText(this.yiListText, ViewModelYiList);
        }
        if ((dirtyFlags & 0x1800000000001L) != 0L) {
            TextViewBindingAdapter.setText(this.fortuneBText, ViewModelFortuneB);
        }
        if ((dirtyFlags & 0x1800008000000L) != 0L) {
            TextViewBindingAdapter.setText(this.jiListText, ViewModelJiList);
        }
        if ((dirtyFlags & 0x1820000000000L) != 0L) {
            TextViewBindingAdapter.setText(this.fortuneTitleText, ViewModelFortuneTitle);
        }
        if ((dirtyFlags & 0x1800000100000L) != 0L) {
            TextViewBindingAdapter.setText(this.chongInfoText, ViewModelChongInfo);
        }
        if ((dirtyFlags & 0x1800000000010L) != 0L) {
            this.luckyIcon1View.setImageResource(ViewModelLuckyIcon1);
        }
        if ((dirtyFlags & 0x1800000000800L) != 0L) {
            this.luckyIcon2View.setImageResource(ViewModelLuckyIcon2);
        }
        if ((dirtyFlags & 0x1800000000002L) != 0L) {
            TextViewBindingAdapter.setText(this.dayLuckText, ViewModelDayLuck);
        }
        if ((dirtyFlags & 0x1804000000000L) != 0L) {
            TextViewBindingAdapter.setText(this.jiShenTextView, ViewModelJiShenText);
        }
        if ((dirtyFlags & 0x1800000010000L) != 0L) {
            TextViewBindingAdapter.setText(this.hourlyDetailText, ViewModelHourlyDetail);
        }
        if ((dirtyFlags & 0x1800000000100L) != 0L) {
            TextViewBindingAdapter.setText(this.dayDetailText, ViewModelDayDetail);
        }
        if ((dirtyFlags & 0x1800000000400L) != 0L) {
            TextViewBindingAdapter.setText(this.dayLuckTipText, ViewModelDayLuckTip);
        }
        if ((dirtyFlags & 0x1800400000000L) != 0L) {
            TextViewBindingAdapter.setText(this.xiongShenTextView, ViewModelXiongShenText);
        }
        if ((dirtyFlags & 0x1800002000000L) != 0L) {
            TextViewBindingAdapter.setText(this.fortuneSummaryText, ViewModelFortuneSummary);
        }
        if ((dirtyFlags & 0x1800000400000L) != 0L) {
            TextViewBindingAdapter.setText(this.daySummaryText, ViewModelDaySummary);
        }
        // hourlyBranchGridText also gets the textColor and a click listener; only its text depends
        // on bit 46.
        if ((dirtyFlags & 0x1c00000000000L) != 0L) {
            TextViewBindingAdapter.setText(this.hourlyBranchGridText, ViewModelHourlyBranchGrid);
        }
        if ((dirtyFlags & 0x1800000000040L) != 0L) {
            TextViewBindingAdapter.setText(this.fortuneDetailText, ViewModelFortuneDetail);
        }
        if ((dirtyFlags & 0x1800000200000L) != 0L) {
            TextViewBindingAdapter.setText(this.zhiShenTextView, ViewModelZhiShenText);
        }
        if ((dirtyFlags & 0x1800000000004L) != 0L) {
            TextViewBindingAdapter.setText(this.fortuneTipText, ViewModelFortuneTip);
        }
        if ((dirtyFlags & 0x1801000000000L) != 0L) {
            TextViewBindingAdapter.setText(this.yearPillarDetailText, ViewModelYearPillarDetail);
        }
        if ((dirtyFlags & 0x1800000800000L) != 0L) {
            TextViewBindingAdapter.setText(this.fortuneLabelText, ViewModelFortuneLabel);
        }
        if ((dirtyFlags & 0x1a00000000000L) != 0L) {
            TextViewBindingAdapter.setText(this.fetusGodTextView, ViewModelFetusGodText);
        }
        if ((dirtyFlags & 0x1800200000000L) != 0L) {
            TextViewBindingAdapter.setText(this.hourlyFortuneText, ViewModelHourlyFortune);
        }
        if ((dirtyFlags & 0x1800010000000L) != 0L) {
            TextViewBindingAdapter.setText(this.elementGridText, ViewModelElementGrid);
        }
        if ((dirtyFlags & 0x1800000000008L) != 0L) {
            TextViewBindingAdapter.setText(this.fortuneNoteText, ViewModelFortuneNote);
        }
        if ((dirtyFlags & 0x1800004000000L) != 0L) {
            TextViewBindingAdapter.setText(this.monthPillarDetailText, ViewModelMonthPillarDetail);
        }
        // monthNameText, dayOfMonthText, monthNameChineseText and yearText are held by the
        // superclass. Only their text is written in these blocks; their colors are set under bit
        // 43.
        if ((dirtyFlags & 0x1800000020000L) != 0L) {
            TextViewBindingAdapter.setText(this.monthNameText, ViewModelMonthName);
        }
        if ((dirtyFlags & 0x1900000000000L) != 0L) {
            TextViewBindingAdapter.setText(this.dayOfMonthText, ViewModelDayOfMonth);
        }
        if ((dirtyFlags & 0x1800000000080L) != 0L) {
            TextViewBindingAdapter.setText(this.monthNameChineseText, ViewModelMonthNameChinese);
        }
        if ((dirtyFlags & 0x1800000040000L) != 0L) {
            TextViewBindingAdapter.setText(this.yearText, ViewModelYear);
        }
    }

    // Click callbacks, keyed by the id each listener was created with.
    @Override
    public final void runAction(int sourceId) {
        // The model is read once. With none set, every click is ignored, including clicks that
        // arrive after construction but before the first setViewModel.
        DayDetailViewModel viewModel = mViewModel;
        boolean viewModelJavaLangObjectNull = false;

        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {

            switch(sourceId) {
                // Id 29 comes from directionsContainer; the work is done by the model's
                // updateDirections.
                case 29: {
                    viewModel.updateDirections();
                    break;
                }
                // Id 30 comes from dayGanZhiContainer.
                case 30: {
                    viewModel.updateDayGanZhi();
                    break;
                }
                // Id 21 comes from hourlyDetailText. Id 22, from dayDetailText further down, calls
                // the same updateDayDetails.
                case 21: {
                    viewModel.updateDayDetails();
                    break;
                }
                // Id 26 comes from zhiShenContainer.
                case 26: {
                    viewModel.updateZhiShen();
                    break;
                }
                // Id 25 comes from hourlyBranchGridText. It builds one text block with a line per
                // hour and opens it through showList, not showDetail, with no description.
                case 25: {
                    // The title is name 46 and name 5 joined. Case 24 uses name 46
                    // as its hour label.
                    String title = n70.i().getName(viewModel.context, 46, viewModel.language) + n70.i().getName(viewModel.context, 5, viewModel.language);
                    // With a second language, the builder holds the primary title, a space, name
                    // 46 in the second language and another space. appendFormatted receives it
                    // with id 5 and the second language, and its return value becomes the title.
                    if (viewModel.showSecondaryLanguage) {
                        StringBuilder titleBuilder = new StringBuilder(title).append(" ").append(n70.i().getName(viewModel.context, 46, viewModel.secondaryLanguage)).append(" ");
                        title = EnumLabelsKt.appendFormatted(n70.i(), viewModel.context, 5, viewModel.secondaryLanguage, titleBuilder);
                    }
                    ArrayList<FeedbackItem> items = new ArrayList<>();
                    StringBuilder builder = new StringBuilder();
                    // One line per entry of getHourlyJiXiong(). getHourlyGanZhiIndex() and
                    // AlmanacUtils.shichenLabels are indexed with the same index, so both must be
                    // at least as long. Example: three entries give three lines.
                    for (int index = 0; index < viewModel.lunar.getHourlyJiXiong().size(); index++) {
                        StringBuilder lineBuilder = new StringBuilder();
                        Context context = viewModel.context;
                        int ganZhiIndex = (Integer) viewModel.lunar.getHourlyGanZhiIndex().get(index);
                        String language = viewModel.language;
                        // Each line is the name n70.g() gives for the hour's index, a space, the
                        // matching shichen label, then ": ".
                        StringBuilder line = lineBuilder.append(n70.g().getName(context, ganZhiIndex, language) + " " + AlmanacUtils.shichenLabels[index])
                                .append(": ");
                        boolean lucky = (Boolean) viewModel.lunar.getHourlyJiXiong().get(index);
                        if (n70.x == null) {
                            n70.x = new JiXiongNameProvider(0);
                        }
                        // The entry's boolean picks one of two fixed characters, and every line
                        // ends in a newline.
                        builder.append(line.append(lucky ? "\u5409" : "\u51f6").append("\n").toString());
                    }
                    // trim() removes the final newline, along with any edge whitespace, so the
                    // block has no trailing empty line.
                    String hourlyJiXiong = builder.toString().trim();
                    // The whole block becomes a single type 3 item.
                    items.add(new FeedbackItem(3, hourlyJiXiong, DayDetailViewModel.isHighlighted(viewModel.lunar)));
                    DayDetailViewModel.Navigator navigator = viewModel.navigator;
                    // Without a navigator the list is built and then dropped; the same holds in
                    // every case below that ends with a navigator call.
                    if (navigator != null) {
                        navigator.showList(title, items);
                    }
                    break;
                }
                // Id 18 comes from jiContainer: a detail screen for the day's ji entries, with its
                // title and description taken from n70.i() for id 41.
                case 18: {
                    if (viewModel.showSecondaryLanguage) {
                        // With a second language, the title is name 41 in the primary language and
                        // a space, followed by whatever appendFormatted returns for id 41 in the
                        // second language. The description stays in the primary language.
                        StringBuilder builder = new StringBuilder().append(n70.i().getName(viewModel.context, 41, viewModel.language)).append(" ");
                        String title = EnumLabelsKt.appendFormatted(n70.i(), viewModel.context, 41, viewModel.secondaryLanguage, builder);
                        String description = n70.i().getDescription(viewModel.context, 41, viewModel.language);
                        ArrayList<FeedbackItem> items = new ArrayList<>();
                        // Each entry adds two items: a type 2 name, with the primary and
                        // second-language names joined by a space, and a type 3 explanation in the
                        // primary language only. Example: three ji entries give six items; no
                        // entries give an empty list.
                        for (int index = 0; index < viewModel.lunar.getJi().size(); index++) {
                            String name = AlmanacUtils.yiJiName(viewModel.context, (Integer) viewModel.lunar.getJi().get(index), viewModel.language) + " "
                                    + AlmanacUtils.yiJiName(viewModel.context, (Integer) viewModel.lunar.getJi().get(index), viewModel.secondaryLanguage);
                            items.add(new FeedbackItem(2, name, DayDetailViewModel.isHighlighted(viewModel.lunar)));
                            Context context = viewModel.context;
                            int value = (Integer) viewModel.lunar.getJi().get(index);
                            String language = viewModel.language;
                            // n70.j is a static slot created on first use and reused by later
                            // clicks and by case 17.
                            if (n70.j == null) {
                                n70.j = new HoroscopeYiJiNameProvider(1);
                            }
                            String explanation = n70.j.getDescription(context, value, language);
                            items.add(new FeedbackItem(3, explanation, DayDetailViewModel.isHighlighted(viewModel.lunar)));
                        }
                        DayDetailViewModel.Navigator navigator = viewModel.navigator;
                        if (navigator != null) {
                            navigator.showDetail(title, description, items);
                        }
                        break;
                    }
                    // Single-language path: the same two items per entry, with primary-language
                    // names only.
                    String title = n70.i().getName(viewModel.context, 41, viewModel.language);
                    String description = n70.i().getDescription(viewModel.context, 41, viewModel.language);
                    ArrayList<FeedbackItem> items = new ArrayList<>();
                    for (int index = 0; index < viewModel.lunar.getJi().size(); index++) {
                        String name = AlmanacUtils.yiJiName(viewModel.context, (Integer) viewModel.lunar.getJi().get(index), viewModel.language);
                        items.add(new FeedbackItem(2, name, DayDetailViewModel.isHighlighted(viewModel.lunar)));
                        Context context = viewModel.context;
                        int value = (Integer) viewModel.lunar.getJi().get(index);
                        String language = viewModel.language;
                        if (n70.j == null) {
                            n70.j = new HoroscopeYiJiNameProvider(1);
                        }
                        String explanation = n70.j.getDescription(context, value, language);
                        items.add(new FeedbackItem(3, explanation, DayDetailViewModel.isHighlighted(viewModel.lunar)));
                    }
                    DayDetailViewModel.Navigator navigator = viewModel.navigator;
                    if (navigator != null) {
                        navigator.showDetail(title, description, items);
                    }
                    break;
                }
                case 22: {
                    viewModel.updateDayDetails();
                    break;
                }
                // Ids 1 to 4 come from yearText, monthNameChineseText, dayOfMonthText and
                // monthNameText, so a click on any of the four calls onDateClick with the model's
                // date.
                case 1:
                case 2:
                case 3:
                case 4: {
                    DayDetailViewModel.Navigator navigator = viewModel.navigator;
                    if (navigator != null) {
                        navigator.onDateClick(viewModel.date);
                    }
                    break;
                }
                // Id 27 comes from gongFangShouContainer.
                case 27: {
                    viewModel.updateGongFangShou();
                    break;
                }
                // Id 16 comes from dayLuckContainer. It builds a three-item detail titled by id
                // 16: the day's chong-sha text, an hour heading and the hourly chong-sha text.
                case 16: {
                    String title = n70.i().getName(viewModel.context, 16, viewModel.language);
                    if (viewModel.showSecondaryLanguage) {
                        StringBuilder titleBuilder = new StringBuilder(title).append(" ");
                        String fullTitle = EnumLabelsKt.appendFormatted(n70.i(), viewModel.context, 16, viewModel.secondaryLanguage, titleBuilder);
                        String description = n70.i().getDescription(viewModel.context, 16, viewModel.language);
                        ArrayList<FeedbackItem> items = new ArrayList<>();
                        // Both language versions go into one type 2 item, separated by a newline.
                        String chongSha = AlmanacUtils.chongShaText(viewModel.context, viewModel.lunar.getChongSha(), viewModel.language) + "\n"
                                + AlmanacUtils.chongShaText(viewModel.context, viewModel.lunar.getChongSha(), viewModel.secondaryLanguage);
                        items.add(new FeedbackItem(2, chongSha, DayDetailViewModel.isHighlighted(viewModel.lunar)));
                        // The hour heading is name 46 plus whatever appendFormatted adds for id
                        // 13. It is in the primary language even when a second language is shown.
                        StringBuilder hourBuilder = new StringBuilder().append(n70.i().getName(viewModel.context, 46, viewModel.language));
                        String hourTitle = EnumLabelsKt.appendFormatted(n70.i(), viewModel.context, 13, viewModel.language, hourBuilder);
                        items.add(new FeedbackItem(2, hourTitle, DayDetailViewModel.isHighlighted(viewModel.lunar)));
                        // hourlyChongShaText receives viewModel.shichen together with the lunar
                        // hourly chong-sha data.
                        String hourlyChongSha = AlmanacUtils.hourlyChongShaText(viewModel.context, viewModel.shichen, viewModel.lunar.getHourlyChongSha(), viewModel.language);
                        items.add(new FeedbackItem(3, hourlyChongSha, DayDetailViewModel.isHighlighted(viewModel.lunar)));
                        DayDetailViewModel.Navigator navigator = viewModel.navigator;
                        if (navigator != null) {
                            navigator.showDetail(fullTitle, description, items);
                        }
                        break;
                    }
                    // Single-language path: the title stays as name 16 alone, and the chong-sha
                    // item has one line.
                    String description = n70.i().getDescription(viewModel.context, 16, viewModel.language);
                    ArrayList<FeedbackItem> items = new ArrayList<>();
                    String chongSha = AlmanacUtils.chongShaText(viewModel.context, viewModel.lunar.getChongSha(), viewModel.language);
                    items.add(new FeedbackItem(2, chongSha, DayDetailViewModel.isHighlighted(viewModel.lunar)));
                    StringBuilder hourBuilder = new StringBuilder().append(n70.i().getName(viewModel.context, 46, viewModel.language));
                    String hourTitle = EnumLabelsKt.appendFormatted(n70.i(), viewModel.context, 13, viewModel.language, hourBuilder);
                    items.add(new FeedbackItem(2, hourTitle, DayDetailViewModel.isHighlighted(viewModel.lunar)));
                    String hourlyChongSha = AlmanacUtils.hourlyChongShaText(viewModel.context, viewModel.shichen, viewModel.lunar.getHourlyChongSha(), viewModel.language);
                    items.add(new FeedbackItem(3, hourlyChongSha, DayDetailViewModel.isHighlighted(viewModel.lunar)));
                    DayDetailViewModel.Navigator navigator = viewModel.navigator;
                    if (navigator != null) {
                        navigator.showDetail(title, description, items);
                    }
                    break;
                }
                // Ids 5 to 8 come from shareContainer, closeContainer, refreshButton and
                // closeButton. They only forward to the navigator and read nothing from the lunar
                // data.
                case 5: {
                    DayDetailViewModel.Navigator navigator = viewModel.navigator;
                    if (navigator != null) {
                        navigator.onShareClick();
                    }
                    break;
                }
                case 6: {
                    DayDetailViewModel.Navigator navigator = viewModel.navigator;
                    if (navigator != null) {
                        navigator.onCloseContainerClick();
                    }
                    break;
                }
                case 7: {
                    DayDetailViewModel.Navigator navigator = viewModel.navigator;
                    if (navigator != null) {
                        navigator.onRefreshClick();
                    }
                    break;
                }
                case 8: {
                    DayDetailViewModel.Navigator navigator = viewModel.navigator;
                    if (navigator != null) {
                        navigator.onCloseClick();
                    }
                    break;
                }
                // Id 9 comes from titleTextView. trim() is called on titleText.get(), so that
                // field must hold a non-null string when the title is clicked.
                case 9: {
                    DayDetailViewModel.Navigator navigator = viewModel.navigator;
                    if (navigator != null) {
                        navigator.onTitleClick(viewModel.titleText.get().trim());
                    }
                    break;
                }
                // Id 10 comes from horoscopeContainer and shows the horoscopeText value as it is
                // at click time.
                case 10: {
                    DayDetailViewModel.Navigator navigator = viewModel.navigator;
                    if (navigator != null) {
                        navigator.showInfo(viewModel.horoscopeText.get());
                    }
                    break;
                }
                // Id 11 comes from lunarYearInfoText. With a second language, a year line in that
                // language is built from the year's gan-zhi name, the gan element of
                // getYearFiveElementsForZodiac() and the zodiac name from n70.k(), then added
                // below the shown text after a newline.
                case 11: {
                    if (viewModel.showSecondaryLanguage) {
                        String ganZhi = AlmanacUtils.ganZhiName(viewModel.context, viewModel.lunar.getYearGanZhiIndex(), viewModel.secondaryLanguage);
                        Context context = viewModel.context;
                        int zodiac = viewModel.lunar.getZodiac();
                        String secondaryLanguage = viewModel.secondaryLanguage;
                        String zodiacName = n70.k().getName(context, zodiac, secondaryLanguage);
                        String yearSummary = AlmanacTextBuilder.buildYearText(ganZhi,
                                AlmanacUtils.elementName(viewModel.context, viewModel.lunar.getYearFiveElementsForZodiac().getGanElement(), viewModel.secondaryLanguage), zodiacName, viewModel.secondaryLanguage);
                        DayDetailViewModel.Navigator navigator = viewModel.navigator;
                        if (navigator != null) {
                            navigator.showInfo(viewModel.lunarYearInfo.get() + "\n" + yearSummary);
                        }
                        break;
                    }
                    DayDetailViewModel.Navigator navigator = viewModel.navigator;
                    if (navigator != null) {
                        navigator.showInfo(viewModel.lunarYearInfo.get());
                    }
                    break;
                }
                // Id 12 comes from weekdayEnglishText.
                case 12: {
                    DayDetailViewModel.Navigator navigator = viewModel.navigator;
                    if (navigator != null) {
                        navigator.showInfo(viewModel.weekdayEnglish.get());
                    }
                    break;
                }
                // Id 13 comes from lunarDateLongText and shows ganZhiSummary; with a second
                // language, a day line in that language is added below it.
                case 13: {
                    if (viewModel.showSecondaryLanguage) {
                        String ganZhi = AlmanacUtils.ganZhiName(viewModel.context, viewModel.lunar.getYearGanZhiIndex(), viewModel.secondaryLanguage);
                        Context context = viewModel.context;
                        int zodiac = viewModel.lunar.getZodiac();
                        String secondaryLanguage = viewModel.secondaryLanguage;
                        String zodiacName = n70.k().getName(context, zodiac, secondaryLanguage);
                        // Unlike case 11, the element here comes from getYearFiveElements().
                        String element = AlmanacUtils.elementName(viewModel.context, viewModel.lunar.getYearFiveElements().getGanElement(), viewModel.secondaryLanguage);
                        String lunarDay = AlmanacTextBuilder.lunarDayName(viewModel.lunar.getLunarDayOfMonth(), viewModel.secondaryLanguage);
                        int lunarMonth = viewModel.lunar.getLunarMonth();
                        // The weekday comes from SimpleDateFormat("EEEE") created with no locale,
                        // so it follows the device's default locale, not secondaryLanguage.
                        String daySummary = AlmanacTextBuilder.buildDayText(ganZhi, element, zodiacName, AlmanacTextBuilder.lunarMonthName(viewModel.secondaryLanguage, lunarMonth, 0, false, false), lunarDay,
                                new SimpleDateFormat("EEEE").format(viewModel.date.getTime()), viewModel.secondaryLanguage);
                        DayDetailViewModel.Navigator navigator = viewModel.navigator;
                        if (navigator != null) {
                            navigator.showInfo(viewModel.ganZhiSummary.get() + "\n" + daySummary);
                        }
                        break;
                    }
                    DayDetailViewModel.Navigator navigator = viewModel.navigator;
                    if (navigator != null) {
                        navigator.showInfo(viewModel.ganZhiSummary.get());
                    }
                    break;
                }
                // Id 14 comes from weekdayChineseText.
                case 14: {
                    DayDetailViewModel.Navigator navigator = viewModel.navigator;
                    if (navigator != null) {
                        navigator.showInfo(viewModel.weekdayChinese.get());
                    }
                    break;
                }
                // Id 15 comes from solarTermContainer. It builds two type 2 items, titled by id
                // 18: the solar term's name with its date in brackets, then the term's
                // description.
                case 15: {
                    String title = n70.i().getName(viewModel.context, 18, viewModel.language);
                    if (viewModel.showSecondaryLanguage) {
                        StringBuilder titleBuilder = new StringBuilder(title).append(" ");
                        title = EnumLabelsKt.appendFormatted(n70.i(), viewModel.context, 18, viewModel.secondaryLanguage, titleBuilder);
                    }
                    String description = n70.i().getDescription(viewModel.context, 18, viewModel.language);
                    ArrayList<FeedbackItem> items = new ArrayList<>();
                    StringBuilder dateBuilder = new StringBuilder();
                    // getSolarTermLunarDate() must have at least three entries: index 1 is read as
                    // the lunar month and index 2 as the lunar day, while index 0 is not read.
                    int[] solarTermLunarDate = viewModel.lunar.getSolarTermLunarDate();
                    String language = viewModel.language;
                    int lunarMonth = solarTermLunarDate[1];
                    int lunarDay = solarTermLunarDate[2];
                    // The date text is the lunar month and day names, a space, then the Gregorian
                    // date formatted below.
                    StringBuilder lunarDateBuilder = dateBuilder.append(AlmanacTextBuilder.lunarMonthName(language, lunarMonth, 0, true, false) + AlmanacTextBuilder.lunarDayName(lunarDay, language))
                            .append(" ");
                    YunoLunar lunar = viewModel.lunar;
                    Locale locale = viewModel.locale;
                    // getSolarTermDate() is parsed as day, month and four-digit year joined by
                    // dashes. If parsing fails, the stack trace is printed and the current date is
                    // shown instead, so the screen still opens.
                    DateFormat format = new SimpleDateFormat("dd-MM-yyyy");
                    Date date;
                    try {
                        date = format.parse(lunar.getSolarTermDate());
                    } catch (ParseException e) {
                        e.printStackTrace();
                        date = new Date();
                    }
                    // Style 0 is DateFormat.FULL, formatted for viewModel.locale, which is
                    // separate from the language used for the names.
                    String solarTermDate = lunarDateBuilder.append(DateFormat.getDateInstance(0, locale).format(date)).toString();
                    StringBuilder nameBuilder = new StringBuilder();
                    Context context = viewModel.context;
                    int solarTermId = viewModel.lunar.getSolarTermId();
                    String solarTermLanguage = viewModel.language;
                    if (n70.s == null) {
                        n70.s = new GanZhiSolarTermNameProvider(1);
                    }
                    // The item text is the term name followed by the date text in brackets.
                    String solarTermName = nameBuilder.append(n70.s.getName(context, solarTermId, solarTermLanguage)).append(" (")
                            .append(solarTermDate).append(")").toString();
                    items.add(new FeedbackItem(2, solarTermName, DayDetailViewModel.isHighlighted(viewModel.lunar)));
                    if (n70.s == null) {
                        n70.s = new GanZhiSolarTermNameProvider(1);
                    }
                    String solarTermDescription = n70.s.getDescription(viewModel.context, viewModel.lunar.getSolarTermId(), viewModel.language);
                    items.add(new FeedbackItem(2, solarTermDescription, DayDetailViewModel.isHighlighted(viewModel.lunar)));
                    DayDetailViewModel.Navigator navigator = viewModel.navigator;
                    if (navigator != null) {
                        navigator.showDetail(title, description, items);
                    }
                    break;
                }
                // Id 17 comes from yiContainer and follows the same layout as case 18, but for
                // lunar.getYi() and id 40.
                case 17: {
                    if (viewModel.showSecondaryLanguage) {
                        StringBuilder builder = new StringBuilder().append(n70.i().getName(viewModel.context, 40, viewModel.language)).append(" ");
                        String title = EnumLabelsKt.appendFormatted(n70.i(), viewModel.context, 40, viewModel.secondaryLanguage, builder);
                        String description = n70.i().getDescription(viewModel.context, 40, viewModel.language);
                        ArrayList<FeedbackItem> items = new ArrayList<>();
                        for (int index = 0; index < viewModel.lunar.getYi().size(); index++) {
                            String name = AlmanacUtils.yiJiName(viewModel.context, (Integer) viewModel.lunar.getYi().get(index), viewModel.language) + " "
                                    + AlmanacUtils.yiJiName(viewModel.context, (Integer) viewModel.lunar.getYi().get(index), viewModel.secondaryLanguage);
                            items.add(new FeedbackItem(2, name, DayDetailViewModel.isHighlighted(viewModel.lunar)));
                            Context context = viewModel.context;
                            int value = (Integer) viewModel.lunar.getYi().get(index);
                            String language = viewModel.language;
                            if (n70.j == null) {
                                n70.j = new HoroscopeYiJiNameProvider(1);
                            }
                            String explanation = n70.j.getDescription(context, value, language);
                            items.add(new FeedbackItem(3, explanation, DayDetailViewModel.isHighlighted(viewModel.lunar)));
                        }
                        DayDetailViewModel.Navigator navigator = viewModel.navigator;
                        if (navigator != null) {
                            navigator.showDetail(title, description, items);
                        }
                        break;
                    }
                    String title = n70.i().getName(viewModel.context, 40, viewModel.language);
                    String description = n70.i().getDescription(viewModel.context, 40, viewModel.language);
                    ArrayList<FeedbackItem> items = new ArrayList<>();
                    for (int index = 0; index < viewModel.lunar.getYi().size(); index++) {
                        String name = AlmanacUtils.yiJiName(viewModel.context, (Integer) viewModel.lunar.getYi().get(index), viewModel.language);
                        items.add(new FeedbackItem(2, name, DayDetailViewModel.isHighlighted(viewModel.lunar)));
                        Context context = viewModel.context;
                        int value = (Integer) viewModel.lunar.getYi().get(index);
                        String language = viewModel.language;
                        if (n70.j == null) {
                            n70.j = new HoroscopeYiJiNameProvider(1);
                        }
                        String explanation = n70.j.getDescription(context, value, language);
                        items.add(new FeedbackItem(3, explanation, DayDetailViewModel.isHighlighted(viewModel.lunar)));
                    }
                    DayDetailViewModel.Navigator navigator = viewModel.navigator;
                    if (navigator != null) {
                        navigator.showDetail(title, description, items);
                    }
                    break;
                }
                // Id 19 comes from chongContainer. It builds a three-item detail titled by id 12:
                // the day's chong zodiac text, an hour heading and the hourly chong zodiac text.
                case 19: {
                    String title = n70.i().getName(viewModel.context, 12, viewModel.language);
                    if (viewModel.showSecondaryLanguage) {
                        StringBuilder titleBuilder = new StringBuilder(title).append(" ");
                        title = EnumLabelsKt.appendFormatted(n70.i(), viewModel.context, 12, viewModel.secondaryLanguage, titleBuilder);
                    }
                    String description = n70.i().getDescription(viewModel.context, 12, viewModel.language);
                    ArrayList<FeedbackItem> items = new ArrayList<>();
                    String chong = AlmanacUtils.chongZodiacText(viewModel.context, viewModel.lunar.getChongSha(), viewModel.language);
                    items.add(new FeedbackItem(2, chong, DayDetailViewModel.isHighlighted(viewModel.lunar)));
                    StringBuilder hourBuilder = new StringBuilder().append(n70.i().getName(viewModel.context, 46, viewModel.language));
                    // This hour heading appends id 12, where case 16 appends id 13; both start
                    // with name 46.
                    String hourTitle = EnumLabelsKt.appendFormatted(n70.i(), viewModel.context, 12, viewModel.language, hourBuilder);
                    items.add(new FeedbackItem(2, hourTitle, DayDetailViewModel.isHighlighted(viewModel.lunar)));
                    String hourlyChong = AlmanacUtils.hourlyChongZodiacText(viewModel.context, viewModel.shichen, viewModel.lunar.getHourlyChongSha(), viewModel.language);
                    items.add(new FeedbackItem(3, hourlyChong, DayDetailViewModel.isHighlighted(viewModel.lunar)));
                    DayDetailViewModel.Navigator navigator = viewModel.navigator;
                    if (navigator != null) {
                        navigator.showDetail(title, description, items);
                    }
                    break;
                }
                // Id 20 comes from jiShenContainer. For each getJiShenYiQu() value it adds a type
                // 2 name and a type 3 description, both from the shared n70.l provider and both in
                // the primary language only; the screen is titled by id 38.
                case 20: {
                    String title = n70.i().getName(viewModel.context, 38, viewModel.language);
                    if (viewModel.showSecondaryLanguage) {
                        StringBuilder titleBuilder = new StringBuilder(title).append(" ");
                        title = EnumLabelsKt.appendFormatted(n70.i(), viewModel.context, 38, viewModel.secondaryLanguage, titleBuilder);
                    }
                    String description = n70.i().getDescription(viewModel.context, 38, viewModel.language);
                    ArrayList<FeedbackItem> items = new ArrayList<>();
                    for (int index = 0; index < viewModel.lunar.getJiShenYiQu().size(); index++) {
                        Context context = viewModel.context;
                        int value = (Integer) viewModel.lunar.getJiShenYiQu().get(index);
                        String language = viewModel.language;
                        // n70.l is created once, on first use here or in case 23, and reused
                        // afterwards.
                        if (n70.l == null) {
                            n70.l = new ShenNameProvider(0);
                        }
                        String name = n70.l.getName(context, value, language);
                        items.add(new FeedbackItem(2, name, DayDetailViewModel.isHighlighted(viewModel.lunar)));
                        Context descriptionContext = viewModel.context;
                        int descriptionValue = (Integer) viewModel.lunar.getJiShenYiQu().get(index);
                        String descriptionLanguage = viewModel.language;
                        if (n70.l == null) {
                            n70.l = new ShenNameProvider(0);
                        }
                        String explanation = n70.l.getDescription(descriptionContext, descriptionValue, descriptionLanguage);
                        items.add(new FeedbackItem(3, explanation, DayDetailViewModel.isHighlighted(viewModel.lunar)));
                    }
                    DayDetailViewModel.Navigator navigator = viewModel.navigator;
                    if (navigator != null) {
                        navigator.showDetail(title, description, items);
                    }
                    break;
                }
                // Id 23 comes from xiongShenContainer and works like case 20, for
                // getXiongShenYiJi() and id 39.
                case 23: {
                    String title = n70.i().getName(viewModel.context, 39, viewModel.language);
                    if (viewModel.showSecondaryLanguage) {
                        StringBuilder titleBuilder = new StringBuilder(title).append(" ");
                        title = EnumLabelsKt.appendFormatted(n70.i(), viewModel.context, 39, viewModel.secondaryLanguage, titleBuilder);
                    }
                    String description = n70.i().getDescription(viewModel.context, 39, viewModel.language);
                    ArrayList<FeedbackItem> items = new ArrayList<>();
                    for (int index = 0; index < viewModel.lunar.getXiongShenYiJi().size(); index++) {
                        Context context = viewModel.context;
                        int value = (Integer) viewModel.lunar.getXiongShenYiJi().get(index);
                        String language = viewModel.language;
                        if (n70.l == null) {
                            n70.l = new ShenNameProvider(0);
                        }
                        String name = n70.l.getName(context, value, language);
                        items.add(new FeedbackItem(2, name, DayDetailViewModel.isHighlighted(viewModel.lunar)));
                        Context descriptionContext = viewModel.context;
                        int descriptionValue = (Integer) viewModel.lunar.getXiongShenYiJi().get(index);
                        String descriptionLanguage = viewModel.language;
                        if (n70.l == null) {
                            n70.l = new ShenNameProvider(0);
                        }
                        String explanation = n70.l.getDescription(descriptionContext, descriptionValue, descriptionLanguage);
                        items.add(new FeedbackItem(3, explanation, DayDetailViewModel.isHighlighted(viewModel.lunar)));
                    }
                    DayDetailViewModel.Navigator navigator = viewModel.navigator;
                    if (navigator != null) {
                        navigator.showDetail(title, description, items);
                    }
                    break;
                }
                // Id 24 comes from ganZhiContainer: four heading/value pairs for year, month, day
                // and hour, using labels 43 to 46, so the list always has eight items.
                case 24: {
                    String yearLabel = n70.i().getName(viewModel.context, 43, viewModel.language);
                    String monthLabel = n70.i().getName(viewModel.context, 44, viewModel.language);
                    String dayLabel = n70.i().getName(viewModel.context, 45, viewModel.language);
                    String hourLabel = n70.i().getName(viewModel.context, 46, viewModel.language);
                    String title = n70.i().getName(viewModel.context, 19, viewModel.language);
                    if (viewModel.showSecondaryLanguage) {
                        StringBuilder titleBuilder = new StringBuilder(title).append(" ");
                        title = EnumLabelsKt.appendFormatted(n70.i(), viewModel.context, 19, viewModel.secondaryLanguage, titleBuilder);
                    }
                    String description = n70.i().getDescription(viewModel.context, 19, viewModel.language);
                    ArrayList<FeedbackItem> items = new ArrayList<>();
                    // The year, month and day values come from ganZhiName on the matching gan-zhi
                    // index.
                    items.add(new FeedbackItem(2, yearLabel, DayDetailViewModel.isHighlighted(viewModel.lunar)));
                    String yearGanZhi = AlmanacUtils.ganZhiName(viewModel.context, viewModel.lunar.getYearGanZhiIndex(), viewModel.language);
                    items.add(new FeedbackItem(3, yearGanZhi, DayDetailViewModel.isHighlighted(viewModel.lunar)));
                    items.add(new FeedbackItem(2, monthLabel, DayDetailViewModel.isHighlighted(viewModel.lunar)));
                    String monthGanZhi = AlmanacUtils.ganZhiName(viewModel.context, viewModel.lunar.getMonthGanZhiIndex(), viewModel.language);
                    items.add(new FeedbackItem(3, monthGanZhi, DayDetailViewModel.isHighlighted(viewModel.lunar)));
                    items.add(new FeedbackItem(2, dayLabel, DayDetailViewModel.isHighlighted(viewModel.lunar)));
                    String dayGanZhi = AlmanacUtils.ganZhiName(viewModel.context, viewModel.lunar.getDayGanZhiIndex(), viewModel.language);
                    items.add(new FeedbackItem(3, dayGanZhi, DayDetailViewModel.isHighlighted(viewModel.lunar)));
                    items.add(new FeedbackItem(2, hourLabel, DayDetailViewModel.isHighlighted(viewModel.lunar)));
                    Context context = viewModel.context;
                    List<Integer> hourlyGanZhiIndex = viewModel.lunar.getHourlyGanZhiIndex();
                    String language = viewModel.language;
                    // getNames returns all hour names in one string. Splitting on single spaces
                    // gives one token per hour, and token k is paired with shichenLabels[k], so
                    // the token count must not exceed that array's length.
                    String[] hourNames = n70.g().getNames(context, hourlyGanZhiIndex, language).split(" ");
                    StringBuilder builder = new StringBuilder();
                    for (int index = 0; index < hourNames.length; index++) {
                        builder.append(hourNames[index] + " " + AlmanacUtils.shichenLabels[index] + "\n");
                    }
                    // Each line ends in a newline and trim() removes the last one, so the hour
                    // value is one multi-line type 3 item.
                    String hourlyGanZhi = builder.toString().trim();
                    items.add(new FeedbackItem(3, hourlyGanZhi, DayDetailViewModel.isHighlighted(viewModel.lunar)));
                    DayDetailViewModel.Navigator navigator = viewModel.navigator;
                    if (navigator != null) {
                        navigator.showDetail(title, description, items);
                    }
                    break;
                }
                // Id 28 comes from fetusGodContainer.
                case 28: {
                    viewModel.updateFetusGod();
                    break;
                }
                // Id 31 comes from websiteContainer.
                case 31: {
                    viewModel.updateWebsite();
                    break;
                }
                // Ids not handled above do nothing.
                default:
                    break;
            }
        }
    }
}
