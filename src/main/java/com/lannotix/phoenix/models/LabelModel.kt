/*
 * Holds the settings for one label as an immutable value with value equality and copy(). Most
 * fields are nullable and default to null, while hasLabel, colorCode, singleLine and iconPaddingDp
 * start at false, BLUE, false and 4f.
 */
package com.lannotix.phoenix.models

import com.lannotix.phoenix.components.LabelView

data class LabelModel(
    val text: String? = null,
    val color: Int? = null,
    val textSize: Float? = null,
    val backgroundColor: Int? = null,
    val marginLeft: Int? = null,
    val marginRight: Int? = null,
    val marginTop: Int? = null,
    val marginBottom: Int? = null,
    val labelStyle: LabelView.LabelStyle? = null,
    val hasLabel : Boolean = false,
    val colorCode : LabelView.ColorCode = LabelView.ColorCode.BLUE,
    val id: String?= null,
    val singleLine: Boolean = false,
    val iconRes: Int? = null,           // Icon shown next to the label text
    val iconPaddingDp: Float = 4f,      // Optional padding around the icon in dp

    val textTypeFace: Int? = null

)
