/*
 * Collects feedback text, then an optional reply address, and sends both through
 * SparkPostEmailUtil. Pressing OK on the feedback dialog reads and checks the text and opens an
 * address dialog. Confirming that dialog builds the message and starts the send, and the nested
 * callback then reports success or failure to the FeedbackCallback. All configuration lives in the
 * outer listener, which the nested classes reach through their outer and confirm references. Each
 * step starts with FeedbackUtils.isContextValid and returns if it fails. The optional progress
 * dialog is dismissed when the first dialog closes, shown during the send and dismissed when the
 * send ends.
 */
package app.feedback;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.text.TextUtils;
import android.util.Patterns;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import androidx.appcompat.app.AlertController;
import androidx.appcompat.app.g_2;

import app.email.EmailUtils;

import com.noelchew.sparkpostutil.library.EmailListener;
import com.noelchew.sparkpostutil.library.SparkPostEmailUtil;
import com.noelchew.sparkpostutil.library.SparkPostRecipient;
import com.noelchew.sparkpostutil.library.SparkPostSender;
import com.velrobex.francecalendar.R;

import java.util.Objects;

public final class EmailInputClickListener implements DialogInterface.OnClickListener {
    public final Context context;
    public final FeedbackCallback listener;
    public final ProgressDialog dialog;
    public final View view;
    public final boolean copyEnabled;
    public final String toAddress;
    public final String recipientAddress;
    public final String fromAddress;
    public final String bodyText;
    public final String senderEmail;
    public final String senderName;

    public EmailInputClickListener(final Context context,
                                   final FeedbackCallback listener,
                                   final ProgressDialog dialog,
                                   final View view,
                                   final boolean copyEnabled,
                                   final String toAddress,
                                   final String receipientAddress,
                                   final String fromAddress,
                                   final String bodyText,
                                   final String senderEmail,
                                   final String senderName) {
        this.context = context;
        this.listener = listener;
        this.dialog = dialog;
        this.view = view;
        this.copyEnabled = copyEnabled;
        this.toAddress = toAddress;
        this.recipientAddress = receipientAddress;
        this.fromAddress = fromAddress;
        this.bodyText = bodyText;
        this.senderEmail = senderEmail;
        this.senderName = senderName;
    }

