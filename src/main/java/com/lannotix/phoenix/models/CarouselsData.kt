/*
 * Holds the content and layout settings for one carousel item: an image with its size and margins,
 * a caption and a description with their margins, text size, color, typeface and gravity, and a
 * list of labels with shared margins.
 */
package com.lannotix.phoenix.models

import androidx.annotation.Keep

@Keep
data class CarouselsData(
    val id: String? = null,
    val imageUrl: String? = null,
    val redirectionUrl: String? = null,
    val caption: String? = null,
    val description: String? = null,
    val captionLeftMargin: Float? = null,
    val captionRightMargin: Float? = null,
    val captionTopMargin: Float? = null,
    val captionBottomMargin: Float? = null,
    val captionTextSize: Float? = null,
    val captionTextColor: Int? = null,
    val captionTypeFace: Int? = null,
    val descriptionTypeFace: Int? = null,
    val descriptionLeftMargin: Float? = null,
    val descriptionRightMargin: Float? = null,
    val descriptionTopMargin: Float? = null,
    val descriptionBottomMargin: Float? = null,
    val descriptionTextSize: Float? = null,
    val descriptionTextColor: Int? = null,
    val imageWidth: Int? = null,
    val imageHeight: Int? = null,
    val imageLeftMargin: Float? = null,
    val imageRightMargin: Float? = null,
    val imageTopMargin: Float? = null,
    val imageBottomMargin: Float? = null,
    val captionGravity: Int? = null,
    val descriptionGravity: Int? = null,
    val labels: List<LabelModel>? = null,
    val labelLeftMargin: Float? = null,
    val labelRightMargin: Float? = null,
    val labelTopMargin: Float? = null,
    val labelBottomMargin: Float? = null,
    val descriptionPosition: String? = null
)
