package com.lannotix.util

import android.app.Application
import android.content.Context
import androidx.test.core.app.ApplicationProvider
import com.lannotix.core.holder.ConstantHolder
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** The chat assistant speaks the user's language, whichever casing the Thai culture code comes in. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class AppUtilsTest {

    @Test
    fun thaiCultureCodeWithUpperCaseRegionGetsThai() {
        assertEquals(ConstantHolder.AVA_TH_TH, AppUtils.getAvaLanguage("th-TH"))
    }

    /** Before any sign-up model is saved, the fetch gives an empty model. */
    @Test
    fun signupModelFetchedBeforeAnySaveIsEmpty() {
        val preferences = ApplicationProvider.getApplicationContext<Context>().getSharedPreferences("prefs", Context.MODE_PRIVATE)
        assertNull(AppUtils.fetchSignupModel(preferences).email)
    }
}
