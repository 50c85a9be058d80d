/*
 * Holds the data for a story page: a segmented progress bar model plus an ordered list of stories,
 * each with optional text, header, icons and buttons around required composable content.
 */
package com.lannotix.phoenix.ui.pages

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.lannotix.phoenix.ui.components.ButtonView
import com.lannotix.phoenix.ui.components.IconView
import com.lannotix.phoenix.ui.components.TextView
import com.lannotix.phoenix.ui.widgets.HeaderView
import com.lannotix.phoenix.ui.widgets.SegmentedProgressBarGroupView

class StoriesPageView {
    data class Model(
        val modifier: Modifier = Modifier,
        val segmentedProgressBarGroupViewModel: SegmentedProgressBarGroupView.Model,
        val modelList: List<StoryModel>
    )

    /**
     * The navigation lambdas cast their action argument to this enum and report it to onEvent with
     * the page index and elapsed milliseconds.
     */
    enum class NAVIGATION {
        PREVIOUS,
        NEXT,
        AUTO,
        CLOSE,
        GET_STARTED
    }

    /**
     * Every slot defaults to null except content, which each story must supply.
     */
    data class StoryModel(
        val primaryText: TextView.Model? = null,
        val secondaryText: TextView.Model? = null,
        val header: HeaderView.Model? = null,
        val startIcon: IconView.Model? = null,
        val centerButton: ButtonView.Model? = null,
        val endButton: ButtonView.Model? = null,
        val endIcon: IconView.Model? = null,
        val content: @Composable () -> Unit
    )
}
