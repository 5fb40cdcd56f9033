/*
 * Holds every view of the discovery details screen as final fields set once from the constructor,
 * plus the MeldeLorViewModel that an implementation reads. Clicks arrive through select, which
 * passes the listener's index to the abstract onClickListener. Each view's listener index must
 * therefore match a case the implementation handles. The getters give the screen short names for a
 * few of these views.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.makeramen.roundedimageview.RoundedImageView;
import com.velrobex.yunocalendar.revamp.ui.meldelor.MeldeLorViewModel;
import com.velrobex.yunocalendar.widget.ReadMoreLinkClickTextView;

/**
 * Base of the discovery details screen (activity_discovery_details): the collapsing app bar with
 * the banner image and toolbar, the image strip, the map, the vendor image and the detail texts.
 */
public abstract class MeldeLorBinding extends ViewDataBinding {

    /**
     * These are the views the implementation writes to, and none can be replaced after
     * construction.
     */
    public final AppBarLayout appBar;
    public final CollapsingToolbarLayout collapsingToolbar;
    public final ImageView imageViewBanner;
    public final ImageView imageViewMap;
    public final RoundedImageView imageViewVendor;
    public final RecyclerView recyclerViewImages;
    public final TextView textViewFavourite;
    public final TextView textViewDate;
    public final TextView textViewContactLabel;
    /**
     * The description and remarks are ReadMoreLinkClickTextView rather than plain TextView, which
     * is why getDescriptionView and getTicketInfoView return that type.
     */
    public final ReadMoreLinkClickTextView textViewDescription;
    public final TextView textViewTime;
    public final TextView textViewEmail;
    public final TextView textViewLocationName;
    public final TextView textViewDirections;
    public final TextView textViewLocationLabel;
    public final TextView textViewPhone;
    public final TextView textViewSubtitle;
    public final TextView textViewSubtitleLabel;
    public final TextView textViewPrice;
    public final TextView textViewTitle;
    public final ReadMoreLinkClickTextView textViewRemarks;
    public final TextView textViewRemarksLabel;
    public final Toolbar toolbar;
    /**
     * The constructor does not set this field, so it stays null until the implementation or the
     * screen assigns it.
     */
    public MeldeLorViewModel viewModel;

    /**
     * The arguments are stored in the order given with no checks. A caller that swaps two views of
     * the same type gets them bound under each other's names.
     */
    public MeldeLorBinding(Object bindingComponent, View root, AppBarLayout appBar,
                           CollapsingToolbarLayout collapsingToolbar, ImageView imageViewBanner, ImageView imageViewMap,
                           RoundedImageView imageViewVendor, RecyclerView recyclerViewImages, TextView textViewFavourite,
                           TextView textViewDate, TextView textViewContactLabel,
                           ReadMoreLinkClickTextView textViewDescription, TextView textViewTime, TextView textViewEmail,
                           TextView textViewLocationName, TextView textViewDirections, TextView textViewLocationLabel,
                           TextView textViewPhone, TextView textViewSubtitle, TextView textViewSubtitleLabel,
                           TextView textViewPrice, TextView textViewTitle, ReadMoreLinkClickTextView textViewRemarks,
                           TextView textViewRemarksLabel, Toolbar toolbar) {
        // Reserves 14 local field ids under which an implementation can register observables.
        super(bindingComponent, root, 14);
        this.appBar = appBar;
        this.collapsingToolbar = collapsingToolbar;
        this.imageViewBanner = imageViewBanner;
        this.imageViewMap = imageViewMap;
        this.imageViewVendor = imageViewVendor;
        this.recyclerViewImages = recyclerViewImages;
        this.textViewFavourite = textViewFavourite;
        this.textViewDate = textViewDate;
        this.textViewContactLabel = textViewContactLabel;
        this.textViewDescription = textViewDescription;
        this.textViewTime = textViewTime;
        this.textViewEmail = textViewEmail;
        this.textViewLocationName = textViewLocationName;
        this.textViewDirections = textViewDirections;
        this.textViewLocationLabel = textViewLocationLabel;
        this.textViewPhone = textViewPhone;
        this.textViewSubtitle = textViewSubtitle;
        this.textViewSubtitleLabel = textViewSubtitleLabel;
        this.textViewPrice = textViewPrice;
        this.textViewTitle = textViewTitle;
        this.textViewRemarks = textViewRemarks;
        this.textViewRemarksLabel = textViewRemarksLabel;
        this.toolbar = toolbar;
    }

    /** Click on the view whose listener was created with this index. */
    public abstract void onClickListener(int index);

    /** IndexClickListener callback: forwards to onClickListener. */
    public void select(int index) {
        // The index is passed on as it is, with no range check here.
        onClickListener(index);
    }

    /** The banner image, under the name the screen uses. */
    public ImageView getImageView() {
        // This is the banner, not imageViewMap or imageViewVendor.
        return imageViewBanner;
    }

    /** The image strip. */
    public RecyclerView getRecyclerView() {
        return recyclerViewImages;
    }

    /** The vendor image. */
    public RoundedImageView getRoundedImage() {
        return imageViewVendor;
    }

    /** The description text with its read-more link. */
    public ReadMoreLinkClickTextView getDescriptionView() {
        return textViewDescription;
    }

    /** The ticket information (remarks) text with its read-more link. */
    public ReadMoreLinkClickTextView getTicketInfoView() {
        // Returns textViewRemarks; textViewRemarksLabel is its separate label view.
        return textViewRemarks;
    }
}
