/*
 * Shows the chat channel list as two sections, recent (joined) channels and all channels, together
 * with country filter chips, a banner ad and follow or unfollow actions. refreshChannels asks the
 * view model for joined channels, and for chips when none is selected. Three LiveData observers
 * store the results in recentChannels and allChannels and then call setControllerData, which
 * pushes both lists, the reloading flag and the chip state to the controller. Follow taps run
 * chatManager join or leave on an IO coroutine, patch both lists, then redraw and show a snackbar
 * on the main thread. Opening a chat and anchoring the snackbar go through the static bridge,
 * which the host must set.
 */
package com.lannotix.chat.ui.fragment

import android.os.Bundle
import android.view.View
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.lannotix.analytics.AnalyticsWrapper
import com.lannotix.chat.R
import com.lannotix.chat.databinding.FragmentChannelsTabSendbirdBinding
import com.lannotix.chat.getGtmLabel
import com.lannotix.chat.manager.ChatManager
import com.lannotix.chat.model.chat.cls.GroupChannel
import com.lannotix.chat.ui.adapters.ChannelsController
import com.lannotix.chat.ui.custom.ChannelsContainerView
import com.lannotix.chat.viewmodel.ChannelsTabViewModel
import com.lannotix.core.CoreAdsManager
import com.lannotix.core.R as CoreR
import com.lannotix.core.mvvm.Resource
import com.lannotix.core.ui.BaseFragment
import com.lannotix.core.utils.SsoManager
import com.lannotix.core.utils.extensions.copyListAndReplaceItem
import com.google.android.material.snackbar.Snackbar
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * Receives the controller's item callbacks: chip checks, channel taps, follow taps and reload.
 */
