/*
 * Pushes a MeldeLorViewModel's observable fields onto the views of a details screen and turns view
 * clicks back into view-model actions. Each of eighteen observables owns one bit of dirtyFlags:
 * onFieldChange sets that bit, setVariable sets bit 18 for a new view model, and invalidateAll
 * sets bit 19. executeBindings takes and clears the mask under the object lock. It then re-reads
 * and re-registers only the dirty sources and writes text, visibility, images and list contents.
 * Vendor and location visibility depend on their names and on contentVisible, so they are settled
 * after the per-field pass, while onClickListener routes click indexes to callbacks or a coroutine
 * on the view model.
 */
package app.databinding;

import android.text.Spanned;
import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.ObservableArrayList;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.internal.ads.j8_2;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.makeramen.roundedimageview.RoundedImageView;
import com.velrobex.francecalendar.R;
import com.velrobex.yunocalendar.revamp.data.remote.model.DiscoverImage;
import com.velrobex.yunocalendar.revamp.data.remote.model.Discovery;
import com.velrobex.yunocalendar.revamp.data.remote.model.Location;
import com.velrobex.yunocalendar.revamp.data.remote.model.Vendor;
import com.velrobex.yunocalendar.revamp.ui.meldelor.MeldeLorViewModel;
import com.velrobex.yunocalendar.widget.ReadMoreLinkClickTextView;

import app.discover.DiscoverAdapter;
import app.binding.BindingAdapters;
import app.meldelor.MeldeLorCallbacks;
import app.meldelor.WebsiteClickCoroutine;
import app.maps.MapUrls;
import app.ui.selection.IndexClickListener;

import java.util.List;
import androidx.databinding.adapters.TextViewBindingAdapter;

/**
 * Binds a MeldeLorViewModel to the discovery details layout. Clicks come back through
 * IndexClickListener, told apart by index.
 */
public final class MeldeLorBindingImpl extends MeldeLorBinding implements IndexClickListener.IndexCallback {
    /**
     * Bits 0–17 each mark one observable of the view model as changed, bit 18 marks a new view
     * model and bit 19 a full rebind. The starting value -1 sets every bit, so hasPendingBindings
     * reports work at once; the constructor's closing invalidateAll then narrows the mask to bit
     * 19 alone. Every read and write goes through synchronized (this), because onFieldChange,
     * setVariable and invalidateAll write the field while executeBindings swaps it out.
     */
    public long dirtyFlags = -1L;
    // Maps view ids without a binding expression to their index in the bindings array.
    public static final SparseIntArray ID_TO_INDEX;
    /**
     * These views have fields only in this subclass. The private constructor takes each from a
     * fixed slot of the bindings array and clears its tag. executeBindings sets their visibility
     * from contentVisible, the vendor name, the location name or the remarks.
     */
    public final CardView contentCardView;
    public final Button actionButton;
    public final TextView addressTextView;
    public final View labelDividerView;
    public final LinearLayout detailsLayout;
    /**
     * Each IndexClickListener passes a click to onClickListener with the index given in the
     * constructor. The indexes are 1 for actionButton, 2 for the banner image, 3 for favourite, 4
     * for reloadTextView, 5 for the map, 6 for directions, 7 for phone and 8 for the vendor image.
     * All are built once and attached again on every full rebind.
     */
    public final IndexClickListener onRetryClickListener;
    public final RelativeLayout phoneContainer;
    public final LinearLayout infoLayout;
    public final View separatorView;
    public final RelativeLayout emailLayout;
    public final View dividerView;
    public final IndexClickListener onPhoneClickListener;
    public final IndexClickListener onMapClickListener;
    public final IndexClickListener onVendorClickListener;
    public final View secondaryDividerView;
    public final IndexClickListener onBannerClickListener;
    public final IndexClickListener onReloadClickListener;
    public final TextView emailTextView;
    public final TextView reloadTextView;
    public final TextView websiteTextView;
    public final IndexClickListener onFavouriteClickListener;
    public final IndexClickListener onDirectionsClickListener;

    /**
     * mapBindings walks the root view and fills a 43-slot array. It places views that carry
     * binding expressions by their tags and the rest by ID_TO_INDEX. The private constructor then
     * casts each slot to its view type.
     */
    public MeldeLorBindingImpl(DataBindingComponent dataBindingComponent, View root) {
        this(dataBindingComponent, root, ViewDataBinding.mapBindings(dataBindingComponent, root, 43, null, ID_TO_INDEX));
    }

