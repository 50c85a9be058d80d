/*
 * Shows a scrolling list of chat channels and games for a logged-in user, or a single login row
 * otherwise. On start it opens two channel queries on the view model's repository: one for public
 * channels the user has not joined, one for flight and public channels the user has joined. Each
 * emission of the first rebuilds the muted and unmuted lists, puts a fixed flight-chat entry
 * first, then loads bookings from cache or, failing that, over a logon session, and turns paid
 * flight segments into extra channels. `updateList` then hands games, muted channels, unread count
 * and unmuted channels to `CommunitiesController`. Channel taps go through `joinOrOpenChannel`.
 */
package com.lannotix.ui.communities

import android.content.Context
import android.content.SharedPreferences
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.viewpager.widget.ViewPager
import com.lannotix.holder.ConnectionCallBack
import com.lannotix.holder.ConnectionHolder
import com.lannotix.holder.ConstantHolder
import com.lannotix.holder.GTMHolder
import com.lannotix.mobile.ChatActivity
import com.lannotix.mobile.ChatAgreementActivity
import com.lannotix.mobile.CustomActivity
import com.lannotix.mobile.GlobalApplication
import com.lannotix.mobile.LoginActivity
import com.lannotix.mobile.MainActivity
import com.lannotix.mobile.R
import com.lannotix.model.BookingInfoModel
import com.lannotix.model.ChannelModel
import com.lannotix.storage.PrefManager
import com.lannotix.ui.channels.ChannelsFragment
import com.lannotix.ui.communities.model.Games
import com.lannotix.ui.games.GamesActivity
import com.lannotix.ui.helpers.buildChannelModels
import com.lannotix.ui.helpers.buildSortedPublicChannels
import com.lannotix.ui.messages.views.LogInView_
import com.lannotix.util.AppUtils
import com.lannotix.util.ConstantHelper
import com.lannotix.util.EkoHelper
import com.lannotix.util.JSonHelper
import com.lannotix.util.SQLhelper
import com.crashlytics.android.Crashlytics
import com.syvavia.ekosdk.EkoChannel
import com.syvavia.ekosdk.EkoChannelFilter
import com.syvavia.ekosdk.EkoClient
import com.syvavia.ekosdk.EkoTags
import com.google.gson.Gson
import com.newrelic.agent.android.instrumentation.GsonInstrumentation
import com.newrelic.agent.android.instrumentation.JSONObjectInstrumentation
import kotlin.LazyThreadSafetyMode
import kotlinx.android.synthetic.main.eko_communities_list.*
import org.json.JSONException
import org.json.JSONObject
import org.koin.androidx.viewmodel.ext.android.getViewModel

@Suppress("DEPRECATION")
class CommunitiesFragment : Fragment(), CommunitiesController.AdapterCallbacks {

    /**
     * Created in onViewCreated; every path into updateList runs after that, since updateList calls
     * setData on it.
     */
    private lateinit var controller: CommunitiesController

    /**
     * Resolved on first use without locking; all reads here come from lifecycle callbacks,
     * observers and click handlers.
     */
    private val viewModel by lazy(LazyThreadSafetyMode.NONE) {
        getViewModel<CommunitiesViewModel>()
    }

    /**
     * Set to the size of the latest sorted public-channel list, before the flight-chat entry and
     * flight channels are added.
     */
    private var publicChannelCount = 0
    private var unreadCount = 0

    /**
     * Gates redraws from the games and unread-count observers; while false, their new values are
     * stored but not shown.
     */
    private var isVisibleFlag = false
    /**
     * Both queries are kept so onStop can detach observers from the exact LiveData instances that
     * onStart created.
     */
    private var publicChannelsQuery: LiveData<*>? = null
    private var joinedChannelsQuery: LiveData<*>? = null
    private lateinit var prefs: SharedPreferences

