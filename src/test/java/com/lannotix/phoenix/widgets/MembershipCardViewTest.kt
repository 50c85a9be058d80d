/*
 * Builds MembershipCardView from attributes that include a points deeplink. It checks that the
 * card still binds its title, so the deeplink attribute does not stop the rest of the view's
 * setup.
 */
package com.lannotix.phoenix.widgets

import android.app.Application
import androidx.appcompat.view.ContextThemeWrapper
import androidx.test.core.app.ApplicationProvider
import com.lannotix.phoenix.R
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class MembershipCardViewTest {

    @Test
    fun aPointsDeeplinkInXmlLeavesTheCardSetUp() {
        // Only cardTitle is asserted; pointsDeeplink is present so construction runs with it.
        val attrs = Robolectric.buildAttributeSet()
            .addAttribute(R.attr.cardTitle, "Gold member")
            .addAttribute(R.attr.pointsDeeplink, "app://rewards/points")
            .build()
        // The AppCompat theme wrapper gives the view a theme while it inflates.
        val view = MembershipCardView(
            ContextThemeWrapper(ApplicationProvider.getApplicationContext(), androidx.appcompat.R.style.Theme_AppCompat_Light), attrs)

        assertEquals("Gold member", view.binding.cardTitle.text.toString())
    }
}
