/*
 * Resolves the promise with one permission's status string, reading the grant results and activity
 * from the callback arguments.
 */
package app.permissions.callbacks

import android.content.pm.PackageManager
import com.facebook.react.bridge.Callback
import com.facebook.react.bridge.Promise
import com.facebook.react.modules.core.PermissionAwareActivity

class SinglePermissionCallback(
    private val promise: Promise,
    private val permission: String,
) : Callback {
    override fun invoke(vararg args: Any?) {
        @Suppress("UNCHECKED_CAST")
        val permissionResults = args[0] as IntArray
        val activity = args[1] as PermissionAwareActivity
        // Only the first grant result is read. An empty array falls through to the rationale check
        // and gives "denied" or "blocked".
        val result = when {
            permissionResults.getOrNull(0) == PackageManager.PERMISSION_GRANTED -> "granted"
            activity.shouldShowRequestPermissionRationale(permission) -> "denied"
            else -> "blocked"
        }
        promise.resolve(result)
    }
}
