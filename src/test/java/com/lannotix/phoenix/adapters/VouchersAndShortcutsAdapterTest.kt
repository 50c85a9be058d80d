/*
 * Tests two small list adapters through holders that are created and bound by hand. An active
 * voucher is expected to show a copy label, and tapping it passes the voucher code to the
 * listener. A redeemed voucher is expected to hide that label and show its state text in the price
 * view. A tap on a shortcut view is expected to report the bound ShortcutData to the listener.
 */
package com.lannotix.phoenix.adapters

import android.app.Application
import android.view.View
import android.widget.FrameLayout
import androidx.appcompat.view.ContextThemeWrapper
import androidx.test.core.app.ApplicationProvider
import com.lannotix.phoenix.R
import com.lannotix.phoenix.models.Voucher
import com.lannotix.phoenix.widgets.ShortcutData
import com.lannotix.phoenix.widgets.ShortcutView
import com.lannotix.phoenix.widgets.VoucherView
import com.lannotix.phoenix.widgets.VouchersViewListener
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class VouchersAndShortcutsAdapterTest {

    private val parent = FrameLayout(
        ContextThemeWrapper(ApplicationProvider.getApplicationContext(), com.google.android.material.R.style.Theme_MaterialComponents_Light))

    /**
     * Builds a one-row voucher adapter whose listener records every code it receives into copied.
     * It binds position 0 with view type 0 and returns the VoucherView found inside the row.
     */
    private fun voucherRow(voucher: Voucher, copied: MutableList<String>): VoucherView {
        val adapter = VouchersViewAdapter()
        adapter.setListener(object : VouchersViewListener {
            override fun onItemClicked(voucherCode: String) { copied += voucherCode }
        })
        adapter.setList(listOf(voucher))
        val holder = adapter.onCreateViewHolder(parent, 0)
        adapter.onBindViewHolder(holder, 0)
        return holder.itemView.findViewById(R.id.voucher_view)
    }

    @Test
    fun tappingCopyOnAnActiveVoucherHandsOnItsCode() {
        val copied = mutableListOf<String>()
        // With voucherRedeemed false the copy label is expected to be visible. voucherCopyCode
        // supplies the label's text, but the listener gets voucherCode.
        val view = voucherRow(Voucher(id = "1", voucherCode = "SAVE10", voucherCopyCode = "Copy", voucherRedeemed = false), copied)

        assertEquals(View.VISIBLE, view.getCopyCodeLabel().visibility)
        view.getCopyCodeLabel().performClick()
        assertEquals(listOf("SAVE10"), copied)
    }

    @Test
    fun redeemedVoucherHidesCopyAndShowsItsState() {
        // When the voucher is redeemed, its voucherState text "Used" is expected in the view with
        // id price.
        val view = voucherRow(Voucher(id = "1", voucherCode = "SAVE10", voucherRedeemed = true, voucherState = "Used"), mutableListOf())

        assertEquals(View.GONE, view.getCopyCodeLabel().visibility)
        assertEquals("Used", view.findViewById<android.widget.TextView>(R.id.price).text.toString())
    }

    @Test
    fun tappingAShortcutTellsTheListenerWhichOne() {
        val tapped = mutableListOf<ShortcutData?>()
        val adapter = ShortcutViewAdapter()
        adapter.setListener(object : ShortCutViewListener {
            override fun onItemClicked(data: ShortcutData?) { tapped += data }
        })
        // actionDeeplink is set, but the test only checks that this same ShortcutData instance
        // reaches the listener.
        val shortcut = ShortcutData(id = "checkin", title = "Check-in", actionDeeplink = "app://checkin")
        adapter.setList(arrayListOf(shortcut))
        val holder = adapter.onCreateViewHolder(parent, 0)
        adapter.onBindViewHolder(holder, 0)

        // The click goes to the ShortcutView inside the row, not to the row's itemView.
        holder.itemView.findViewById<ShortcutView>(R.id.shortcut_view).performClick()
        assertEquals(listOf(shortcut), tapped)
    }
}