    /**
     * These lists are replaced whole by observers; unmutedChannels is also grown in place by the
     * flight-chat entry and by addFlightChannels.
     */
    private var mutedChannels = arrayListOf<ChannelModel>()
    private var unmutedChannels = arrayListOf<ChannelModel>()
    private var joinedChannels = arrayListOf<ChannelModel>()
    private var games = arrayListOf<Games>()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        return inflater.inflate(R.layout.eko_communities_list, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        communitiesRecyclerView.layoutManager = LinearLayoutManager(requireContext())
        communitiesRecyclerView.setHasFixedSize(true)
        controller = CommunitiesController(this)
        communitiesRecyclerView.setController(controller)
        // Read by EkoHelper.isLoggedIn in onStart and passed to ConnectionHolder.connect, so it
        // must be set before onStart runs.
        prefs = requireContext().getSharedPreferences("AIRASIAAPP", Context.MODE_PRIVATE)

        // The result is copied into a fresh ArrayList before it replaces games.
        viewModel.gamesLiveData.observe(viewLifecycleOwner, Observer { fetchGamesOperationResult ->
            games = ArrayList(fetchGamesOperationResult)
            if (isVisibleFlag) updateList()
        })
    }

    override fun onStart() {
        super.onStart()

        if (EkoHelper.isLoggedIn(prefs)) {
            val channelTag = EkoTags().apply {
                add("public")
            }

            val channelExcludedTags = EkoTags().apply {
                add("flight")
                add("private")
                add("channelseparator")
                add("push")
                add("livechat")
                add("flightChat")
                add("flightChat")
            }

            // NOT_MEMBER limits this query to channels the user has not joined, narrowed to the
            // "public" tag minus every excluded tag.
            viewModel.repository.getChannelCollection()
                .byTypes()
                .filter(EkoChannelFilter.fromApiKey(EkoChannelFilter.NOT_MEMBER.apiKey))
                .includingTags(channelTag)
                .excludingTags(channelExcludedTags)
                .build()
                .query().also { publicChannelsQuery = it }.observe(viewLifecycleOwner, Observer { pagedList ->
                    val sortedPublicChannels = buildSortedPublicChannels(requireContext(),pagedList)

                    // Counted before the flight-chat entry is inserted: five sorted channels give
                    // 5 here, and unmutedChannels later holds six or more.
                    publicChannelCount = sortedPublicChannels.size

                    // Both filters keep the sorted order. For example [A muted, B, C] gives muted
                    // [A] and unmuted [B, C].
                    mutedChannels = ArrayList(sortedPublicChannels.filter { it.isMuted })
                    unmutedChannels = ArrayList(sortedPublicChannels.filter { !it.isMuted })

                    // Index 0 keeps the flight-chat entry above public channels and above flight
                    // channels, which addFlightChannels appends at the end.
                    unmutedChannels.add(0,buildFlightChatChannel())

                    loadBookingsFromCache()


                })

            val joinedChannelsTags = EkoTags().apply {
                add("flight")
                add("public")
            }

            val joinedChannelsExcluded = EkoTags().apply {
                add("private")
                add("channelseparator")
                add("push")
                add("livechat")
                add("flightChat")
            }

            // MEMBER limits this query to joined channels carrying the "flight" or "public" tags.
            viewModel.repository.getChannelCollection()
                .byTypes()
                .filter(EkoChannelFilter.fromApiKey(EkoChannelFilter.MEMBER.apiKey))
                .includingTags(joinedChannelsTags)
                .excludingTags(joinedChannelsExcluded)
                .build()
                .query().also { joinedChannelsQuery = it }.observe(viewLifecycleOwner, Observer { pagedList ->
                    joinedChannels = buildChannelModels(requireContext(),pagedList)
                })

            if(CommunitiesViewModel.isGamesEnabled()){
                // The games list arrives later through the gamesLiveData observer set in
                // onViewCreated.
                viewModel.fetchAllGames()
            }

        } else {
            // Logged-out path: no query runs, so the spinner is hidden here and the list holds
            // only the login row.
            progressBar?.visibility = View.GONE

            communitiesRecyclerView.withModels {
                LogInView_().apply {
                    // Epoxy models need a stable id. This one row is the whole list in this state.
                    id("logged-in")
                    action {
                        LoginActivity.startActivity(
                            context,
                            1
                        )
                    }
                }.addTo(this)
            }

        }

        // When offline, the spinner is hidden at once, since channel queries may not emit.
        if (!ConstantHelper.isConnected(requireContext())) {
            progressBar?.visibility = View.GONE
        }

    }

