/*
 * Geometry helpers: an image's full bounds as a Rect, and a strict containment test.
 */
package com.tallenix.mobileid.image_processor

import android.graphics.Rect
import com.google.mlkit.vision.common.InputImage

internal fun InputImage.toRect() = Rect(0, 0, width, height)

/**
 * Strict test: a rect that touches any edge, such as top 0 against top 0, is not inside.
 */
internal fun Rect.inside(other: Rect) = top > other.top && bottom < other.bottom && left > other.left && right < other.right
