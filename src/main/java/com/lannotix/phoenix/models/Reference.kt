package com.lannotix.phoenix.models

import kotlinx.serialization.Serializable

/**
 * The reference tokens (ref): the palette, the typeface and the spacing scale that the system
 * tokens are built from.
 */
@Serializable
data class Reference(
    val palette: Palette = Palette(),
    val typeface: TypeFace = TypeFace(),
    val space: Spaces = Spaces(),
)

/**
 * The reference palette as hex strings; the number is the tone, from 0 (lightest) to 95 (darkest).
 */
@Serializable
data class Palette(
    val neutral0: String = "#FFFFFF",
    val neutral5: String = "#F5F5F6",
    val neutral30: String = "#B3B3B8",
    val neutral50: String = "#808086",
    val neutral70: String = "#4C4C50",
    val neutral80: String = "#333336",
    val neutral90: String = "#212124",
    val neutral95: String = "#121214",
    val red5: String = "#FDECEC",
    val red30: String = "#F59A9A",
    val red50: String = "#E32526",
    val red60: String = "#C41E1F",
    val red70: String = "#A31819",
    val red90: String = "#5C0D0E",
    val green5: String = "#EAF7EE",
    val green30: String = "#8ED4A4",
    val green50: String = "#1E9E4A",
    val green70: String = "#15703A",
    val green80: String = "#105A2E",
    val movegreen50: String = "#00B16A",
    val blue5: String = "#EAF2FD",
    val blue30: String = "#8DB6F2",
    val blue60: String = "#1F5FC4",
    val blue80: String = "#123A78",
    val cyan10: String = "#D9F4F5",
    val cyan20: String = "#B3E9EB",
    val cyan45: String = "#3FBFC4",
    val cyan50: String = "#1FA7AD",
    val cyan80: String = "#0A4F52",
    val cyan90: String = "#023C40",
    val teal50: String = "#00897B",
    val yellow5: String = "#FFF8E5",
    val yellow30: String = "#FFE08A",
    val yellow50: String = "#FFC107",
    val yellow80: String = "#8A6400",
    val gold50: String = "#C9A227",
    val platinum50: String = "#9EA3A8",
    val coral50: String = "#FF6F61",
)