    /**
     * Runs one rebind in three stages. First, each observable is re-registered and read, and a
     * visibility is derived for it, when its own bit, bit 18 or bit 19 is set. Second, the vendor
     * and location row visibilities are combined with contentVisible. Third, each view is written
     * only if its mask matched, so an unchanged field costs nothing. Nearly every mask is 0xc0000
     * plus one bit, so a new view model or invalidateAll refreshes everything that is bound.
     */
    @Override
    public final void executeBindings() {
        long dirtyFlags;
        // The snapshot is taken and the field cleared in one locked step. A change that arrives
        // during this pass then sets a fresh bit and leads to another rebind instead of being
        // wiped by the reset.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        // The view model is read once for the whole pass. A null view model leaves every value
        // null and every boolean false. Each text whose emptiness is tested then ends up GONE, and
        // contentVisible false hides the whole content group.
        MeldeLorViewModel viewModel = this.viewModel;
        kotlin.Triple dateValue = null;
        String vendorNameValue = null;
        String subtitleValue;
        Spanned phoneValue;
        String emailValue;
        String timeValue;
        String descriptionValue;
        String priceValue;
        boolean contentVisible;
        String titleValue;
        kotlin.Pair coordinatesValue;
        String vendorImageUrlValue;
        int timeVisibility;
        int descriptionVisibility;
        int priceVisibility;
        ObservableField vendorNameField;
        ObservableArrayList<DiscoverImage> images;
        ObservableField locationNameField;
        String locationNameValue;
        int imagesVisibility;
        int websiteVisibility;
        int vendorDescriptionVisibility;
        String vendorDescriptionValue;
        String remarksValue;
        int contentVisibility;
        int remarksVisibility;
        int subtitleVisibility;
        // 0xfffff covers bits 0–19, which are all observable ids plus the view-model and
        // full-rebind bits. When none is set, the else branch fills in defaults, and no write
        // block below runs, because each of them tests bits that can only be set from inside this
        // block.
        if ((0xfffffL & dirtyFlags) != 0L) {
            // Time section. The mask 0xc0001 is bit 0 of the time field plus bits 18 and 19.
            // Visibility values are the View constants 0 for VISIBLE and 8 for GONE. A null or
            // empty time hides the text: for "" hasTime is false and timeVisibility becomes 8,
            // while "10:00" gives 0.
            long timeDirty = dirtyFlags & 0xc0001L;
            if (timeDirty != 0L) {
                ObservableField timeField;
                if (viewModel != null) {
                    timeField = viewModel.time;
                } else {
                    timeField = null;
                }
                // updateRegistration moves the listener for local id 0 onto the field of the
                // current view model, or drops it when the field is null. A later set() on that
                // field then reaches onFieldChange case 0, and changes on an old view model's
                // field no longer arrive.
                updateRegistration(0, timeField);
                if (timeField != null) {
                    timeValue = (String) timeField.get();
                } else {
                    timeValue = null;
                }
                boolean hasTime = !TextUtils.isEmpty(timeValue);
                if (timeDirty != 0L) {
                    // The high bits ORed here, 2^39 when a time is present and 2^38 when it is
                    // empty, record the branch taken in the local copy of the mask only. The
                    // shared dirtyFlags field was already cleared and is not touched.
                    dirtyFlags |= hasTime ? 549755813888L : 274877906944L;
                }
                if (!hasTime) {
                    timeVisibility = 8;
                } else {
                    timeVisibility = 0;
                }
            } else {
                timeValue = null;
                timeVisibility = 0;
            }
            // Phone is read as a Spanned rather than a String and passed to setText unchanged. No
            // emptiness check applies to it: its row is shown or hidden through contentVisibility
            // instead.
            if ((dirtyFlags & 0xc0002L) != 0L) {
                ObservableField phoneField;
                if (viewModel != null) {
                    phoneField = viewModel.phone;
                } else {
                    phoneField = null;
                }
                updateRegistration(1, phoneField);
                if (phoneField != null) {
                    phoneValue = (Spanned) phoneField.get();
                } else {
                    phoneValue = null;
                }
            } else {
                phoneValue = null;
            }
            // The vendor name field is kept in a local here as well as its value. The vendor-row
            // pass further down may read and register it again when bit 35 is set, and the value
            // feeds the emailTextView write.
            if ((dirtyFlags & 0xc0004L) != 0L) {
                if (viewModel != null) {
                    vendorNameField = viewModel.vendorName;
                } else {
                    vendorNameField = null;
                }
                updateRegistration(2, vendorNameField);
                vendorNameValue = vendorNameField != null ? (String) vendorNameField.get() : null;
            } else {
                vendorNameField = null;
                vendorNameValue = null;
            }
            // Location name follows the same pattern as the vendor name. The field is kept for the
            // location-row pass, which re-reads it when bit 33 is set, and the value feeds
            // textViewLocationName.
            if ((dirtyFlags & 0xc0008L) != 0L) {
                if (viewModel != null) {
                    locationNameField = viewModel.locationName;
                } else {
                    locationNameField = null;
                }
                updateRegistration(3, locationNameField);
                locationNameValue = locationNameField != null ? (String) locationNameField.get() : null;
            } else {
                locationNameField = null;
                locationNameValue = null;
            }
            long subtitleDirty = dirtyFlags & 0xc0010L;
            if (subtitleDirty != 0L) {
                ObservableField subtitleField;
                if (viewModel != null) {
                    subtitleField = viewModel.subtitle;
                } else {
                    subtitleField = null;
                }
                updateRegistration(4, subtitleField);
                if (subtitleField != null) {
                    subtitleValue = (String) subtitleField.get();
                } else {
                    subtitleValue = null;
                }
                boolean hasSubtitle = !TextUtils.isEmpty(subtitleValue);
                if (subtitleDirty != 0L) {
                    // 2^43 marks a non-empty subtitle and 2^42 an empty one. The subtitle text and
                    // its label are hidden together, so both are GONE for a null or empty
                    // subtitle.
                    dirtyFlags |= hasSubtitle ? 8796093022208L : 4398046511104L;
                }
                if (!hasSubtitle) {
                    subtitleVisibility = 8;
                } else {
                    subtitleVisibility = 0;
                }
            } else {
                subtitleValue = null;
                subtitleVisibility = 0;
            }
            if ((dirtyFlags & 0xc0020L) != 0L) {
                ObservableField emailField;
                if (viewModel != null) {
                    emailField = viewModel.email;
                } else {
                    emailField = null;
                }
                updateRegistration(5, emailField);
                if (emailField != null) {
                    emailValue = (String) emailField.get();
                } else {
                    emailValue = null;
                }
            } else {
                emailValue = null;
            }
            // The image-list LiveData only decides whether recyclerViewImages is shown. The
            // adapter's rows come from the separate ObservableArrayList under id 15, so the two
            // sources can disagree, and each needs to be updated on its own.
            long imageListDirty = dirtyFlags & 0xc0040L;
            if (imageListDirty != 0L) {
                LiveData imageList;
                if (viewModel != null) {
                    imageList = viewModel.imageList;
                } else {
                    imageList = null;
                }
                // Id 6 is registered as LiveData rather than through updateRegistration; case 6 of
                // onFieldChange is the one that sets bit 6.
                updateLiveDataRegistration(6, imageList);
                List list;
                if (imageList != null) {
                    list = (List) imageList.getValue();
                } else {
                    list = null;
                }
                // A null list counts as size 0. For example, three images give 3 > 0, bit 25 and
                // imagesVisibility 0. A null or empty list gives bit 24 and imagesVisibility 8.
                boolean hasImages = (list != null ? list.size() : 0) > 0;
                if (imageListDirty != 0L) {
                    dirtyFlags |= hasImages ? 33554432L : 16777216L;
                }
                if (!hasImages) {
                    imagesVisibility = 8;
                } else {
                    imagesVisibility = 0;
                }
            } else {
                imagesVisibility = 0;
            }
            long descriptionDirty = dirtyFlags & 0xc0080L;
            if (descriptionDirty != 0L) {
                ObservableField descriptionField;
                if (viewModel != null) {
                    descriptionField = viewModel.description;
                } else {
                    descriptionField = null;
                }
                updateRegistration(7, descriptionField);
                if (descriptionField != null) {
                    descriptionValue = (String) descriptionField.get();
                } else {
                    descriptionValue = null;
                }
                boolean hasDescription = !TextUtils.isEmpty(descriptionValue);
                if (descriptionDirty != 0L) {
                    // 2^27 marks a non-empty description and 2^26 an empty one.
                    // textViewDescription is a ReadMoreLinkClickTextView, and its text and
                    // visibility are written together further down.
                    dirtyFlags |= hasDescription ? 134217728L : 67108864L;
                }
                if (!hasDescription) {
                    descriptionVisibility = 8;
                } else {
                    descriptionVisibility = 0;
                }
            } else {
                descriptionValue = null;
                descriptionVisibility = 0;
            }
            long vendorDescriptionDirty = dirtyFlags & 0xc0100L;
            if (vendorDescriptionDirty != 0L) {
                ObservableField vendorDescriptionField;
                if (viewModel != null) {
                    vendorDescriptionField = viewModel.vendorDescription;
                } else {
                    vendorDescriptionField = null;
                }
                updateRegistration(8, vendorDescriptionField);
                if (vendorDescriptionField != null) {
                    vendorDescriptionValue = (String) vendorDescriptionField.get();
                } else {
                    vendorDescriptionValue = null;
                }
                boolean hasVendorDescription = !TextUtils.isEmpty(vendorDescriptionValue);
                if (vendorDescriptionDirty != 0L) {
                    // The vendor description gets bit 2^23 or 2^22 and its visibility from the
                    // same emptiness test. Its text goes to addressTextView.
                    dirtyFlags |= hasVendorDescription ? 8388608L : 4194304L;
                }
                vendorDescriptionVisibility = hasVendorDescription ? 0 : 8;
            } else {
                vendorDescriptionValue = null;
                vendorDescriptionVisibility = 0;
            }
            long remarksDirty = dirtyFlags & 0xc0200L;
            if (remarksDirty != 0L) {
                ObservableField remarksField;
                if (viewModel != null) {
                    remarksField = viewModel.remarks;
                } else {
                    remarksField = null;
                }
                updateRegistration(9, remarksField);
                if (remarksField != null) {
                    remarksValue = (String) remarksField.get();
                } else {
                    remarksValue = null;
                }
                boolean hasRemarks = !TextUtils.isEmpty(remarksValue);
                if (remarksDirty != 0L) {
                    // Remarks drive four views at once: the text, its label and the secondary
                    // divider all share remarksVisibility, so empty remarks hide the whole block.
                    dirtyFlags |= hasRemarks ? 35184372088832L : 17592186044416L;
                }
                if (!hasRemarks) {
                    remarksVisibility = 8;
                } else {
                    remarksVisibility = 0;
                }
            } else {
                remarksValue = null;
                remarksVisibility = 0;
            }
            // Coordinates are read raw as a kotlin.Pair here. The checks for null parts and for
            // the 400.0 value only happen later, when the map image is loaded.
            if ((dirtyFlags & 0xc0400L) != 0L) {
                ObservableField coordinatesField;
                if (viewModel != null) {
                    coordinatesField = viewModel.coordinates;
                } else {
                    coordinatesField = null;
                }
                updateRegistration(10, coordinatesField);
                if (coordinatesField != null) {
                    coordinatesValue = (kotlin.Pair) coordinatesField.get();
                } else {
                    coordinatesValue = null;
                }
            } else {
                coordinatesValue = null;
            }
            long priceDirty = dirtyFlags & 0xc0800L;
            if (priceDirty != 0L) {
                ObservableField priceField;
                if (viewModel != null) {
                    priceField = viewModel.price;
                } else {
                    priceField = null;
                }
                updateRegistration(11, priceField);
                if (priceField != null) {
                    priceValue = (String) priceField.get();
                } else {
                    priceValue = null;
                }
                boolean hasPrice = !TextUtils.isEmpty(priceValue);
                if (priceDirty != 0L) {
                    // 2^21 marks a non-empty price and 2^20 an empty one. An empty or null price
                    // hides textViewPrice.
                    dirtyFlags |= hasPrice ? 2097152L : 1048576L;
                }
                if (!hasPrice) {
                    priceVisibility = 8;
                } else {
                    priceVisibility = 0;
                }
            } else {
                priceValue = null;
                priceVisibility = 0;
            }
            // The mask 0xc100c reads contentVisible when it changed itself (bit 12). It also reads
            // it when the vendor name (bit 2) or the location name (bit 3) changed, because both
            // row visibilities take contentVisible as an input even when it did not change.
            if ((dirtyFlags & 0xc100cL) != 0L) {
                ObservableBoolean contentVisibleField;
                if (viewModel != null) {
                    contentVisibleField = viewModel.getContentVisible();
                } else {
                    contentVisibleField = null;
                }
                updateRegistration(12, contentVisibleField);
                if (contentVisibleField != null) {
                    contentVisible = contentVisibleField.get();
                } else {
                    contentVisible = false;
                }
                // Each OR below stores contentVisible in a bit of the local mask. Bits 31/30 are
                // set for the content group, bits 33/32 for the location row when 0xc1008 matched,
                // and bits 35/34 for the vendor row when 0xc1004 matched. Bits 33 and 35 trigger
                // the name re-reads after this block.
                if ((dirtyFlags & 0xc1000L) != 0L) {
                    dirtyFlags |= contentVisible ? 2147483648L : 1073741824L;
                }
                if ((dirtyFlags & 0xc1008L) != 0L) {
                    if (contentVisible) {
                        dirtyFlags |= 0x200000000L;
                    } else {
                        dirtyFlags |= 0x100000000L;
                    }
                }
                if ((dirtyFlags & 0xc1004L) != 0L) {
                    if (contentVisible) {
                        dirtyFlags |= 0x800000000L;
                    } else {
                        dirtyFlags |= 0x400000000L;
                    }
                }
                // contentVisibility becomes GONE only when the contentVisible group itself matched
                // and the value is false. If the block ran only for a name change, 0 is kept, but
                // it is not written, because the content-group write also requires 0xc1000.
                if ((dirtyFlags & 0xc1000L) != 0L && !contentVisible) {
                    contentVisibility = 8;
                } else {
                    contentVisibility = 0;
                }
            } else {
                contentVisible = false;
                contentVisibility = 0;
            }
            if ((dirtyFlags & 0xc2000L) != 0L) {
                ObservableField titleField;
                if (viewModel != null) {
                    titleField = viewModel.title;
                } else {
                    titleField = null;
                }
                updateRegistration(13, titleField);
                if (titleField != null) {
                    titleValue = (String) titleField.get();
                } else {
                    titleValue = null;
                }
            } else {
                titleValue = null;
            }
            if ((dirtyFlags & 0xc4000L) != 0L) {
                ObservableField vendorImageUrlField;
                if (viewModel != null) {
                    vendorImageUrlField = viewModel.vendorImageUrl;
                } else {
                    vendorImageUrlField = null;
                }
                updateRegistration(14, vendorImageUrlField);
                if (vendorImageUrlField != null) {
                    vendorImageUrlValue = (String) vendorImageUrlField.get();
                } else {
                    vendorImageUrlValue = null;
                }
            } else {
                vendorImageUrlValue = null;
            }
            if ((dirtyFlags & 0xc8000L) != 0L) {
                if (viewModel != null) {
                    images = viewModel.images;
                } else {
                    images = null;
                }
                updateRegistration(15, images);
            } else {
                images = null;
            }
            // Website visibility comes from a boolean flag rather than from the emptiness of a
            // text. A null ObservableBoolean counts as false and hides websiteTextView. Bits 2^37
            // and 2^36 record the outcome.
            long websiteDirty = dirtyFlags & 0xd0000L;
            if (websiteDirty != 0L) {
                ObservableBoolean websiteVisibleField;
                if (viewModel != null) {
                    websiteVisibleField = viewModel.websiteVisible;
                } else {
                    websiteVisibleField = null;
                }
                updateRegistration(16, websiteVisibleField);
                boolean websiteVisible;
                if (websiteVisibleField != null) {
                    websiteVisible = websiteVisibleField.get();
                } else {
                    websiteVisible = false;
                }
                if (websiteDirty != 0L) {
                    dirtyFlags |= websiteVisible ? 137438953472L : 68719476736L;
                }
                if (!websiteVisible) {
                    websiteVisibility = 8;
                } else {
                    websiteVisibility = 0;
                }
            } else {
                websiteVisibility = 0;
            }
            // The date is a kotlin.Triple passed unchanged to BindingAdapters.setDateText. When
            // the field is null, dateValue keeps the null it was given at declaration.
            if ((dirtyFlags & 0xe0000L) != 0L) {
                ObservableField dateField;
                if (viewModel != null) {
                    dateField = viewModel.date;
                } else {
                    dateField = null;
                }
                updateRegistration(17, dateField);
                if (dateField != null) {
                    dateValue = (kotlin.Triple) dateField.get();
                }
            }
        } else {
            // Nothing was dirty, so only defaults are set. None of them reaches a view, because
            // every write block tests bits from the range that was skipped.
            vendorImageUrlValue = null;
            vendorDescriptionValue = null;
            remarksValue = null;
            coordinatesValue = null;
            dateValue = null;
            images = null;
            vendorNameField = null;
            locationNameValue = null;
            locationNameField = null;
            descriptionValue = null;
            timeValue = null;
            emailValue = null;
            phoneValue = null;
            subtitleValue = null;
            priceValue = null;
            titleValue = null;
            contentVisible = false;
            vendorDescriptionVisibility = 0;
            websiteVisibility = 0;
            imagesVisibility = 0;
            contentVisibility = 0;
            remarksVisibility = 0;
            priceVisibility = 0;
            subtitleVisibility = 0;
            timeVisibility = 0;
            descriptionVisibility = 0;
        }
        boolean hasVendorName;
        // Bit 35 is set above only when contentVisible is true and one of the vendor name,
        // contentVisible, the view model or a full rebind was dirty. The name is therefore read
        // only when it can affect the vendor row; otherwise hasVendorName stays false.
        if ((dirtyFlags & 0x800000000L) != 0L) {
            if (viewModel != null) {
                vendorNameField = viewModel.vendorName;
            }
            // Id 2 is registered again here so the name stays observed on paths where the
            // vendor-name section did not run. For example, when only contentVisible changed,
            // vendorNameField was null until this re-read.
            updateRegistration(2, vendorNameField);
            if (vendorNameField != null) {
                vendorNameValue = (String) vendorNameField.get();
            }
            hasVendorName = !TextUtils.isEmpty(vendorNameValue);
        } else {
            hasVendorName = false;
        }
        boolean hasLocationName;
        // The location name is re-read under bit 33 in the same way. It is registered again under
        // id 3 so that a pass driven only by contentVisible keeps the name observed.
        if ((dirtyFlags & 0x200000000L) != 0L) {
            if (viewModel != null) {
                locationNameField = viewModel.locationName;
            }
            updateRegistration(3, locationNameField);
            if (locationNameField != null) {
                locationNameValue = (String) locationNameField.get();
            }
            hasLocationName = !TextUtils.isEmpty(locationNameValue);
        } else {
            hasLocationName = false;
        }
        // The location row is shown only when contentVisible is true and the location name is
        // non-empty. For example, contentVisible true with the name "Hall A" gives bit 33,
        // hasLocationName true and locationVisibility 0. contentVisible false forces the value to
        // false and the visibility to 8, whatever the name is.
        long locationDirty = dirtyFlags & 0xc1008L;
        int locationVisibility;
        if (locationDirty != 0L) {
            if (!contentVisible) {
                hasLocationName = false;
            }
            if (locationDirty != 0L) {
                dirtyFlags |= hasLocationName ? 2199023255552L : 1099511627776L;
            }
            if (!hasLocationName) {
                locationVisibility = 8;
            } else {
                locationVisibility = 0;
            }
        } else {
            locationVisibility = 0;
        }
        // The vendor row uses the same rule as the location row with bits 35/34. If contentVisible
        // is true and the vendor name is empty, hasVendorName is false, bit 28 is recorded and
        // emailLayout becomes GONE.
        long vendorDirty = dirtyFlags & 0xc1004L;
        int vendorVisibility;
        if (vendorDirty != 0L) {
            if (!contentVisible) {
                hasVendorName = false;
            }
            if (vendorDirty != 0L) {
                dirtyFlags |= hasVendorName ? 536870912L : 268435456L;
            }
            vendorVisibility = hasVendorName ? 0 : 8;
        } else {
            vendorVisibility = 0;
        }
        // Bit 19 is set only by invalidateAll, so listeners are attached on a full rebind and not
        // on ordinary field changes. A new view model (bit 18) keeps the attached listeners, which
        // read this.viewModel when a click happens.
        if ((dirtyFlags & 0x80000L) != 0L) {
            this.imageViewBanner.setOnClickListener(onBannerClickListener);
            this.imageViewMap.setOnClickListener(onMapClickListener);
            this.imageViewVendor.setOnClickListener(onVendorClickListener);
            actionButton.setOnClickListener(onReloadClickListener);
            reloadTextView.setOnClickListener(onRetryClickListener);
            textViewFavourite.setOnClickListener(onFavouriteClickListener);
            textViewDirections.setOnClickListener(onDirectionsClickListener);
            textViewPhone.setOnClickListener(onPhoneClickListener);
        }
        if ((dirtyFlags & 0xc0400L) != 0L) {
            ImageView mapImageView = this.imageViewMap;
            // No image request starts while BindingAdapters.isContextDestroyed returns true for
            // the view's context. In that case the map view keeps whatever it showed before.
            if (!BindingAdapters.isContextDestroyed(mapImageView.getContext())) {
                if (coordinatesValue != null) {
                    Object latitude = coordinatesValue.getFirst();
                    // The static map is requested only when both coordinates are non-null and
                    // neither is exactly 400.0. Every other case, including a null Pair, loads
                    // R.drawable.no_image instead.
                    if (latitude != null && (coordinatesValue.getSecond() != null && ((Double) latitude).doubleValue() != 400.0
                            && ((Double) coordinatesValue.getSecond()).doubleValue() != 400.0)) {
                        // The aspect ratio is width divided by height, in float. A view not yet
                        // laid out gives 0/0 = NaN, which is replaced by 1.7777778, so mapHeight =
                        // (int)(600 / 1.7777778) = 337. A 1080x540 view gives a ratio of 2.0 and a
                        // mapHeight of 300. A zero height with a non-zero width gives Infinity and
                        // a mapHeight of 0.
                        float aspectRatio = (float) mapImageView.getWidth() / mapImageView.getHeight();
                        int mapHeight = (int) (600.0F / (Float.isNaN(aspectRatio) ? 1.7777778F : aspectRatio));
                        // MapUrls.buildStaticMapUrl receives both Double coordinates and the
                        // computed height. The value of j8_2.f() is appended as the key query
                        // parameter, and Glide loads the resulting URL into the map view with
                        // centerCrop.
                        com.bumptech.glide.Glide.with(mapImageView).load(MapUrls.buildStaticMapUrl((Double) coordinatesValue.getFirst(), (Double) coordinatesValue.getSecond(), mapHeight)
                                + "&key=" + j8_2.f()).centerCrop().into(mapImageView);
                    } else {
                        com.bumptech.glide.Glide.with(mapImageView).load(R.drawable.no_image).into(mapImageView);
                    }
                } else {
                    com.bumptech.glide.Glide.with(mapImageView).load(R.drawable.no_image).into(mapImageView);
                }
            }
        }
        if ((dirtyFlags & 0xc4000L) != 0L) {
            // The vendor image is handed to BindingAdapters.loadImageUrl whenever the URL field or
            // the view model changes, including when the URL is null.
            BindingAdapters.loadImageUrl(this.imageViewVendor, vendorImageUrlValue);
        }
        // contentVisible switches a whole group together: both reload controls, the two dividers,
        // the details, info and phone containers, and the contact label.
        if ((dirtyFlags & 0xc1000L) != 0L) {
            actionButton.setVisibility(contentVisibility);
            reloadTextView.setVisibility(contentVisibility);
            dividerView.setVisibility(contentVisibility);
            detailsLayout.setVisibility(contentVisibility);
            infoLayout.setVisibility(contentVisibility);
            separatorView.setVisibility(contentVisibility);
            labelDividerView.setVisibility(contentVisibility);
            phoneContainer.setVisibility(contentVisibility);
            textViewContactLabel.setVisibility(contentVisibility);
        }
        // contentCardView and the location label follow locationVisibility, which already includes
        // contentVisible, so both are hidden either when content is hidden or when the location
        // name is empty.
        if ((dirtyFlags & 0xc1008L) != 0L) {
            contentCardView.setVisibility(locationVisibility);
            textViewLocationLabel.setVisibility(locationVisibility);
        }
        if ((dirtyFlags & 0xc0200L) != 0L) {
            secondaryDividerView.setVisibility(remarksVisibility);
            TextViewBindingAdapter.setText(textViewRemarks, remarksValue);
            textViewRemarks.setVisibility(remarksVisibility);
            textViewRemarksLabel.setVisibility(remarksVisibility);
        }
        if ((dirtyFlags & 0xc1004L) != 0L) {
            // emailLayout follows the vendor-row visibility, which needs both contentVisible and a
            // non-empty vendor name.
            emailLayout.setVisibility(vendorVisibility);
        }
        if ((0xc0004L & dirtyFlags) != 0L) {
            // emailTextView receives the vendor name, and addressTextView below receives the
            // vendor description.
            TextViewBindingAdapter.setText(emailTextView, vendorNameValue);
        }
        if ((dirtyFlags & 0xc0100L) != 0L) {
            TextViewBindingAdapter.setText(addressTextView, vendorDescriptionValue);
            addressTextView.setVisibility(vendorDescriptionVisibility);
        }
        if ((dirtyFlags & 0xd0000L) != 0L) {
            websiteTextView.setVisibility(websiteVisibility);
        }
        if ((dirtyFlags & 0xc0040L) != 0L) {
            recyclerViewImages.setVisibility(imagesVisibility);
        }
        // The adapter's list is cleared and refilled from the ObservableArrayList on every
        // matching pass, and a null list leaves it empty. When the RecyclerView has no adapter
        // yet, nothing is applied. Any adapter that is not a DiscoverAdapter makes the cast throw
        // ClassCastException.
        if ((dirtyFlags & 0xc8000L) != 0L) {
            DiscoverAdapter adapter = (DiscoverAdapter) recyclerViewImages.getAdapter();
            if (adapter != null) {
                adapter.items.clear();
                if (images != null) {
                    adapter.items.addAll(images);
                }
                adapter.h();
            }
        }
        if ((dirtyFlags & 0xe0000L) != 0L) {
            BindingAdapters.setDateText(textViewDate, dateValue);
        }
        if ((dirtyFlags & 0xc0080L) != 0L) {
            TextViewBindingAdapter.setText(textViewDescription, descriptionValue);
            textViewDescription.setVisibility(descriptionVisibility);
        }
        // The time text and its visibility are written together, so an emptied time both clears
        // the text and hides the view.
        if ((dirtyFlags & 0xc0001L) != 0L) {
            TextViewBindingAdapter.setText(textViewTime, timeValue);
            textViewTime.setVisibility(timeVisibility);
        }
        if ((dirtyFlags & 0xc0020L) != 0L) {
            TextViewBindingAdapter.setText(textViewEmail, emailValue);
        }
        if ((0xc0008L & dirtyFlags) != 0L) {
            TextViewBindingAdapter.setText(textViewLocationName, locationNameValue);
        }
        if ((dirtyFlags & 0xc0002L) != 0L) {
            TextViewBindingAdapter.setText(textViewPhone, phoneValue);
        }
        // The subtitle and its label share subtitleVisibility, so the label disappears together
        // with an empty subtitle.
        if ((0xc0010L & dirtyFlags) != 0L) {
            TextViewBindingAdapter.setText(textViewSubtitle, subtitleValue);
            textViewSubtitle.setVisibility(subtitleVisibility);
            textViewSubtitleLabel.setVisibility(subtitleVisibility);
        }
        if ((dirtyFlags & 0xc0800L) != 0L) {
            TextViewBindingAdapter.setText(textViewPrice, priceValue);
            textViewPrice.setVisibility(priceVisibility);
        }
        if ((dirtyFlags & 0xc2000L) != 0L) {
            TextViewBindingAdapter.setText(textViewTitle, titleValue);
        }
    }

