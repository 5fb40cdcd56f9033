/*
 * Screen contract for showing an account verification title and message.
 */
package app.verifyaccount;

import app.ui.base.BaseView;

public interface VerifyAccountView extends BaseView {

    public void showVerificationResult(String accountVerificationTitle, String accountVerificationMessage);
}
