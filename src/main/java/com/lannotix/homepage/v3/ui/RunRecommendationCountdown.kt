package com.lannotix.homepage.v3.ui

import androidx.compose.runtime.MutableLongState
import androidx.compose.runtime.MutableState
import com.lannotix.homepage.v3.util.HomePageUtils
import com.lannotix.phoenix.widgets.ContentCardView
import kotlinx.coroutines.delay
import kotlin.math.abs

/**
 * One tick of a recommendation card's countdown, run after a 1 s delay.
 * At 0 → loading + zero text; while positive → text from the positive format, then count down by 1 s;
 * while negative → text from the negative format using the absolute value, then count up by 1 s.
 */
suspend fun runRecommendationCountdown(
    zeroText: String,
    card: MutableState<ContentCardView.SupportingInfo>,
    positiveFormat: String,
    negativeFormat: String,
    millis: MutableLongState,
    loading: MutableState<Boolean>,
    text: MutableState<String>,
) {
    // The delay comes before any state is read, so each call updates the card at most once per
    // second.
    delay(1000L)
    // At zero the counter is left unchanged, so every later tick lands here again.
    if (readRemainingMillis(millis) == 0L) {
        setLoading(loading, true)
        setText(text, zeroText)
        card.value = card.value.let {
            // Replaces the first field, keeps the second, and sets the third to null.
            it.copy(zeroText, it.component2(), null)
        }
    } else if (readRemainingMillis(millis) > 0L) {
        setLoading(loading, false)
        val formatted = positiveFormat.format(
            HomePageUtils.convertMillisToTimeFormat(readRemainingMillis(millis)),
        )
        setText(text, formatted)
        card.value = card.value.let {
            it.copy(formatted, it.component2(), null)
        }
        // A start of 3000 shows 3000, 2000, then 1000 before reaching 0.
        writeRemainingMillis(millis, readRemainingMillis(millis) - 1000L)
    } else if (readRemainingMillis(millis) < 0L) {
        setLoading(loading, false)
        val formatted = negativeFormat.format(
            HomePageUtils.convertMillisToTimeFormat(abs(readRemainingMillis(millis))),
        )
        setText(text, formatted)
        card.value = card.value.let {
            it.copy(formatted, it.component2(), null)
        }
        // Counts toward zero, so -2000 becomes -1000 and then 0.
        writeRemainingMillis(millis, readRemainingMillis(millis) + 1000L)
    }
}
