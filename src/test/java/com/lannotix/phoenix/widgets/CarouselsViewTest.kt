package com.lannotix.phoenix.widgets

import android.app.Application
import android.graphics.drawable.ColorDrawable
import android.widget.LinearLayout
import androidx.appcompat.view.ContextThemeWrapper
import androidx.test.core.app.ApplicationProvider
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class CarouselsViewTest {

    @Test
    fun theIndicatorShowsOneFadedDotAPageAndAHighlighterOfTheGivenSize() {
        val carousel = CarouselsView(ContextThemeWrapper(ApplicationProvider.getApplicationContext(),
            com.google.android.material.R.style.Theme_MaterialComponents_Light))
        carousel.setIndicator(ColorDrawable(), itemCount = 3, opacity = 0.4f, highlighterParams = 12,
            indicatorSpacing = 8, margin = 0f)

        val indicator = carousel.binding.indicator
        val dots = indicator.getChildAt(0) as LinearLayout
        assertEquals(3, dots.childCount)
        assertEquals(0.4f, dots.getChildAt(2).alpha)
        assertEquals(4, (dots.getChildAt(2).layoutParams as LinearLayout.LayoutParams).leftMargin)
        val highlighter = indicator.getChildAt(1)
        assertEquals(12, highlighter.layoutParams.width)
        assertEquals(1f, highlighter.alpha)
    }
}
