package tasks

import com.lannotix.home.view.HomeFragmentV2

/**
 * Posted after a home dialog closes; [kind] names the posting path (2 closed, 3 cancelled). Every
 * kind shows the homepage tooltip once the dialog is gone.
 */
class DelayedTooltipTask(private val fragment: HomeFragmentV2, private val kind: Int) : Runnable {

    override fun run() {
        fragment.showHomepageTooltip()
    }
}
