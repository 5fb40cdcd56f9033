/*
 * Turns the onboarding view model's observable flags and texts into view visibility and text, and
 * sends taps on eight views back to the view model's navigator. A change arrives through
 * onFieldChange or setVariable. Each of these sets dirty bits and asks for a rebind.
 * executeBindings later takes and clears those bits, re-reads every field and re-registers each
 * observable. The eight IndexClickListener objects all call back into select with their fixed
 * index, which picks the navigator call. Click listeners are attached only on a full rebind.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.joanzapata.iconify.widget.IconTextView;
import com.velrobex.francecalendar.R;
import com.velrobex.yunocalendar.revamp.ui.onboarding.OnBoardingViewModel;

import app.ui.selection.IndexClickListener;

/**
 * Binds the onboarding screen (activity_on_boarding). The view model's state flags pick what shows:
 * the continue button, the register prompt (sign in, create an account, later), the message card
 * (title, body; a tap opens its image) with its website link, and the error frame; the terms of use
 * and privacy policy links always show. Local field ids: 0 isContinueRequested, 1
 * isRegisterVisible, 2 isProgressVisible, 3 title, 4 body, 5 hasWebsite, 6 websiteUrl, 7
 * isErrorVisible; dirty bit n is field n, 0x100 view model replaced, 0x200 full rebind.
 */
public final class ActivityOnBoardingBinding extends OnBoardingBinding implements IndexClickListener.IndexCallback {

    /**
     * Root layout of the screen; it gets no binding of its own and only has its layout tag
     * cleared.
     */
    public final LinearLayout mboundView0;
    public final TextView mboundView9;
    public final TextView mboundView10;
    public final TextView mboundView11;
    public final TextView mboundView12;
    /**
     * One listener per tappable view, each holding the index that select switches on: 1 continue
     * button, 2 subtitle, 3 card, 4 footer, 5 to 8 the four texts at indices 9 to 12.
     */
    public final IndexClickListener mCallback1;
    public final IndexClickListener mCallback2;
    public final IndexClickListener mCallback3;
    public final IndexClickListener mCallback4;
    public final IndexClickListener mCallback5;
    public final IndexClickListener mCallback6;
    public final IndexClickListener mCallback7;
    public final IndexClickListener mCallback8;
    /**
     * Starts with every bit set; the constructor's invalidateAll narrows it to the full-rebind bit
     * 0x200 before the first pass.
     */
    public long mDirtyFlags = -1L;

    public ActivityOnBoardingBinding(DataBindingComponent bindingComponent, View root) {
        // 13 is the number of tagged views, returned by mapBindings in an array indexed 0 to 12;
        // both trailing nulls mean no included layouts and no views found by id alone.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 13, null, null));
    }

