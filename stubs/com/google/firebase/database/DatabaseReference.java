// Stand-in for Firebase Realtime Database's DatabaseReference (see FirebaseDatabase): a node of the
// in-memory tree, holding a value or children, and the child listeners attached to it.
package com.google.firebase.database;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class DatabaseReference {
    public interface CompletionListener {
        void onComplete(DatabaseError error, DatabaseReference ref);
    }

    private final DatabaseReference parent;
    private final String key;
    private final Map<String, DatabaseReference> children = new LinkedHashMap<>();
    private final List<ChildEventListener> listeners = new ArrayList<>();
    private Object value;

    DatabaseReference(DatabaseReference parent, String key) {
        this.parent = parent;
        this.key = key;
    }

    public String getKey() {
        return key;
    }

    public synchronized DatabaseReference child(String path) {
        DatabaseReference node = this;
        for (String part : path.split("/")) {
            if (part.isEmpty()) continue;
            DatabaseReference next = node.children.get(part);
            if (next == null) {
                next = new DatabaseReference(node, part);
                node.children.put(part, next);
            }
            node = next;
        }
        return node;
    }

    public void setValue(Object newValue, CompletionListener listener) {
        boolean added = value == null && children.isEmpty();
        // A null or map value is stored here as one leaf, unlike Firebase, which treats a null
        // write as a removal and splits a map into child nodes.
        value = newValue;
        children.clear();
        // Only the parent's listeners hear the write here, at once on the calling thread and with
        // a null previous name; Firebase also tells listeners further up the tree, on the main
        // thread.
        if (parent != null) parent.notifyChild(this, added);
        if (listener != null) listener.onComplete(null, this);
    }

    public void setValue(Object newValue) {
        setValue(newValue, null);
    }

    public void removeValue(CompletionListener listener) {
        boolean existed = value != null || !children.isEmpty();
        DataSnapshot snapshot = new DataSnapshot(key, value);
        value = null;
        children.clear();
        if (existed && parent != null) {
            for (ChildEventListener l : new ArrayList<>(parent.listeners)) l.onChildRemoved(snapshot);
        }
        if (listener != null) listener.onComplete(null, this);
    }

    public void removeValue() {
        removeValue(null);
    }

    public OnDisconnect onDisconnect() {
        return new OnDisconnect(this);
    }

    /** Reports each child there is now, then each child that is added or changed later. */
    public ChildEventListener addChildEventListener(ChildEventListener listener) {
        listeners.add(listener);
        String previous = null;
        for (DatabaseReference child : new ArrayList<>(children.values())) {
            if (child.value != null) listener.onChildAdded(new DataSnapshot(child.key, child.value), previous);
            previous = child.key;
        }
        return listener;
    }

    public void removeEventListener(ChildEventListener listener) {
        listeners.remove(listener);
    }

    private void notifyChild(DatabaseReference child, boolean added) {
        DataSnapshot snapshot = new DataSnapshot(child.key, child.value);
        for (ChildEventListener l : new ArrayList<>(listeners)) {
            if (added) l.onChildAdded(snapshot, null);
            else l.onChildChanged(snapshot, null);
        }
    }
}
