package com.lannotix.chat.model.nickname

import android.content.Context
import com.lannotix.chat.R

/**
 * The nickname form's state: the typed [nickname], whether the server found it free ([isAvailable], null until
 * asked) and the user's current name ([clientName]), which is neither an error nor a change.
 */
data class NicknameFormStatus(
    val nickname: String? = null,
    val isAvailable: Boolean? = null,
    val clientName: String? = null,
) {
    enum class ValidationError { NO_ERROR, INVALID_LENGTH, INVALID_CHARACTERS, NOT_AVAILABLE }

    // 4 to 30 lowercase letters, digits or underscores, as the social profile's check reads.
    val nameValidity: ValidationError
        get() = when {
            (nickname ?: "").length !in 4..30 -> ValidationError.INVALID_LENGTH
            !(nickname ?: "").matches(Regex("^[a-z0-9_]+$")) -> ValidationError.INVALID_CHARACTERS
            isAvailable == false -> ValidationError.NOT_AVAILABLE
            else -> ValidationError.NO_ERROR
        }

    /** No message before anything is typed or for the current name. */
    fun getErrorMessage(context: Context): String? {
        if (nickname == null || nickname == clientName) return null
        return when (nameValidity) {
            ValidationError.INVALID_LENGTH -> context.getString(R.string.nickname_character_length)
            ValidationError.INVALID_CHARACTERS -> context.getString(R.string.nickname_description)
            ValidationError.NOT_AVAILABLE -> context.getString(R.string.account_social_profile_text_error_taken_nickname)
            ValidationError.NO_ERROR -> null
        }
    }

    /** A new, well-formed name that the server found free. */
    fun shouldShowTickMark(): Boolean =
        nickname != null && nickname != clientName && nameValidity == ValidationError.NO_ERROR && isAvailable == true
}
