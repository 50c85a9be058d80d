/*
 * Immutable holder for the text, banner image connection, groups and styling settings of a feature
 * discovery block, every one of them optional or defaulted. equals and hashCode are written by
 * hand over every constructor field in the same order, and toString prints each one. The float
 * fields go through compareTo in equals so that equals stays consistent with hashCode.
 */
package com.lannotix.phoenix.models

public class FeatureDiscovery(
    public val bannerHeader: String? = null,
    public val bannerImageConnection: BannerImageConnection? = null,
    public val bannerRedirectionText: String? = null,
    public val bannerRedirectionUrl: String? = null,
    public val bannerSubHeader: String? = null,
    public val description: String? = null,
    public val group: List<Group>? = null,
    public val title: String? = null,
    public val titleStyleRes: Int = -1,
    public val descriptionStyleRes: Int = -1,
    public val needContainerMargin: Boolean? = true,
    public val titleLineSpacing: Float = 0f,
    public val descriptionLineSpacing: Float = 0f,
) {

    override fun toString(): String =
        "FeatureDiscovery(bannerHeader=$bannerHeader, bannerImageConnection=$bannerImageConnection, bannerRedirectionText=$bannerRedirectionText, bannerRedirectionUrl=$bannerRedirectionUrl, bannerSubHeader=$bannerSubHeader, description=$description, group=$group, title=$title, titleStyleRes=$titleStyleRes, descriptionStyleRes=$descriptionStyleRes, needContainerMargin=$needContainerMargin, titleLineSpacing=$titleLineSpacing, descriptionLineSpacing=$descriptionLineSpacing)"

    /**
     * A new constructor field must be added here, in hashCode and in toString, or two instances
     * that differ only in that field will compare equal.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }

        if (other !is FeatureDiscovery) {
            return false
        }

        if (bannerHeader != other.bannerHeader) {
            return false
        }

        if (bannerImageConnection != other.bannerImageConnection) {
            return false
        }

        if (bannerRedirectionText != other.bannerRedirectionText) {
            return false
        }

        if (bannerRedirectionUrl != other.bannerRedirectionUrl) {
            return false
        }

        if (bannerSubHeader != other.bannerSubHeader) {
            return false
        }

        if (description != other.description) {
            return false
        }

        // List equality compares elements in order, so the same groups in a different order are
        // unequal, and null only equals null.
        if (group != other.group) {
            return false
        }

        if (title != other.title) {
            return false
        }

        if (titleStyleRes != other.titleStyleRes) {
            return false
        }

        if (descriptionStyleRes != other.descriptionStyleRes) {
            return false
        }

        if (needContainerMargin != other.needContainerMargin) {
            return false
        }

        // Unlike ==, compareTo treats NaN as equal to NaN and -0f as different from 0f, which
        // matches Float.hashCode so equal objects hash alike.
        if (titleLineSpacing.compareTo(other.titleLineSpacing) != 0) {
            return false
        }

        if (descriptionLineSpacing.compareTo(other.descriptionLineSpacing) != 0) {
            return false
        }

        return true
    }

    /**
     * Uses the usual 31-multiplier fold, with null fields counted as 0, and Int overflow wraps.
     * With all defaults, eight nulls give 0, then 31*0-1=-1, 31*-1-1=-32, 31*-32+1231 for true
     * gives 239, 31*239+0=7409, and 31*7409+0=229679.
     */
    override fun hashCode(): Int {
        var hash = bannerHeader?.hashCode() ?: 0

        hash = (31 * hash) + (bannerImageConnection?.hashCode() ?: 0)

        hash = (31 * hash) + (bannerRedirectionText?.hashCode() ?: 0)

        hash = (31 * hash) + (bannerRedirectionUrl?.hashCode() ?: 0)

        hash = (31 * hash) + (bannerSubHeader?.hashCode() ?: 0)

        hash = (31 * hash) + (description?.hashCode() ?: 0)

        hash = (31 * hash) + (group?.hashCode() ?: 0)

        hash = (31 * hash) + (title?.hashCode() ?: 0)

        hash = (31 * hash) + (titleStyleRes.hashCode())

        hash = (31 * hash) + (descriptionStyleRes.hashCode())

        hash = (31 * hash) + (needContainerMargin?.hashCode() ?: 0)

        hash = (31 * hash) + (titleLineSpacing.hashCode())

        hash = (31 * hash) + (descriptionLineSpacing.hashCode())

        return hash
    }
}
