/*
 * Takes the required url at construction, and build() only wraps it in an Avatar.
 */
package com.lannotix.chat.models

class AvatarBuilder(private val _url: String) {

	fun build() =
		Avatar(
			_url
		)

	companion object {
		@JvmStatic
		fun builder(url: String) =
			AvatarBuilder(url)
	}
}
