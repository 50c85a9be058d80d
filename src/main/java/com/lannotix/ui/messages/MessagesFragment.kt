/*
 * Renders the chat list: a fixed support entry and a notifications entry, plus either the user's
 * channels (when logged in) or a login entry. onViewCreated loads the preferences and attaches
 * swipe handling before onStart reads those preferences. When logged in, onStart runs a
 * tag-filtered paged channel query and observes it, so every emission rebuilds the ChannelModel
 * list and re-renders it through bindDataModels. Swiping a channel row left draws a leave backdrop
 * and, once the swipe completes, asks the repository to leave that channel. Tapping notifications
 * registers this fragment as the inbox listener, and the inbox is then shown from
 * inboxDidInitialize.
 */
package com.lannotix.ui.messages

import android.content.Context
import android.content.SharedPreferences
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Rect
import android.graphics.RectF
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer
import androidx.paging.PagedList
import com.lannotix.holder.CleverTapHolder
import com.lannotix.holder.GTMHolder
import com.lannotix.mobile.ChatActivity
import com.lannotix.mobile.GlobalApplication
import com.lannotix.mobile.LoginActivity
import com.lannotix.mobile.R
import com.lannotix.model.ChannelModel
import com.lannotix.ui.helpers.buildChannelModels
import com.lannotix.ui.messages.views.JoinChannelView
import com.lannotix.ui.messages.views.joinChannelView
import com.lannotix.ui.messages.views.logInView
import com.lannotix.ui.messages.views.notificationChannelView
import com.lannotix.ui.messages.views.supportChannelView
import com.lannotix.util.AppUtils
import com.lannotix.util.ConstantHelper
import com.lannotix.util.EkoHelper
import com.airbnb.epoxy.EpoxyTouchHelper
import com.clevertap.android.sdk.CTInboxListener
import com.syvavia.ekosdk.EkoChannel
import com.syvavia.ekosdk.EkoChannelFilter
import com.syvavia.ekosdk.EkoTags
import kotlinx.android.synthetic.main.fragment_messages.*
import org.koin.androidx.viewmodel.ext.android.viewModel
import timber.log.Timber

class MessagesFragment: Fragment(), CTInboxListener {
  
  /**
   * Assigned in onViewCreated, which the fragment lifecycle runs before onStart reads it for the
   * login check.
   */
  private lateinit var prefs: SharedPreferences
  /**
   * Replaced wholesale on every emission of the observed collection, never edited in place.
   */
  private var channels = arrayListOf<ChannelModel>()
  /**
   * Kept so that a later onStart can detach the previous query's observers before observing a new
   * one, instead of stacking observers that would each re-render the list.
   */
  private var channelCollection: LiveData<PagedList<EkoChannel>>? = null
  private val viewModel by viewModel<MessageViewModel>()
  
