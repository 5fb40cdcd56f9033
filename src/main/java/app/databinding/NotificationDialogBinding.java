/*
 * Binds a NotificationViewModel to a notification dialog layout. It shows or hides an image card
 * and two bottom text views, loads a rounded image, fills two text views, and turns clicks on four
 * views into NotificationActions calls. The model variable and each of its five observable fields
 * own one bit in mDirtyFlags. Change callbacks and setVariable set bits and request a rebind.
 * executeBindings later takes and clears the bits and touches only the views whose inputs changed.
 * Each click listener is built with this binding and a fixed source number, and select switches on
 * that number.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ViewDataBinding;

import app.binding.BindingAdapters;
import app.ui.selection.IndexClickListener;
import com.joanzapata.iconify.widget.IconTextView;
import com.makeramen.roundedimageview.RoundedImageView;
import com.velrobex.francecalendar.R;
import com.velrobex.yunocalendar.revamp.ui.notificationdialog.NotificationViewModel;
import notification.dialog.NotificationActions;
import androidx.databinding.adapters.TextViewBindingAdapter;

/**
 * Flag bits are: 1 title, 2 hasImage, 4 body, 8 imageUrl, 16 hasWebsite, 32 the viewModel
 * variable, and 64 full invalidation. Each update mask in executeBindings is one field's bit plus
 * 32 and 64, for example 97 = 1 + 32 + 64 for the title, so a new model or a full rebind always
 * reaches every field.
 */
public final class NotificationDialogBinding extends NotificationBinding implements IndexClickListener.IndexCallback {

    /**
     * Maps the bottom LinearLayout's id to slot 8 of the bindings array that mapBindings fills.
     * Slots 0 to 7 come from the views' binding tags, which the constructor clears afterwards.
     */
    public static final SparseIntArray sViewIds = new SparseIntArray();

    /**
     * Starts with every bit set, so any check made before the constructor's invalidateAll sees
     * pending work. invalidateAll then narrows it to 64. After construction it is read and written
     * only inside synchronized(this).
     */
    public long mDirtyFlags = -1L;

    static {
        sViewIds.put(R.id.linear_layout_bottom_portion, 8);
    }

    public final RoundedImageView imageView;
    public final TextView leftTextView;
    public final TextView rightTextView;
    public final IndexClickListener rightTextCallback;
    public final IndexClickListener iconCallback;
    public final IndexClickListener leftTextCallback;
    public final IndexClickListener imageCallback;

    public NotificationDialogBinding(DataBindingComponent bindingComponent, View root) {
        // Nine slots, indices 0 to 8, cover the largest index the private constructor reads.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 9, null, sViewIds));
    }

