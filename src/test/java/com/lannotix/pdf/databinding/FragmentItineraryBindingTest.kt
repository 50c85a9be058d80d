/*
 * Inflates the itinerary layout through DataBindingUtil and checks that it yields the generated
 * implementation class. It also checks that the toolbar and pdfView fields hold the views with
 * those ids, and that the root view maps back to the same binding.
 */
package com.lannotix.pdf.databinding

import android.app.Application
import android.view.LayoutInflater
import androidx.databinding.DataBindingUtil
import com.lannotix.pdf.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class FragmentItineraryBindingTest {

    @Test
    fun layoutInflatesThroughDataBindingUtilToItsBinding() {
        val inflater = LayoutInflater.from(RuntimeEnvironment.getApplication())
        val binding = DataBindingUtil.inflate<FragmentItineraryBinding>(inflater, R.layout.fragment_itinerary, null, false)

        assertTrue(binding is FragmentItineraryBindingImpl)
        assertEquals(R.id.toolbar, binding.toolbar.id)
        assertEquals(R.id.pdfView, binding.pdfView.id)
        // getBinding returns the binding attached to the root during inflation. assertSame
        // therefore shows that inflate registered this very binding.
        assertSame(binding, DataBindingUtil.getBinding<FragmentItineraryBinding>(binding.root))
    }
}
