/*
 * Abstract base for rating styles that adds an optional border, a real height and a rating count
 * on top of the InAppStyle it is built from.
 */
package com.moengage.inapp.internal.model.style

import com.moengage.inapp.internal.model.Border

abstract class BaseRatingStyle(
    inAppStyle: InAppStyle,
    val border: Border?,
    val realHeight: Double,
    val numberOfRatings: Int
) : InAppStyle(inAppStyle)
