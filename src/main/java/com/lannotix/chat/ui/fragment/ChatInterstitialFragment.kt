/*
 * Decides where a chat request for a receiver should lead, then leaves this screen. When the
 * feature flag is on, it navigates up and passes the receiver to ChannelsFragment.bridge to open a
 * social profile. Otherwise it asks the view model for an existing channel. The resulting Resource
 * updates drive channelObserver: a loading dialog while pending, group details on success, and a
 * toast on error.
 */
package com.lannotix.chat.ui.fragment

import android.os.Bundle
import android.view.View
import androidx.lifecycle.Observer
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.lannotix.chat.R
import com.lannotix.chat.databinding.FragmentChatInterstitialBinding
import com.lannotix.chat.viewmodel.ChatInterstitialViewModel
import com.lannotix.core.CoreManager
import com.lannotix.core.R as CoreR
import com.lannotix.core.mvvm.Resource
import com.lannotix.core.ui.BaseFragment
import org.koin.android.ext.android.inject

class ChatInterstitialFragment : BaseFragment<FragmentChatInterstitialBinding>() {

    override val layoutId: Int
        get() =  R.layout.fragment_chat_interstitial

    override var customStyleId: Int? = CoreR.style.MaterialTheme

    val viewModel : ChatInterstitialViewModel by inject()

    val navArgs by navArgs<ChatInterstitialFragmentArgs>()

    /**
     * A SUCCESS with null or empty data only hides the dialog and stays on this screen, and any
     * status not listed also just hides it.
     */
    val channelObserver = Observer<Resource<String>> { resource ->
        when (resource.status) {
            Resource.Status.SUCCESS -> {
                hideLoadingDialog()
                val data = resource.data
                if (!data.isNullOrEmpty()) {
                    // The action pops this screen, so group details opens on top of the previous
                    // destination, not on top of the interstitial.
                    findNavController().navigate(
                        ChatFragmentV6Directions.actionToGroupDetailsFragment(data)
                    )
                }
            }
            Resource.Status.LOADING -> {
                showLoadingDialog()
            }
            Resource.Status.ERROR -> {
                hideLoadingDialog()
                resource.message?.let { showToast(it) }
            }
            else -> hideLoadingDialog()
        }
    }

    /**
     * When the base class declines the message, this returns false and shows nothing; the toast
     * appears only when the base class accepts it.
     */
    override fun showError(message: String): Boolean {
        if (!super.showError(message)) return false

        showToast(message)
        return true
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Bound to viewLifecycleOwner, so updates stop once this view is destroyed, and a
        // recreated view registers a fresh observation.
        viewModel.channelLiveData.observe(viewLifecycleOwner, channelObserver)

        if (CoreManager.isFlagEnabled("android_enable_social_profile")) {
            // navigateUp runs before the bridge call. If bridge is null, the safe call skips it
            // and the user is simply returned to the previous screen.
            findNavController().navigateUp()

            ChannelsFragment.bridge?.openPublicSocialProfile(
                fragment = this,
                loyaltyId = navArgs.receiverId,
                nickname = navArgs.receiverName
            )
        } else {
            viewModel.getExistingChannelUrl(navArgs.receiverId)
        }
    }
}
