package com.lannotix.chat.models

/**
 * Every field starts null and each setter accepts null, so an unset or cleared value reaches
 * ItemAvatarHeaderSubTextData as null. The builder is mutable: values set before one build() carry
 * into the next.
 */
class ItemAvatarHeaderSubTextDataBuilder {
/**
 * build() passes these by position, in constructor order rather than declaration order. headerText
 * and subText share a type, as do several String and Boolean fields, so a reordering there
 * compiles but swaps values.
 */
private var _analyticsEvent: AnalyticsEvent? = null

private var _avatarUrl: String? = null

private var _headerText: TextWithIcons? = null

private var _id: String? = null

private var _isChannelMuted: Boolean? = null

private var _messagesUnReadCount: Int? = null

private var _moreOptions: List<MoreOption>? = null

private var _muteDurationSelected: String? = null

private var _redirection: String? = null

private var _rightText: String? = null

private var _showAvatarHighlight: Boolean? = null

private var _showUnreadIndicator: Boolean? = null

private var _subText: TextWithIcons? = null

/**
 * Each setter returns this same instance, so calls chain and a repeated setter keeps its last
 * value.
 */
companion object {
/**
 * Exposes builder() to Java as a static method.
 */
@JvmStatic
fun builder(): ItemAvatarHeaderSubTextDataBuilder = ItemAvatarHeaderSubTextDataBuilder()
}

/**
 * @param analyticsEvent The new value
 */
fun analyticsEvent(analyticsEvent: AnalyticsEvent?): ItemAvatarHeaderSubTextDataBuilder = this.apply { this._analyticsEvent = analyticsEvent }

/**
 * @param avatarUrl The new value
 */
fun avatarUrl(avatarUrl: String?): ItemAvatarHeaderSubTextDataBuilder = this.apply { this._avatarUrl = avatarUrl }

/**
 * Builds an instance with settings supplied to this builder
 */
fun build(): ItemAvatarHeaderSubTextData = ItemAvatarHeaderSubTextData(
    _id, _avatarUrl, _headerText, _subText, _rightText, _showUnreadIndicator, _redirection, _showAvatarHighlight,
    _analyticsEvent, _messagesUnReadCount, _isChannelMuted, _muteDurationSelected, _moreOptions
)

/**
 * @param headerText The new value
 */
fun headerText(headerText: TextWithIcons?): ItemAvatarHeaderSubTextDataBuilder = this.apply { this._headerText = headerText }

/**
 * @param id The new value
 */
fun id(id: String?): ItemAvatarHeaderSubTextDataBuilder = this.apply { this._id = id }

/**
 * @param isChannelMuted The new value
 */
fun isChannelMuted(isChannelMuted: Boolean?): ItemAvatarHeaderSubTextDataBuilder = this.apply { this._isChannelMuted = isChannelMuted }

/**
 * @param messagesUnReadCount The new value
 */
fun messagesUnReadCount(messagesUnReadCount: Int?): ItemAvatarHeaderSubTextDataBuilder = this.apply { this._messagesUnReadCount = messagesUnReadCount }

/**
 * @param moreOptions The new value
 */
fun moreOptions(moreOptions: List<MoreOption>?): ItemAvatarHeaderSubTextDataBuilder = this.apply { this._moreOptions = moreOptions }

/**
 * @param muteDurationSelected The new value
 */
fun muteDurationSelected(muteDurationSelected: String?): ItemAvatarHeaderSubTextDataBuilder = this.apply { this._muteDurationSelected = muteDurationSelected }

/**
 * @param redirection The new value
 */
fun redirection(redirection: String?): ItemAvatarHeaderSubTextDataBuilder = this.apply { this._redirection = redirection }

/**
 * @param rightText The new value
 */
fun rightText(rightText: String?): ItemAvatarHeaderSubTextDataBuilder = this.apply { this._rightText = rightText }

/**
 * @param showAvatarHighlight The new value
 */
fun showAvatarHighlight(showAvatarHighlight: Boolean?): ItemAvatarHeaderSubTextDataBuilder = this.apply { this._showAvatarHighlight = showAvatarHighlight }

/**
 * @param showUnreadIndicator The new value
 */
fun showUnreadIndicator(showUnreadIndicator: Boolean?): ItemAvatarHeaderSubTextDataBuilder = this.apply { this._showUnreadIndicator = showUnreadIndicator }

/**
 * @param subText The new value
 */
fun subText(subText: TextWithIcons?): ItemAvatarHeaderSubTextDataBuilder = this.apply { this._subText = subText }
}
