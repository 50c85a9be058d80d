/*
 * Shows an invite QR code for a group channel whose link arrives as a navigation argument, and
 * lets the user share it. onViewCreated sets up the toolbar and back button, looks the channel up
 * through ChatManager and hands it to populateUI. populateUI builds the invite link, renders the
 * QR bitmap and stores both in fields. The share menu item and a tap on the link text both go
 * through share, which ignores repeat requests that come too quickly. The share menu is enabled
 * only once the bitmap has been rendered.
 */
package com.lannotix.chat.ui.fragment

import android.graphics.Bitmap
import android.graphics.Color
import android.os.Bundle
import android.os.SystemClock
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import androidx.activity.OnBackPressedCallback
import androidx.appcompat.content.res.AppCompatResources
import androidx.core.graphics.drawable.toBitmap
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.lannotix.chat.R
import com.lannotix.chat.databinding.FragmentProfileQrBinding
import com.lannotix.chat.isCommunityChannel
import com.lannotix.chat.manager.ChatManager
import com.lannotix.chat.model.chat.cls.GroupChannel
import com.lannotix.chat.util.Utils
import com.lannotix.chat.util.encodeAsQrCodeBitmap
import com.lannotix.core.R.style
import com.lannotix.core.ui.BaseFragment
import com.lannotix.core.utils.ShareUtils
import com.lannotix.core.utils.getColorCompat
import com.lannotix.core.utils.setToolBar
import com.lannotix.core.utils.show
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.koin.android.ext.android.inject

class GroupChatQrCodeFragment : BaseFragment<FragmentProfileQrBinding>() {

    override val layoutId: Int get() {
        return R.layout.fragment_profile_qr
    }

    /**
     * Null until encoding succeeds in populateUI; sharing with a null bitmap sends nothing.
     */
    private var qrBitmap: Bitmap? = null

    /**
     * The invite link shown and encoded in the QR code; set by populateUI.
     */
    private var qrInviteLink: String? = null

    override var customStyleId: Int? = style.RedMaterialTheme

    private val navArgs: GroupChatQrCodeFragmentArgs by navArgs()

    private val chatManager: ChatManager by inject()

    /**
     * Back press leaves the screen the same way btnBack does.
     */
    override val pressBackCallback = object : OnBackPressedCallback(true) {
        override fun handleOnBackPressed() {
            findNavController().navigateUp()
        }
    }

    private fun populateUI(channel: GroupChannel) {
        // Community channels use a different link base string than other group channels.
        var inviteLink = if (channel.isCommunityChannel()) {
            getString(R.string.community_invite_link_base)
        } else {
            getString(R.string.invite_link_base)
        }

        // Only public community channels get the auto-join query, and an isPublic of null counts
        // as not public. For example, a public community channel's link becomes the community base
        // plus groupLink plus "?auto_join=true".
        inviteLink = if (channel.isCommunityChannel() && channel.isPublic == true) {
            inviteLink + navArgs.groupLink + "?auto_join=true"
        } else {
            inviteLink + navArgs.groupLink
        }
        qrInviteLink = inviteLink

        try {
            // The code is drawn at 500 dp with a 100 dp logo, in the secondary colour (red when
            // the fragment has no context) on white.
            val qrSize = Utils.dpToPx(500)
            val qrCodeLogo =
                AppCompatResources.getDrawable(requireContext(), R.drawable.ic_move_placeholder)
                    ?.toBitmap(Utils.dpToPx(100), Utils.dpToPx(100))
            qrBitmap = inviteLink.encodeAsQrCodeBitmap(qrSize, qrCodeLogo,
                context?.getColorCompat(R.color.color_secondary) ?: Color.RED, Color.WHITE
            )
            binding?.imageViewQrCode?.apply {
                setImageBitmap(qrBitmap)
                // setHasOptionsMenu resolves to the fragment, so the share item appears only after
                // the bitmap is set.
                setHasOptionsMenu(true)
            }

        } catch (err: Exception) {
            // If encoding throws, the share menu is hidden, but the channel name and link below
            // are still filled in.
            setHasOptionsMenu(false)
        }
        binding?.textViewLink?.text = channel.name

        // Tapping the link shares it as plain text, but the listener is attached only when the
        // channel has a non-empty URL.
        if (channel.channelUrl.isNotEmpty()) {
            binding?.textViewDescription?.apply {
                text = inviteLink
                setOnClickListener {
                    share(null, inviteLink, true)
                }
            }
        }
        binding?.textViewDescription?.text = inviteLink
    }

    /**
     * elapsedRealtime of the last share, which share compares against to drop rapid repeats.
     */
    private var lastShareTime = 0L

    fun share(bitmap: Bitmap?, code: String?, isVoucher: Boolean) {
        // Ignore repeated share requests within one second
        if (SystemClock.elapsedRealtime() - lastShareTime < 1000) return

        // When isVoucher is true, only the text is shared. Otherwise the bitmap is saved as
        // GroupChat.png and shared as an image with the link after an extra message as its
        // caption, or with no caption if code is null.
        if (isVoucher) {
            code?.let { ShareUtils.shareText(requireActivity(), it) }
        } else {
            bitmap?.let {
                val uri = ShareUtils.saveImage(requireActivity(), it, "GroupChat.png")
                val text = code?.let {
                    getString(R.string.chat_extra_message_qr) + " \n\n" + code
                }
                ShareUtils.shareImage(
                    requireActivity(), uri, text,
                    getString(R.string.send_invite)
                )
            }
        }
        // Set even when nothing was sent; for example, a share at 5000 ms blocks further shares
        // until 6000 ms.
        lastShareTime = SystemClock.elapsedRealtime()
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        // Called only while setHasOptionsMenu(true) is in effect.
        inflater.inflate(R.menu.menu_qr, menu)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            R.id.share -> share(qrBitmap, qrInviteLink, false)
        }
        // The super result is returned for every item, including share.
        return super.onOptionsItemSelected(item)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding?.apply {
            toolbar.also {
                this@GroupChatQrCodeFragment.setToolBar(it)
                it.title = getString(R.string.invite_via_link)
            }
            btnBack.setOnClickListener {
                findNavController().navigateUp()
            }
        }
        // The lookup and populateUI run on the main dispatcher because populateUI touches views.
        // Any exception, including a missing channel, ends in a toast, and results is not shown.
        lifecycleScope.launch(Dispatchers.IO) {
            withContext(Dispatchers.Main) {
                try {
                    val group = chatManager.getGroupChannelByUrl(navArgs.groupLink)
                    populateUI(group)
                    binding?.results?.show()

                } catch (err: Exception) {
                    showToast(getString(R.string.channel_not_found))
                }
            }
        }
    }
}
