/*
 * Binds one image tile to a DiscoverImageItem. The thumbnail URL is loaded into a rounded image,
 * the icon shows only for video items, and a tap on the image reaches the item's listener as an
 * image or video click. Observable changes, setViewModel and invalidateAll set bits in dirtyFlags
 * and request a rebind. executeBindings takes and clears the bits and touches only the views whose
 * mask matches. The constructor invalidates everything, so the first pass binds all views and
 * attaches the click listener.
 */
package app.databinding;

import android.text.TextUtils;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import app.binding.BindingAdapters;
import com.velrobex.francecalendar.R;

public final class ImageItemBinding extends ItemBaseBinding implements app.ui.selection.IndexClickListener.IndexCallback {

    // views
    public final android.widget.FrameLayout frameLayout;
    public final com.makeramen.roundedimageview.RoundedImageView imageView;
    public final com.joanzapata.iconify.widget.IconTextView iconView;

    /**
     * The constructor replaces the starting value with 0x8; bit meanings are listed in the flag
     * mapping at the end.
     */
    public long dirtyFlags = -1;
    /**
     * It uses source id 1 with this binding as callback, so a tap reaches select; it is attached
     * to the image only on a full pass.
     */
    public final app.ui.selection.IndexClickListener clickListener;

    public ImageItemBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // There are three slots, all found by tag since no id map is given: 0 frame, 1 rounded
        // image, 2 icon.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, null, null));
    }

    private ImageItemBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // ItemBaseBinding reserves two observable slots, used here for thumbnailUrl at id 0 and
        // isVideo at id 1.
        super(root, bindingComponent);

        this.frameLayout = (android.widget.FrameLayout) bindings[0];
        this.frameLayout.setTag(null);
        this.imageView = (com.makeramen.roundedimageview.RoundedImageView) bindings[1];
        this.imageView.setTag(null);
        this.iconView = (com.joanzapata.iconify.widget.IconTextView) bindings[2];
        this.iconView.setTag(null);
        root.setTag(R.id.dataBinding, this);
        // listeners
        clickListener = new app.ui.selection.IndexClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The bits are assigned, not ORed, since 0x8 lies in every mask executeBindings
                // tests.
                dirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local ids 0 and 1 match the registrations in executeBindings; isVideo is an
        // ObservableBoolean, hence the different cast.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelThumbnailUrl((androidx.databinding.ObservableField) object, fieldId);
            case 1 :
                return onChangeViewModelIsVideo((androidx.databinding.ObservableBoolean) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelThumbnailUrl(androidx.databinding.ObservableField ViewModelThumbnailUrl, int fieldId) {
        // only a change of the whole value (field id 0) marks the binding dirty
        if (fieldId == 0) {
            synchronized(this) {
                dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelIsVideo(androidx.databinding.ObservableBoolean ViewModelIsVideo, int fieldId) {
        // Bit 0x2 selects only the icon visibility branch and leaves the image alone.
        if (fieldId == 0) {
            synchronized(this) {
                dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and clearing in one locked step keeps changes made during the pass for the
            // next one.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        java.lang.String viewModelThumbnailUrlB = null;
        app.discover.DiscoverImageItem viewModel = this.viewModel;
        androidx.databinding.ObservableBoolean viewModelIsVideo = null;
        int iconViewAndroidViewVisibilityGONEAndroidViewVisibilityVISIBLE = 0;
        androidx.databinding.ObservableField viewModelThumbnailUrl = null;
        boolean viewModelIsVideoB = false;

        // 0xd joins the thumbnail bit 0x1 with the item bit 0x4 and the full bit 0x8, and 0xe does
        // the same for isVideo. Example: isVideo changing alone gives 0x2, which passes 0xe but
        // not 0xd, so the image is not reloaded.
        if ((dirtyFlags & 0xfL) != 0) {

            if ((dirtyFlags & 0xdL) != 0) {

                if (viewModel != null) {
                    // read viewModel.thumbnailUrl
                    viewModelThumbnailUrl = viewModel.thumbnailUrl;
                }
                // Registration follows whichever thumbnailUrl field the current item holds, or
                // none when the item is null.
                updateRegistration(0, viewModelThumbnailUrl);

                if (viewModelThumbnailUrl != null) {
                    // read viewModel.thumbnailUrl.b
                    viewModelThumbnailUrlB = (java.lang.String) viewModelThumbnailUrl.get();
                }
            }
            if ((dirtyFlags & 0xeL) != 0) {

                if (viewModel != null) {
                    // read viewModel.isVideo
                    viewModelIsVideo = viewModel.isVideo;
                }
                updateRegistration(1, viewModelIsVideo);

                // Without an item or field the flag stays false, which hides the icon with GONE.
                if (viewModelIsVideo != null) {
                    // read viewModel.isVideo.b
                    viewModelIsVideoB = viewModelIsVideo.get();
                }
                if(viewModelIsVideoB) {
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }

                // read viewModel.isVideo.b ? View.VISIBLE : View.GONE
                iconViewAndroidViewVisibilityGONEAndroidViewVisibilityVISIBLE = ((viewModelIsVideoB) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
        }
        if ((dirtyFlags & 0x8L) != 0) {

            // The listener is attached only on a full pass, since the same object serves for the
            // binding's life.
            this.imageView.setOnClickListener(clickListener);
        }
        if ((dirtyFlags & 0xdL) != 0) {

            // This runs on a thumbnail change, a new item or a full pass, and passes a null URL on
            // as is.
            BindingAdapters.loadRoundedImage(this.imageView, viewModelThumbnailUrlB);
        }
        if ((dirtyFlags & 0xeL) != 0) {

            this.iconView.setVisibility(iconViewAndroidViewVisibilityGONEAndroidViewVisibilityVISIBLE);
        }
    }

    // Listener Stub Implementations
    @Override
    public final void select(final int sourceId) {
        // viewModel
        app.discover.DiscoverImageItem viewModel = this.viewModel;

        // The item is read at tap time; with no item or no listener, the tap is dropped.
        if (viewModel != null && viewModel.itemListener != null) {
            // An image URL takes precedence over a video id, and an item with neither is ignored;
            // each callback also receives the item's position.
            if (viewModel.image.getImageUrl() != null && !TextUtils.isEmpty(viewModel.image.getImageUrl())) {
                app.discover.DiscoverImageItem.DiscoverImageListener itemListener = viewModel.itemListener;
                java.lang.String viewModelImageImageUrl = viewModel.image.getImageUrl();
                itemListener.onImageClick(viewModel.position, viewModelImageImageUrl);
            } else if (viewModel.image.getYoutubeVideoId() != null && !TextUtils.isEmpty(viewModel.image.getYoutubeVideoId())) {
                app.discover.DiscoverImageItem.DiscoverImageListener itemListener = viewModel.itemListener;
                java.lang.String viewModelImageYoutubeVideoId = viewModel.image.getYoutubeVideoId();
                itemListener.onVideoClick(viewModel.position, viewModelImageYoutubeVideoId);
            }
        }
    }
    @Override
    public boolean setVariable(int variableId, Object variable) {
        switch(variableId) {
            // variable id of the view model
            case 1 :
                // Another type fails the cast; ids other than 1 return false.
                setViewModel((app.discover.DiscoverImageItem) (Object) variable);
                return true;
            default:
                return false;
        }
    }

    @Override
    public void setViewModel( app.discover.DiscoverImageItem Model) {
        this.viewModel = Model;
        synchronized(this) {
            // Bit 0x4 lies in both field masks, so a new item rereads both the thumbnail and the
            // video flag.
            dirtyFlags |= 0x4L;
        }
        // Observers of this binding are told that variable id 1 changed.
        notifyPropertyChanged(1);
        requestRebind();
    }
    /* flag mapping
        flag 0 (0x1L): viewModel.thumbnailUrl
        flag 1 (0x2L): viewModel.isVideo
        flag 2 (0x4L): viewModel
        flag 3 (0x8L): null
        flag 4 (0x10L): viewModel.isVideo ? View.VISIBLE : View.GONE
        flag 5 (0x20L): viewModel.isVideo ? View.VISIBLE : View.GONE
    flag mapping end*/
}
