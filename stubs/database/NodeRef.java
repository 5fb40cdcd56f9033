// Stand-in for a Firebase Realtime Database reference (DatabaseReference), under the name the app's
// callers use: a path into the in-memory tree of RemoteDatabase. Writes complete at once; reads call
// the listener at once, on the calling thread.
package database;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.Arrays;

public final class NodeRef {

    /** Told when a write has been stored; the error is null on success. */
    public interface WriteCallback {
        void onWriteComplete(DbError error);
    }

    private final String[] segments;

    /** The path of this node from the top of the tree, such as "/users/2024". */
    public final String path;

    NodeRef(String[] segments) {
        this.segments = segments;
        this.path = segments.length == 0 ? "/" : "/" + String.join("/", segments);
    }

    /** The reference to a child; a name with slashes goes down several levels. */
    public NodeRef child(String name) {
        String[] names = name.split("/");
        String[] childSegments = Arrays.copyOf(segments, segments.length + names.length);
        int count = segments.length;
        for (String part : names) {
            if (!part.isEmpty()) {
                childSegments[count++] = part;
            }
        }
        return new NodeRef(Arrays.copyOf(childSegments, count));
    }

    /** The last part of the path, or null for the top of the tree. */
    public String getKey() {
        return segments.length == 0 ? null : segments[segments.length - 1];
    }

    /** Stores the value here (null removes the node). */
    public Task<Void> write(Object value) {
        RemoteDatabase.write(segments, value);
        return Tasks.forResult(null);
    }

    /** Stores the value here. The tree keeps no priorities, so the priority is not kept. */
    public void writeWithPriority(Object value, Object priority, WriteCallback callback) {
        RemoteDatabase.write(segments, value);
        if (callback != null) {
            callback.onWriteComplete(null);
        }
    }

    /** Reads this node once and hands its value to the listener. */
    public void readOnce(ValueListener listener) {
        listener.onDataChange(new DataSnapshot(getKey(), RemoteDatabase.read(segments)));
    }

    @Override
    public String toString() {
        return path;
    }
}
