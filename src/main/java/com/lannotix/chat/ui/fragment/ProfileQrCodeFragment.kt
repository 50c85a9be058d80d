/*
 * Shows a profile QR screen and lets the user share it. On view creation it observes the
 * activity-scoped profile LiveData, asks the view model to fetch the profile and installs the
 * toolbar. Each account that has a lifeProfile is pushed into the binding just before the next
 * draw. Both share entry points go through one throttled method: the toolbar item shares a saved
 * image with a message, and the share button shares only the profile URL text.
 */
package com.lannotix.chat.ui.fragment

import android.graphics.Bitmap
import android.os.Bundle
import android.os.SystemClock
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import androidx.core.view.doOnPreDraw
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.Observer
import androidx.lifecycle.lifecycleScope
import com.lannotix.chat.R
import com.lannotix.chat.databinding.FragmentProfileQrBinding
import com.lannotix.core.model.VisibleScreenModel
import com.lannotix.core.ui.BaseFragment
import com.lannotix.core.utils.ShareUtils
import com.lannotix.core.utils.setToolBar
import com.lannotix.sso.account.models.Account
import com.lannotix.sso.userInfo.UserInfoViewModel

class ProfileQrCodeFragment : BaseFragment<FragmentProfileQrBinding>() {
    private val userInfoViewModel by activityViewModels<UserInfoViewModel>()
    override var customStyleId: Int? = com.lannotix.core.R.style.MaterialTheme
    private var qrBitmap: Bitmap? = null
    /**
     * Accounts without a lifeProfile are ignored; otherwise the value is set on the binding at the
     * view's next pre-draw, and nothing happens when the fragment has no view.
     */
    private val profileInfoObserver = Observer<Account?> { account ->
        val lifeProfile = account?.lifeProfile ?: return@Observer
        view?.doOnPreDraw {
            binding?.lifeProfile = lifeProfile
        }
    }
    override val layoutId: Int get() = R.layout.fragment_profile_qr
    /**
     * Elapsed-realtime time of the last share attempt, used to drop repeat taps within one second.
     */
    private var lastShareTime: Long = 0L
    override val visibleViewArgument: VisibleScreenModel get() {
        return VisibleScreenModel(
            "social-profile-QR",
            "homepage",
            "general"
        )
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        inflater.inflate(R.menu.menu_qr, menu)
    }

    /**
     * The share menu item takes the image path (isShareIconClick false); the superclass result is
     * returned either way.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            R.id.share -> shareQrCode(
                qrBitmap,
                userInfoViewModel.profileInfoLiveData?.value?.lifeProfile?.url, false
            )
        }

        return super.onOptionsItemSelected(item)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Tied to viewLifecycleOwner so observation ends with the view; if profileInfoLiveData is
        // null, nothing is observed.
        userInfoViewModel.profileInfoLiveData?.observe(
            viewLifecycleOwner,
            profileInfoObserver
        )
        userInfoViewModel.fetchLifeProfileInfo(null, this, lifecycleScope)
        binding?.toolbar?.let { setToolBar(it) }

        binding?.shareButton?.setOnClickListener {
            shareQrCode(
                qrBitmap,
                userInfoViewModel.profileInfoLiveData?.value?.lifeProfile?.url, true
            )
        }
    }

    private fun shareQrCode(bitmap: Bitmap?, url: String?, isShareIconClick: Boolean) {
        // A call within 1000 ms of the previous one returns without sharing or updating
        // lastShareTime; with the last share at 5000 ms, a call at 5600 ms is dropped and one at
        // 6000 ms goes ahead.
        if (SystemClock.elapsedRealtime() - lastShareTime < 1000) {
            return
        }
        if (isShareIconClick) {
            // The button path shares only the URL text; with a null URL nothing is sent.
            url?.let { ShareUtils.shareText(requireActivity(), it) }
        } else {
            bitmap?.let {
                // The menu path needs a bitmap, which is saved as MyQr.bmp and shared with the QR
                // message followed by the URL, or with a null message when the URL is null.
                val image = ShareUtils.saveImage(requireActivity(), bitmap, "MyQr.bmp")
                val myQRTextMessage = url?.let {
                    "${getString(R.string.chat_extra_message_qr)} \n\n$it"
                }
                ShareUtils.shareImage(requireActivity(), image, myQRTextMessage)
            }
        }
        // The timestamp is updated even when nothing was shared because the bitmap or URL was
        // null.
        lastShareTime = SystemClock.elapsedRealtime()
    }

}
