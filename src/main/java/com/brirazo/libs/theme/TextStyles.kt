/*
 * Defines text styles as TextStyle values. Each combines a font size, a numeric weight, a line
 * height and a single-font family built from one font resource. The object creates them together
 * on first access, and every caller shares the same instances.
 */
package com.brirazo.libs.theme

import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp
import com.brirazo.libs.R

object TextStyles {

    /**
     * Each regular/medium pair below (caption, body, sub body) keeps the same size and line
     * height. Only the weight changes, from 400 to 500, along with the font resource.
     */
    val caption_text = TextStyle(
        fontSize = 12.sp,
        fontWeight = FontWeight(400),
        fontFamily = FontFamily(Font(R.font.bp_dmsans_regular)),
        lineHeight = 16.sp
    )

    val caption_text_medium = TextStyle(
        fontSize = 12.sp,
        fontWeight = FontWeight(500),
        fontFamily = FontFamily(Font(R.font.bp_dmsans_medium)),
        lineHeight = 16.sp
    )

    /**
     * A 24sp line height over 16sp text gives a 1.5 ratio; captions use 16 over 12, about 1.33.
     */
    val body_text = TextStyle(
        fontSize = 16.sp,
        fontWeight = FontWeight(400),
        fontFamily = FontFamily(Font(R.font.bp_dmsans_regular)),
        lineHeight = 24.sp
    )

    val body_text_medium = TextStyle(
        fontSize = 16.sp,
        fontWeight = FontWeight(500),
        fontFamily = FontFamily(Font(R.font.bp_dmsans_medium)),
        lineHeight = 24.sp
    )

    val sub_body_text_regular = TextStyle(
        fontSize = 14.sp,
        fontWeight = FontWeight(400),
        fontFamily = FontFamily(Font(R.font.bp_dmsans_regular)),
        lineHeight = 18.sp
    )

    val sub_body_text_medium = TextStyle(
        fontSize = 14.sp,
        fontWeight = FontWeight(500),
        fontFamily = FontFamily(Font(R.font.bp_dmsans_medium)),
        lineHeight = 18.sp
    )

    val heading1 = TextStyle(
        fontSize = 32.sp,
        fontWeight = FontWeight(500),
        fontFamily = FontFamily(Font(R.font.bp_dmsans_medium)),
        lineHeight = 42.sp
    )

    val heading2 = TextStyle(
        fontSize = 24.sp,
        fontWeight = FontWeight(500),
        fontFamily = FontFamily(Font(R.font.bp_dmsans_medium)),
        lineHeight = 32.sp
    )
    /**
     * Despite the name, the weight stays 500 as in heading2; only the font resource differs,
     * bp_dmsans instead of bp_dmsans_medium.
     */
    val heading2_regular = TextStyle(
        fontSize = 24.sp,
        fontWeight = FontWeight(500),
        fontFamily = FontFamily(Font(R.font.bp_dmsans)),
        lineHeight = 32.sp
    )

    val heading3 = TextStyle(
        fontSize = 20.sp,
        fontWeight = FontWeight(500),
        fontFamily = FontFamily(Font(R.font.bp_dmsans_medium)),
        lineHeight = 26.sp
    )
}
