package com.lannotix.mobile

import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.navigation.Navigation
import com.lannotix.core.mvvm.Resource
import com.lannotix.ui.sso.LoginFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import com.lannotix.core.holder.ConstantHolder
import stubs.settings.SettingsServer

/** With the settings service's SSO client flag off, the splash opens the email login: its forgot-password link opens the
 * password page, a wrong password gets the login error, and email and password log a registered user in. */
@RunWith(RobolectricTestRunner::class)
class EmailLoginJobTest {
    companion object {
        @JvmStatic @BeforeClass
        fun server() {
            StartWalk.server()
            SettingsServer.register()
            StartWalk.register("")
        }
    }

    @Test
    fun emailAndPasswordLogInToTheMainTabs() {
        SettingsServer.put("enable_sso_client_v2", "0")
        SettingsServer.put("enable_sso_login_2fa", "1")
        val activity = StartWalk.start()
        val main = Navigation.findNavController(activity, R.id.app_nav_host_fragment)
        assertEquals(R.id.loginFragment, main.currentDestination!!.id)
        StartWalk.step(activity, "Forgot password?")
        assertEquals(ConstantHolder.getChangePasswordWebUrl(), shadowOf(activity).nextStartedActivity.data.toString())
        activity.findViewById<TextView>(R.id.login_username).text = "ana@example.com"
        // A refused password ends in the login error (the two-factor options request fails), and the page stays.
        activity.findViewById<TextView>(R.id.login_password).text = "wrong-password"
        activity.findViewById<TextView>(R.id.login_login).performClick()
        val login = (activity as FragmentActivity).supportFragmentManager.findFragmentById(R.id.app_nav_host_fragment)!!
            .childFragmentManager.primaryNavigationFragment as LoginFragment
        assertTrue(StartWalk.until { login.ssoViewModel.ssoLoginLiveData.value?.status == Resource.Status.ERROR })
        assertEquals(activity.getString(R.string.error_unknown), login.ssoViewModel.ssoLoginLiveData.value!!.message)
        assertEquals(R.id.loginFragment, main.currentDestination!!.id)
        activity.findViewById<TextView>(R.id.login_password).text = "secret123"
        activity.findViewById<TextView>(R.id.login_login).performClick()
        assertTrue(StartWalk.until { main.currentDestination!!.id == R.id.mainFragment })
    }
}
