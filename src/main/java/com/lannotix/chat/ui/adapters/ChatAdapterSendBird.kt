/*
 * Shows a chat conversation in a RecyclerView. addMessages annotates each message with grouping
 * flags (first of its date, first and last of a run by one sender) and hands the list to an
 * AsyncListDiffer, which then holds the current list. getItemViewType chooses a numeric view type
 * for each message from its kind and sender, and onCreateViewHolder inflates the matching layout,
 * styled with the font, the bubble colors and the admin colors. Call setBubbleColor and
 * setIsGroupConversation before holders are created, because colors are applied only when a holder
 * is inflated and group mode is read each time a view type is chosen.
 */
package com.lannotix.chat.ui.adapters

import android.content.res.ColorStateList
import android.graphics.Color
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.AsyncListDiffer
import androidx.recyclerview.widget.RecyclerView

import com.lannotix.chat.R
import com.lannotix.chat.databinding.ChatRewardReceivedSuccessBubbleBinding
import com.lannotix.chat.databinding.ChatRewardSentSuccessBubbleBinding
import com.lannotix.chat.databinding.ItemAdminGroupchannelMessageBinding
import com.lannotix.chat.databinding.ItemAdminImageBinding
import com.lannotix.chat.databinding.ItemAdminMessageBinding
import com.lannotix.chat.databinding.ItemReceivedGifBinding
import com.lannotix.chat.databinding.ItemReceivedImageBinding
import com.lannotix.chat.databinding.ItemReceivedImageWithCaptionBinding
import com.lannotix.chat.databinding.ItemReceivedMessageBinding
import com.lannotix.chat.databinding.ItemReceivedVideoBinding
import com.lannotix.chat.databinding.ItemSentGifBinding
import com.lannotix.chat.databinding.ItemSentImageBinding
import com.lannotix.chat.databinding.ItemSentImageWithCaptionBinding
import com.lannotix.chat.databinding.ItemSentMessageBinding
import com.lannotix.chat.databinding.ItemSentVideoBinding
import com.lannotix.chat.manager.ChatManagerImpl
import com.lannotix.chat.model.AbstractMessage
import com.lannotix.chat.model.chat.Admin
import com.lannotix.chat.ui.diffutil.SendBirdMessageDiffCallback
import com.lannotix.chat.ui.fragment.ChatFragment
import com.lannotix.chat.ui.viewholder.messages.AdminGroupChannelMessageViewHolder
import com.lannotix.chat.ui.viewholder.messages.AdminImageViewHolder
import com.lannotix.chat.ui.viewholder.messages.AdminMessageViewHolder
import com.lannotix.chat.ui.viewholder.messages.BaseMessageViewHolder
import com.lannotix.chat.ui.viewholder.messages.EmptyViewHolder
import com.lannotix.chat.ui.viewholder.messages.ReceivedImageViewHolder
import com.lannotix.chat.ui.viewholder.messages.ReceivedImageWithCaptionViewHolder
import com.lannotix.chat.ui.viewholder.messages.ReceivedMessageViewHolder
import com.lannotix.chat.ui.viewholder.messages.ReceivedStickerViewHolder
import com.lannotix.chat.ui.viewholder.messages.ReceivedVideoViewHolder
import com.lannotix.chat.ui.viewholder.messages.SentFileExternalViewHolder
import com.lannotix.chat.ui.viewholder.messages.SentImageViewHolder
import com.lannotix.chat.ui.viewholder.messages.SentImageWithCaptionViewHolder
import com.lannotix.chat.ui.viewholder.messages.SentMessageViewHolder
import com.lannotix.chat.ui.viewholder.messages.SentStickerViewHolder
import com.lannotix.chat.ui.viewholder.messages.SentVideoViewHolder
import com.lannotix.chat.ui.viewholder.messages.TransferPointSuccessReceiveViewHolder
import com.lannotix.chat.ui.viewholder.messages.TransferPointSuccessSentViewHolder
import com.lannotix.chat.util.recursivelyFindChildren
import com.lannotix.chat.isAdminMessage
import com.lannotix.chat.getImageFromDataObject
import com.lannotix.chat.isUserMessage
import com.lannotix.chat.isFileMessage
import com.lannotix.chat.isTransferPoints
import com.lannotix.chat.isSentByUser
import com.lannotix.chat.isSticker
import com.lannotix.chat.isImage
import com.lannotix.chat.isVideo
import com.lannotix.chat.getTextCaption
import com.lannotix.chat.withValidOgImageData
import com.lannotix.core.utils.OnLinkClickedListener

