/*
 * Moves the bottom app bar of MainChatFragmentV2 through its static bridge in response to a scroll
 * direction from the landing page. A downward scroll requests a slide down. An upward scroll first
 * checks the bridge's visibility state and, only when the bar is not shown, resets the caller's
 * Compose offset state to 0.dp and requests a slide up.
 */
package chat.ui.callbacks

import androidx.compose.runtime.MutableState
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import com.lannotix.chat.ui.compose.ChatLandingPageView
import com.lannotix.chat.ui.fragment.MainChatFragmentV2

/**
 * Scroll direction listener of [MainChatFragmentV2]; both branches behave the same.
 * Slides the bottom app bar down on a downward scroll, and back up on an upward
 * scroll when it is hidden.
 */
class ScrollDirectionHandler(
    private val fragment: MainChatFragmentV2,
    private val bottomAppBarOffset: MutableState<Dp>,
    private val branch: Int,
) : (Any?) -> Any? {
    override fun invoke(p1: Any?): Any? = when (branch) {
        0 -> {
            val direction = p1 as ChatLandingPageView.ScrollDirection
            // Visibility is read before acting, and a null bridge counts as not shown.
            val isShown = MainChatFragmentV2.bridge?.isBottomAppBarShown(fragment) ?: false
            if (direction == ChatLandingPageView.ScrollDirection.Down) {
                // Slide down is requested without checking whether the bar is already hidden.
                MainChatFragmentV2.bridge?.onBottomAppBarSlideDown(fragment)
            } else if (direction == ChatLandingPageView.ScrollDirection.Up) {
                if (!isShown) {
                    // The offset is reset even when the bridge is null, because only the bridge
                    // calls are null-safe.
                    bottomAppBarOffset.value = 0.dp
                    MainChatFragmentV2.bridge?.onBottomAppBarSlideUp(fragment)
                }
            }
            Unit
        }
        else -> {
            // Same steps as branch 0, so a direction other than Down or Up does nothing here
            // either.
            val direction = p1 as ChatLandingPageView.ScrollDirection
            val isShown = MainChatFragmentV2.bridge?.isBottomAppBarShown(fragment) ?: false
            if (direction == ChatLandingPageView.ScrollDirection.Down) {
                MainChatFragmentV2.bridge?.onBottomAppBarSlideDown(fragment)
            } else if (direction == ChatLandingPageView.ScrollDirection.Up) {
                if (!isShown) {
                    bottomAppBarOffset.value = 0.dp
                    MainChatFragmentV2.bridge?.onBottomAppBarSlideUp(fragment)
                }
            }
            Unit
        }
    }
}
