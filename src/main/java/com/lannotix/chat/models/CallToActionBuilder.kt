package com.lannotix.chat.models

/**
 * Used to construct instances of [CallToAction].
 */
class CallToActionBuilder {
	/**
	 * Unset fields stay null, so build() yields null properties, not the "" defaults that
	 * CallToAction and fromJson("{}") give.
	 */
	private var _type: String? = null
	private var _iconUrl: String? = null
	private var _text: String? = null
	private var _actionType: String? = null
	private var _redirection: String? = null

	companion object {
		@JvmStatic
		fun builder(): CallToActionBuilder = CallToActionBuilder()
	}

	/**
	 * Sets the value to be assigned to the [type][CallToAction.type] property.
	 * @param type The property value.
	 * @return The current builder instance.
	 */
	fun type(type: String?) = apply {
		this._type = type
	}

	/**
	 * Sets the value to be assigned to the [iconUrl][CallToAction.iconUrl] property.
	 * @param iconUrl The property value.
	 * @return The current builder instance.
	 */
	fun iconUrl(iconUrl: String?) = apply {
		this._iconUrl = iconUrl
	}

	/**
	 * Sets the value to be assigned to the [text][CallToAction.text] property.
	 * @param text The property value.
	 * @return The current builder instance.
	 */
	fun text(text: String?) = apply {
		this._text = text
	}

	/**
	 * Sets the value to be assigned to the [actionType][CallToAction.actionType] property.
	 * @param actionType The property value.
	 * @return The current builder instance.
	 */
	fun actionType(actionType: String?) = apply {
		this._actionType = actionType
	}

	/**
	 * Sets the value to be assigned to the [redirection][CallToAction.redirection] property.
	 * @param redirection The property value.
	 * @return The current builder instance.
	 */
	fun redirection(redirection: String?) = apply {
		this._redirection = redirection
	}

	/**
	 * Constructs a new [CallToAction] instance with the values that were set in this builder.
	 * @return [CallToAction] instance.
	 */
	fun build(): CallToAction {
		// Arguments are positional, so their order must follow the CallToAction constructor: type,
		// iconUrl, text, actionType, redirection.
		return CallToAction(_type, _iconUrl, _text, _actionType, _redirection)
	}
}
