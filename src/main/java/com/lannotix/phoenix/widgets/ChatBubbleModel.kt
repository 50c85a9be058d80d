package com.lannotix.phoenix.widgets

import com.lannotix.phoenix.utils.IconData

/**
 * Only message must be given; isSent defaults to false (a received bubble), and every styling,
 * timestamp, nickname and avatar field defaults to null.
 */
data class ChatBubbleModel(

  val message: String,

  val messageSize: Int? = null,

  val messageBackgroundColor: Int? = null,

  val messageBackgroundCornerRadius: Int? = null,

  val timeStamp: String? = null,

  val timeStampSize: Int? = null,

  val textColor: Int? = null,

  val timestampColor: Int? = null,

  val nickname: String? = null,

  val nicknameSize: Int? = null,

  val nicknameTextColor: Int? = null,

  val userAvatar: IconData? = null,

  val readReceiptAvatar: IconData? = null,

  val isSent: Boolean = false
)
