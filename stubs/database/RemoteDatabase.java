// Stand-in for the Firebase Realtime Database (FirebaseDatabase and its root reference), under the
// name the app's callers use. It keeps one in-memory tree per process: writes store what is given
// (maps and plain objects become child nodes, null removes a node), reads return what was stored.
// Nothing is sent anywhere and nothing outlives the process.
package database;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

public final class RemoteDatabase {

    /** The whole tree: nested maps from child name to node value. Guarded by itself. */
    static final Map<String, Object> tree = new LinkedHashMap<>();

    private RemoteDatabase() {
    }

    /** The reference to the top of the tree. */
    public static NodeRef root() {
        return new NodeRef(new String[0]);
    }

    /** The value stored at the given path, copied, or null when nothing is stored there. */
    static Object read(String[] segments) {
        synchronized (tree) {
            Object node = tree;
            for (String segment : segments) {
                if (!(node instanceof Map)) {
                    return null;
                }
                node = ((Map<?, ?>) node).get(segment);
            }
            if (node instanceof Map && ((Map<?, ?>) node).isEmpty()) {
                return null;
            }
            return copy(node);
        }
    }

    /** Stores the value at the given path; null removes the node and any parent left empty. */
    @SuppressWarnings("unchecked")
    static void write(String[] segments, Object value) {
        Object stored = toNode(value);
        synchronized (tree) {
            if (segments.length == 0) {
                tree.clear();
                if (stored instanceof Map) {
                    tree.putAll((Map<String, Object>) stored);
                }
                return;
            }
            Map<String, Object> parent = tree;
            List<Map<String, Object>> parents = new ArrayList<>();
            for (int i = 0; i < segments.length - 1; i++) {
                parents.add(parent);
                Object child = parent.get(segments[i]);
                if (!(child instanceof Map)) {
                    if (stored == null) {
                        return;
                    }
                    // A leaf on the way down is replaced by a node holding the new child.
                    child = new LinkedHashMap<String, Object>();
                    parent.put(segments[i], child);
                }
                parent = (Map<String, Object>) child;
            }
            String key = segments[segments.length - 1];
            if (stored == null || (stored instanceof Map && ((Map<?, ?>) stored).isEmpty())) {
                parent.remove(key);
                // Prune the parents that the removal left without children.
                for (int i = parents.size() - 1; i >= 0 && parent.isEmpty(); i--) {
                    Map<String, Object> above = parents.get(i);
                    above.remove(segments[i]);
                    parent = above;
                }
            } else {
                parent.put(key, stored);
            }
        }
    }

    /**
     * Turns a written value into a node: strings, numbers, booleans and characters stay as they are,
     * maps and collections become child nodes, other objects become a node of their public fields and
     * getters. Null members are left out.
     */
    static Object toNode(Object value) {
        if (value == null || value instanceof String || value instanceof Number
                || value instanceof Boolean) {
            return value;
        }
        if (value instanceof Character || value instanceof Enum) {
            return value.toString();
        }
        Map<String, Object> node = new LinkedHashMap<>();
        if (value instanceof Map) {
            for (Map.Entry<?, ?> entry : ((Map<?, ?>) value).entrySet()) {
                put(node, String.valueOf(entry.getKey()), entry.getValue());
            }
            return node;
        }
        if (value instanceof Collection) {
            int index = 0;
            for (Object item : (Collection<?>) value) {
                put(node, Integer.toString(index++), item);
            }
            return node;
        }
        for (Field field : value.getClass().getFields()) {
            if (!Modifier.isStatic(field.getModifiers())) {
                try {
                    put(node, field.getName(), field.get(value));
                } catch (IllegalAccessException ignored) {
                    // Not readable: left out.
                }
            }
        }
        for (Method method : value.getClass().getMethods()) {
            String name = method.getName();
            if (Modifier.isStatic(method.getModifiers()) || method.getParameterCount() != 0
                    || method.getDeclaringClass() == Object.class) {
                continue;
            }
            String property;
            if (name.startsWith("get") && name.length() > 3) {
                property = name.substring(3);
            } else if (name.startsWith("is") && name.length() > 2
                    && (method.getReturnType() == boolean.class || method.getReturnType() == Boolean.class)) {
                property = name.substring(2);
            } else {
                continue;
            }
            property = property.substring(0, 1).toLowerCase(Locale.ROOT) + property.substring(1);
            if (node.containsKey(property)) {
                continue;
            }
            try {
                put(node, property, method.invoke(value));
            } catch (ReflectiveOperationException | RuntimeException ignored) {
                // A getter that fails is left out.
            }
        }
        return node;
    }

    private static void put(Map<String, Object> node, String key, Object value) {
        Object child = toNode(value);
        if (child != null && !(child instanceof Map && ((Map<?, ?>) child).isEmpty())) {
            node.put(key, child);
        }
    }

    private static Object copy(Object node) {
        if (!(node instanceof Map)) {
            return node;
        }
        Map<String, Object> copy = new LinkedHashMap<>();
        for (Iterator<? extends Map.Entry<?, ?>> it = ((Map<?, ?>) node).entrySet().iterator(); it.hasNext(); ) {
            Map.Entry<?, ?> entry = it.next();
            copy.put(String.valueOf(entry.getKey()), copy(entry.getValue()));
        }
        return copy;
    }
}
