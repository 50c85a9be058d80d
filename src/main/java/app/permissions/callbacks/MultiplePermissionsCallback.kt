/*
 * Handles a multi-permission request result by writing a status for each requested permission into
 * the given map and then resolving the promise with that map. Arguments are read as the
 * grant-result array first and the activity second.
 */
package app.permissions.callbacks

import android.content.pm.PackageManager
import com.facebook.react.bridge.Callback
import com.facebook.react.bridge.Promise
import com.facebook.react.bridge.WritableNativeMap
import com.facebook.react.modules.core.PermissionAwareActivity

class MultiplePermissionsCallback(
    private val permissions: ArrayList<String>,
    private val promise: Promise,
    private val result: WritableNativeMap,
) : Callback {
    override fun invoke(vararg args: Any?) {
        @Suppress("UNCHECKED_CAST")
        val permissionResults = args[0] as IntArray
        val activity = args[1] as PermissionAwareActivity

        permissions.forEachIndexed { index, permission ->
            val status = when {
                // Results are matched to permissions by index. A missing entry counts as not
                // granted, so it yields "denied" when a rationale should be shown and "blocked"
                // otherwise.
                permissionResults.getOrNull(index) == PackageManager.PERMISSION_GRANTED -> "granted"
                activity.shouldShowRequestPermissionRationale(permission) -> "denied"
                else -> "blocked"
            }
            result.putString(permission, status)
        }
        promise.resolve(result)
    }
}