/**
 * The font and fontSize given here are passed with every inflated root to recursivelyFindChildren.
 * The two listeners are handed to each holder on every bind, both full and partial.
 */
class ChatAdapterSendBird(
	private val onLinkClickedListener: OnLinkClickedListener,
	private val messageInteractionsListener: ChatFragment.MessageInteractionsListener,
	private val font: String?,
	private val fontSize: Float?,
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

	/**
	 * The view type ids must stay distinct. 0 is left unused on purpose, because getItemViewType
	 * returns 0 for unrecognised messages and onCreateViewHolder sends every unmatched id to the
	 * empty layout.
	 */
	private val viewTypeAdminMessage = 1
	private val viewTypeAdminImage = 2
	private val viewTypeSentMessage = 3
	private val viewTypeSentImage = 4
	private val viewTypeSentImageWithCaption = 5
	private val viewTypeReceivedMessage = 6
	private val viewTypeReceivedImage = 7
	private val viewTypeReceivedImageWithCaption = 8
	private val viewTypeSentSticker = 9
	private val viewTypeReceivedSticker = 10
	private val viewTypeReceivedVideo = 11
	private val viewTypeAdminGroupChannelMessage = 12
	private val viewTypeSentVideo = 13
	private val viewTypeSentFileExternal = 14
	private val viewTypeTransferPointSent = 15
	private val viewTypeTransferPointReceive = 16

	/**
	 * The differ runs the diff between the old and new list off the main thread and then posts
	 * change notifications to this adapter. currentList is the last committed list, so reads can
	 * lag behind a submitList call until its diff finishes.
	 */
	private val differ = AsyncListDiffer(
		this, SendBirdMessageDiffCallback()
	)
	/**
	 * Replaces the whole displayed list rather than appending to it. Every message is rebuilt with
	 * fresh grouping flags from its neighbours in the new list.
	 */
	fun addMessages(newMessages: List<AbstractMessage>) {
		// messages are processed in reverse order and reversed back before submitting
		val finalList = arrayListOf<AbstractMessage>()
		// When the flag on ChatManagerImpl.c is set, messages with no messageId are dropped and
		// duplicate ids are collapsed. Because this runs on the reversed list, distinctBy keeps
		// the last copy from newMessages. Example: [x(id 5, old), y, x(id 5, new)] keeps x(new).
		var messages = if (ChatManagerImpl.c.isChatMessageApisEnabled()) {
			val listWithDistinctMessageIds = newMessages.reversed()
				.filter { it.baseMessage?.messageId != null }
				.distinctBy { it.baseMessage?.messageId }
			listWithDistinctMessageIds
		} else {
			newMessages.reversed()
		}
		// Neighbours are taken in the reversed order, so index - 1 here is the element after the
		// message in newMessages. Example with senders [m1 u1, m2 u1, m3 u2], reversed to [m3, m2,
		// m1]: m3 is first and last of its user; m2 is first but not last; m1 is last but not
		// first.
		messages.forEachIndexed { index, message ->
			val previousMessage = messages.getOrNull(index - 1)
			val nextMessage = messages.getOrNull(index + 1)
			// With no previous message (index 0), the message always counts as the first of its
			// date and the first of its user.
			val previousMessageIsDifferentDate =
				previousMessage?.let { !message.areDatesEqual(it) } ?: true
			// Two messages whose sender ids are both null compare equal, so they are grouped as
			// the same user.
			val previousMessageIsDifferentUser =
				previousMessage?.let { previousMessage.baseMessage?.sender?.userId != message.baseMessage?.sender?.userId }
					?: true
			val nextMessageIsDifferentUser =
				nextMessage?.let { nextMessage.baseMessage?.sender?.userId != message.baseMessage?.sender?.userId }
					?: true
			// Builds a new model with copy instead of changing the incoming message. Each copy
			// also becomes a changed item for the diff whenever its flags differ from the copy
			// shown before.
			val newMessageModel = message.copy(
				isFirstMessageOfDate = previousMessageIsDifferentDate,
				isFirstMessageOfUser = (previousMessageIsDifferentUser),
				isLastMessageOfUser = (nextMessageIsDifferentUser),
			)
			finalList.add(newMessageModel)
		}
		// The list is reversed once more, so the submitted order matches newMessages again, minus
		// any entries dropped by the id filter.
		differ.submitList(finalList.reversed())
	}

	/**
	 * Returns the first count items of the committed list. count must lie between 0 and
	 * getItemCount(), or subList throws IndexOutOfBoundsException.
	 */
	fun peek(count: Int) = differ.currentList.subList(0, count)

	/**
	 * Reads the committed list, so the position must be a current adapter position.
	 */
	fun getItem(position: Int) = differ.currentList[position]

	override fun getItemCount() = differ.currentList.size

	/**
	 * The checks run in priority order. A message still uploading to an external server always
	 * gets the external-file layout, whatever its kind. Admin messages come next, then user, file
	 * and transfer-point messages.
	 */
	override fun getItemViewType(position: Int): Int {
		val abstractMessage = differ.currentList[position]
		if (abstractMessage.isUploadingToExternalServer) {
			return viewTypeSentFileExternal
		}
		// For admin messages, group mode wins over an image. In a group channel, an admin message
		// that carries an image still uses the group-channel layout.
		if (abstractMessage.baseMessage?.isAdminMessage() == true) {
			return when {
				groupConversation -> viewTypeAdminGroupChannelMessage
				abstractMessage.baseMessage.getImageFromDataObject() != null -> viewTypeAdminImage
				else -> viewTypeAdminMessage
			}
		}
		// A message that matches none of the kinds below falls to 0 and is shown with the empty
		// layout.
		return when {
			abstractMessage.baseMessage?.isUserMessage() == true -> when {
				abstractMessage.baseMessage?.isSentByUser() == true -> when {
					// A sent text message with valid OG image data reuses the image-with-caption
					// layout, and the received side does the same.
					abstractMessage.baseMessage.withValidOgImageData() -> viewTypeSentImageWithCaption
					else -> viewTypeSentMessage
				}
				else -> when {
					abstractMessage.baseMessage?.withValidOgImageData() == true -> viewTypeReceivedImageWithCaption
					else -> viewTypeReceivedMessage
				}
			}
			// File messages are tested as sticker, then image, then video, so a file matching more
			// than one test takes the first matching layout.
			abstractMessage.baseMessage?.isFileMessage() == true -> when {
				// Sticker messages use the GIF layouts inflated in onCreateViewHolder.
				abstractMessage.baseMessage.isSticker() -> when {
					abstractMessage.baseMessage?.isSentByUser() == true -> viewTypeSentSticker
					else -> viewTypeReceivedSticker
				}
				// An image whose caption is null or blank gets the plain image layout. A non-blank
				// caption selects the captioned layout.
				abstractMessage.baseMessage.isImage() -> when {
					abstractMessage.baseMessage?.isSentByUser() == true -> when {
						abstractMessage.baseMessage.getTextCaption()
							.isNullOrBlank() -> viewTypeSentImage
						else -> viewTypeSentImageWithCaption
					}
					else -> when {
						abstractMessage.baseMessage?.getTextCaption()
							.isNullOrBlank() -> viewTypeReceivedImage
						else -> viewTypeReceivedImageWithCaption
					}
				}
				abstractMessage.baseMessage.isVideo() -> when {
					abstractMessage.baseMessage?.isSentByUser() == true -> {
						viewTypeSentVideo
					}
					else -> viewTypeReceivedVideo
				}
				else -> {
					// A file message that is not a sticker, image or video gets 0, the empty
					// layout.
					0
				}
			}
			abstractMessage.baseMessage?.isTransferPoints() == true -> {
				when {
					abstractMessage.baseMessage.isSentByUser() -> viewTypeTransferPointSent
					else -> viewTypeTransferPointReceive
				}
			}
			else -> 0
		}
	}

	/**
	 * Holders that are not BaseMessageViewHolder are left unbound.
	 */
	override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
		val abstractMessage = differ.currentList[position]
		if (holder is BaseMessageViewHolder) {
			holder.bind(
				model = abstractMessage,
				onLinkClickedListener = onLinkClickedListener,
				interactionsListener = messageInteractionsListener
			)
		}
	}

	/**
	 * Each branch inflates with attachToParent false, since RecyclerView attaches the view itself.
	 * Colors are applied here once per holder, so a holder that is later recycled for another
	 * position keeps the colors it was created with.
	 */
	override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
		return when (viewType) {
			viewTypeAdminMessage -> {
				val binding = ItemAdminMessageBinding.inflate(
					LayoutInflater.from(parent.context), parent, false
				)
				recursivelyFindChildren(binding.root, font, fontSize)
				// Admin colors are stored without a leading "#" and are prefixed before parsing.
				// Color.parseColor throws IllegalArgumentException when the result is not a valid
				// color string. With no admin set, the layout keeps its default colors.
				this.admin?.let { admin ->
					val bgColorStateList = ColorStateList.valueOf(Color.parseColor("#${admin.bg_color}"))
					binding.z.backgroundTintList = bgColorStateList
					binding.y.setColorFilter(Color.parseColor("#${admin.bg_color}"))
					binding.D.setTextColor(Color.parseColor("#${admin.font_color}"))
					binding.F.setTextColor(Color.parseColor("#${admin.font_color}"))
					binding.E.setTextColor(Color.parseColor("#${admin.font_color}"))
				}
				// font_color is passed as null when no admin colors have been set.
				AdminMessageViewHolder(binding, this.admin?.font_color)
			}
			viewTypeAdminImage -> {
				val binding = ItemAdminImageBinding.inflate(
					LayoutInflater.from(parent.context),
					parent,
					false,
				)
				recursivelyFindChildren(binding.root, font, fontSize)
				this.admin?.let { admin ->
					val bgColorStateList = ColorStateList.valueOf(Color.parseColor("#${admin.bg_color}"))
					binding.B.backgroundTintList = bgColorStateList
					binding.A.setColorFilter(Color.parseColor("#${admin.bg_color}"))
					binding.F.setTextColor(Color.parseColor("#${admin.font_color}"))
					binding.H.setTextColor(Color.parseColor("#${admin.url_font_color}"))
					binding.I.setTextColor(Color.parseColor("#${admin.font_color}"))
					binding.G.setTextColor(Color.parseColor("#${admin.font_color}"))
				}
				AdminImageViewHolder(binding, this.admin?.font_color)
			}
			// Sent layouts are tinted with the customer bubble color. bubbleColor already carries
			// its "#", so it is parsed as it stands.
			viewTypeSentMessage -> {
				val binding = ItemSentMessageBinding.inflate(
					LayoutInflater.from(parent.context),
					parent,
					false
				)
				this.bubbleColor?.let { bubbleColor ->
					binding.y.backgroundTintList =
						ColorStateList.valueOf(Color.parseColor(bubbleColor))
					binding.x.setColorFilter(Color.parseColor(bubbleColor))
				}
				recursivelyFindChildren(binding.root, font, fontSize)
				SentMessageViewHolder(binding)
			}
			viewTypeSentImage -> {
				val binding = ItemSentImageBinding.inflate(
					LayoutInflater.from(parent.context),
					parent,
					false
				)
				this.bubbleColor?.let { bubbleColor ->
					binding.A.backgroundTintList =
						ColorStateList.valueOf(Color.parseColor(bubbleColor))
					binding.z.setColorFilter(Color.parseColor(bubbleColor))
				}
				recursivelyFindChildren(binding.root, font, fontSize)
				SentImageViewHolder(binding)
			}
			viewTypeSentImageWithCaption -> {
				val binding = ItemSentImageWithCaptionBinding.inflate(
					LayoutInflater.from(parent.context), parent, false
				)
				this.bubbleColor?.let { bubbleColor ->
					binding.A.backgroundTintList =
						ColorStateList.valueOf(Color.parseColor(bubbleColor))
					binding.z.setColorFilter(Color.parseColor(bubbleColor))
				}
				recursivelyFindChildren(binding.root, font, fontSize )
				SentImageWithCaptionViewHolder(binding)
			}
			viewTypeReceivedMessage -> {
				val binding = ItemReceivedMessageBinding.inflate(
					LayoutInflater.from(parent.context), parent, false
				)
				// On the received side, bubbleColor is only checked for presence, and its value is
				// never used. When it is set, this layout takes the color_F8F8F8 resource on one
				// view and white on another.
				this.bubbleColor?.let {
					binding.C.backgroundTintList =
						ColorStateList.valueOf(parent.context.getColor(R.color.color_F8F8F8))
					// if customer custom bubble color is not null then bg_color need to be white
					val whiteColor = parent.context.getColor(R.color.white)
					binding.z.backgroundTintList =
						ColorStateList.valueOf(whiteColor)
				}
				recursivelyFindChildren(binding.root, font, fontSize)
				ReceivedMessageViewHolder(binding)
			}
			viewTypeReceivedImage -> {
				val binding = ItemReceivedImageBinding.inflate(
					LayoutInflater.from(parent.context),
					parent,
					false
				)
				// Here too, a set bubble color only switches the bubble to the white resource
				// color.
				this.bubbleColor?.let { bubbleColor ->
					// if customer custom bubble color is not null then bg_color need to be white
					val whiteColor = parent.context.getColor(R.color.white)
					binding.B.backgroundTintList =
						ColorStateList.valueOf(whiteColor)
				}
				recursivelyFindChildren(binding.root, font, fontSize)
				ReceivedImageViewHolder(binding)
			}
			viewTypeReceivedImageWithCaption -> {
				val binding = ItemReceivedImageWithCaptionBinding.inflate(
					LayoutInflater.from(parent.context),
					parent,
					false
				)
				this.bubbleColor?.let { bubbleColor ->
					// if customer custom bubble color is not null then bg_color need to be white
					val whiteColor = parent.context.getColor(R.color.white)
					binding.B.backgroundTintList =
						ColorStateList.valueOf(whiteColor)
				}
				recursivelyFindChildren(binding.root, font, fontSize)
				ReceivedImageWithCaptionViewHolder(binding)
			}
			viewTypeSentSticker -> {
				val binding = ItemSentGifBinding.inflate(
					LayoutInflater.from(parent.context), parent, false
				)
				this.bubbleColor?.let { bubbleColor ->
					binding.i.backgroundTintList =
						ColorStateList.valueOf(Color.parseColor(bubbleColor))
					binding.h.setColorFilter(Color.parseColor(bubbleColor))
				}
				recursivelyFindChildren(binding.root, font, fontSize)
				SentStickerViewHolder(binding)
			}
			viewTypeReceivedSticker -> {
				val binding = ItemReceivedGifBinding.inflate(
					LayoutInflater.from(parent.context), parent, false
				)
				this.bubbleColor?.let { bubbleColor ->
					// if customer custom bubble color is not null then bg_color need to be white
					val whiteColor = parent.context.getColor(R.color.white)
					binding.B.backgroundTintList =
						ColorStateList.valueOf(whiteColor)
				}
				recursivelyFindChildren(binding.root, font, fontSize)
				ReceivedStickerViewHolder(binding)
			}
			viewTypeReceivedVideo -> {
				val binding = ItemReceivedVideoBinding.inflate(
					LayoutInflater.from(parent.context),
					parent,
					false
				)
				this.bubbleColor?.let { bubbleColor ->
					// if customer custom bubble color is not null then bg_color need to be white
					val whiteColor = parent.context.getColor(R.color.white)
					binding.h.backgroundTintList =
						ColorStateList.valueOf(whiteColor)
				}
				recursivelyFindChildren(binding.root, font, fontSize)
				ReceivedVideoViewHolder(binding)
			}
			viewTypeSentVideo -> {
				val binding = ItemSentVideoBinding.inflate(
					LayoutInflater.from(parent.context), parent, false
				)
				this.bubbleColor?.let { bubbleColor ->
					binding.y.backgroundTintList =
						ColorStateList.valueOf(Color.parseColor(bubbleColor))
					binding.x.setColorFilter(Color.parseColor(bubbleColor))
				}
				recursivelyFindChildren(binding.root, font, fontSize)
				SentVideoViewHolder(binding)
			}
			// Files uploading externally reuse the sent-video layout and styling, but are bound by
			// a different holder.
			viewTypeSentFileExternal -> {
				val binding = ItemSentVideoBinding.inflate(
					LayoutInflater.from(parent.context), parent, false
				)
				this.bubbleColor?.let { bubbleColor ->
					binding.y.backgroundTintList =
						ColorStateList.valueOf(Color.parseColor(bubbleColor))
					binding.x.setColorFilter(Color.parseColor(bubbleColor))
				}
				recursivelyFindChildren(binding.root, font, fontSize)
				SentFileExternalViewHolder(binding)
			}
			// No admin or bubble colors are applied to the group-channel admin layout, only the
			// font settings.
			viewTypeAdminGroupChannelMessage -> {
				val binding = ItemAdminGroupchannelMessageBinding.inflate(
					LayoutInflater.from(parent.context),
					parent,
					false,
				)
				recursivelyFindChildren(binding.root, font, fontSize)
				AdminGroupChannelMessageViewHolder(binding)
			}
			viewTypeTransferPointReceive -> {
				val binding = ChatRewardReceivedSuccessBubbleBinding.inflate(
					LayoutInflater.from(parent.context),
					parent,
					false
				)
				this.bubbleColor?.let { bubbleColor ->
					// if customer custom bubble color is not null then bg_color need to be white
					val whiteColor = parent.context.getColor(R.color.white)
					binding.A.backgroundTintList =
						ColorStateList.valueOf(whiteColor)
				}
				recursivelyFindChildren(binding.root, font, fontSize)
				TransferPointSuccessReceiveViewHolder(binding)
			}
			viewTypeTransferPointSent -> {
				val binding = ChatRewardSentSuccessBubbleBinding.inflate(
					LayoutInflater.from(parent.context),
					parent,
					false
				)
				this.bubbleColor?.let { bubbleColor ->
					binding.z.backgroundTintList =
						ColorStateList.valueOf(Color.parseColor(bubbleColor))
					binding.y.setColorFilter(Color.parseColor(bubbleColor))
				}
				recursivelyFindChildren(binding.root, font, fontSize)
				TransferPointSuccessSentViewHolder(binding)
			}
			else -> {
				// Fallback for view type 0 and any id not listed above.
				val view = LayoutInflater.from(parent.context).inflate(R.layout.item_empty, parent, false)
				EmptyViewHolder(view)
			}
		}
	}

	/**
	 * These three fields are read when holders are created or view types are chosen. Changing them
	 * does not rebind items already on screen.
	 */
	private var bubbleColor: String? = null
	private var admin: Admin? = null
	/**
	 * Switches admin messages to the group-channel layout in getItemViewType.
	 */
	private var groupConversation: Boolean = false
	fun setBubbleColor(bbColor: String?, adminColors: Admin?) {
		// Null or empty input clears the custom color. Otherwise "#" is prepended, so "FF0000" is
		// stored as "#FF0000". The value must be a hex color without "#", because the prefix is
		// always added.
		bubbleColor = if (bbColor.isNullOrEmpty()) {
			null
		} else {
			"#$bbColor"
		}
		admin = adminColors
	}
	fun setIsGroupConversation(isGroupChannel: Boolean) {
		this.groupConversation = isGroupChannel
	}
	/**
	 * Handles partial rebinds that come with change payloads.
	 */
	override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int, payloads: MutableList<Any>) {
		if (payloads.isEmpty()) {
			// With no payload, the base implementation does a full bind through the two-argument
			// onBindViewHolder.
			super.onBindViewHolder(holder, position, payloads)
		} else {
			// Only the first payload is used. Any further payloads in the same update are ignored.
			val payload = payloads[0]
			// A payload that is not a Map, or a holder that is not a BaseMessageViewHolder, leads
			// to no rebinding, so the view keeps its previous content.
			if (payload  is Map<*, *>) {
				if (holder is BaseMessageViewHolder) {
					holder.bindWithPayload(payload = payload,
						item = differ.currentList[position],
						interactionsListener = messageInteractionsListener)
				}
			}
		}

	}
}
