package com.lannotix.sso.account.models

/**
 * How a sticker is drawn, by the type text that the sticker's data carries.
 */
enum class StickerType(val type: String) {
    LOTTIE("lottie"),
    GIF("gif"),
    OTHERS("others"),
}
