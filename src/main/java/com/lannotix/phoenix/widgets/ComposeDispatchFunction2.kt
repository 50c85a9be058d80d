/*
 * Routes a two-argument call to one of sixteen targets chosen by the captured sig, always passing
 * the captured arg along. In sigs 0 through 11, p1 is cast to Composer and p2 to Int. Sig 12 casts
 * them to View and WindowInsetsCompat, and sig 13 resolves a view by id. Sig 14 and the fallback
 * use only p1. In every branch the casts happen at call time, so arguments of the wrong type fail
 * there with ClassCastException.
 */
package com.lannotix.phoenix.widgets

import android.view.View
import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import androidx.core.view.WindowInsetsCompat
import com.lannotix.chat.ui.compose.SocialProfileCardLoader
import com.lannotix.core.utils.KotlinEpoxyHolder
import com.brirazo.libs.ui.components.MovePayFooter
import com.facebook.react.devsupport.LogBoxDialog
import kotlin.reflect.KProperty

/**
 * Two-argument callback that selects its target by [sig] and passes the
 * captured [arg] along with both arguments.
 */
class ComposeDispatchFunction2(
    private val arg: Int,
    private val sig: Int
) : Function2<Any?, Any?, Any?> {

    /**
     * Any sig outside 0 to 14, negative values included, falls through to the else branch.
     */
    override fun invoke(p1: Any?, p2: Any?): Any? = when (sig) {
        0 -> previewCompactCardViewWithIcon(arg, p1 as Composer, p2 as Int)
        1 -> previewFullCardExtended(arg, p1 as Composer, p2 as Int)
        2 -> animateRewardsMiniCardPreview(arg, p1 as Composer, p2 as Int)
        3 -> animateBrirazoMiniCardPreview(arg, p1 as Composer, p2 as Int)
        4 -> compactCardViewExpandedPreviewContent(arg, p1 as Composer, p2 as Int)
        5 -> summaryCardViewPreviewContent(arg, p1 as Composer, p2 as Int)
        6 -> miniCardSpinnerPreview(arg, p1 as Composer, p2 as Int)
        7 -> rewardsStartEarningCardPreview(arg, p1 as Composer, p2 as Int)
        8 -> miniRewardsLoadingCardPreview(arg, p1 as Composer, p2 as Int)
        9 -> invokeTimelineViewPreview(arg, p1 as Composer, p2 as Int)
        10 -> timerViewPreviewScopeUpdate(arg, p1 as Composer, p2 as Int)
        11 -> invokeTravelSummaryViewPreview(arg, p1 as Composer, p2 as Int)
        12 -> LogBoxDialog.a(arg, p1 as View, p2 as WindowInsetsCompat)
        13 -> {
            val holder = p1 as KotlinEpoxyHolder
            val property = p2 as KProperty<*>
            // Here arg is a view id looked up in the holder's view; a miss throws, for example
            // "View ID 42 for 'title' not found." when the property is named title.
            holder.view.findViewById<View>(arg)
                ?: throw IllegalStateException("View ID $arg for '${property.name}' not found.")
        }
        // The expression arg or 1 forces the lowest bit on before updateChangedFlags is applied,
        // so an arg of 4 becomes 5 and an arg of 5 stays 5.
        14 -> SocialProfileCardLoader(p1 as Composer, updateChangedFlags(arg or 1))
        else -> MovePayFooter(p1 as Composer, updateChangedFlags(arg or 1))
    }
}
