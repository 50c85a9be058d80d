package com.lannotix.mobile

import android.view.View
import android.widget.CheckBox
import androidx.fragment.app.FragmentActivity
import androidx.navigation.Navigation
import com.lannotix.fragment.SignupDetailFragment
import com.lannotix.mobile.databinding.FragmentProfileUpdateBinding
import kotlinx.serialization.json.JsonPrimitive
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import stubs.settings.SettingsServer
import stubs.sso.SsoServer

/** With the settings service's SSO client flag off, the email login page's sign-up link opens the sign-up page, whose
 * continue opens the sign-up form: the form signs the user up on the sign-in service and shows the activation page. */
@RunWith(RobolectricTestRunner::class)
class SignUpJobTest {
    companion object {
        @JvmStatic @BeforeClass
        fun server() {
            StartWalk.server()
            SettingsServer.register()
        }

        /** Fills the sign-up form on screen with a user's email, names and Malaysian mobile number (password and birth
         *  date fixed), lets it settle and returns the form. */
        fun fillForm(activity: FragmentActivity, email: String, firstName: String, lastName: String, phone: String): FragmentProfileUpdateBinding {
            val form = (activity.supportFragmentManager.findFragmentById(R.id.app_nav_host_fragment)!!
                .childFragmentManager.primaryNavigationFragment as SignupDetailFragment).binding!!
            form.etEmail.setText(email)
            form.etPassword.setText("Secret123")
            form.etFirstName.setText(firstName)
            form.etLastName.setText(lastName)
            form.editTextDob.setText("01/02/1990")
            form.editTextDialCode.setText("+ 60")
            form.etMobilePhone.setText(phone)
            StartWalk.settle()
            return form
        }
    }

    @Test
    fun signUpPageContinuesToTheFormThatSignsUp() {
        SettingsServer.put("enable_sso_client_v2", "0")
        val activity = StartWalk.start()
        val main = Navigation.findNavController(activity, R.id.app_nav_host_fragment)
        assertEquals(R.id.loginFragment, main.currentDestination!!.id)
        StartWalk.step(activity, "Signup")
        assertTrue(StartWalk.until { main.currentDestination!!.id == R.id.signUpFragment })
        assertTrue(StartWalk.texts(activity).containsAll(listOf("Sign up", "Log in instead")))
        // Without Play Services the page asks for its terms box first.
        activity.findViewById<CheckBox>(R.id.huaweiCheckSignupTnC).isChecked = true
        activity.findViewById<View>(R.id.buttonContinue).performClick()
        assertTrue(StartWalk.until { main.currentDestination!!.id == R.id.signupDetailFragment })
        fillForm(activity as FragmentActivity, "budi@example.com", "Budi", "Santoso", "198765432").btnContinue.performClick()
        assertTrue(StartWalk.until { main.currentDestination!!.id == R.id.signupActivationFragment })
        assertTrue("budi@example.com" in StartWalk.texts(activity))
        val account = SsoServer.fieldsOf("budi@example.com")!!
        assertEquals(JsonPrimitive("Budi"), account["firstName"])
        assertEquals(JsonPrimitive("01021990"), account["dateOfBirth"])
    }
}
