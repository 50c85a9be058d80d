/*
 * Checks validateForm of the personal information view model for an adult, a minor and a malformed
 * email. The filled helper sets every field an adult needs. It computes the date of birth back
 * from today, so the adult and minor cases stay correct whatever day the tests run. The guardian
 * fields become required once the age makes showGuardianInfo true. Each test starts Koin with a
 * preference helper before it builds a model.
 */
package com.lannotix.sso.account.viewmodel

import android.app.Application
import android.content.Context
import androidx.test.core.app.ApplicationProvider
import com.lannotix.core.utils.prefrences.IPreferenceHelper
import com.lannotix.core.utils.prefrences.PreferenceHelper
import com.lannotix.sso.R
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.startKoin
import org.koin.core.context.stopKoin
import org.koin.dsl.module
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** Personal information's save rule for a minor: the form asks for a parent or guardian, and saves only with one. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ProfileInfoViewModelTest {

    /**
     * Each test starts Koin itself, so stopping it here lets the next test start it cleanly.
     */
    @After
    fun tearDown() = stopKoin()

    /**
     * Today's date moved back by the given number of years, in the ddMMyyyy form that onDobChange
     * takes.
     */
    private fun yearsAgo(years: Int) =
        SimpleDateFormat("ddMMyyyy", Locale.ENGLISH).format(Calendar.getInstance().apply { add(Calendar.YEAR, -years) }.time)

    /**
     * Builds a new view model on each call, so the adult and the minor share no state.
     */
    private fun filled(dob: String) = ProfileInfoViewModel(ApplicationProvider.getApplicationContext()).apply {
        onFistNameChange("Ana")
        onLastNameChange("Lim")
        onEmailChange("ana@example.com")
        onDialingCodeChange("+60")
        onPhoneNumberChange("123456789")
        onDobChange(dob)
    }

    @Test
    fun aMinorIsSavedOnlyWithTheirGuardiansDetails() {
        val context = ApplicationProvider.getApplicationContext<Context>()
        startKoin { modules(module { single<IPreferenceHelper> { PreferenceHelper(context.getSharedPreferences("profile_info_test", Context.MODE_PRIVATE)) } }) }

        val adult = filled(yearsAgo(30))
        assertFalse(adult.showGuardianInfo.value)
        assertTrue(adult.validateForm())

        val minor = filled(yearsAgo(10))
        assertTrue(minor.showGuardianInfo.value)
        assertFalse(minor.validateForm())
        minor.userInfo.value.let {
            // validateForm fills in the guardian errors as well, not only those of the adult
            // fields.
            assertEquals(List(4) { R.string.field_required },
                listOf(it.guardianFirstNameError, it.guardianLastNameError, it.guardianPassportNoError, it.guardianEmailError))
        }
        minor.onGuardianFirstNameChange("Mei")
        minor.onGuardianLastNameChange("Lim")
        // A document number with a hyphen is refused while every other guardian field is valid.
        minor.onGuardianDocChange("A123-456")
        minor.onGuardianEmailChange("mei@example.com")
        assertFalse(minor.validateForm())
        assertEquals(R.string.error_invalid_id_number, minor.userInfo.value.guardianPassportNoError)
        // A1234567 passes where A123-456 did not.
        minor.onGuardianDocChange("A1234567")
        assertTrue(minor.validateForm())
    }

    @Test
    fun aMalformedEmailIsNotSaved() {
        val context = ApplicationProvider.getApplicationContext<Context>()
        startKoin { modules(module { single<IPreferenceHelper> { PreferenceHelper(context.getSharedPreferences("profile_info_test", Context.MODE_PRIVATE)) } }) }

        val adult = filled(yearsAgo(30))
        // ana@example has no top-level domain and is refused.
        adult.onEmailChange("ana@example")
        assertFalse(adult.validateForm())
        assertEquals(R.string.error_invalid_email, adult.userInfo.value.emailError)
    }
}
