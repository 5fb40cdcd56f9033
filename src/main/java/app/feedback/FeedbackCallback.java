/*
 * Receives feedback results: sent, sent with or without address, failed.
 */
package app.feedback;

public interface FeedbackCallback {
    void onFeedbackSent();

    void onSentWithUserEmail(String email);

    void onSentAnonymously();

    void onSendFailed(Throwable error);
}
