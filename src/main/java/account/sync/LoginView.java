/*
 * Navigator contract the login view model calls to prompt sign-in or act on a confirmation.
 */
package account.sync;

import app.ui.base.BaseView;

public interface LoginView extends BaseView {
    void showSignInPrompt();

    void handleConfirmation(boolean overrideExistingCalendarSource);
}