  override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
	return inflater.inflate(R.layout.fragment_messages, container, false)
  }
  
  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
	super.onViewCreated(view, savedInstanceState)
	prefs = requireContext().getSharedPreferences("AIRASIAAPP", Context.MODE_PRIVATE)
	addSwipeListener()
  }
  
  override fun onStart() {
	super.onStart()
	
	when {
	  // The login state read from the preferences decides between the live channel list and the
	  // logged-out layout.
	  EkoHelper.isLoggedIn(prefs) -> {
		// A channel must carry these tags to be listed.
		val tags = EkoTags().apply {
		  add("flight")
		  add("public")
		}
  
		// Any channel carrying one of these tags is left out, even if it also has an included tag.
		val tags2 = EkoTags().apply {
		  add("private")
		  add("channelseparator")
		  add("push")
		  add("livechat")
		  add("flightChat")
		}
  
		// Limits the query to channels the current user is a member of.
		val filter = EkoChannelFilter.fromApiKey(EkoChannelFilter.MEMBER.apiKey)
		val collection = viewModel.channelRepository.channelCollection.byTypes()
						  .filter(filter)
						  .includingTags(tags)
						  .excludingTags(tags2)
						  .build().query()
		channelCollection?.removeObservers(viewLifecycleOwner)
		channelCollection = collection
		
		// Tied to the view lifecycle, so updates stop when the view is destroyed.
		collection.observe(viewLifecycleOwner, Observer<PagedList<EkoChannel>> {
		  channels = buildChannelModels(requireContext(), it)
		  hideProgressBar()
		  bindDataModels(channels)
		  viewModel.channelList?.removeObservers(this)
		})
	  }
	  else -> {
		// The logged-out layout shows the two fixed entries plus a login prompt and no channel
		// rows.
		channelRecyclerView.withModels {
		  progressBar.visibility = View.GONE
		  supportChannelView {
			id("support")
			channel(createSupportChannel())
			action { openSupportChat() }
		  }
		  notificationChannelView {
			id("notification")
			channel(createNotificationChannel())
			action { openNotifications() }
		  }
		  logInView {
			id("logged-in")
			// Starts the login screen with request code 1.
			action { LoginActivity.start(context, 1) }
		  }
		}
	  }
	}
	
	// When offline the query may not emit, so the spinner is hidden here instead of by the
	// observer.
	if (!ConstantHelper.isNetworkAvailable(requireContext())) progressBar?.visibility = View.GONE
  }
  
  override fun onDestroyView() {
	super.onDestroyView()
  }
  
  /**
   * Runs after openNotifications has registered this fragment as the inbox listener.
   */
  override fun inboxDidInitialize() {
	CleverTapHolder.showInbox()
  }
  
  override fun inboxMessagesDidUpdate() {
  }
  
  private fun openSupportChat() {
	if (context != null) AppUtils.launchSupportChat(context)
  }
  
  /**
   * Builds a local entry for the support row that does not come from the channel query. Its text
   * fields stay null while the fragment has no context.
   */
  private fun createSupportChannel(): ChannelModel {
	return ChannelModel()
	  .apply {
		channelId = context?.getString(R.string.book_now_chat)
		channelDesc = if (context != null) "AVA chat is available 24/7" else null
		appChannelType = "livechat"
		ekoChannelStatus = "livechat"
		totalUnreadMsg = context?.getString(R.string.book_now_chat)
		expiry = false
		totalParticipant = "0"
		contentDescription = if (context != null) "acc_chat_list_customer_support" else null
	  }
  }
  
  /**
   * Builds a local entry for the notifications row. It has a fixed unread count of "0" and a fixed
   * participant label.
   */
  private fun createNotificationChannel(): ChannelModel {
	return ChannelModel()
	  .apply {
		channelId = context?.getString(R.string.lbl_notification_title)
		channelDesc = context?.getString(R.string.lbl_notification_desc)
		totalUnreadMsg = "0"
		totalParticipant = "300k"
		expiry = false
		appChannelType = "push"
		ekoChannelStatus = "push"
		contentDescription = if (context != null) "acc_chat_list_customer_notifications" else null
	  }
  }
  
  /**
   * Shows nothing directly. Registering the listener leads to inboxDidInitialize, which opens the
   * inbox.
   */
  private fun openNotifications() {
	GTMHolder.trackEvent(context, "inbox and chat room", "tap", "expand")
	CleverTapHolder.setInboxListener(this)
  }
  
  private fun addSwipeListener() {
	val paint = Paint()
	// Only JoinChannelView rows can be swiped, and only to the left.
	EpoxyTouchHelper.initSwiping(channelRecyclerView)
	  .left()
	  .withTarget(JoinChannelView::class.java)
	  .andCallbacks(object : EpoxyTouchHelper.SwipeCallbacks<JoinChannelView>() {
		override fun onSwipeCompleted(model: JoinChannelView, itemView: View?, position: Int, direction: Int) {
		  GTMHolder.trackEventDetailed(GlobalApplication.getAppContext(), null, "Notification_and_chat", "EKO Chat leave button", "tap", model.channel.channelGTMLabel)
		  // Errors are logged, and the empty error handler keeps them from reaching the caller.
		  viewModel.channelRepository.leaveChannel(model.channel.channelId).doOnError { Timber.i(it) }.subscribe({}, {})
		}
		
		override fun onSwipeProgressChanged(model: JoinChannelView, view: View?, dX: Float, c: Canvas?) {
		  // A negative dX means a leftward swipe. Only that direction gets the backdrop.
		  if (dX < 0) {
			val swipedHeight = (view!!.bottom - view.top).toFloat()
			paint.color = ContextCompat.getColor(requireContext(), R.color.colorDarkGray)
			// The backdrop grows from the right edge by the swipe distance. For example, with
			// right = 1080 and dX = -300 it spans x 780 to 1080.
			val cellRect = RectF(
			  (view.right + dX).toFloat(), view.top.toFloat(), view.right.toFloat(), view.bottom.toFloat()
			)
			c!!.drawRect(cellRect, paint)
			paint.color = Color.WHITE
			paint.textSize = 14 * resources.displayMetrics.density
			val text = getString(R.string.leave_channel)
			val bounds = Rect()
			paint.getTextBounds(text, 0, text.length, bounds)
			val textWidth = bounds.width().toFloat()
			val textHeight = bounds.height().toFloat()
  
			// The label sits 25dp in from the right edge. Its baseline is the row's vertical
			// centre plus half the text height, which centres the text vertically.
			val x = view.right.toFloat() - textWidth - 25 * resources.displayMetrics.density
			val y = view.bottom - swipedHeight / 2 + textHeight / 2
			c.drawText(text, x, y, paint)
  
			val bitmap = BitmapFactory.decodeResource(resources, R.drawable.ic_exit_channel)
			val imageWidth = bitmap.width.toFloat()
			val imageHeight = bitmap.height.toFloat()
			val imageY = view.bottom - swipedHeight / 2
			// The icon is vertically centred on the row and ends 20px left of the label.
			val rectF = RectF(x - imageWidth - 20, imageY - imageHeight / 2, x - 20, imageY + imageHeight / 2)
			c.drawBitmap(bitmap, null, rectF, null)
		  }
		  super.onSwipeProgressChanged(model, view, dX, c)
		}
	  })
  }
  
  
  private fun bindDataModels(channels: ArrayList<ChannelModel>) {
	progressBar?.visibility = View.GONE
	// The list is sorted by unread count, highest first. Because the sort is stable and distinctBy
	// keeps the first occurrence, each duplicate channelId keeps its entry with the most unread
	// messages.
	with(channels.sortedByDescending { it.unreadMessages }) {
	  channelRecyclerView?.withModels {
		
		// When the fragment is detached, nothing is built, not even the fixed rows.
		if (context != null) {
		  supportChannelView {
			id("support")
			channel(createSupportChannel())
			action { openSupportChat() }
		  }
		  
		  notificationChannelView {
			id("notification")
			channel(createNotificationChannel())
			action { openNotifications() }
		  }
		  
		  if (isNotEmpty()) {
			distinctBy { it.channelId }.forEach { channel ->
			  joinChannelView {
				id(channel.channelId)
				channel(channel)
				// Each row opens the chat screen for its own channel.
				action { ChatActivity.startActivity(context, channel, false) }
			  }
			}
		  }
		}
	  }
	}
  }
  
  private fun hideProgressBar() {
	progressBar?.visibility = View.GONE
  }
}
