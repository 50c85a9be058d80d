/*
 * Folds a map of per-permission responses into the single bundle an Expo promise resolves with:
 * one status, a granted flag and a canAskAgain flag.
 */
package app.permissions

import androidx.core.os.bundleOf
import expo.modules.core.Promise
import expo.modules.interfaces.permissions.PermissionsResponse
import expo.modules.interfaces.permissions.PermissionsResponseListener
import expo.modules.interfaces.permissions.PermissionsStatus

class PermissionPromiseListener(val promise: Promise) : PermissionsResponseListener {
    override fun onResult(permissionsMap: MutableMap<String, PermissionsResponse>) {
        // An empty map counts as granted and as able to ask again, because all over no values is
        // true.
        val allPermissionsGranted = permissionsMap.values.all { it.status == PermissionsStatus.GRANTED }
        // The isNotEmpty check keeps an empty map from also counting as denied.
        val allPermissionsDenied = permissionsMap.isNotEmpty() && permissionsMap.values.all { it.status == PermissionsStatus.DENIED }
        val canAskAgain = permissionsMap.values.all { it.canAskAgain }

        promise.resolve(bundleOf(
            "expires" to "never",
            "status" to when {
              // Mixed results, such as one granted and one denied, fall through to undetermined.
              allPermissionsGranted -> PermissionsStatus.GRANTED.status
              allPermissionsDenied -> PermissionsStatus.DENIED.status
              else -> PermissionsStatus.UNDETERMINED.status
            },
            "canAskAgain" to canAskAgain,
            "granted" to allPermissionsGranted,
        ))
    }
}
