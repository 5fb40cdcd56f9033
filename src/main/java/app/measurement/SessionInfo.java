/*
 * Snapshot of one screen: its name, class and id, whether it was set manually along with a
 * timestamp, and a mutable handled flag.
 */
package app.measurement;

public final class SessionInfo {

    public final String screenName;

    public final String screenClass;

    public final long id;

    public boolean handled;

    public final boolean manual;

    public final long timestamp;

    public SessionInfo(String screenName, String screenClass, long id) {
        // Defaults to non-manual with timestamp 0.
        this(screenName, screenClass, id, false, 0L);
    }

    public SessionInfo(String screenName, String screenClass, long id, boolean manual, long timestamp) {
        this.screenName = screenName;
        this.screenClass = screenClass;
        this.id = id;
        // handled always starts false and is the only field that can change later.
        this.handled = false;
        this.manual = manual;
        this.timestamp = timestamp;
    }
}
