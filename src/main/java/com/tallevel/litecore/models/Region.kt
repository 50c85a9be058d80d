package com.tallevel.litecore.models

/** The region of a wallet user; any region but Malaysia is OTHER. */
enum class Region {
    MYS, OTHER;

    companion object {
        fun mapStringToEnum(value: String?): Region =
            entries.firstOrNull { it.name.equals(value, ignoreCase = true) } ?: OTHER
    }
}
