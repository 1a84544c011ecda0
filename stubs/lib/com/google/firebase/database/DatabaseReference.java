package com.google.firebase.database;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Stand-in for Firebase's database reference: a path in the stand-in database's tree (see
 * FirebaseDatabase).
 */
public final class DatabaseReference {

    static final class Node {
        Object value;
        final Map<String, Node> children = new LinkedHashMap<>();
    }

    private final FirebaseDatabase database;
    private final String path;

    DatabaseReference(FirebaseDatabase database, String path) {
        this.database = database;
        this.path = path;
    }

    public String getKey() {
        return path.isEmpty() ? null : path.substring(path.lastIndexOf('/') + 1);
    }

    public DatabaseReference child(String pathString) {
        if (pathString == null || pathString.isEmpty() || pathString.startsWith(".")) {
            throw new DatabaseException("Invalid path: " + pathString);
        }
        return new DatabaseReference(database, path.isEmpty() ? pathString : path + "/" + pathString);
    }

    /** Replaces the value at this path; a null value removes it. */
    public void setValue(Object value) {
        // Writes at once and returns nothing, unlike Firebase, whose setValue returns a Task and
        // completes asynchronously.
        synchronized (database.root) {
            Node node = node(true);
            node.value = value;
            node.children.clear();
        }
    }

    /** Tells the listener once what this path holds now. */
    public void addListenerForSingleValueEvent(ValueEventListener listener) {
        Object value;
        synchronized (database.root) {
            Node node = node(false);
            // A path with only children reads as null here, whereas Firebase returns the children
            // as a map.
            value = node == null ? null : node.value;
        }
        listener.onDataChange(new DataSnapshot(this, value));
    }

    private Node node(boolean create) {
        Node node = database.root;
        if (path.isEmpty()) return node;
        for (String key : path.split("/")) {
            Node next = node.children.get(key);
            if (next == null) {
                if (!create) return null;
                next = new Node();
                node.children.put(key, next);
            }
            node = next;
        }
        return node;
    }

    @Override
    public String toString() {
        return "/" + path;
    }
}
