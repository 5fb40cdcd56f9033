/*
 * Handles the selected position of a feedback choice dialog. Position 0 opens a dialog where the
 * user types feedback; its android.R.string.ok entry hands off to EmailInputClickListener and its
 * cancel entry to DismissDialogListener. Position 1 hands a preset message to EmailUtils.sendEmail
 * and then calls onFeedbackSent, and other positions do nothing. The constructor fixes
 * progressDialog to null and showSuccess to false, so the later steps run with no progress dialog
 * and with the copy-on-failure path off.
 */
package app.feedback;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.View;
import android.widget.EditText;

import androidx.appcompat.app.AlertController;
import androidx.appcompat.app.g_2;

import app.email.EmailUtils;

import com.velrobex.francecalendar.R;
import com.velrobex.yunocalendar.revamp.ui.main.Main2Activity;

public final class FeedbackClickListener implements DialogInterface.OnClickListener {
    public final Context context;

    public final String appName;

    public final String toAddress;

    public final String replyAddress;

    public final String deviceInfo;

    public final String subject;

    public final String senderName;

    public final FeedbackCallback listener;

    public final ProgressDialog progressDialog;
    public final boolean showSuccess;

    /**
     * The listener is a Main2Activity.FeedbackListener stored as FeedbackCallback, so that type
     * must implement FeedbackCallback.
     */
    public FeedbackClickListener(
            Context context, String appName, String toAddress, String replyAddress,
            String deviceInfo, String subject, String senderName,
            Main2Activity.FeedbackListener listener
    ) {
        this.context = context;
        this.appName = appName;
        this.toAddress = toAddress;
        this.replyAddress = replyAddress;
        this.deviceInfo = deviceInfo;
        this.subject = subject;
        this.senderName = senderName;
        this.listener = listener;
        this.progressDialog = null;
        this.showSuccess = false;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        switch (which) {
            case 0: {
                if (FeedbackUtils.isContextValid(context, listener)) {
                    View inputView = View.inflate(context, R.layout.dialog_input, null);
                    ((EditText) inputView.findViewById(R.id.edit_text))
                            .setHint(R.string.nc_utils_insert_feedback);
                    g_2.a_2 feedbackBuilder = new g_2.a_2(context);
                    feedbackBuilder.f(R.string.nc_utils_feedback);
                    feedbackBuilder.b(R.string.nc_utils_feedback_message);
                    AlertController.b_2 params = feedbackBuilder.a;
                    params.t = inputView;
                    params.m = false;

                    // Arguments map by position, not by name: subject lands in the recipient slot,
                    // appName in fromAddress, senderName in bodyText, replyAddress in senderEmail,
                    // deviceInfo in senderName.
                    feedbackBuilder.e(android.R.string.ok,
                            new EmailInputClickListener(context, listener, progressDialog,
                                    inputView, showSuccess, toAddress, subject, appName, senderName,
                                    replyAddress, deviceInfo));
                    // The android.R.string.cancel entry gets DismissDialogListener with the
                    // always-null progressDialog, so it only closes the feedback dialog.
                    feedbackBuilder.c(android.R.string.cancel, new DismissDialogListener(progressDialog));
                    g_2 feedbackDialog = feedbackBuilder.g();
                    feedbackDialog.e(DialogInterface.BUTTON_NEGATIVE)
                            .setTextColor(FeedbackUtils.getButtonTextColor(context));
                    feedbackDialog.e(DialogInterface.BUTTON_POSITIVE)
                            .setTextColor(FeedbackUtils.getButtonTextColor(context));
                }
                break;
            }
            case 1: {
                if (FeedbackUtils.isContextValid(context, listener)) {
                    // Argument order is context, toAddress, a preset message string, then subject;
                    // no user text is collected on this path.
                    EmailUtils.sendEmail(context, toAddress,
                            context.getString(R.string.nc_utils_feedback_email_message),
                            subject);

                    // onFeedbackSent fires right after the hand-off, without waiting for any
                    // result from EmailUtils.
                    if (listener != null) {
                        listener.onFeedbackSent();
                    }
                }
                break;
            }
        }
    }
}
