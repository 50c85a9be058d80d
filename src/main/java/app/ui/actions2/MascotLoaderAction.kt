package app.ui.actions2

import com.lannotix.phoenix.pages.MascotLoaderPageView
import com.lannotix.phoenix.utils.tryRun

/**
 * Index 0 destroys the loader and, if it is still attached, closes it through index 1.
 * Any other index dismisses the loader dialog and navigates up.
 */
class MascotLoaderAction(val pageView: MascotLoaderPageView, val index: Int) : () -> Unit {
    /**
     * Callers must pass argument types that match the index. A mismatch fails with an exception
     * rather than being ignored.
     */
    override fun invoke() {
        when (index) {
            0 -> {
                pageView.apply {
                    destroy()
                    // The close step runs only while the view is still attached to a window, and
                    // is wrapped in tryRun.
                    if (isAttachedToWindow) {
                        tryRun {
                            MascotLoaderAction(pageView, 1).invoke()
                        }
                    }
                }
            }
            else -> {
                pageView.apply {
                    dialogFragment?.apply fragment@{
                        activity?.apply {
                            // The dismiss is skipped if the fragment is not added or is detached,
                            // or if its activity is finishing or destroyed. It is allowed after
                            // state has been saved.
                            if (this@fragment.isAdded && !this@fragment.isDetached && !isFinishing && !isDestroyed) {
                                this@fragment.dismissAllowingStateLoss()
                            }
                        }
                    }
                    // Navigation runs whether or not the dialog was dismissed. It is skipped only
                    // when navController is null.
                    navController?.navigateUp()
                }
            }
        }
    }

}
