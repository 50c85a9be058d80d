/*
 * Shows a channel's member list with paged loading and a debounced search box. onViewCreated wires
 * up the RecyclerView, a scroll listener that asks ChatMembersViewModel for more members or more
 * search results, and a text listener that starts a fresh search. Results come back through
 * membersLiveData into membersObserver. Avatar and name taps both go through navigateToProfile.
 * Every view-model call uses the channel id from the navigation arguments.
 */
package com.lannotix.chat.ui.fragment

import android.os.Bundle
import android.view.View
import androidx.lifecycle.Observer
import androidx.lifecycle.ResourceObserver
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.lannotix.chat.R
import com.lannotix.chat.databinding.FragmentChatMembersBinding
import com.lannotix.chat.model.members.Member
import com.lannotix.chat.ui.adapters.ChatMembersAdapter
import com.lannotix.chat.viewmodel.ChatMembersViewModel
import com.lannotix.core.ui.BaseFragment
import com.lannotix.core.utils.DebouncingQueryTextListener
import org.koin.androidx.viewmodel.ext.android.viewModel

class ChatMembersFragment : BaseFragment<FragmentChatMembersBinding>() {

    override val layoutId: Int get() = R.layout.fragment_chat_members
    override var customStyleId: Int? = R.style.MaterialTheme
    val viewModel by viewModel<ChatMembersViewModel>()

    val args by navArgs<ChatMembersFragmentArgs>()

    /**
     * Both click callbacks share one path, so avatar taps and name taps behave the same.
     */
    val adapter = ChatMembersAdapter(object : ChatMembersAdapter.OnGroupMemberClick {
        override fun onAvatarClick(member: Member) {
            navigateToProfile(member)
        }

        override fun onUserNameClick(member: Member) {
            navigateToProfile(member)
        }
    })

    private val membersObserver = ResourceObserver(this, 11)

    /**
     * Opens the profile only when the member has a non-null name. Nothing happens if the name or
     * GroupDetailFragment.bridge is null.
     */
    private fun navigateToProfile(member: Member) {
        member.name?.let { userName ->
            GroupDetailFragment.bridge?.openPublicSocialProfile(this, member.id, userName)
        }
    }

    // Number of remaining items below the last visible one that triggers loading more
    private val itemCount: Int by lazy { 5 }

    override fun onViewCreated(
        view: View, savedInstanceState: Bundle?
    ) {
        super.onViewCreated(view, savedInstanceState)


        binding?.apply {
            membersRecyclerView?.also { membersList ->
                membersList.adapter = adapter
                membersList.layoutManager = LinearLayoutManager(membersList.context)
                membersList.addOnScrollListener(object : RecyclerView.OnScrollListener() {
                    override fun onScrollStateChanged(
                        recyclerView: RecyclerView, newState: Int
                    ) {
                        val layoutManager = membersList.layoutManager as LinearLayoutManager
                        val lastVisibleItemPosition = layoutManager.findLastVisibleItemPosition()
                        // Loads more once the last visible position passes the adapter size minus
                        // the threshold. For example, with 20 rows and a threshold of 5, position
                        // 16 triggers a load but position 15 does not.
                        if (lastVisibleItemPosition > adapter.itemCount - itemCount) {
                            // A blank query pages the full list. Otherwise the current query is
                            // paged further with resetQuery false, unlike the text listener, which
                            // passes true.
                            if (binding?.searchEditText?.text.isNullOrBlank()) {
                                viewModel.fetchMembers(args.channelId)
                            } else {
                                viewModel.searchMembers(
                                    channelUrl = args.channelId,
                                    searchMember = binding?.searchEditText?.text.toString(),
                                    resetQuery = false
                                )
                            }
                        }
                    }
                })
            }

            backButtonImage?.setOnClickListener {
                findNavController().popBackStack()
            }

            // Each text change runs a new search with resetQuery true, debounced by 300 ms. The
            // first lambda always returns true.
            searchEditText?.addTextChangedListener(
                DebouncingQueryTextListener(
                    this@ChatMembersFragment.lifecycle,
                    { true },
                    {
                        viewModel.searchMembers(
                            channelUrl = args.channelId,
                            searchMember = binding?.searchEditText?.text.toString(),
                            resetQuery = true
                        )
                    },
                    debouncePeriod = 300L
                )
            )
        }
        // The observer is tied to the view lifecycle and attached before the first fetch, so the
        // initial page reaches this view and observation ends when the view is destroyed.
        viewModel.membersLiveData.observe(viewLifecycleOwner, membersObserver)
        viewModel.fetchMembers(args.channelId)
    }

}