    /**
     * Only variable id 1 is accepted, and its value is cast to MeldeLorViewModel, so a value of
     * another type throws ClassCastException. Setting it marks bit 18, which re-reads and
     * re-registers every observable on the next pass, and the method returns true. Any other id
     * returns false and changes nothing.
     */
    @Override
    public final boolean setVariable(int variableId, Object value) {
        boolean handled = true;
        if (1 == variableId) {
            this.viewModel = (MeldeLorViewModel) value;
            synchronized (this) {
                dirtyFlags |= 0x40000L;
            }
            notifyPropertyChanged(1);
            requestRebind();
        } else {
            handled = false;
        }
        return handled;
    }

    /**
     * Called with the local id that was passed to updateRegistration or
     * updateLiveDataRegistration. Only status 0 sets that id's bit and returns true, which lets
     * the data binding library schedule a rebind; any other status returns false. For example, id
     * 11 (price) sets 0x800, which matches the mask 0xc0800 in executeBindings. Ids above 17 fall
     * to default and return false.
     */
    @Override
    public final boolean onFieldChange(int localFieldId, Object value, int status) {
        boolean handled = true;
        switch (localFieldId) {
            case 0: {
                ObservableField field = (ObservableField) value;
                if (status == 0) {
                    synchronized (this) {
                        dirtyFlags |= 1L;
                    }
                } else {
                    handled = false;
                }
                return handled;
            }
            case 1: {
                ObservableField field = (ObservableField) value;
                if (status == 0) {
                    synchronized (this) {
                        dirtyFlags |= 2L;
                    }
                } else {
                    handled = false;
                }
                return handled;
            }
            case 2: {
                ObservableField field = (ObservableField) value;
                if (status == 0) {
                    synchronized (this) {
                        dirtyFlags |= 4L;
                    }
                } else {
                    handled = false;
                }
                return handled;
            }
            case 3: {
                ObservableField field = (ObservableField) value;
                if (status == 0) {
                    synchronized (this) {
                        dirtyFlags |= 8L;
                    }
                } else {
                    handled = false;
                }
                return handled;
            }
            case 4: {
                ObservableField field = (ObservableField) value;
                if (status == 0) {
                    synchronized (this) {
                        dirtyFlags |= 0x10L;
                    }
                } else {
                    handled = false;
                }
                return handled;
            }
            case 5: {
                ObservableField field = (ObservableField) value;
                if (status == 0) {
                    synchronized (this) {
                        dirtyFlags |= 0x20L;
                    }
                } else {
                    handled = false;
                }
                return handled;
            }
            // Id 6 is the LiveData registered through o0, so its value arrives as
            // androidx.lifecycle.MutableLiveData rather than an observable field.
            case 6: {
                androidx.lifecycle.MutableLiveData liveData = (androidx.lifecycle.MutableLiveData) value;
                if (status == 0) {
                    synchronized (this) {
                        dirtyFlags |= 0x40L;
                    }
                } else {
                    handled = false;
                }
                return handled;
            }
            case 7: {
                ObservableField field = (ObservableField) value;
                if (status == 0) {
                    synchronized (this) {
                        dirtyFlags |= 0x80L;
                    }
                } else {
                    handled = false;
                }
                return handled;
            }
            case 8: {
                ObservableField field = (ObservableField) value;
                if (status == 0) {
                    synchronized (this) {
                        dirtyFlags |= 0x100L;
                    }
                } else {
                    handled = false;
                }
                return handled;
            }
            case 9: {
                ObservableField field = (ObservableField) value;
                if (status == 0) {
                    synchronized (this) {
                        dirtyFlags |= 0x200L;
                    }
                } else {
                    handled = false;
                }
                return handled;
            }
            case 10: {
                ObservableField field = (ObservableField) value;
                if (status == 0) {
                    synchronized (this) {
                        dirtyFlags |= 0x400L;
                    }
                } else {
                    handled = false;
                }
                return handled;
            }
            case 11: {
                ObservableField field = (ObservableField) value;
                if (status == 0) {
                    synchronized (this) {
                        dirtyFlags |= 0x800L;
                    }
                } else {
                    handled = false;
                }
                return handled;
            }
            case 12: {
                ObservableBoolean flag = (ObservableBoolean) value;
                if (status == 0) {
                    synchronized (this) {
                        dirtyFlags |= 0x1000L;
                    }
                } else {
                    handled = false;
                }
                return handled;
            }
            case 13: {
                ObservableField field = (ObservableField) value;
                if (status == 0) {
                    synchronized (this) {
                        dirtyFlags |= 0x2000L;
                    }
                } else {
                    handled = false;
                }
                return handled;
            }
            case 14: {
                ObservableField field = (ObservableField) value;
                if (status == 0) {
                    synchronized (this) {
                        dirtyFlags |= 0x4000L;
                    }
                } else {
                    handled = false;
                }
                return handled;
            }
            case 15: {
                ObservableArrayList list = (ObservableArrayList) value;
                if (status == 0) {
                    synchronized (this) {
                        dirtyFlags |= 0x8000L;
                    }
                } else {
                    handled = false;
                }
                return handled;
            }
            case 16: {
                ObservableBoolean flag = (ObservableBoolean) value;
                if (status == 0) {
                    synchronized (this) {
                        dirtyFlags |= 0x10000L;
                    }
                } else {
                    handled = false;
                }
                return handled;
            }
            case 17: {
                ObservableField field = (ObservableField) value;
                if (status == 0) {
                    synchronized (this) {
                        dirtyFlags |= 0x20000L;
                    }
                } else {
                    handled = false;
                }
                return handled;
            }
            default:
                return false;
        }
    }

