package app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;

import com.velrobex.yunocalendar.revamp.ui.photoviewpager.PhotoViewPagerViewModel;
import com.velrobex.yunocalendar.widget.ViewPagerFixed;

import me.relex.circleindicator.CircleIndicator;

/**
 * Base of the photo pager binding (activity_photo_view_pager): the ad frame, the pinch-zoom image,
 * the page indicator, the toolbar and the pager. viewModel is set through setVariable.
 */
public abstract class BaseBinding extends ViewDataBinding {

    public final FrameLayout adViewContainer;
    public final ImageView zoomImage;
    public final CircleIndicator circleIndicator;
    public final Toolbar toolbar;
    public final ViewPagerFixed viewPager;
    public PhotoViewPagerViewModel viewModel;

    public BaseBinding(Object bindingComponent, View root, FrameLayout adViewContainer, ImageView zoomImage,
                       CircleIndicator circleIndicator, Toolbar toolbar, ViewPagerFixed viewPager) {
        super(bindingComponent, root, 1);
        this.adViewContainer = adViewContainer;
        this.zoomImage = zoomImage;
        this.circleIndicator = circleIndicator;
        this.toolbar = toolbar;
        this.viewPager = viewPager;
    }
}
