// Stand-in for Firebase Realtime Database's OnDisconnect (see FirebaseDatabase): the in-memory
// database has no connection to lose, so a queued removal is acknowledged and never runs.
package com.google.firebase.database;

public class OnDisconnect {
    private final DatabaseReference ref;

    OnDisconnect(DatabaseReference ref) {
        this.ref = ref;
    }

    public void removeValue(DatabaseReference.CompletionListener listener) {
        if (listener != null) listener.onComplete(null, ref);
    }
}
