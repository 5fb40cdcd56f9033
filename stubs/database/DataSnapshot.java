// Stand-in for a Firebase Realtime Database snapshot (DataSnapshot): the value that a read of the
// in-memory tree of RemoteDatabase found at one node.
package database;

public final class DataSnapshot {
    private final String key;
    private final Object value;

    DataSnapshot(String key, Object value) {
        this.key = key;
        this.value = value;
    }

    /** The stored value: a string, number or boolean, a map of children, or null when none. */
    public Object getValue() {
        return value;
    }

    @Override
    public String toString() {
        return "DataSnapshot { key = " + key + ", value = " + value + " }";
    }
}
