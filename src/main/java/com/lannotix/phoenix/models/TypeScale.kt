/*
 * Holds a type scale of twelve text styles read from JSON under snake_case keys, any of which may
 * be absent. Callers read styles through the public getters, which return the stored Font or, when
 * it is null, the matching entry of a freshly built default scale that draws on ref.typeface.
 * Equality, hashing and the string form work on the stored, possibly null fields, not on the
 * resolved fonts.
 */
package com.lannotix.phoenix.models

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Only the private constructor properties are serialized, because the public getters have no
 * backing field. A missing key decodes to null through its null default instead of failing.
 */
@Serializable
class TypeScale(
    @SerialName("hero_banner") private val heroBanner: Font? = null,
    @SerialName("heading_1") private val heading1: Font? = null,
    @SerialName("heading_2") private val heading2: Font? = null,
    @SerialName("heading_3") private val heading3: Font? = null,
    @SerialName("heading_4") private val heading4: Font? = null,
    @SerialName("body_text") private val bodyText: Font? = null,
    @SerialName("body_text_medium") private val bodyTextMedium: Font? = null,
    @SerialName("sub_body_text") private val subBodyText: Font? = null,
    @SerialName("sub_body_text_medium") private val subBodyTextMedium: Font? = null,
    @SerialName("caption_text") private val captionText: Font? = null,
    @SerialName("caption_text_medium") private val captionTextMedium: Font? = null,
    @SerialName("caption_text_small") private val captionTextSmall: Font? = null,
) {
    // Each style falls back to the corresponding entry of the default scale when not set
    val hero_banner: Font get() = heroBanner ?: default.heroBanner!!
    /**
     * Reading an unset style builds a whole default scale just to take one entry from it. The !!
     * cannot throw because default passes a non-null Font for all twelve slots. For example, a
     * scale decoded with only heading_1 returns its own heading_1, while body_text returns the
     * default's 16, 1f, 24 Font.
     */
    val body_text: Font get() = bodyText ?: default.bodyText!!
    val body_text_medium: Font get() = bodyTextMedium ?: default.bodyTextMedium!!
    val caption_text: Font get() = captionText ?: default.captionText!!
    val caption_text_medium: Font get() = captionTextMedium ?: default.captionTextMedium!!
    val caption_text_small: Font get() = captionTextSmall ?: default.captionTextSmall!!
    val heading_1: Font get() = heading1 ?: default.heading1!!
    val heading_2: Font get() = heading2 ?: default.heading2!!
    val heading_3: Font get() = heading3 ?: default.heading3!!
    val heading_4: Font get() = heading4 ?: default.heading4!!
    val sub_body_text: Font get() = subBodyText ?: default.subBodyText!!
    val sub_body_text_medium: Font get() = subBodyTextMedium ?: default.subBodyTextMedium!!


    /**
     * Compares the stored fields, so a scale with a style left unset and one that sets it
     * explicitly are unequal even when their getters resolve to matching fonts.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is TypeScale) return false

        if (heroBanner != other.heroBanner) return false
        if (heading1 != other.heading1) return false
        if (heading2 != other.heading2) return false
        if (heading3 != other.heading3) return false
        if (heading4 != other.heading4) return false
        if (bodyText != other.bodyText) return false
        if (bodyTextMedium != other.bodyTextMedium) return false
        if (subBodyText != other.subBodyText) return false
        if (subBodyTextMedium != other.subBodyTextMedium) return false
        if (captionText != other.captionText) return false
        if (captionTextMedium != other.captionTextMedium) return false
        if (captionTextSmall != other.captionTextSmall) return false

        return true
    }

    /**
     * Folds the same twelve fields as equals, in the same order, multiplying by 31 at each step.
     * Unset fields add 0, so an empty scale hashes to 0.
     */
    override fun hashCode(): Int {
        var result = heroBanner?.hashCode() ?: 0
        result = 31 * result + (heading1?.hashCode() ?: 0)
        result = 31 * result + (heading2?.hashCode() ?: 0)
        result = 31 * result + (heading3?.hashCode() ?: 0)
        result = 31 * result + (heading4?.hashCode() ?: 0)
        result = 31 * result + (bodyText?.hashCode() ?: 0)
        result = 31 * result + (bodyTextMedium?.hashCode() ?: 0)
        result = 31 * result + (subBodyText?.hashCode() ?: 0)
        result = 31 * result + (subBodyTextMedium?.hashCode() ?: 0)
        result = 31 * result + (captionText?.hashCode() ?: 0)
        result = 31 * result + (captionTextMedium?.hashCode() ?: 0)
        result = 31 * result + (captionTextSmall?.hashCode() ?: 0)
        return result
    }

    /**
     * Prints the stored values, so unset styles show as null rather than as their defaults.
     */
    override fun toString(): String {
        return "TypeScale(_hero_banner=$heroBanner, _heading_1=$heading1, _heading_2=$heading2, _heading_3=$heading3, _heading_4=$heading4, _body_text=$bodyText, _body_text_medium=$bodyTextMedium, _sub_body_text=$subBodyText, _sub_body_text_medium=$subBodyTextMedium, _caption_text=$captionText, _caption_text_medium=$captionTextMedium, _caption_text_small=$captionTextSmall)"
    }


    /**
     * The arguments are positional, so their order must match the constructor's, from heroBanner
     * to captionTextSmall. Each Font's first argument repeats that slot's JSON key.
     */
    companion object {
        // Built anew on each access so it follows the current typeface reference
        val default: TypeScale
            get() = TypeScale(
                Font("hero_banner", ref.typeface.brand, ref.typeface.weight_medium, 48, 3f, 62),
                Font("heading_1", ref.typeface.brand, ref.typeface.weight_medium, 32, 2f, 42),
                Font("heading_2", ref.typeface.brand, ref.typeface.weight_medium, 24, 1.5f, 32),
                Font("heading_3", ref.typeface.brand, ref.typeface.weight_medium, 20, 1.5f, 26),
                Font("heading_4", ref.typeface.brand, ref.typeface.weight_regular, 14, 0.875f, 18),
                Font("body_text", ref.typeface.brand, ref.typeface.weight_regular, 16, 1f, 24),
                Font("body_text_medium", ref.typeface.brand, ref.typeface.weight_medium, 16, 1f, 24),
                Font("sub_body_text", ref.typeface.brand, ref.typeface.weight_regular, 14, 0.875f, 21),
                Font("sub_body_text_medium", ref.typeface.brand, ref.typeface.weight_medium, 14, 0.875f, 21),
                Font("caption_text", ref.typeface.brand, ref.typeface.weight_regular, 12, 0.75f, 16),
                Font("caption_text_medium", ref.typeface.brand, ref.typeface.weight_medium, 12, 0.75f, 16),
                Font("caption_text_small", ref.typeface.brand, ref.typeface.weight_regular, 10, 0.75f, 14),
            )
    }
}
