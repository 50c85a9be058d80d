/*
 * Sets up the request list, its two buttons and the invitations feed once the view exists, then
 * starts the load. Subclasses only supply the two navigation targets.
 */
package com.lannotix.chat.ui.fragment

import android.os.Bundle
import android.view.View
import androidx.lifecycle.ResourceObserver
import chat.ui.callbacks.MessageRequestClickListener
import com.lannotix.chat.R
import com.lannotix.chat.databinding.FragmentMessageRequestBinding
import com.lannotix.chat.ui.adapters.MessageRequestsController
import com.lannotix.chat.viewmodel.MessageRequestViewModel
import com.lannotix.core.ui.BaseFragment
import org.koin.android.ext.android.inject

/**
 * The message requests: the conversations the user is invited to. A tapped request opens its chat,
 * the empty list's button the user search; where they go is the subclass's navigation.
 */
abstract class MessageRequestFragment : BaseFragment<FragmentMessageRequestBinding>() {
    /**
     * Koin injects this lazily, so the view model is resolved on first use.
     */
    val viewModel: MessageRequestViewModel by inject()

    /**
     * Assigned in onViewCreated, so reading it earlier throws.
     */
    lateinit var controller: MessageRequestsController

    override val layoutId: Int
        get() = R.layout.fragment_message_request

    abstract fun openChat(channelUrl: String)

    abstract fun openSearchUserFragment()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The controller's taps are passed straight to the abstract navigation methods.
        controller = MessageRequestsController(object : MessageRequestsController.AdapterCallbacks {
            override fun onSearchClicked() = openSearchUserFragment()

            override fun onConversationClicked(channelUrl: String) = openChat(channelUrl)
        })
        // Without a binding, no click listeners are set and the list gets no controller.
        binding?.run {
            btnBack.setOnClickListener(MessageRequestClickListener(this@MessageRequestFragment, 0))
            declineAllBtn.setOnClickListener(MessageRequestClickListener(this@MessageRequestFragment, 1))
            requestRecyclerView.setController(controller)
        }
        // Tied to the view's lifecycle, so updates stop when the view is destroyed. It is
        // registered before the load, so the loading state is observed too.
        viewModel.invitationsLiveData.observe(viewLifecycleOwner, ResourceObserver(this, 17))
        viewModel.loadInvitations()
    }
}
