/*
 * Binds the splash screen so that the text view in slot 1 shows the titleText field of a
 * SplashViewModel; the image and other mapped views get no bound values. Setting the view model,
 * or a change of titleText, sets a bit in dirtyFlags and requests a rebind. executeBindings takes
 * and clears the bits, re-registers on the field and writes its value to the text view.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import app.ui.base.BaseViewModel;
import com.velrobex.francecalendar.R;
import com.velrobex.yunocalendar.revamp.ui.splash.SplashViewModel;
import androidx.databinding.adapters.TextViewBindingAdapter;

public final class SplashBinding extends DualViewBaseBinding {

    /**
     * Maps layout ids of untagged views to their slot in the mapped array; slots 0 and 1 are found
     * by tag.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.relative_layout_center, 2);
        sViewsWithIds.put(R.id.image_view, 3);
        sViewsWithIds.put(R.id.text_view_app_name, 4);
    }

    // views
    public final android.widget.FrameLayout rootFrame;

    public long dirtyFlags = -1;

    public SplashBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // There are five slots: 0 root frame, 1 title text, 2 center layout, 3 image, 4 app name
        // text.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, null, sViewsWithIds));
    }
    private SplashBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The image becomes firstView and the title text becomes secondView, through the
        // constructor that reserves one observable slot.
        super(bindingComponent, root
            , (android.widget.ImageView) bindings[3]
            , (android.widget.TextView) bindings[1]
            );
        this.rootFrame = (android.widget.FrameLayout) bindings[0];
        this.rootFrame.setTag(null);
        this.secondView.setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x4 alone triggers a full pass, since every test in executeBindings uses
                // mask 0x7.
                dirtyFlags = 0x4L;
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
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelTitleText((androidx.databinding.ObservableField) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelTitleText(androidx.databinding.ObservableField ViewModelTitleText, int fieldId) {
        // only a change of the whole value (field id 0) marks the binding dirty
        if (fieldId == 0) {
            synchronized(this) {
                dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        switch(variableId) {
            // variable id of the view model
            case 1 :
                // The base field is typed Object, but the cast here and in executeBindings fails
                // with ClassCastException for any other type.
                this.viewModel = (SplashViewModel) variable;
                synchronized(this) {
                    dirtyFlags |= 0x2L;
                }
                notifyPropertyChanged(1);
                requestRebind();
                return true;
            default:
                return false;
        }
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        java.lang.String viewModelTitleTextB = null;
        SplashViewModel viewModel = (SplashViewModel) this.viewModel;
        androidx.databinding.ObservableField viewModelTitleText = null;

        if ((dirtyFlags & 0x7L) != 0) {


                if (viewModel != null) {
                    // read viewModel.titleText
                    viewModelTitleText = viewModel.titleText;
                }
                // Registration follows the current view model's titleText, or is dropped when
                // there is none.
                updateRegistration(0, viewModelTitleText);


                if (viewModelTitleText != null) {
                    // read viewModel.titleText.b
                    viewModelTitleTextB = (java.lang.String) viewModelTitleText.get();
                }
        }
        if ((dirtyFlags & 0x7L) != 0) {

            // secondView is declared as View, so the cast relies on slot 1 holding a TextView.
            // Example: a titleText change sets 0x1, which passes 0x7, and the new text is shown; a
            // missing view model or field gives null text.
            TextViewBindingAdapter.setText((TextView) this.secondView, viewModelTitleTextB);
        }
    }
    /* flag mapping
        flag 0 (0x1L): viewModel.titleText
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): null
    flag mapping end*/
}
