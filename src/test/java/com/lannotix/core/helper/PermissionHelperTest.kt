/*
 * Checks how PermissionHelper reports a permission result to its PermissionsListener. The helper
 * is built with null, and three results for request 5 are passed in: one partly denied, one with
 * no grant results, and one fully granted.
 */
package com.lannotix.core.helper

import android.app.Application
import android.content.pm.PackageManager
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** The home screen's location permission result, as HomeFragmentV2 hands it to the helper. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class PermissionHelperTest {

    @Test
    fun listenerHearsAGrantOnlyWhenEveryPermissionWasGrantedAndOtherwiseTheRefusedOnes() {
        val granted = mutableListOf<Int>()
        val rejected = mutableListOf<List<String>>()
        val helper = PermissionHelper(null)
        helper.listener = object : PermissionHelper.PermissionsListener {
            override fun onPermissionGranted(requestCode: Int) {
                granted.add(requestCode)
            }

            override fun onPermissionRejected(rejectedPerms: List<String>, requestCode: Int) {
                rejected.add(rejectedPerms)
            }
        }
        val perms = arrayOf("fine", "coarse")
        // Denying "coarse" gives one rejection that lists only the refused permission.
        helper.onRequestPermissionsResult(5, perms, intArrayOf(PackageManager.PERMISSION_GRANTED, PackageManager.PERMISSION_DENIED))
        // Empty grant results, which Android delivers when a request is interrupted, reach neither
        // listener method.
        helper.onRequestPermissionsResult(5, perms, intArrayOf())
        helper.onRequestPermissionsResult(5, perms, intArrayOf(PackageManager.PERMISSION_GRANTED, PackageManager.PERMISSION_GRANTED))
        // Only the fully granted result reaches onPermissionGranted, and it passes the request
        // code through.
        assertEquals(listOf(5), granted)
        assertEquals(listOf(listOf("coarse")), rejected)
    }
}
