package com.lannotix.core.utils

import android.app.Application
import android.content.Context
import androidx.test.core.app.ApplicationProvider
import com.google.firebase.FirebaseApp
import com.google.firebase.FirebaseOptions
import com.lannotix.core.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class GenericDialogUtilsTest {

    /**
     * The app update nudge: without a remote text for the module it shows the bundled title and
     * message (the gap is reported to Crashlytics), a forced update offers only Download, an
     * optional one also "Maybe later".
     */
    @Test
    fun appUpdateDialogFallsBackToBundledTextsAndOnlyOptionalUpdatesOfferLater() {
        val context = ApplicationProvider.getApplicationContext<Context>()
        FirebaseApp.initializeApp(
            context,
            FirebaseOptions.Builder().setApplicationId("1:1:android:1").setProjectId("test").setApiKey("test").build()
        )

        val forced = GenericDialogUtils.getAppUpdateDialogModel(context, true, "", "ride")
        assertEquals(context.getString(R.string.update_generic_box_title), forced.title)
        assertEquals(context.getString(R.string.update_generic_box_message), forced.description)
        assertEquals(context.getString(R.string.download), forced.primaryButton?.title)
        assertNull(forced.secondaryButton)
        assertFalse(forced.showXCloseButton)

        val optional = GenericDialogUtils.getAppUpdateDialogModel(context, false, "", "ride")
        assertEquals(
            context.getString(R.string.homepage_location_dialog_button_may_be_later),
            optional.secondaryButton?.title
        )
    }
}
