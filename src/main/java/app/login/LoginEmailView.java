package app.login;

import app.ui.base.BaseView;

public interface LoginEmailView extends BaseView {
    void hideLoading();

    /**
     * firstLogin comes straight from the dialog listener that was clicked.
     */
    void onConfirm(boolean firstLogin);

    void showCredentials(String email, String password);

    void showEmailError(String message);

    void showErrorMessage(String message);

    void showLoading();

    void showMessage(String message);

    void openVerifyAccount(String emailAddress);

    void openVerifyAccountForReset(String email);

    void openChangePassword(String email, String pin);

    void openRegistration();

    void showResetPasswordDialog(String email);

    /** Leaves the screen without a login result. */
    void closeWithoutResult();

    /** Leaves the screen with a login result; [isFirstLogin] goes on to the referral entry. */
    void finishWithFirstLogin(boolean isFirstLogin);

    /** The form's error text was tapped. */
    void onErrorClicked();

    /** Sign up was tapped, with the email typed so far (trimmed; null when there is none). */
    void onSignUpClicked(String email);

    void onForgotPasswordClicked();
}
