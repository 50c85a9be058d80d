// Stand-in for Firebase Realtime Database (com.google.firebase:firebase-database, served nowhere
// here): a realtime database service that is not rebuilt. Each database URL gets one in-memory tree
// in this process; writes reach the listeners attached to it, and nothing is sent to a server.
package com.google.firebase.database;

import java.util.HashMap;
import java.util.Map;

public class FirebaseDatabase {
    private static final Map<String, FirebaseDatabase> INSTANCES = new HashMap<>();

    private final DatabaseReference root = new DatabaseReference(null, null);

    public static synchronized FirebaseDatabase getInstance(String url) {
        FirebaseDatabase database = INSTANCES.get(url);
        if (database == null) {
            database = new FirebaseDatabase();
            INSTANCES.put(url, database);
        }
        return database;
    }

    public DatabaseReference getReference() {
        return root;
    }
}
