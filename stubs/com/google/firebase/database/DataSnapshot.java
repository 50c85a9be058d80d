// Stand-in for Firebase Realtime Database's DataSnapshot (see FirebaseDatabase): a node's key and
// the value it held.
package com.google.firebase.database;

public class DataSnapshot {
    private final String key;
    private final Object value;

    DataSnapshot(String key, Object value) {
        this.key = key;
        this.value = value;
    }

    public String getKey() {
        return key;
    }

    public Object getValue() {
        return value;
    }

    public <T> T getValue(Class<T> type) {
        return value == null ? null : type.cast(value);
    }
}
