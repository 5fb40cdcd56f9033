/*
 * Holds one entry of a selectable feedback list: a title, a subtitle, a position index and a
 * selected flag, all public and changeable after construction.
 */
package app.feedback2;

public final class FeedbackItem {
    
    public String title;
    
    public String subtitle;
    
    public int index;
    
    public boolean selected;
    
    public FeedbackItem(String title, int index, String subtitle, boolean selected) {
        this.title = title;
        this.subtitle = subtitle;
        this.index = index;
        this.selected = selected;
    }
    
    /**
     * Takes the index before the title, unlike the four-argument form, and stores an empty
     * subtitle rather than leaving it null.
     */
    public FeedbackItem(int index, String title, boolean selected) {
        this.title = title;
        this.index = index;
        this.subtitle = "";
        this.selected = selected;
    }
}
