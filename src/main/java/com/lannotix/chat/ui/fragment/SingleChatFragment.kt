/*
 * Builds a three-tab screen for starting a chat. The first two tabs page a view pager of option
 * fragments, and the third starts a camera QR scan instead of showing a page. Tab selection drives
 * the pager, the analytics events and the icon tints, and pager swipes feed back into the tab
 * strip through a page-change listener. A scanned result goes to a static bridge, and nothing
 * happens while that bridge is null.
 */
package com.lannotix.chat.ui.fragment

import android.Manifest
import android.content.pm.PackageManager
import android.graphics.PorterDuff
import android.os.Bundle
import android.view.View
import android.widget.LinearLayout
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import com.lannotix.analytics.AnalyticsWrapper
import com.lannotix.chat.R
import com.lannotix.chat.databinding.FragmentSingleChatBinding
import com.lannotix.chat.ui.adapters.NewChatOptionsPagerAdapter
import com.lannotix.core.ui.BaseFragment
import com.lannotix.scanner.util.QRCodeScannerHelper
import com.google.android.material.tabs.TabLayout
import org.koin.android.ext.android.inject

class SingleChatFragment : BaseFragment<FragmentSingleChatBinding>() {
    private val analyticsWrapper: AnalyticsWrapper by inject()

    override val layoutId: Int get() = R.layout.fragment_single_chat

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?,
    ) {
        super.onViewCreated(view, savedInstanceState)
        binding?.apply {
            this.tabNewChatOptions.apply {
                // The selection listener is attached only after these tabs are added, so these
                // icons are the starting look, and only the first tab begins with its selected
                // icon.
                this.addTab(
                    newTab()
                        .setText(resources.getString(R.string.new_chat_option_contacts))
                        .setIcon(R.drawable.ic_contacts_selected),
                )
                this.addTab(
                    newTab()
                        .setText(resources.getString(R.string.new_chat_option_nickname))
                        .setIcon(R.drawable.ic_nickname_unselected),
                )
                this.addTab(
                    newTab()
                        .setText(resources.getString(R.string.new_chat_option_upload_qr))
                        .setIcon(R.drawable.ic_scan_qr_unselected),
                )

                this.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
                    override fun onTabReselected(tab: TabLayout.Tab) {
                    }

                    override fun onTabSelected(tab: TabLayout.Tab) {
                        pagerNewChatOptions.currentItem = tab.position
                        changeIconColorOnTabChange(tab, true)
                        // Position 2 is the scan tab, and it does not stay selected:
                        // selectTabToShow(0) moves the pager back to page 0, and the page listener
                        // attached below then reselects tab 0. Afterwards the scanner opens at
                        // once, or only after the camera permission is granted.
                        if (tab.position == 2) {
                            selectTabToShow(0)
                            if (ContextCompat.checkSelfPermission(
                                    requireActivity(),
                                    Manifest.permission.CAMERA,
                                ) ==
                                PackageManager.PERMISSION_GRANTED
                            ) {
                                launchScanQrFragment()
                            } else {
                                permissionLauncher.launch(Manifest.permission.CAMERA)
                            }
                        } else {
                            if (tab.position == 0) {
                                analyticsWrapper.trackChatPhoneBookTap()
                            } else {
                                analyticsWrapper.trackChatSearchBarTap()
                            }
                        }
                    }

                    override fun onTabUnselected(tab: TabLayout.Tab) {
                        changeIconColorOnTabChange(tab, false)
                    }
                })

                // The range includes tabCount, one past the last tab; getTabAt returns null there,
                // so the safe-call chain skips it. The margin of 8 is in pixels.
                for (i in 0..this.tabCount) {
                    this.getTabAt(i)?.view?.getChildAt(0)?.apply {
                        val p = (layoutParams as LinearLayout.LayoutParams?)
                        p?.bottomMargin = 8
                        layoutParams = p
                    }
                }
            }

            // The page count is taken from the tab count, so page indices line up one to one with
            // tab positions.
            val tabAdapter =
                NewChatOptionsPagerAdapter(
                    childFragmentManager,
                    this.tabNewChatOptions.tabCount,
                )
            this.pagerNewChatOptions.apply {
                adapter = tabAdapter
                // Swiping the pager selects the matching tab, which runs the tab listener above,
                // including its analytics and tinting.
                this.addOnPageChangeListener(
                    TabLayout.TabLayoutOnPageChangeListener(
                        tabNewChatOptions,
                    ),
                )
            }
        }
    }

    /**
     * Tints the tab icon with the selected or unselected color. When the fragment has no activity,
     * the color is null and the tint is skipped. The !! relies on every tab getting an icon when
     * it is added.
     */
    private fun changeIconColorOnTabChange(
        tab: TabLayout.Tab,
        isSelected: Boolean,
    ) {
        val color =
            if (isSelected) {
                activity?.let { it1 ->
                    ContextCompat.getColor(
                        it1.applicationContext,
                        R.color.new_chat_icon_option_selected_color,
                    )
                }
            } else {
                activity?.let { it1 ->
                    ContextCompat.getColor(
                        it1.applicationContext,
                        R.color.new_chat_icon_option_unselected_color,
                    )
                }
            }
        color?.let { it2 ->
            tab.icon!!.setColorFilter(
                it2,
                PorterDuff.Mode.SRC_IN,
            )
        }
    }

    private fun launchScanQrFragment() {
        scannerLauncher?.launch(null)
    }

    /**
     * Moves both the tab indicator and the pager; the pager change then selects the tab through
     * the page listener.
     */
    fun selectTabToShow(pageIndex: Int) {
        binding?.apply {
            this.tabNewChatOptions.setScrollPosition(pageIndex, 0f, true)
            this.pagerNewChatOptions.currentItem = pageIndex
        }
    }

    /**
     * Registered while the fragment is being constructed, as the Activity Result API needs. A
     * denied permission does nothing, leaving the user on tab 0.
     */
    private val permissionLauncher =
        registerForActivityResult(ActivityResultContracts.RequestPermission()) { isGranted ->
            if (isGranted) {
                launchScanQrFragment()
            }
        }

    /**
     * Forwards the scanned text as a deeplink through the shared bridge, together with this
     * fragment.
     */
    val scannerLauncher =
        QRCodeScannerHelper.registerScannerResult(
            this,
            errorMsgType = true,
            showTips = true,
            tracking = "chat",
            callback = { result ->
                bridge?.openDeeplink(this@SingleChatFragment, result)
            },
        )

    companion object {
        fun getInstance(): SingleChatFragment {
            return SingleChatFragment()
        }

        // Static and shared by every instance, so it must be set from outside before scans can
        // open anything.
        var bridge: SendBirdSingleChatsFragmentBridge? = null
    }

    interface SendBirdSingleChatsFragmentBridge {
        fun openDeeplink(fragment: Fragment, url: String)
    }
}