    /**
     * removeObservers drops every observer bound to this owner on countLiveData. Without it, each
     * resume would add another observer and redraw once more per change.
     */
    override fun onResume() {
        super.onResume()

        (parentFragment as ChannelsFragment).viewModel.countLiveData.removeObservers(viewLifecycleOwner)
        (parentFragment as ChannelsFragment).viewModel.countLiveData.observe(
            viewLifecycleOwner,
            Observer {
                unreadCount = it
                if (isVisibleFlag) updateList()
            })

    }

    /**
     * Detaching here pairs with onStart, which registers new queries each time the fragment
     * starts.
     */
    override fun onStop() {
        super.onStop()
        publicChannelsQuery?.removeObservers(viewLifecycleOwner)
        publicChannelsQuery = null
        joinedChannelsQuery?.removeObservers(viewLifecycleOwner)
        joinedChannelsQuery = null
    }




    /**
     * Every load path ends here, directly or through addFlightChannels. The list jumps back to the
     * top after each refresh.
     */
    private fun updateList() {

        progressBar?.visibility = View.GONE

        controller.setData(games, mutedChannels, unreadCount, unmutedChannels)

        communitiesRecyclerView?.smoothScrollToPosition(0)
    }


    override fun onDetach() {
        super.onDetach()
        // Safe call because the synthetic view reference can be null once the view is gone.
        communitiesRecyclerView?.adapter = null
    }

    /**
     * A null status returns at once. "available" channels are joined or set up first, "joined"
     * channels open directly, and any other status does nothing.
     */
    private fun joinOrOpenChannel(model: ChannelModel, communityClick: Boolean) {
        when (model.ekoChannelStatus ?: return) {
            "available" -> {
                // Without a display name the user is sent to ChatAgreementActivity instead of
                // joining.
                if (AppUtils.isDisplayNameSet(
                        EkoClient.getDisplayName()

                    )) {
                    val channelGTMLabel = model.channelGTMLabel

                    GTMHolder.trackEvent(
                        activity,
                        null,
                        "EKO_Home",
                        "EKO Chat join button",
                        "tap",
                        channelGTMLabel
                    )


                    // getOrCreateById returns LiveData. The observer removes itself on the first
                    // value, so one tap starts one chat at most.
                    val channelObject = viewModel.repository.getOrCreateById(
                        model.channelId,
                        EkoChannel.Type.STANDARD
                    )
                    channelObject.observe(viewLifecycleOwner, Observer { channel ->
                        channelObject.removeObservers(viewLifecycleOwner)

                        // Only "public" and "flight" types reach ChatActivity. A null or any other
                        // type returns without starting a chat.
                        when (model.appChannelType ?: return@Observer) {
                            "public" -> {
                                // public channels open without any update
                            }
                            "flight" -> {
                                // Flight channels are updated with the booking's data before the
                                // chat opens. Public channels skip this.
                                viewModel.updateFlightChannel(model, channel)
                            }
                            else -> return@Observer
                        }
                        ChatActivity.startActivity(
                            context,
                            model,
                            communityClick
                        )
                    })
                } else {
                    ChatAgreementActivity.startActivity(
                        context,model)
                }
            }

            "joined" -> {
                // Joined channels always open with communityClick false, whichever click handler
                // started the call.
                ChatActivity.startActivity(
                    context,
                    model,
                    false
                )
            }
        }
    }


    /**
     * Null or empty input returns an empty list. Otherwise upcoming flights come first, then
     * completed ones. A JSONException leaves the list empty.
     */
    private fun parseBookings(strResponse: String?): List<BookingInfoModel> {
        val list = ArrayList<BookingInfoModel>()
        if (TextUtils.isEmpty(strResponse)) {
            return list
        }

        try {
            val jsonObj = JSONObjectInstrumentation.init(strResponse)
            val model = JSonHelper.parseMainModel(
                jsonObj,
                context,
                PrefManager.getInstanceLazy().value.preferences
            )


            var upComingFlight = model.upComingFlight
            var completeFlight= model.completeFlight

            if (upComingFlight != null && upComingFlight.size > 0) list.addAll(upComingFlight)
            if (completeFlight!= null && completeFlight.size > 0)  list.addAll(completeFlight)

        } catch (e: JSONException) {

        }

        return list

    }

