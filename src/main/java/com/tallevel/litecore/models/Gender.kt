package com.tallevel.litecore.models

import kotlinx.serialization.Serializable

/** A wallet user's gender; the review screens name the same two values Male and Female as well. */
@Serializable
enum class Gender {
    MALE, FEMALE;

    companion object {
        @JvmField val Male = MALE
        @JvmField val Female = FEMALE
    }
}
