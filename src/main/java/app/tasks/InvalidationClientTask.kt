/*
 * Runnable that, depending on flag, either registers a callback on a multi-instance invalidation
 * client's service and starts observing, or stops observing.
 */
package app.tasks

import android.os.RemoteException
import android.util.Log
import androidx.room.MultiInstanceInvalidationClient

class InvalidationClientTask (val task: MultiInstanceInvalidationClient, val flag: Int): Runnable {

    override fun run() {
        when (flag) {
            0 -> {
                try {
                    var service = task.f
                    // With no service nothing is registered or observed; a RemoteException is
                    // logged and swallowed, leaving the observer unadded.
                    if(service !=null){
                        task.d = service.registerCallback(task.g, task.a)
                        task.b.addObserver(task.observer)
                    }
                } catch (e: RemoteException) {
                    Log.w("ROOM", "Cannot register multi-instance invalidation callback", e)
                }
            }
            else -> {
                task.b.removeObserver(task.observer)
            }
        }
    }
}
