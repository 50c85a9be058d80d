package com.lannotix.ui.main

import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.view.animation.TranslateAnimation
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.view.isVisible
import androidx.lifecycle.lifecycleScope
import androidx.navigation.NavController
import androidx.navigation.ui.setupWithNavController
import app.home.callbacks.LambdaDispatcher
import app.main.ui.MainBottomBarClickListener
import app.main.ui.MainNavigationAction
import app.sso.callbacks.DestinationChangeListener
import com.lannotix.analytics.AnalyticsWrapper
import com.lannotix.chat.ChatAnalytics
import com.lannotix.core.ui.BaseFragment
import com.lannotix.mobile.R
import com.lannotix.mobile.databinding.MainFragmentBinding
import kotlinx.coroutines.launch

/**
 * The main screen after the splash: hosts the bottom tabs in R.id.main_nav_host_fragment (graph
 * nav_graph_move). The bottom bar holds Home, My orders, Check-in (which takes Home's place while a
 * check-in is open), Account and Wallet; Chat is the floating button that the bar cradles, since a
 * bottom navigation view holds at most five items.
 */
class MainFragment : BaseFragment<MainFragmentBinding>() {

    /** Where the bottom app bar stands, as ScrollAnimationBehavior reports it. */
    enum class State { ON_LAYOUT_CHANGE, SCROLLED_DOWN, SCROLLED_UP }

    override val layoutId = R.layout.main_fragment

    val analyticsWrapper: AnalyticsWrapper by lazy { AnalyticsWrapperLookup(this, null, null).invoke() }

    @JvmField
    val chatAnalytics: Lazy<ChatAnalytics> = lazy { ChatAnalyticsLookup(this, null, null).invoke() }

    var scrollState = State.ON_LAYOUT_CHANGE

    lateinit var bottomBarLayoutParams: CoordinatorLayout.LayoutParams

    private var purchasesTabSelected = false

    /** The controller of the tabs' nav host; null until the view is created. */
    val navController: NavController?
        get() = MainNavigationAction(this, 0).invoke() as NavController?

    fun navController(): NavController? = navController

    /** Check-in opened from a deep link falls back to the tabs' controller. */
    fun checkInArguments(): NavController? = navController

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val binding = binding ?: return
        navController?.let { controller ->
            binding.homeBottomBar.setupWithNavController(controller)
            controller.addOnDestinationChangedListener(DestinationChangeListener(this, 3))
        }
        bottomBarLayoutParams = binding.bottomAppBar.layoutParams as CoordinatorLayout.LayoutParams
        bottomBarLayoutParams.behavior = ScrollAnimationBehavior(this)
        binding.ivChat.setOnClickListener(MainBottomBarClickListener(this, 0))
        binding.composeView.setContent { OnViewCreatedContent(this, binding.composeView) }
        parentFragmentManager.setFragmentResultListener("finish_webview", viewLifecycleOwner) { key, bundle ->
            LambdaDispatcher(this, 5).invoke(key, bundle)
        }
        viewLifecycleOwner.lifecycleScope.launch { collectDeepLinks() }
    }

    fun setPurchasesTabSelected(selected: Boolean) {
        purchasesTabSelected = selected
    }

    /** Shows or hides the chat options above the chat button. */
    fun setOptionVisible(visible: Boolean) {
        binding?.flChatOption?.isVisible = visible
    }

    /** Slides the chat options in from below the bar, or out when the bar is scrolled up. */
    fun animateOptionView(view: View, scrolledUp: Boolean) {
        val options = binding?.flChatOption ?: return
        val height = options.height.toFloat().takeIf { it > 0 } ?: view.height.toFloat()
        val animation = if (scrolledUp) TranslateAnimation(0f, 0f, 0f, height) else TranslateAnimation(0f, 0f, height, 0f)
        animation.duration = 200
        options.startAnimation(animation)
    }

    /**
     * While a check-in is open the Check-in item takes Home's place in the bar: the shown item's icon slides out, and
     * once it has (BottomBarHomeCheckInIconHandler2 on opening, 1 on closing) the items swap and the other slides in.
     */
    fun showCheckInItem(open: Boolean) {
        val bar = binding?.homeBottomBar ?: return
        val home = bar.menu.findItem(R.id.nav_bottom_home)
        val checkIn = bar.menu.findItem(R.id.checkInFragmentV2)
        if (checkIn == null || checkIn.isVisible == open) return
        val height = bar.height.toFloat()
        val slideIn = TranslateAnimation(0f, 0f, height, 0f).apply { duration = 100 }
        val slideOut = TranslateAnimation(0f, 0f, 0f, height).apply { duration = 100 }
        slideOut.setAnimationListener(if (open) BottomBarHomeCheckInIconHandler2(home, checkIn, this, slideIn)
            else BottomBarHomeCheckInIconHandler1(checkIn, home, this, slideIn))
        bar.findViewById<ViewGroup>(if (open) R.id.nav_bottom_home else R.id.checkInFragmentV2)?.getChildAt(0)?.startAnimation(slideOut)
    }

    fun onSlideDownAnimation() {
        binding?.ivChat?.hide()
        setOptionVisible(false)
    }

    fun onSlideUpAnimation() {
        binding?.ivChat?.show()
    }
}