class ChannelsTabFragment : BaseFragment<FragmentChannelsTabSendbirdBinding>(),
        ChannelsController.AdapterCallbacks {

    override var customStyleId: Int? = CoreR.style.MaterialTheme

    val viewModel: ChannelsTabViewModel by viewModel()
    /**
     * Replaced as a whole list on each update, while recentChannels is cleared and refilled in
     * place; setControllerData reads both.
     */
    @JvmField var allChannels: List<GroupChannel> = emptyList()
    /**
     * Passed to the controller on every render. When true, a successful chip load triggers a full
     * refresh instead of only a redraw.
     */
    @JvmField var reloading = false
    /**
     * Changed both on the main thread by the joined-channels observer and inside the IO coroutines
     * of onFollowClicked.
     */
    @JvmField val recentChannels = arrayListOf<GroupChannel>()
    private lateinit var controller: ChannelsController
    private val analyticsWrapper by inject<AnalyticsWrapper>()
    private val chatManager by inject<ChatManager>()

    /**
     * Calls on the bridge are null-safe, so if no host has set it, channel taps and snackbar
     * anchoring do nothing.
     */
    interface Bridge {
        fun openChatFragment(fragment: Fragment, groupChannelUrl: String)
        fun getBottomAppBar(fragment: Fragment): View?
    }

    override val layoutId: Int get() {
        return R.layout.fragment_channels_tab_sendbird
    }

    /**
     * Clears reloading first, so the chip load that may follow redraws instead of starting another
     * refresh.
     */
    override fun onReloadClicked() {
        reloading = false
        refreshChannels()
    }

    /**
     * Chips are fetched only when the selected chip id is empty. With a chip already selected,
     * only the joined channels are reloaded.
     */
    fun refreshChannels() {
        viewModel.fetchJoinedChannels()
        if (viewModel.getSelectedChipId().isEmpty()) {
            viewModel.fetchCountriesChips()
        }
    }

    /**
     * Channels are refreshed on each resume, but only for a logged-in user with a non-empty
     * loyalty value. The ad is resumed in every case.
     */
    override fun onResume() {
        super.onResume()
        CoreAdsManager.resumeAd(getString(R.string.channelsListAdUnitId))
        if (SsoManager.isLoggedIn() && !iPreferenceHelper.userLoyalty.isNullOrEmpty()) {
            refreshChannels()
        }
    }

    override fun onPause() {
        CoreAdsManager.pauseAd(getString(R.string.channelsListAdUnitId))
        super.onPause()
    }

    override fun onDestroy() {
        CoreAdsManager.destroyAd(getString(R.string.channelsListAdUnitId))
        super.onDestroy()
    }

    /**
     * Removes the adapter from the recycler view before the binding is dropped. After this, the
     * binding?. calls in late callbacks do nothing.
     */
    override fun onDestroyView() {
        binding?.channelRecyclerView?.adapter = null
        binding = null
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        analyticsWrapper.trackChatChannelsScreenView()

        // A new controller is built for each view, from the chat font preference, the list ad unit
        // id and a single banner size.
        controller = ChannelsController(
                requireContext(),
                this,
                iPreferenceHelper.chatFontStyle,
                getString(R.string.channelsListAdUnitId),
                listOf(CoreAdsManager.AdsSize.BANNER)
        )

        binding?.apply {
            channelRecyclerView.layoutManager = LinearLayoutManager(requireContext())
            channelRecyclerView.setHasFixedSize(true)
            channelRecyclerView.setController(controller)

            swipeRefreshLayout.setColorSchemeColors(ContextCompat.getColor(requireContext(), R.color.color_0D4A25))
            swipeRefreshLayout.setOnRefreshListener {
                refreshChannels()
            }
            toolbarView.getBinding()?.backButton?.setOnClickListener {
                requireActivity().finish()
            }
        }

        // When items are inserted at position 0 while the first visible item is 0, the list
        // scrolls to the top so the new rows show. If the user has scrolled so that position 5 is
        // first, nothing scrolls.
        controller.adapter.registerAdapterDataObserver(object : RecyclerView.AdapterDataObserver() {
            override fun onItemRangeInserted(positionStart: Int, itemCount: Int) {
                val visiblePosition = (binding?.channelRecyclerView?.layoutManager as? LinearLayoutManager)?.findFirstVisibleItemPosition()
                if (visiblePosition != null) {
                    if (positionStart == 0 && visiblePosition == 0) {
                        binding?.channelRecyclerView?.smoothScrollToPosition(0)
                    }
                }
            }
        })

        // On success, the recent list takes the new data, and null data becomes an empty list. On
        // error, the previous list is kept but still redrawn and the spinner is stopped. Other
        // statuses are ignored.
        viewModel.getJoinedChannelsImmutableLiveData().observe(viewLifecycleOwner, Observer {
            when (it.status) {
                Resource.Status.SUCCESS -> {
                    hideProgress()
                    binding?.swipeRefreshLayout?.isRefreshing = false
                    recentChannels.clear()
                    recentChannels.addAll(it.data ?: emptyList())
                    setControllerData()
                }
                Resource.Status.ERROR -> {
                    hideProgress()
                    binding?.swipeRefreshLayout?.isRefreshing = false
                    setControllerData()
                }
                else -> {

                }
            }
        })

        // Same handling as the joined channels, but allChannels is replaced with the new list
        // instead of being refilled in place.
        viewModel.getChannelsImmutableLiveData().observe(viewLifecycleOwner, Observer {
            when (it.status) {
                Resource.Status.SUCCESS -> {
                    hideProgress()
                    binding?.swipeRefreshLayout?.isRefreshing = false
                    allChannels = it.data ?: emptyList()
                    setControllerData()
                }
                Resource.Status.ERROR -> {
                    hideProgress()
                    binding?.swipeRefreshLayout?.isRefreshing = false
                    setControllerData()
                }
                else -> {

                }
            }
        })

        // The chip state itself is read in setControllerData from this LiveData's current value,
        // so this observer only decides between a redraw and a refresh.
        viewModel.getChipsImmutableLiveData().observe(viewLifecycleOwner, Observer {
            when (it.status) {
                Resource.Status.SUCCESS -> {
                    if (reloading) {
                        refreshChannels()
                    } else {
                        setControllerData()
                    }
                }
                Resource.Status.ERROR -> {
                    setControllerData()
                }
                else -> {

                }
            }
        })
    }

    override fun onChipChecked(chipId: String) {
        viewModel.onChipChecked(chipId)
    }

    fun hideProgress() {
        binding?.progressBar?.visibility = View.GONE
    }

    /**
     * Locks on the fragment instance. If the chip LiveData has no data yet, a default
     * ChannelsContainerView.State is sent instead.
     */
    @Synchronized
    fun setControllerData() {
        controller.setData(
                Pair(getString(R.string.txt_recent_channels), recentChannels),
                Pair(getString(R.string.txt_all_channels), allChannels),
                reloading,
                viewModel.getChipsImmutableLiveData().value?.data ?: ChannelsContainerView.State()
        )
    }

    /**
     * Opens the chat by channel URL through the bridge, then tracks the tap by channel name.
     */
    override fun onChannelClicked(groupChannel: GroupChannel) {
        val url = groupChannel.channelUrl
        bridge?.openChatFragment(this@ChannelsTabFragment, url)
        analyticsWrapper.trackChatRecentChannelTap(groupChannel.name)
    }

    override fun onFollowClicked(groupChannel: GroupChannel) {
        val groupName = groupChannel.getGtmLabel()
        // A joined channel is left and any other channel is joined. Both paths run on
        // Dispatchers.IO, and their handler swallows any exception, so a failed call changes no
        // list and shows no snackbar.
        if (groupChannel.isJoined()) {
            lifecycleScope.launch(Dispatchers.IO + CoroutineExceptionHandler { _, _ ->
                // no-op
            }) {
                val channel = chatManager.leaveChannel(groupChannel)

                // Lookups match by name, while the later replacement in allChannels matches by
                // channelUrl.
                val indexAllChannel = allChannels.indexOfFirst {
                    it.name == groupChannel.name
                }
                val indexRecentChannel = recentChannels.indexOfFirst {
                    it.name == groupChannel.name
                }

                // The recent entry is removed on the IO thread before switching to the main
                // thread.
                if (indexRecentChannel != -1) {
                    recentChannels.removeAt(indexRecentChannel)
                }

                // allChannels is patched and redrawn only if the channel was found there. The
                // unfollow snackbar is shown either way.
                withContext(Dispatchers.Main) {
                    if (indexAllChannel != -1) {
                        allChannels = allChannels.copyListAndReplaceItem(channel) {
                            it.channelUrl == channel.channelUrl
                        }
                        setControllerData()
                    }

                    // The snackbar is anchored to the host's bottom app bar when the bridge
                    // supplies one, so that bar does not cover it.
                    binding?.root?.let { root ->
                        val snackbar = Snackbar.make(root, getString(R.string.channel_unfollowed, groupChannel.name), Snackbar.LENGTH_SHORT)
                        bridge?.getBottomAppBar(this@ChannelsTabFragment)?.let {
                            snackbar.anchorView = it
                        }

                        snackbar.show()
                    }
                }
            }
        } else {
            // The follow event is tracked before the join, so it is recorded even when the join
            // fails.
            analyticsWrapper.trackChatfollowChannel(groupName)
            lifecycleScope.launch(Dispatchers.IO + CoroutineExceptionHandler { _, _ ->
                // no-op
            }) {
                val channel = chatManager.joinChannel(groupChannel)

                val indexAllChannel = allChannels.indexOfFirst {
                    it.name == groupChannel.name
                }

                // Unlike the leave path, every update and the snackbar here depend on the channel
                // being in allChannels. The none check keeps a channel with the same name from
                // being added to the recent list twice.
                if (indexAllChannel != -1) {
                    if (recentChannels.none { it.name == groupChannel.name }) {
                        recentChannels.add(channel)
                    }

                    withContext(Dispatchers.Main) {
                        allChannels = allChannels.copyListAndReplaceItem(channel) {
                            it.channelUrl == channel.channelUrl
                        }
                        setControllerData()

                        binding?.root?.let { root ->
                            val snackbar = Snackbar.make(root, getString(R.string.channel_followed, groupChannel.name), Snackbar.LENGTH_SHORT)
                            bridge?.getBottomAppBar(this@ChannelsTabFragment)?.let {
                                snackbar.anchorView = it
                            }

                            snackbar.show()
                        }
                    }
                }
            }
        }
    }

    /**
     * Kept in the companion, so one bridge is shared by every instance of this fragment and
     * outlives any single one.
     */
    companion object {
        var bridge: Bridge? = null
    }
}
