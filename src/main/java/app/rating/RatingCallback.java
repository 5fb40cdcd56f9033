/*
 * Receives the outcomes of the rating dialog: rate now, remind later, a top rating, or a lower
 * rating sent to feedback.
 */
package app.rating;

public interface RatingCallback {
    
    public abstract void onRateNow();
    
    public abstract void onRemindLater();
    
    public abstract void onRated(int rating);
    
    public abstract void onFeedback(int rating);
}
