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
}
