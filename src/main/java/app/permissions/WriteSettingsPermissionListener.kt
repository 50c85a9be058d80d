/*
 * Wraps another listener and, before passing the result map on to it, sets the WRITE_SETTINGS
 * entry from Settings.System.canWrite for the application context.
 */
package app.permissions

import android.Manifest
import android.content.pm.PackageManager
import android.provider.Settings
import expo.modules.adapters.react.permissions.PermissionsService
import expo.modules.interfaces.permissions.PermissionsResponse
import expo.modules.interfaces.permissions.PermissionsResponseListener

class WriteSettingsPermissionListener(
  val permissionsService: PermissionsService,
  val delegate: PermissionsResponseListener
) : PermissionsResponseListener {
  override fun onResult(map: MutableMap<String, PermissionsResponse>) {
    val isGrantedRawValue = if (Settings.System.canWrite(permissionsService.a.applicationContext)) {
      PackageManager.PERMISSION_GRANTED
    } else {
      PackageManager.PERMISSION_DENIED
    }

    // Any WRITE_SETTINGS entry already in the map is replaced, so the delegate always sees the
    // value derived from canWrite.
    map[Manifest.permission.WRITE_SETTINGS] = permissionsService.b(isGrantedRawValue, Manifest.permission.WRITE_SETTINGS)

    delegate.onResult(map)
  }
}
