package com.lannotix.ui.sso

import android.animation.ValueAnimator
import com.google.android.material.card.MaterialCardView

/**
 * Animates the card's stroke width from [from] to [to] pixels over [duration] ms; the caller
 * starts it.
 */
fun startStrokeWidthAnimation(card: MaterialCardView, from: Int, to: Float, duration: Long): ValueAnimator? =
    ValueAnimator.ofFloat(from.toFloat(), to).setDuration(duration).apply {
        addUpdateListener { card.strokeWidth = (it.animatedValue as Float).toInt() }
    }

/**
 * Animates the card's stroke colour from [from] to [to] over [duration] ms; the caller starts it.
 */
fun startStrokeColorAnimation(card: MaterialCardView, from: Int, to: Int, duration: Long): ValueAnimator? =
    ValueAnimator.ofArgb(from, to).setDuration(duration).apply {
        addUpdateListener { card.strokeColor = it.animatedValue as Int }
    }
