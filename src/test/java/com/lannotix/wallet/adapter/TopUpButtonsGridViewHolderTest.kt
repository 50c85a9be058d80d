/*
 * Binds a TopUpMethod with an empty btnInput list through TopUpButtonsGridViewHolder and checks
 * that the top-up buttons RecyclerView gets a GridLayoutManager with one column. The binding is
 * built straight from an inflated layout, with no data binding component, under a plain
 * FrameLayout parent.
 */
package com.lannotix.wallet.adapter

import android.app.Application
import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.recyclerview.widget.GridLayoutManager
import androidx.test.core.app.ApplicationProvider
import com.lannotix.wallet.R
import com.lannotix.wallet.data.TopUpMethod
import com.lannotix.wallet.databinding.WalletItemTopUpButtonsGridViewBindingImpl
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class TopUpButtonsGridViewHolderTest {

    @Test
    fun methodWithAnEmptyButtonListBindsAOneColumnGrid() {
        val app = ApplicationProvider.getApplicationContext<Application>()
        val parent = FrameLayout(app)
        // Inflating with attachToRoot false gives the row layout params from the parent without
        // adding it to the parent.
        val binding = WalletItemTopUpButtonsGridViewBindingImpl(
            null, LayoutInflater.from(app).inflate(R.layout.wallet_item_top_up_buttons_grid_view, parent, false)
        )
        val listener = object : TopUpButtonsAdapter.OnTopUpBtnClickListener {
            override fun onClickTopUpBtn(btnInput: String) = Unit
        }

        TopUpButtonsGridViewHolder(binding, parent, listener).bind(TopUpMethod(btnInput = emptyList()))

        // The cast throws if bind sets a layout manager other than GridLayoutManager, which fails
        // the test as well.
        assertEquals(1, (binding.topUpButtons.layoutManager as GridLayoutManager).spanCount)
    }
}