    /**
     * Walks each paid booking, its journeys and their segments, making one candidate channel per
     * segment. Example: one paid booking with two journeys of one segment each, one already in
     * joinedChannels, adds one channel.
     */
    private fun addFlightChannels(bookings: List<BookingInfoModel>?) {


        val flightChannels = arrayListOf<ChannelModel>()
        if (bookings != null && bookings.isNotEmpty()) {
            for (booking in bookings) {

                if (booking.isPaid) {
                    for (obj in booking.journeyList) {
                        for (objI in obj.segments) {

                            val channelModel = ChannelModel()
                            channelModel.depart = objI.departStation
                            channelModel.arrival = objI.arriveStation
                            channelModel.carrierCode = objI.carrierCode
                            channelModel.flightNumber = objI.flgithNum
                            channelModel.departDate = objI.dataSTD

                            // Segments with empty flight data or not eligible to list are dropped
                            // before any display fields are built.
                            if(!channelModel.isFlightDataEmpty && channelModel.isChannelEligibleToList){

                                channelModel.appChannelType = "flight"
                                channelModel.ekoChannelStatus = "available"

                                // With no context (fragment detached), the id and display fields
                                // in this block stay unset.
                                context?.let {
                                    channelModel.setDepartStationName(it)
                                    channelModel.setArrivalStationName(it)
                                    channelModel.setDepartDateForDisplay()
                                    channelModel.channelDesc = EkoHelper.buildChannelDisplayName(channelModel,it)
                                    channelModel.channelId = EkoHelper.buildChannelId(channelModel)

                                    //display
                                    channelModel.channelTitle =
                                        EkoHelper.buildChannelTitle(channelModel)
                                    channelModel.channelDesc =
                                        EkoHelper.buildChannelDescription(channelModel,it)
                                    channelModel.chatRoomTitle =
                                        EkoHelper.buildChatRoomTitle(channelModel,it)
                                    channelModel.channelGTMLabel =
                                        EkoHelper.buildChatRoomGtmLabel(channelModel)
                                    channelModel.chatRoomDesc =
                                        EkoHelper.buildChatRoomDescription(channelModel)
                                    channelModel.ekoChannelDisplayName =
                                        EkoHelper.buildChannelTitleSummary(channelModel)

                                }

                                // Linear match on channelId, so a flight the user already joined
                                // is not offered again.
                                var found = false
                                for (jC in joinedChannels) {
                                    if (jC.channelId == channelModel.channelId) {
                                        found = true
                                        break
                                    }
                                }
                                if (!found) flightChannels.add(channelModel)
                            }

                        }

                    }
                }
            }

        }


        // Flight channels go after the flight-chat entry and the public unmuted channels, then the
        // list is redrawn.
        unmutedChannels.addAll(flightChannels)

        updateList()
    }

    /**
     * A fixed list entry built only from string resources. No channelId is set, and it is always
     * marked "available".
     */
    private fun buildFlightChatChannel(): ChannelModel {
        val channelModel = ChannelModel()
        channelModel.channelTitle = getString(R.string.ekochat_flightchat_title)
        channelModel.channelDesc = getString(R.string.ekochat_flightchat_desc)
        channelModel.totalUnreadMsg = "0"
        channelModel.totalParticipant = "300k"
        channelModel.setExpiry(false)
        channelModel.appChannelType = "flightChat"
        channelModel.ekoChannelStatus = "available"
        channelModel.contentDescription = getString(R.string.con_link_fly_chat)
        return channelModel

    }