    private ActivityOnBoardingBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Indices 1 to 8 go to the base class's named views and 0 and 9 to 12 stay here; each
        // index must match the layout's tag numbering or the casts fail.
        super(bindingComponent, root, (Button) bindings[7], (FrameLayout) bindings[8], (IconTextView) bindings[1],
                (CardView) bindings[3], (TextView) bindings[4], (TextView) bindings[2], (TextView) bindings[5],
                (TextView) bindings[6]);
        this.mboundView0 = (LinearLayout) bindings[0];
        // Clears the binding tag that mapBindings read to find this view.
        this.mboundView0.setTag(null);
        this.mboundView9 = (TextView) bindings[9];
        this.mboundView9.setTag(null);
        this.mboundView10 = (TextView) bindings[10];
        this.mboundView10.setTag(null);
        this.mboundView11 = (TextView) bindings[11];
        this.mboundView11.setTag(null);
        this.mboundView12 = (TextView) bindings[12];
        this.mboundView12.setTag(null);
        this.iconView.setTag(null);
        this.subtitleText.setTag(null);
        this.cardView.setTag(null);
        this.titleText.setTag(null);
        this.bodyText.setTag(null);
        this.footerText.setTag(null);
        this.confirmButton.setTag(null);
        this.frameContainer.setTag(null);
        // Lets the binding be looked up again from the root view.
        root.setTag(R.id.dataBinding, this);
        mCallback1 = new IndexClickListener(this, 1);
        mCallback2 = new IndexClickListener(this, 2);
        mCallback3 = new IndexClickListener(this, 3);
        mCallback4 = new IndexClickListener(this, 4);
        mCallback5 = new IndexClickListener(this, 5);
        mCallback6 = new IndexClickListener(this, 6);
        mCallback7 = new IndexClickListener(this, 7);
        mCallback8 = new IndexClickListener(this, 8);
        // Schedules the first pass so every view is filled and every listener attached.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs, since a full rebind makes the other bits moot; the 0x3ff
            // mask in executeBindings includes 0x200.
            mDirtyFlags = 0x200L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // True from construction until the first executeBindings, and again after any field or
            // view model change.
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Variable id 1 is the view model; any other id returns false so the caller knows this
        // layout has no such variable.
        if (1 == variableId) {
            this.viewModel = (OnBoardingViewModel) variable;
            synchronized (this) {
                // Only the replace bit is set; executeBindings then reads every field from the new
                // view model and moves the observable registrations to it.
                mDirtyFlags |= 0x100L;
            }
            notifyPropertyChanged(1);
            requestRebind();
            return true;
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only whole-value notices (field id 0) on the eight registered fields count; for example
        // isErrorVisible flipping arrives as local id 7 and sets bit 0x80.
        if (fieldId != 0 || localFieldId < 0 || localFieldId > 7) {
            return false;
        }
        synchronized (this) {
            mDirtyFlags |= 1L << localFieldId;
        }
        return true;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Bits are taken and cleared under the lock, so a change that lands while views are
            // being updated sets fresh bits and causes another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        OnBoardingViewModel viewModel = this.viewModel;
        // 0x3ff covers every field bit plus both flags, so any single change rebinds all views: a
        // new title alone (bit 0x8) still resets every visibility and text.
        if ((dirtyFlags & 0x3ffL) != 0) {
            confirmButton.setVisibility(visibility(0, viewModel == null ? null : viewModel.isContinueRequested));
            subtitleText.setVisibility(visibility(1, viewModel == null ? null : viewModel.isRegisterVisible));
            // These two texts copy the subtitle's visibility, so they must come after the subtitle
            // is set; they show and hide together with the register prompt.
            mboundView9.setVisibility(subtitleText.getVisibility());
            mboundView10.setVisibility(subtitleText.getVisibility());
            cardView.setVisibility(visibility(2, viewModel == null ? null : viewModel.isProgressVisible));
            TextViewBindingAdapter.setText(titleText, text(3, viewModel == null ? null : viewModel.title));
            TextViewBindingAdapter.setText(bodyText, text(4, viewModel == null ? null : viewModel.body));
            footerText.setVisibility(visibility(5, viewModel == null ? null : viewModel.hasWebsite));
            TextViewBindingAdapter.setText(footerText, text(6, viewModel == null ? null : viewModel.websiteUrl));
            frameContainer.setVisibility(visibility(7, viewModel == null ? null : viewModel.isErrorVisible));
        }
        // The listener objects never change, so they are attached only on a full rebind and not
        // when the view model is replaced.
        if ((dirtyFlags & 0x200L) != 0) {
            confirmButton.setOnClickListener(mCallback1);
            subtitleText.setOnClickListener(mCallback2);
            cardView.setOnClickListener(mCallback3);
            footerText.setOnClickListener(mCallback4);
            mboundView9.setOnClickListener(mCallback5);
            mboundView10.setOnClickListener(mCallback6);
            mboundView11.setOnClickListener(mCallback7);
            mboundView12.setOnClickListener(mCallback8);
        }
    }

    private int visibility(int localFieldId, ObservableBoolean field) {
        // Registering under the field's id routes its later changes to onFieldChange; a null field
        // drops the earlier registration for that id.
        updateRegistration(localFieldId, field);
        // A missing view model and a false flag both give GONE, so these views are hidden by
        // default.
        return field != null && field.get() ? View.VISIBLE : View.GONE;
    }

    private String text(int localFieldId, ObservableField<String> field) {
        updateRegistration(localFieldId, field);
        // With no view model or no field the text is set to null.
        return field == null ? null : field.get();
    }

    @Override
    public void select(int sourceId) {
        // Reads the view model at tap time, so taps act on the one set now; with no view model or
        // no navigator the tap does nothing.
        OnBoardingViewModel viewModel = this.viewModel;
        if (viewModel == null || viewModel.navigator == null) {
            return;
        }
        switch (sourceId) {
            case 1:
                viewModel.navigator.onContinueClicked();
                break;
            case 2:
                viewModel.navigator.openRegistration();
                break;
            case 3:
                // hasImage and imageUrl are read only here and never registered, so their changes
                // cause no rebind; when there is no image the card tap is ignored.
                if (viewModel.hasImage.get()) {
                    viewModel.navigator.openFullScreenImage(viewModel.imageUrl.get());
                }
                break;
            case 4:
                viewModel.navigator.openWebsite(viewModel.websiteUrl.get());
                break;
            case 5:
                viewModel.navigator.openLogin();
                break;
            case 6:
                viewModel.navigator.onRegisterClicked();
                break;
            case 7:
                viewModel.navigator.openTermsOfUse();
                break;
            case 8:
                viewModel.navigator.openPrivacyPolicy();
                break;
        }
    }
}
