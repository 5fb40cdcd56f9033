/*
 * Binds a login screen to a LoginViewModel. Its isLoading flag switches the visibility of a
 * container and a progress bar, and a click on the title text goes to the LoginActivity navigator
 * to show a sign-in prompt. dirtyFlags bit 1 marks an isLoading change, bit 2 a new view model and
 * bit 4 a full invalidation. Setters and onFieldChange set these bits and ask for a rebind, and
 * executeBindings reads and clears them.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ViewDataBinding;

import app.ui.selection.IndexClickListener;
import com.velrobex.yunocalendar.revamp.ui.login.LoginActivity;
import com.velrobex.francecalendar.R;
import com.velrobex.yunocalendar.revamp.ui.login.LoginViewModel;

public final class LoginBinding2
        extends LoginBinding
        implements IndexClickListener.IndexCallback {

    /**
     * Gives layout ids slots 4 to 9 in the ten-slot mapBindings array; slots 4 and 6 also go to
     * the base class as the toolbar and ad frame.
     */
    public static final SparseIntArray VIEW_ID_MAP = new SparseIntArray();

    public long dirtyFlags = -1L;

    public final FrameLayout rootLayout2;
    public final FrameLayout frameLayoutContainer;
    public final IndexClickListener loginClickListener;
    public final ProgressBar progressBar;

    static {
        VIEW_ID_MAP.put(R.id.toolbar, 4);
        VIEW_ID_MAP.put(R.id.linear_layout_bottom_portion, 5);
        VIEW_ID_MAP.put(R.id.frame_layout_adview, 6);
        VIEW_ID_MAP.put(R.id.button_login, 7);
        VIEW_ID_MAP.put(R.id.text_view_description, 8);
        VIEW_ID_MAP.put(R.id.image_view_login, 9);
    }

    public LoginBinding2(DataBindingComponent bindingComponent, View view) {
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 10, null, VIEW_ID_MAP));
    }

    /**
     * Slot 1 goes to the base class as titleText; slots 0, 2 and 3 become the root, container and
     * progress bar held here.
     */
    private LoginBinding2(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        super(bindingComponent, view,
                ((FrameLayout) bindings[6]),
                ((TextView) bindings[1]),
                ((Toolbar) bindings[4])
        );

        rootLayout2 = ((FrameLayout) bindings[0]);
        this.rootLayout2.setTag(null);

        frameLayoutContainer = ((FrameLayout) bindings[2]);
        this.frameLayoutContainer.setTag(null);

        progressBar = ((ProgressBar) bindings[3]);
        this.progressBar.setTag(null);

        titleText.setTag(null);

        view.setTag(R.id.dataBinding, this);

        loginClickListener = new IndexClickListener(this, 1);
        invalidateAll();
    }

    /**
     * The index is ignored. The navigator must be a LoginActivity or null, since it is cast before
     * the null check; with no view model or navigator the click does nothing.
     */
    @Override
    public final void select(int index) {
        LoginViewModel viewModel = this.viewModel;
        if (viewModel != null) {
            LoginActivity loginActivity = (LoginActivity) viewModel.navigator;

            if (loginActivity != null) {
                loginActivity.showSignInPrompt();
            }
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0L) {
                return true;
            }
            return false;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Exactly 4 still passes the 7 mask, so the first pass registers isLoading, sets
            // visibility and attaches the title click listener.
            this.dirtyFlags = 4L;
        }
        this.requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object obj, int fieldId) {
        // Slot 0 is the isLoading registration; a true result from the helper asks for a rebind.
        if(localFieldId != 0) {
            return false;
        }
        return this.setViewModelLoading((ObservableBoolean)obj, fieldId);
    }

    private boolean setViewModelLoading(ObservableBoolean observableBoolean, int fieldId) {
        boolean result=false;
        if(fieldId == 0){
            synchronized(this){
                this.dirtyFlags = (this.dirtyFlags | 1);
            }
            result=true;
        }
        return result;
    }

    @Override
    public final boolean setVariable(int variableId, Object baseViewModel) {
        boolean result = true;
        if (variableId == 1) {
            // Variable id 1 is the view model, stored in the field inherited from LoginBinding;
            // other ids return false.
            this.viewModel = (LoginViewModel)baseViewModel;
            synchronized (this) {
                this.dirtyFlags |= 2L;
            }
            this.notifyPropertyChanged(1);
            this.requestRebind();
        } else {
            result = false;
        }
        return result;
    }

    @Override
    public final void executeBindings() {
        boolean loading;
        long flags;
        // Flags are taken and cleared under the lock, so changes made during the pass wait for the
        // next one.
        synchronized(this){
            flags=this.dirtyFlags;
            this.dirtyFlags=0L;
        }
        ObservableBoolean observableBoolean=null;
        LoginViewModel loginViewModel=this.viewModel;

        long updatedFlags;
        long boundFlags=flags;
        if((flags & 7L)!=0L){
            if(loginViewModel!=null){
                observableBoolean=loginViewModel.isLoading;
            }
            // Points slot 0 at the current model's isLoading; with a null model the slot is
            // cleared and loading counts as false.
            this.updateRegistration(0,observableBoolean);

            if(observableBoolean!=null){
                loading=observableBoolean.get();
            }else{
                loading=false;
            }
            if((flags&7)!=0L){
                if(!loading){
                    updatedFlags=flags|8L;
                } else {
                    updatedFlags=flags|16L;
                }
                flags=updatedFlags;
            }

            // The container and the progress bar are only shown while loading.
            int visibility = loading ? 0 : 8;
            // 0 is View.VISIBLE and 8 is View.GONE: isLoading true shows both views, while false
            // or a missing view model hides them without keeping their space.
            this.frameLayoutContainer.setVisibility(visibility);
            this.progressBar.setVisibility(visibility);
            boundFlags=flags;
        }

        // Bit 4 only comes from invalidateAll, so the listener is attached on the first pass and
        // after full invalidations, not on each loading change.
        if((boundFlags&4L)!=0L){
            this.titleText.setOnClickListener(this.loginClickListener);
        }
    }
}