    /**
     * Returns true while any bit of the shared mask is pending, including right after
     * construction. The branch bits above 19 live only in executeBindings' local copy and never
     * show up here.
     */
    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0L;
        }
    }

    /**
     * Assigns the mask instead of ORing it. Pending per-field bits are replaced by bit 19, which
     * every section mask includes, so none of their updates is lost. Only this path sets bit 19,
     * so it is also the only way the click listeners get attached.
     */
    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 524288L;
        }
        requestRebind();
    }

    /**
     * Reads this.viewModel when the click happens, so a click before a view model is set, or while
     * its discovery is null, does nothing. Indexes 1 and 4 both launch WebsiteClickCoroutine in
     * the view model's scope with the default start. The other indexes each call one
     * MeldeLorCallbacks method and do nothing when callbacks is null.
     */
    @Override
    public final void onClickListener(int index) {
        switch (index) {
            case 1: {
                MeldeLorViewModel viewModel = this.viewModel;
                if (viewModel != null && viewModel.discovery != null) {
                    kotlinx.coroutines.BuildersKt.launch(androidx.lifecycle.ViewModelKt.getViewModelScope(viewModel), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new WebsiteClickCoroutine(viewModel, null));
                }
                break;
            }
            case 2: {
                MeldeLorViewModel viewModel = this.viewModel;
                if (viewModel != null) {
                    Discovery discovery = viewModel.discovery;
                    if (discovery != null && discovery.getBannerImageUrl() != null) {
                        MeldeLorCallbacks callbacks = viewModel.callbacks;
                        if (callbacks != null) {
                            Discovery current = viewModel.discovery;
                            // discovery is read a second time here. Intrinsics.checkNotNull throws
                            // NullPointerException if it became null after the first check.
                            kotlin.jvm.internal.Intrinsics.checkNotNull(current);
                            callbacks.onBannerImageClick(current.getBannerImageUrl());
                        }
                    }
                }
                break;
            }
            case 3: {
                MeldeLorViewModel viewModel = this.viewModel;
                if (viewModel != null) {
                    Discovery discovery = viewModel.discovery;
                    if (discovery != null) {
                        MeldeLorCallbacks callbacks = viewModel.callbacks;
                        if (callbacks != null) {
                            callbacks.onFavouriteClick(discovery);
                        }
                    }
                }
                break;
            }
            case 4: {
                MeldeLorViewModel viewModel = this.viewModel;
                if (viewModel != null && viewModel.discovery != null) {
                    kotlinx.coroutines.BuildersKt.launch(androidx.lifecycle.ViewModelKt.getViewModelScope(viewModel), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new WebsiteClickCoroutine(viewModel, null));
                }
                break;
            }
            case 5: {
                MeldeLorViewModel viewModel = this.viewModel;
                if (viewModel != null) {
                    Discovery discovery = viewModel.discovery;
                    if (discovery != null && discovery.getLocation() != null) {
                        MeldeLorCallbacks callbacks = viewModel.callbacks;
                        if (callbacks != null) {
                            Discovery current = viewModel.discovery;
                            kotlin.jvm.internal.Intrinsics.checkNotNull(current);
                            Location location = current.getLocation();
                            kotlin.jvm.internal.Intrinsics.checkNotNull(location);
                            // Latitude and longitude are narrowed from double to float before the
                            // callback, so digits beyond about seven significant places are
                            // rounded.
                            float latitude = (float) location.getLatitude();
                            current = viewModel.discovery;
                            kotlin.jvm.internal.Intrinsics.checkNotNull(current);
                            location = current.getLocation();
                            kotlin.jvm.internal.Intrinsics.checkNotNull(location);
                            float longitude = (float) location.getLongitude();
                            current = viewModel.discovery;
                            kotlin.jvm.internal.Intrinsics.checkNotNull(current);
                            location = current.getLocation();
                            kotlin.jvm.internal.Intrinsics.checkNotNull(location);
                            callbacks.onMapClick(latitude, longitude, location.getName());
                        }
                    }
                }
                break;
            }
            case 6: {
                MeldeLorViewModel viewModel = this.viewModel;
                if (viewModel != null) {
                    Discovery discovery = viewModel.discovery;
                    if (discovery != null && discovery.getLocation() != null) {
                        MeldeLorCallbacks callbacks = viewModel.callbacks;
                        if (callbacks != null) {
                            Discovery current = viewModel.discovery;
                            kotlin.jvm.internal.Intrinsics.checkNotNull(current);
                            Location location = current.getLocation();
                            kotlin.jvm.internal.Intrinsics.checkNotNull(location);
                            String name = location.getName();
                            current = viewModel.discovery;
                            kotlin.jvm.internal.Intrinsics.checkNotNull(current);
                            location = current.getLocation();
                            kotlin.jvm.internal.Intrinsics.checkNotNull(location);
                            float latitude = (float) location.getLatitude();
                            current = viewModel.discovery;
                            kotlin.jvm.internal.Intrinsics.checkNotNull(current);
                            location = current.getLocation();
                            kotlin.jvm.internal.Intrinsics.checkNotNull(location);
                            float longitude = (float) location.getLongitude();
                            current = viewModel.discovery;
                            kotlin.jvm.internal.Intrinsics.checkNotNull(current);
                            location = current.getLocation();
                            kotlin.jvm.internal.Intrinsics.checkNotNull(location);
                            // The location name is passed as both the first and the last argument,
                            // and the coordinates are narrowed to float as in the map case.
                            callbacks.onDirectionsClick(name, latitude, longitude, location.getName());
                        }
                    }
                }
                break;
            }
            case 7: {
                MeldeLorViewModel viewModel = this.viewModel;
                if (viewModel != null) {
                    Discovery discovery = viewModel.discovery;
                    if (discovery != null) {
                        // Strip "+", spaces and dashes before checking whether the number is purely numeric.
                        if (TextUtils.isDigitsOnly(kotlin.text.StringsKt.replace(kotlin.text.StringsKt.replace(kotlin.text.StringsKt.replace(discovery.getContact().getPhoneNo(),
                                "+", "", false), " ", "", false), "-", "", false))) {
                            // For example, "+33 1-23" strips to "33123", which is all digits, so
                            // onPhoneNumberClick receives the original unstripped string. "Call
                            // 123" keeps its letters and goes to onPhoneTextClick.
                            // TextUtils.isDigitsOnly returns true for an empty string, so a value
                            // made only of separators also takes the numeric path.
                            MeldeLorCallbacks callbacks = viewModel.callbacks;
                            if (callbacks != null) {
                                Discovery current = viewModel.discovery;
                                kotlin.jvm.internal.Intrinsics.checkNotNull(current);
                                callbacks.onPhoneNumberClick(current.getContact().getPhoneNo());
                            }
                            // Leaves the switch so that the text callback below does not also fire
                            // for a numeric number.
                            break;
                        }
                        MeldeLorCallbacks callbacks = viewModel.callbacks;
                        if (callbacks != null) {
                            Discovery current = viewModel.discovery;
                            kotlin.jvm.internal.Intrinsics.checkNotNull(current);
                            callbacks.onPhoneTextClick(current.getContact().getPhoneNo());
                        }
                    }
                }
                break;
            }
            case 8: {
                MeldeLorViewModel viewModel = this.viewModel;
                if (viewModel != null) {
                    Discovery discovery = viewModel.discovery;
                    if (discovery != null) {
                        // The vendor image click needs the whole chain of discovery, vendor and
                        // image URL to be non-null. A break at any link means no callback, so a
                        // vendor without an image URL ignores the tap.
                        Vendor vendor = discovery.getVendor();
                        if (vendor != null) {
                            String imageUrl = vendor.getImageUrl();
                            if (imageUrl != null) {
                                MeldeLorCallbacks callbacks = viewModel.callbacks;
                                if (callbacks != null) {
                                    callbacks.onVendorImageClick(imageUrl);
                                }
                            }
                        }
                    }
                }
                break;
            }
            default:
                break;
        }
    }

    static {
        // These ids take slots 35–42, after the expression-bound views in slots 0–34. Together
        // they fill the 43 slots passed to mapBindings, so adding a view means changing both that
        // count and the slot numbers in the constructor.
        ID_TO_INDEX = new SparseIntArray();
        ID_TO_INDEX.put(R.id.linear_layout_bottom_portion, 35);
        ID_TO_INDEX.put(R.id.main_content, 36);
        ID_TO_INDEX.put(R.id.appbar, 37);
        ID_TO_INDEX.put(R.id.collapsing_toolbar, 38);
        ID_TO_INDEX.put(R.id.constraint_layout, 39);
        ID_TO_INDEX.put(R.id.toolbar, 40);
        ID_TO_INDEX.put(R.id.text_view_phone_label, 41);
        ID_TO_INDEX.put(R.id.text_view_email_label, 42);
    }

    /**
     * Every bindings index must match the slot mapBindings assigned. A mismatch shows up as a
     * ClassCastException or as the wrong view being bound. Each bound view's tag is cleared
     * because mapBindings located those views through their tags.
     */
    private MeldeLorBindingImpl(DataBindingComponent dataBindingComponent, View root, Object[] bindings) {
        super(dataBindingComponent, root, (AppBarLayout) bindings[37], (CollapsingToolbarLayout) bindings[38],
                (ImageView) bindings[2], (ImageView) bindings[18], (RoundedImageView) bindings[31],
                (RecyclerView) bindings[13], (TextView) bindings[10], (TextView) bindings[6], (TextView) bindings[21],
                (ReadMoreLinkClickTextView) bindings[12], (TextView) bindings[7], (TextView) bindings[25],
                (TextView) bindings[19], (TextView) bindings[20], (TextView) bindings[16], (TextView) bindings[23],
                (TextView) bindings[5], (TextView) bindings[4], (TextView) bindings[11], (TextView) bindings[3],
                (ReadMoreLinkClickTextView) bindings[28], (TextView) bindings[27], (Toolbar) bindings[40]);
        // Views without a field of their own are still type-checked.
        ConstraintLayout constraintLayout = (ConstraintLayout) bindings[39];
        LinearLayout bottomPortionLayout = (LinearLayout) bindings[35];
        CoordinatorLayout mainContent = (CoordinatorLayout) bindings[36];
        TextView emailLabel = (TextView) bindings[42];
        TextView phoneLabel = (TextView) bindings[41];
        this.imageViewBanner.setTag(null);
        this.imageViewMap.setTag(null);
        this.imageViewVendor.setTag(null);
        ((RelativeLayout) bindings[0]).setTag(null);
        this.actionButton = (Button) bindings[1];
        this.actionButton.setTag(null);
        this.reloadTextView = (TextView) bindings[14];
        this.reloadTextView.setTag(null);
        this.dividerView = (View) bindings[15];
        this.dividerView.setTag(null);
        this.contentCardView = (CardView) bindings[17];
        this.contentCardView.setTag(null);
        this.detailsLayout = (LinearLayout) bindings[22];
        this.detailsLayout.setTag(null);
        this.infoLayout = (LinearLayout) bindings[24];
        this.infoLayout.setTag(null);
        this.separatorView = (View) bindings[26];
        this.separatorView.setTag(null);
        this.secondaryDividerView = (View) bindings[29];
        this.secondaryDividerView.setTag(null);
        this.emailLayout = (RelativeLayout) bindings[30];
        this.emailLayout.setTag(null);
        this.emailTextView = (TextView) bindings[32];
        this.emailTextView.setTag(null);
        this.addressTextView = (TextView) bindings[33];
        this.addressTextView.setTag(null);
        this.labelDividerView = (View) bindings[34];
        this.labelDividerView.setTag(null);
        this.phoneContainer = (RelativeLayout) bindings[8];
        this.phoneContainer.setTag(null);
        this.websiteTextView = (TextView) bindings[9];
        this.websiteTextView.setTag(null);
        this.recyclerViewImages.setTag(null);
        this.textViewFavourite.setTag(null);
        this.textViewDate.setTag(null);
        this.textViewContactLabel.setTag(null);
        this.textViewDescription.setTag(null);
        this.textViewTime.setTag(null);
        this.textViewEmail.setTag(null);
        this.textViewLocationName.setTag(null);
        this.textViewDirections.setTag(null);
        this.textViewLocationLabel.setTag(null);
        this.textViewPhone.setTag(null);
        this.textViewSubtitle.setTag(null);
        this.textViewSubtitleLabel.setTag(null);
        this.textViewPrice.setTag(null);
        this.textViewTitle.setTag(null);
        this.textViewRemarks.setTag(null);
        this.textViewRemarksLabel.setTag(null);
        // Tagging the root with this binding under R.id.dataBinding lets the binding be found
        // again from the view.
        root.setTag(R.id.dataBinding, this);
        // The listeners are created before invalidateAll, because that call requests the rebind
        // whose bit 19 attaches them to the views.
        this.onRetryClickListener = new IndexClickListener(this, 4);
        this.onPhoneClickListener = new IndexClickListener(this, 7);
        this.onMapClickListener = new IndexClickListener(this, 5);
        this.onVendorClickListener = new IndexClickListener(this, 8);
        this.onBannerClickListener = new IndexClickListener(this, 2);
        this.onReloadClickListener = new IndexClickListener(this, 1);
        this.onFavouriteClickListener = new IndexClickListener(this, 3);
        this.onDirectionsClickListener = new IndexClickListener(this, 6);
        // invalidateAll comes last so that every final field is assigned before the first rebind
        // is requested.
        invalidateAll();
    }
}