    /**
     * Reads the cached bookings JSON stored under BOOKINGS_CACHE_KEY. Gson decodes the stored
     * value as a JSON string.
     */
    private fun loadBookingsFromCache(){
        var cacheValue: String? = ""
        try {
            val sqLhelper = SQLhelper.getInstance()
            cacheValue = GsonInstrumentation.fromJson(
                Gson(),
                sqLhelper.readCache(
                    ConstantHolder.BOOKINGS_CACHE_KEY
                ), String::class.java
            )
            sqLhelper.close()
        } catch (e: Exception) {
            // On any exception, cacheValue stays as initialised, parseBookings returns an empty
            // list, and the network path below runs.
            Crashlytics.logException(e)
        }

        val bookings: List<BookingInfoModel> = parseBookings(cacheValue)
        // A usable cache skips the network entirely.
        if (bookings.isNotEmpty()) { //bookings found parse and get flight info
            addFlightChannels(bookings)
        }else{
            // Each branch of this callback ends in updateList, either directly or through
            // addFlightChannels, so the spinner is always cleared.
            val connectionCallBack: ConnectionCallBack.GetBookingCallBack
            connectionCallBack = object : ConnectionCallBack.GetBookingCallBack {
                override fun onBookingResult(connResult: ConnectionHolder.ConnResult, msg: String?, `object`: Any?) {
                    if (isAdded) (activity as CustomActivity?)?.hideProgress()
                    if (connResult == ConnectionHolder.ConnResult.SUCCESS && `object` != null) {
                        // The cast throws a ClassCastException if a non-JSONObject result is
                        // passed with SUCCESS.
                        val bookingMsg = `object` as JSONObject
                        var strResponse: String = when (bookingMsg) {
                            is JSONObject -> JSONObjectInstrumentation.toString(bookingMsg)
                            else -> bookingMsg.toString()
                        }

                        val bookings: List<BookingInfoModel> = parseBookings(strResponse)
                        if (bookings.isNotEmpty()) { //bookings found parse and get flight info
                            addFlightChannels(bookings)
                        }else {
                            updateList()
                        }
                    } else {
                        updateList()
                    }
                }
            }
            val appContext = GlobalApplication.getAppContext()

            // Logs on a session first, and fetches bookings only once that succeeds. Any other
            // result redraws the list, shows msg as a message and records it as an analytics
            // event.
            ConnectionHolder.connect(
                appContext,
                prefs,
                false,
                false,
                ConnectionHolder.SessionType.SESSION_LOGON,
                object : ConnectionCallBack.SessionCallBack {
                    override fun onSessionResult(connResult: ConnectionHolder.ConnResult, msg: String?) {
                        if (connResult == ConnectionHolder.ConnResult.SUCCESS) {
                            val context = GlobalApplication.getAppContext()
                            ConnectionHolder.fetchBookings(
                                true, context, PrefManager.getInstanceLazy().value.preferences,
                                connectionCallBack
                            )
                        } else {
                            // The redraw comes before the message, so the channel list without
                            // flight channels still shows after a failed logon.
                            updateList()
                            if (isAdded) {
                                (activity as CustomActivity?)?.hideProgress()
                            }
                            (activity as MainActivity?)?.showMessage(
                                activity,
                                msg,
                                false
                            )
                            GTMHolder.trackEvent(
                                activity,
                                null,
                                "Notification_and_chat",
                                "mobile app error messages",
                                "popup",
                                msg
                            )
                        }
                    }
                })
        }
    }


    override fun onChannelClick(channelModel: ChannelModel) {
        // Channel-list taps pass communityClick false. onCommunityClick passes true, and
        // ChatActivity receives that flag.
        joinOrOpenChannel(channelModel, false)

    }

    override fun onCommunityClick(channelModel: ChannelModel) {
        joinOrOpenChannel(channelModel, true)

    }

    override fun onGameClick(gameModel: Games) {
        val id : String = gameModel.id
        val orientation: Int = gameModel.orientation
        // The game id and orientation are passed straight to GamesActivity.
        GamesActivity.startGame(id,orientation,requireContext())
    }

    override fun onUnreadMessagesClick() {
        GTMHolder.trackEvent(
            GlobalApplication.getAppContext(),
            null,
            "notification_and_chat",
            "Eko Button",
            "tap",
            "open chat"
        )
        // Switches the parent's pager to page index 2. This throws if the parent is not a
        // ChannelsFragment or its view is gone.
        val pager = (parentFragment as ChannelsFragment).requireView().findViewById<ViewPager>(R.id.pager)
        pager.currentItem = 2
    }

}
