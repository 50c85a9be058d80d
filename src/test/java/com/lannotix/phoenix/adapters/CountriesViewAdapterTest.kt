/*
 * Creates and binds one country row by calling the adapter's view holder methods directly, with no
 * RecyclerView. It then checks the row's title text and that one click on the row reaches the
 * listener exactly once.
 */
package com.lannotix.phoenix.adapters

import android.app.Application
import android.widget.FrameLayout
import androidx.appcompat.view.ContextThemeWrapper
import androidx.test.core.app.ApplicationProvider
import com.lannotix.phoenix.R
import com.lannotix.phoenix.components.TextView
import com.lannotix.phoenix.widgets.CountriesViewListener
import com.lannotix.phoenix.widgets.CountryView
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class CountriesViewAdapterTest {

    /**
     * Rows are inflated against this parent's context, so their views get the Material Components
     * light theme rather than the bare application context.
     */
    private val parent = FrameLayout(
        ContextThemeWrapper(ApplicationProvider.getApplicationContext(), com.google.android.material.R.style.Theme_MaterialComponents_Light))

    @Test
    fun aCountryRowShowsItsNameAndATapTellsTheListener() {
        var taps = 0
        val adapter = CountriesViewAdapter()
        adapter.setListener(object : CountriesViewListener {
            override fun onItemClicked() { taps++ }
        })
        adapter.setList(listOf(CountryData(code = "MY", name = "Malaysia")))
        val holder = adapter.onCreateViewHolder(parent, 0)
        adapter.onBindViewHolder(holder, 0)
        // The click goes to the country view found by id inside the item, not to the item root.
        val row = holder.itemView.findViewById<CountryView>(R.id.country_view)

        assertEquals("Malaysia", row.findViewById<TextView>(R.id.title).text.toString())
        row.performClick()
        // Exactly one call: one tap gives one callback, not zero or a repeat.
        assertEquals(1, taps)
    }
}