    @Override
    public final void onClick(final DialogInterface dialog, final int which) {
        // A failed check returns before anything is dismissed, leaving the feedback dialog open.
        if (!FeedbackUtils.isContextValid(context, listener)) {
            return;
        }
        if (this.dialog != null) {
            if (this.dialog.isShowing()) {
                this.dialog.dismiss();
            }
        }

        // The text is read after closing the dialog; this.view is the inflated content of that
        // dialog and stays readable.
        dialog.dismiss();

        String input = ((EditText) this.view.findViewById(R.id.edit_text)).getText().toString().trim();
        // Whitespace-only feedback trims to empty and takes the toast branch, so no address dialog
        // opens and nothing is sent.
        if (!TextUtils.isEmpty(input)) {
            // A separate inflation of the same layout holds the address, leaving the feedback text
            // in this.view untouched.
            View inputView = View.inflate(context, R.layout.dialog_input, null);
            ((EditText) inputView.findViewById(R.id.edit_text))
                    .setHint(R.string.nc_utils_feedback_hint_email_address);
            g_2.a_2 emailBuilder = new g_2.a_2(context);
            emailBuilder.f(R.string.nc_utils_feedback_input_email_address_title);
            emailBuilder.b(R.string.nc_utils_feedback_input_email_address_message);
            AlertController.b_2 params = emailBuilder.a;
            params.t = inputView;
            params.m = false;

            // The trimmed feedback is handed to the confirm step through the
            // EmailInputConfirmListener constructor.
            emailBuilder.e(android.R.string.ok,
                    new EmailInputConfirmListener(this, inputView, input));
            emailBuilder.c(android.R.string.cancel, null);
            g_2 emailDialog =
                    emailBuilder.g();
            emailDialog.e(DialogInterface.BUTTON_NEGATIVE)
                    .setTextColor(FeedbackUtils.getButtonTextColor(context));
            emailDialog.e(DialogInterface.BUTTON_POSITIVE)
                    .setTextColor(FeedbackUtils.getButtonTextColor(context));
        } else {
            Toast.makeText(context, R.string.nc_utils_feedback_invalid_feedback,
                    Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Holds the outer listener, the address view and the trimmed feedback text for the send step.
     */
    public static final class EmailInputConfirmListener
            implements DialogInterface.OnClickListener {
        public final EmailInputClickListener outer;
        public final View inputView;
        public final String input;

        public EmailInputConfirmListener(EmailInputClickListener outer, final View inputView, final String input) {
            this.outer = outer;
            this.inputView = inputView;
            this.input = input;
        }

        @Override
        public final void onClick(final DialogInterface dialog, final int which) {
            if (!FeedbackUtils.isContextValid(outer.context, outer.listener)) {
                return;
            }

            // With no progress dialog, as always happens from FeedbackClickListener, a long toast
            // asks the user to wait instead.
            if (outer.dialog != null) {
                if (!outer.dialog.isShowing()) {
                    outer.dialog.show();
                }
            } else {
                Toast.makeText(outer.context,
                        outer.context.getString(R.string.nc_utils_feedback_please_wait),
                        Toast.LENGTH_LONG).show();
            }

            String email = ((EditText) this.inputView.findViewById(R.id.edit_text)).getText().toString().trim();
            // The pattern check only picks the success callback later; the mail goes out whatever
            // was typed.
            boolean validEmail = Patterns.EMAIL_ADDRESS.matcher(email).matches();

            // The callback keeps validEmail and the trimmed address, so the success path can
            // choose its report without reading the view again.
            EmailListener listener = new EmailSendCallback(this, validEmail, email);

            // Body is feedback, blank line, address line, blank line, trimmed bodyText; feedback
            // "Crash on start", an empty address and bodyText " extra " give "Crash on
            // start\n\nUser Email: \n\nextra". bodyText must be non-null because trim is called on
            // it.
            SparkPostEmailUtil.sendEmail(outer.context,
                    outer.fromAddress,
                    outer.toAddress,
                    input + "\n\n" + "User Email: " + email.trim()
                            + "\n\n" + outer.bodyText.trim(),
                    new SparkPostSender(outer.senderEmail, outer.senderName),
                    new SparkPostRecipient(outer.recipientAddress),
                    listener);
        }

        /**
         * Both outcomes check the context, then dismiss a showing progress dialog, then report.
         */
        public static final class EmailSendCallback implements EmailListener {
            public final EmailInputConfirmListener confirm;
            public final boolean validEmail;
            public final String email;

            public EmailSendCallback(final EmailInputConfirmListener confirm,
                                     final boolean validEmail,
                                     final String email) {
                this.confirm = confirm;
                this.validEmail = validEmail;
                this.email = email;
            }

            @Override
            public final void onError(Throwable error) {
                if (!FeedbackUtils.isContextValid(confirm.outer.context, confirm.outer.listener)) {
                    return;
                }
                if (confirm.outer.dialog != null) {
                    if (confirm.outer.dialog.isShowing()) {
                        confirm.outer.dialog.dismiss();
                    }
                }

                if (confirm.outer.listener != null) {
                    confirm.outer.listener.onSendFailed(error);
                }

                Objects.toString(error);

                // Only with copyEnabled, the feedback text alone, without the address line or
                // bodyText, goes to EmailUtils.sendEmail after onSendFailed; this context check
                // passes null as the listener.
                if (confirm.outer.copyEnabled) {
                    if (FeedbackUtils.isContextValid(confirm.outer.context, null)) {
                        EmailUtils.sendEmail(confirm.outer.context, confirm.outer.toAddress, confirm.input,
                                confirm.outer.recipientAddress);
                    }
                }
            }

            @Override
            public final void onSuccess() {
                if (!FeedbackUtils.isContextValid(confirm.outer.context, confirm.outer.listener)) {
                    return;
                }
                if (confirm.outer.dialog != null) {
                    if (confirm.outer.dialog.isShowing()) {
                        confirm.outer.dialog.dismiss();
                    }
                }

                g_2.a_2 feedbackSuccessBuilder = new g_2.a_2(confirm.outer.context);
                feedbackSuccessBuilder.f(R.string.nc_utils_feedback);
                feedbackSuccessBuilder.b(R.string.nc_utils_feedback_send_success);

                feedbackSuccessBuilder.g();

                // A matching address goes to onSentWithUserEmail; anything else, including an
                // empty one, leads to onSentAnonymously.
                if (validEmail) {
                    if (confirm.outer.listener != null) {
                        confirm.outer.listener.onSentWithUserEmail(email);
                    }
                } else {
                    if (confirm.outer.listener != null) {
                        confirm.outer.listener.onSentAnonymously();
                    }
                }
            }
        }
    }
}
