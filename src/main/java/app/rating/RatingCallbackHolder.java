/*
 * Holds the changeable rating callback that the dialog's listeners read; the constructor throws
 * away its int argument.
 */
package app.rating;

public final class RatingCallbackHolder {
    
    public RatingCallback callback;
    
    public RatingCallbackHolder(int ignored, RatingCallback callback) {
        this.callback = callback;
    }
}
