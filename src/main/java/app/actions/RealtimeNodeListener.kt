/*
 * Firebase Realtime Database completion listener that logs a failed operation through
 * CrashlyticsHolder. Mode 0 labels it as node creation and any other mode as node deletion.
 */
package app.actions

import com.lannotix.core.utils.CrashlyticsHolder
import com.google.firebase.database.DatabaseError
import com.google.firebase.database.DatabaseReference

class RealtimeNodeListener(private val mode: Int) : DatabaseReference.CompletionListener {
    override fun onComplete(error: DatabaseError?, ref: DatabaseReference) {
        when (mode) {
            0 -> {
                // A null error means the operation succeeded, so nothing is logged.
                if (error != null) {
                    CrashlyticsHolder.sendLog("REALTIME Error creating node: ${error.message}")
                }
            }
            else -> {
                if (error != null) {
                    CrashlyticsHolder.sendLog("REALTIME Error deleting node: ${error.message}")
                }
            }
        }
    }
}
