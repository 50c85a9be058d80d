/*
 * Declares the data for a page that steps through a list of stories. A page Model combines a
 * modifier, the segmented progress bar's model and one StoryModel per story. NAVIGATION names the
 * ways the page can move between stories or be left.
 */
package com.lannotix.phoenix.pages

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.lannotix.phoenix.components.ButtonView
import com.lannotix.phoenix.components.IconView
import com.lannotix.phoenix.components.TextView
import com.lannotix.phoenix.widgets.HeaderView
import com.lannotix.phoenix.widgets.SegmentedProgressBarGroupView

class StoriesPageView {
    /**
     * How the page moves between stories or is left: the taps and the progress bar, and the page's
     * own buttons.
     */
    enum class NAVIGATION {
        PREVIOUS,
        NEXT,
        AUTO,
        FORWARD,
        BACKWARD,
        PAUSE,
        RESUME,
        CLOSE,
        NEXT_BUTTON,
        CLOSE_BUTTON,
        TITANIC_BUTTON
    }

    /**
     * modelList is ordered, and its order is the order in which the stories are listed.
     */
    data class Model(
        val modifier: Modifier,
        val segmentedProgressBarGroupViewModel: SegmentedProgressBarGroupView.Model,
        val modelList: List<StoryModel>,
    )

    /**
     * Each of the seven slots except content defaults to null, so a story leaves out whatever it
     * doesn't set. content is required and draws the story's body.
     */
    data class StoryModel(
        val primaryText: TextView.Model? = null,
        val secondaryText: TextView.Model? = null,
        val header: HeaderView.Model? = null,
        val startIcon: IconView.Model? = null,
        val centerButton: ButtonView.ButtonModel? = null,
        val endButton: ButtonView.ButtonModel? = null,
        val endIcon: IconView.Model? = null,
        val content: @Composable () -> Unit,
    )
}
