/*
 * Routes inbox, snapshot and task callbacks to one stored callback. The unread-count and message
 * listeners forward a value, with a default when the data is null. dispose removes the callback
 * from SnapshotKt.i and then advances the global snapshot. onSuccess forwards the task result
 * after touching a class picked by kind.
 */
package app.listeners

import androidx.compose.runtime.snapshots.ObserverHandle
import androidx.compose.runtime.snapshots.SnapshotKt
import androidx.credentials.playservices.CredentialProviderPlayServicesImpl
import androidx.credentials.playservices.HiddenActivity
import androidx.navigation.dynamicfeatures.DynamicInstallManager
import com.google.android.gms.tasks.OnSuccessListener
import com.moengage.inbox.core.listener.OnMessagesAvailableListener
import com.moengage.inbox.core.listener.UnClickedCountListener
import com.moengage.inbox.core.model.InboxData
import com.moengage.inbox.core.model.UnClickedCountData

// Forwards results to a single callback; kind selects the behaviour of onSuccess.
class ToastClickHandler(@JvmField val callback: Function1<Any?, Any?>, @JvmField val kind: Int) :
    ObserverHandle,
    UnClickedCountListener,
    OnMessagesAvailableListener,
    OnSuccessListener<Any?> {

    override fun a(data: UnClickedCountData?) {
        // A null data or a null count becomes 0L, so the callback is never handed null.
        val count = data?.count ?: 0L
        callback.invoke(count)
    }

    override fun b(data: InboxData?) {
        // Null data becomes an empty list instead of null.
        val messages = data?.inboxMessages ?: emptyList()
        callback.invoke(messages)
    }

    override fun dispose() {
        // Reading SnapshotKt.i and reassigning it happen under one lock, so a concurrent update
        // made under that same lock cannot be lost.
        synchronized(SnapshotKt.getLock()) {
            SnapshotKt.i = SnapshotKt.i.minus(callback)
        }
        SnapshotKt.`_access$advanceGlobalSnapshot`()
    }

    override fun onSuccess(result: Any?) {
        when (kind) {
            3 -> {
                // Kind 3 hands both callback and result to a static helper on
                // CredentialProviderPlayServicesImpl instead of invoking callback here.
                CredentialProviderPlayServicesImpl.`$r8$lambda$KkkjfkO_ppPgKkxx_IfBnKmqAeg`(callback, result)
            }
            // Kinds 4 to 7 behave identically.
            4 -> {
                // reading the static field makes sure the class is initialized
                HiddenActivity.c
                callback.invoke(result)
            }
            5 -> {
                HiddenActivity.c
                callback.invoke(result)
            }
            6 -> {
                HiddenActivity.c
                callback.invoke(result)
            }
            7 -> {
                HiddenActivity.c
                callback.invoke(result)
            }
            else -> {
                // touching the companion makes sure the class is initialized
                DynamicInstallManager.Companion
                // Kinds 0 to 2, negatives and any kind above 7 end here.
                callback.invoke(result)
            }
        }
    }
}
