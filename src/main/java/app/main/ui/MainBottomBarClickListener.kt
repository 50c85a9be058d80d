/*
 * Handles taps on two bottom-bar options of MainFragment, with kind choosing the path: kind 0 runs
 * MainNavigationAction with argument 2, and any other kind runs it with argument 1 and then calls
 * setOptionVisible(true). Before navigating, both paths read the bar's
 * HideBottomViewOnScrollBehavior and pass its scrolled-up flag to animateOptionView. If the bar is
 * not scrolled up, they also slide the bottom app bar up. The bar steps are skipped when
 * bottomBarLayoutParams has not been assigned yet, but navigation still runs.
 */
package app.main.ui

import android.view.View
import com.lannotix.core.utils.tryRun
import com.lannotix.ui.main.MainFragment
import com.google.android.material.behavior.HideBottomViewOnScrollBehavior

/**
 * kind is fixed at construction; only 0 is singled out, and every other value, negatives included,
 * takes the else branch.
 */
class MainBottomBarClickListener(val fragment: MainFragment, val kind: Int) : View.OnClickListener {

    override fun onClick(view: View?) {
        when (kind) {
            0 -> {
                val clickedView = view
                val host = fragment
                // bottomBarLayoutParams is lateinit and may not be assigned yet
                val layoutParams = try {
                    host.bottomBarLayoutParams
                } catch (e: UninitializedPropertyAccessException) {
                    null
                }
                // A null here means the fragment has not assigned the params yet, so the animation
                // and slide steps are skipped while the navigation below still runs.
                if (layoutParams != null) {
                    val params = layoutParams
                    val behavior = params.behavior
                    // This cast throws ClassCastException if the params carry another behavior
                    // type, and it also throws on a null behavior because the target type is
                    // non-null.
                    val hideBehavior = behavior as HideBottomViewOnScrollBehavior<View>
                    val scrolledUp = hideBehavior.isScrolledUp
                    val animateScrolledUp = scrolledUp
                    // The !! throws NullPointerException if the click arrives with a null view.
                    // The animation is told the bar's current scrolled-up state so it can match
                    // it.
                    host.animateOptionView(clickedView!!, animateScrolledUp)
                    val wasScrolledUp = scrolledUp
                    // With HideBottomViewOnScrollBehavior, isScrolledUp false means the bar is
                    // hidden, so slideUp brings it back into view; when it is already up nothing
                    // is slid.
                    if (!wasScrolledUp) {
                        val binding = host.binding
                        if (binding != null) {
                            val mainBinding = binding
                            val bottomAppBar = mainBinding.bottomAppBar
                            val bar = bottomAppBar
                            if (bar != null) {
                                val appBar = bar
                                // The params are read again directly; the null check above already
                                // showed they are assigned, so this access does not throw.
                                val barLayoutParams = host.bottomBarLayoutParams
                                val currentParams = barLayoutParams
                                val barBehavior = currentParams.behavior
                                val hideBarBehavior = barBehavior as HideBottomViewOnScrollBehavior<View>
                                val slideBehavior = hideBarBehavior
                                slideBehavior.slideUp(appBar)
                            }
                        }
                    }
                }
                val navigationHost = host
                val navigationAction = MainNavigationAction(navigationHost, 2)
                val action = navigationAction
                // The navigation action is passed to tryRun as a lambda rather than being invoked
                // directly.
                tryRun { action() }
                return
            }
            else -> {
                val clickedView = view
                val host = fragment
                // bottomBarLayoutParams is lateinit and may not be assigned yet
                val layoutParams = try {
                    host.bottomBarLayoutParams
                } catch (e: UninitializedPropertyAccessException) {
                    null
                }
                if (layoutParams != null) {
                    val params = layoutParams
                    val behavior = params.behavior
                    val hideBehavior = behavior as HideBottomViewOnScrollBehavior<View>
                    val scrolledUp = hideBehavior.isScrolledUp
                    val animateScrolledUp = scrolledUp
                    host.animateOptionView(clickedView!!, animateScrolledUp)
                    val wasScrolledUp = scrolledUp
                    if (!wasScrolledUp) {
                        val binding = host.binding
                        if (binding != null) {
                            val mainBinding = binding
                            val bottomAppBar = mainBinding.bottomAppBar
                            val bar = bottomAppBar
                            if (bar != null) {
                                val appBar = bar
                                val barLayoutParams = host.bottomBarLayoutParams
                                val currentParams = barLayoutParams
                                val barBehavior = currentParams.behavior
                                val hideBarBehavior = barBehavior as HideBottomViewOnScrollBehavior<View>
                                val slideBehavior = hideBarBehavior
                                slideBehavior.slideUp(appBar)
                            }
                        }
                    }
                }
                val navigationHost = host
                // This branch differs from kind 0 only in the argument given to
                // MainNavigationAction and in the setOptionVisible call that follows.
                val navigationAction = MainNavigationAction(navigationHost, 1)
                val action = navigationAction
                tryRun { action() }
                // This runs after the tryRun call, whether or not the bar steps above were
                // skipped.
                host.setOptionVisible(true)
                return
            }
        }
    }
}
