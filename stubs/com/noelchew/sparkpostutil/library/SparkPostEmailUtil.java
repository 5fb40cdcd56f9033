// Stand-in for SparkPostUtil's mail sender (SparkPostEmailUtil): no mail service is reached. Each
// mail is put in an in-memory outbox and the listener is told it was sent, on the main thread.
package com.noelchew.sparkpostutil.library;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;

public final class SparkPostEmailUtil {

    /** One mail handed to sendEmail. */
    public static final class Email {
        public final String apiKey;
        public final String subject;
        public final String message;
        public final SparkPostSender sender;
        public final SparkPostRecipient recipient;

        Email(String apiKey, String subject, String message, SparkPostSender sender,
                SparkPostRecipient recipient) {
            this.apiKey = apiKey;
            this.subject = subject;
            this.message = message;
            this.sender = sender;
            this.recipient = recipient;
        }
    }

    private static final List<Email> outbox = new ArrayList<>();

    private SparkPostEmailUtil() {
    }

    public static void sendEmail(Context context, String apiKey, String subject, String message,
            SparkPostSender sender, SparkPostRecipient recipient, EmailListener listener) {
        synchronized (outbox) {
            outbox.add(new Email(apiKey, subject, message, sender, recipient));
        }
        if (listener != null) {
            new Handler(Looper.getMainLooper()).post(listener::onSuccess);
        }
    }

    /** Stand-in only: the mails sent so far. */
    public static List<Email> getOutbox() {
        synchronized (outbox) {
            return new ArrayList<>(outbox);
        }
    }
}
