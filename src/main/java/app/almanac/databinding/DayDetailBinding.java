package app.almanac.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.joanzapata.iconify.widget.IconTextView;
import com.velrobex.almanac.ui.custom.ImpactFontTextView;

import almanac.detail.DayDetailViewModel;
import app.listener.IndexClickListener;

/**
 * Base of the day almanac panel (layout_yuno_lunar_display): the header with the refresh and close
 * buttons and the date (year, Chinese month name, big day of month, month name).
 */
public abstract class DayDetailBinding extends ViewDataBinding implements IndexClickListener.IndexAction {

    public final IconTextView refreshButton;
    public final IconTextView closeButton;
    public final LinearLayout headerContainer;
    public final TextView monthNameText;
    public final ImpactFontTextView dayOfMonthText;
    public final TextView monthNameChineseText;
    public final TextView yearText;
    public DayDetailViewModel mViewModel;

    public DayDetailBinding(Object bindingComponent, View root, IconTextView refreshButton, IconTextView closeButton,
                            LinearLayout headerContainer, TextView monthNameText, ImpactFontTextView dayOfMonthText,
                            TextView monthNameChineseText, TextView yearText) {
        super(bindingComponent, root, 48);
        this.refreshButton = refreshButton;
        this.closeButton = closeButton;
        this.headerContainer = headerContainer;
        this.monthNameText = monthNameText;
        this.dayOfMonthText = dayOfMonthText;
        this.monthNameChineseText = monthNameChineseText;
        this.yearText = yearText;
    }

    public abstract void setViewModel(DayDetailViewModel viewModel);

    /** Click on the view whose listener was created with this source id. */
    public abstract void runAction(int sourceId);

    @Override
    public void onIndexClick(int position) {
        runAction(position);
    }
}
