package com.tallevel.litecore.models

/** The language of the wallet's texts; English unless Malay is asked for. */
enum class Language {
    EN, MS;

    companion object {
        fun mapStringToEnum(value: String?): Language =
            entries.firstOrNull { it.name.equals(value, ignoreCase = true) } ?: EN
    }
}
