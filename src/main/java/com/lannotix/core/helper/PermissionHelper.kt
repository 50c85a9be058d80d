package com.lannotix.core.helper

import android.Manifest
import android.content.Context
import android.content.pm.PackageManager
import androidx.core.content.PermissionChecker
import androidx.fragment.app.Fragment
import java.lang.ref.WeakReference
import java.util.ArrayList

/**
 * Fragment-only helper. It holds the fragment weakly so it never keeps it alive.
 */
class PermissionHelper {
    private val pendingPermissions: ArrayList<String> = ArrayList()
    var fragmentRef: WeakReference<Fragment>? = null
    private val hostType: Int

    var listener: PermissionsListener? = null

    constructor(view: Fragment?) {
        fragmentRef = WeakReference<Fragment>(view)
        hostType = PERMISSION_FRAGMENT
    }

    /**
     * check if fine location permission is given already
     */
    fun isPermissionGivenAlready(): Boolean {
        // Always checks ACCESS_FINE_LOCATION. Returns false when the fragment is gone or detached.
        if (hostType == PERMISSION_FRAGMENT) {
            val fragment: Fragment? = if (fragmentRef != null) fragmentRef!!.get() else null
            val context = fragment?.context
            if (context != null) {
                return (PermissionChecker.checkSelfPermission(
                    context,
                    Manifest.permission.ACCESS_FINE_LOCATION
                ) == PackageManager.PERMISSION_GRANTED)
            }
        }
        return false
    }


    /**
     * clear the listener and the fragment reference
     */
    fun onDestroy() {
        listener = null
        // Afterwards, requests return early and checks return false.
        fragmentRef = null

    }

    /**
     * request permission on your behalf
     * @param permissions list of permissions required
     * @param requestCode request code to identify from where did request come
     */
    fun requestPermission(permissions: Array<String>, requestCode: Int) {
        // Cleared on each call so permissions denied earlier are not re-sent.
        pendingPermissions.clear()
        var permissionGiven = true
        if (hostType != PERMISSION_FRAGMENT || fragmentRef?.get() == null) {
            return
        }

        for (perm in permissions) {
            try {
                var context: Context? = null
                if (hostType == PERMISSION_FRAGMENT) {
                    val fragment: Fragment? = if (fragmentRef != null) fragmentRef!!.get() else null

                    if (fragment != null) {
                        context = fragment.activity
                    }

                }

                // With no activity, a permission is not counted as denied and is treated as
                // granted.
                if (context != null && context.checkSelfPermission(perm) == PackageManager.PERMISSION_DENIED) {
                    pendingPermissions.add(perm)
                    permissionGiven = false
                }

            } catch (e: Exception) {
                // Any exception abandons the whole request with no callback.
                return
            }
        }

        if (!permissionGiven) {
            if (hostType == PERMISSION_FRAGMENT) {
                val fragment: Fragment? = if (fragmentRef != null) fragmentRef!!.get() else null
                // Results go to the fragment's onRequestPermissionsResult, which hands them to
                // this helper's onRequestPermissionsResult.
                fragment?.requestPermissions(pendingPermissions.toTypedArray(), requestCode)
            }
        } else if (listener != null) {
            listener!!.onPermissionGranted(requestCode)
        }
    }

    /**
     * the fragment's permission result: the listener hears when every permission asked was granted,
     * and otherwise which of them were refused
     */
    fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String>, grantResults: IntArray) {
        if (grantResults.isNotEmpty() && grantResults.all { it == PackageManager.PERMISSION_GRANTED }) {
            listener?.onPermissionGranted(requestCode)
        } else if (grantResults.isNotEmpty()) {
            listener?.onPermissionRejected(permissions.filterIndexed { i, _ -> grantResults.getOrNull(i) != PackageManager.PERMISSION_GRANTED }, requestCode)
        }
    }

    /**
     * callback for when all requested permissions are granted
     */
    interface PermissionsListener {
        fun onPermissionGranted(requestCode: Int)

        /** The permissions the user refused; listeners that only wait for a grant ignore it. */
        fun onPermissionRejected(rejectedPerms: List<String>, requestCode: Int) {}
    }

    companion object {
        private const val PERMISSION_FRAGMENT = 2
    }
}