    private NotificationDialogBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Four views go up to NotificationBinding. The image view and the left and right text
        // views are kept as fields of this class.
        super(
                bindingComponent,
                root,
                (IconTextView) bindings[1],
                (CardView) bindings[2],
                (TextView) bindings[5],
                (TextView) bindings[4]
        );
        final LinearLayout linearLayoutBottomPortion = (LinearLayout) bindings[8];
        this.iconText.setTag(null);
        this.cardContainer.setTag(null);
        ((RelativeLayout) bindings[0]).setTag(null);
        this.imageView = (RoundedImageView) bindings[3];
        this.imageView.setTag(null);
        this.leftTextView = (TextView) bindings[6];
        this.leftTextView.setTag(null);
        this.rightTextView = (TextView) bindings[7];
        this.rightTextView.setTag(null);
        this.titleText.setTag(null);
        this.messageText.setTag(null);
        // Stores this binding on the root view under R.id.dataBinding, so it can be found again
        // from the view.
        root.setTag(R.id.dataBinding, this);
        // Listeners
        this.rightTextCallback = new IndexClickListener(this, 4);
        this.iconCallback = new IndexClickListener(this, 2);
        this.leftTextCallback = new IndexClickListener(this, 3);
        this.imageCallback = new IndexClickListener(this, 1);
        // Sets bit 64, so the first executeBindings attaches the click listeners and, since 64 is
        // in every mask, reads all five fields.
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Overwrites rather than ORs. Bit 64 alone already matches every mask, so keeping
            // other bits would change nothing.
            mDirtyFlags = 64L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            // Any set bit, including the initial -1, counts as pending work.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int switchChecker) {
        // localFieldId is the index that executeBindings passed to updateRegistration: 0 title, 1
        // hasImage, 2 body, 3 imageUrl, 4 hasWebsite. Any other id is not handled and returns
        // false.
        switch (localFieldId) {
            case 0:
                return onChangeViewModelTitle((androidx.databinding.ObservableField<String>) object, switchChecker);
            case 1:
                return onChangeViewModelHasImage((ObservableBoolean) object, switchChecker);
            case 2:
                return onChangeViewModelBody((androidx.databinding.ObservableField<String>) object, switchChecker);
            case 3:
                return onChangeViewModelImageUrl((androidx.databinding.ObservableField<String>) object, switchChecker);
            case 4:
                return onChangeViewModelHasWebsite((ObservableBoolean) object, switchChecker);
        }
        return false;
    }

    private boolean onChangeViewModelTitle(
            androidx.databinding.ObservableField<String> ViewModelTitle, int switchChecker) {
        // switchChecker 0 means the whole observable changed. Any other property id is ignored and
        // reported as not handled; the four methods below follow the same rule.
        if (switchChecker != 0) {
            return false;
        }
        synchronized (this) {
            // Sets only bit 1, so the next pass rereads just the title unless other bits are also
            // pending.
            mDirtyFlags |= 1L;
        }
        return true;
    }

    private boolean onChangeViewModelHasImage(
            ObservableBoolean ViewModelHasImage, int switchChecker) {
        if (switchChecker != 0) {
            return false;
        }
        synchronized (this) {
            mDirtyFlags |= 2L;
        }
        return true;
    }

    private boolean onChangeViewModelBody(
            androidx.databinding.ObservableField<String> ViewModelBody, int switchChecker) {
        if (switchChecker != 0) {
            return false;
        }
        synchronized (this) {
            mDirtyFlags |= 4L;
        }
        return true;
    }

    private boolean onChangeViewModelImageUrl(
            androidx.databinding.ObservableField<String> ViewModelImageUrl, int switchChecker) {
        if (switchChecker != 0) {
            return false;
        }
        synchronized (this) {
            mDirtyFlags |= 8L;
        }
        return true;
    }

    private boolean onChangeViewModelHasWebsite(
            ObservableBoolean ViewModelHasWebsite, int switchChecker) {
        if (switchChecker != 0) {
            return false;
        }
        synchronized (this) {
            mDirtyFlags |= 16L;
        }
        return true;
    }

    @Override
    public final boolean setVariable(int variableId, Object viewModel) {
        boolean isDataBitsCase = true;
        // Only variable id 1 is accepted. Any other id leaves all state untouched and returns
        // false.
        if (1 == variableId) {
            this.viewModel = (NotificationViewModel) viewModel;
            synchronized (this) {
                // Bit 32 is in every update mask, so a new model makes the next pass re-register
                // and reread all five observables.
                mDirtyFlags |= 32L;
            }
            notifyPropertyChanged(1);
            requestRebind();
        } else {
            isDataBitsCase = false;
        }
        return isDataBitsCase;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        // Copies and clears the flags in one locked step. Changes that arrive while views are
        // being updated then set fresh bits for another pass instead of being lost.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        androidx.databinding.ObservableField<String> imageUrl = null;
        androidx.databinding.ObservableField<String> viewModelTitle = null;
        String viewModelImageUrl = null;
        int viewModelHasWebsiteMessageTextViewGONEViewModelHasWebsiteMessageTextViewVISIBLE = 0;
        String viewModelBody = null;
        ObservableBoolean viewModelHasImage = null;
        ObservableBoolean viewModelHasWebsite = null;
        int viewModelHasImageCardViewVISIBLEViewModelHasImageCardViewGONE = 0;
        String viewModelTitle1 = null;
        NotificationViewModel viewModel = this.viewModel;
        int viewModelHasWebsiteMessageTextViewVISIBLE = 0;
        androidx.databinding.ObservableField<String> viewModelBody1 = null;

        // 127 covers every bit. If none is set, all reads are skipped, and every view check below
        // also fails.
        if ((dirtyFlags & 127L) != 0) {
            // Example: a title change sets bit 1. 1 & 97 is nonzero, so the title is reread, while
            // 1 & 98, 1 & 100, 1 & 104 and 1 & 112 are all zero, so the other fields are left
            // alone.
            if ((dirtyFlags & 97L) != 0) {
                if (viewModel != null) {
                    // read ViewModel.title
                    viewModelTitle = viewModel.title;
                }
                // Registers the current title observable under id 0, so its later changes reach
                // onFieldChange case 0. With no model, null is passed and the bound text becomes
                // null.
                updateRegistration(0, viewModelTitle);
                if (viewModelTitle != null) {
                    // read ViewModel.title.get()
                    viewModelTitle1 = viewModelTitle.get();
                }
            }
            // A missing model or a missing hasImage observable leaves the flag false, so the card
            // is set to GONE.
            if ((dirtyFlags & 98L) != 0) {
                if (viewModel != null) {
                    // read ViewModel.hasImage
                    viewModelHasImage = viewModel.hasImage;
                }
                updateRegistration(1, viewModelHasImage);
                boolean viewModelHasImageGet = false;

                if (viewModelHasImage != null) {
                    // read ViewModel.hasImage.get()
                    viewModelHasImageGet = viewModelHasImage.get();
                }
                if ((dirtyFlags & 98L) != 0) {
                    if (viewModelHasImageGet) {
                        dirtyFlags |= 4096L;
                    } else {
                        dirtyFlags |= 2048L;
                    }
                }

                // read ViewModel.hasImage.get() ? View.VISIBLE : View.GONE
                viewModelHasImageCardViewVISIBLEViewModelHasImageCardViewGONE = viewModelHasImageGet
                        ? View.VISIBLE
                        : View.GONE;
            }
            if ((dirtyFlags & 100L) != 0) {
                if (viewModel != null) {
                    // read ViewModel.body
                    viewModelBody1 = viewModel.body;
                }
                updateRegistration(2, viewModelBody1);
                if (viewModelBody1 != null) {
                    // read ViewModel.body.get()
                    viewModelBody = viewModelBody1.get();
                }
            }
            // The URL string stays null when the model or its imageUrl field is absent, and that
            // null is still passed to loadRoundedImage below.
            if ((dirtyFlags & 104L) != 0) {
                {
                    if (viewModel != null) {
                        // read ViewModel.imageUrl
                        imageUrl = viewModel.imageUrl;
                    }
                    updateRegistration(3, imageUrl);
                    if (imageUrl != null) {
                        // read ViewModel.imageUrl.get()
                        viewModelImageUrl = imageUrl.get();
                    }
                }
            }
            // When hasWebsite is true, the left text is VISIBLE and the right text GONE. When it
            // is false, or there is no model, the right text shows and the left text is hidden.
            if ((dirtyFlags & 112L) != 0) {
                {
                    if (viewModel != null) {
                        // read ViewModel.hasWebsite
                        viewModelHasWebsite = viewModel.hasWebsite;
                    }
                    updateRegistration(4, viewModelHasWebsite);
                    boolean viewModelHasWebsiteGet = false;
                    if (viewModelHasWebsite != null) {
                        // read ViewModel.hasWebsite.get()
                        viewModelHasWebsiteGet = viewModelHasWebsite.get();
                    }
                    if ((dirtyFlags & 112L) != 0) {
                        if (viewModelHasWebsiteGet) {
                            dirtyFlags |= 256L;
                        } else {
                            dirtyFlags |= 128L;
                        }
                    }
                    if ((dirtyFlags & 112L) != 0) {
                        if (viewModelHasWebsiteGet) {
                            dirtyFlags |= 1024L;
                        } else {
                            dirtyFlags |= 512L;
                        }
                    }

                    // read ViewModel.hasWebsite.get() ? View.GONE : View.VISIBLE
                    viewModelHasWebsiteMessageTextViewGONEViewModelHasWebsiteMessageTextViewVISIBLE = viewModelHasWebsiteGet
                            ? View.GONE
                            : View.VISIBLE;
                    // read ViewModel.hasWebsite.get() ? View.VISIBLE : View.GONE
                    viewModelHasWebsiteMessageTextViewVISIBLE = viewModelHasWebsiteGet
                            ? View.VISIBLE
                            : View.GONE;
                }
            }
        }

        // Listeners are attached only on full invalidation, because bit 64 is set only by
        // invalidateAll. A model change alone (bit 32) does not reattach them.
        if ((dirtyFlags & 64L) != 0) {
            this.iconText.setOnClickListener(this.imageCallback);
            this.cardContainer.setOnClickListener(this.iconCallback);
            this.leftTextView.setOnClickListener(this.leftTextCallback);
            this.rightTextView.setOnClickListener(this.rightTextCallback);
        }
        if ((dirtyFlags & 98L) != 0) {
            this.cardContainer.setVisibility(viewModelHasImageCardViewVISIBLEViewModelHasImageCardViewGONE);
        }
        // Runs when the image URL, the model or a full rebind is pending, even if the URL string
        // is unchanged.
        if ((dirtyFlags & 104L) != 0) {
            BindingAdapters.loadRoundedImage(this.imageView, viewModelImageUrl);
        }
        if ((dirtyFlags & 112L) != 0) {
            this.leftTextView.setVisibility(viewModelHasWebsiteMessageTextViewVISIBLE);
            this.rightTextView.setVisibility(viewModelHasWebsiteMessageTextViewGONEViewModelHasWebsiteMessageTextViewVISIBLE);
        }
        if ((dirtyFlags & 100L) != 0) {
            TextViewBindingAdapter.setText(this.titleText, viewModelBody);
        }
        if ((dirtyFlags & 97L) != 0) {
            TextViewBindingAdapter.setText(this.messageText, viewModelTitle1);
        }
    }

    @Override
    public final void select(int sourceId) {
        // Sources 1 and 4 both dismiss, source 2 opens the image, and source 3 opens the website.
        // Each case first copies this.viewModel into a local, so a concurrent setVariable cannot
        // swap it between the null check and the call.
        switch (sourceId) {
            case 1: {
                // localize variables for thread safety
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // ViewModel.actions
                Object viewModelActions = null;
                // viewModel
                NotificationViewModel viewModel = this.viewModel;

                // With no model bound, the click does nothing.
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    viewModelActions = viewModel.actions;

                    ((NotificationActions) (viewModelActions)).dismiss();
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // ViewModel.actions
                Object viewModelActions = null;
                // viewModel.imageUrl
                androidx.databinding.ObservableField<String> viewModelImageUrl = null;
                // viewModel
                NotificationViewModel viewModel = this.viewModel;
                // viewModel.imageUrl.get()
                String viewModelImageUrl1 = null;

                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    viewModelActions = viewModel.actions;
                    // The image URL is read from the model at click time, not taken from the value
                    // last bound to the view.
                    viewModelImageUrl = viewModel.imageUrl;

                    // read viewModel.imageUrl.get()
                    viewModelImageUrl1 = viewModelImageUrl.get();

                    ((NotificationActions) (viewModelActions)).openImage(viewModelImageUrl1);
                }
                break;
            }
            case 3: {
                // localize variables for thread safety
                // viewModel.websiteUrl
                androidx.databinding.ObservableField<String> viewModelWebsiteUrl = null;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // ViewModel.actions
                Object viewModelActions = null;
                // viewModel.websiteUrl.get()
                String viewModelWebsiteUrl1 = null;
                // viewModel
                NotificationViewModel viewModel = this.viewModel;

                // As with the image, the website URL is read at click time and passed as is to
                // openWebsite.
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    viewModelWebsiteUrl = viewModel.websiteUrl;
                    viewModelActions = viewModel.actions;

                    // read viewModel.websiteUrl.get()
                    viewModelWebsiteUrl1 = viewModelWebsiteUrl.get();

                    ((NotificationActions) (viewModelActions)).openWebsite(viewModelWebsiteUrl1);
                }
                break;
            }
            case 4: {
                // localize variables for thread safety
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // ViewModel.actions
                Object viewModelActions = null;
                // viewModel
                NotificationViewModel viewModel = this.viewModel;

                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    viewModelActions = viewModel.actions;

                    ((NotificationActions) (viewModelActions)).dismiss();
                }
                break;
            }
        }
    }
}
