package com.lannotix.mobile

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.activity.viewModels
import androidx.annotation.StringRes
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.navigation.NavController
import androidx.window.layout.WindowInfoTracker
import app.callbacks4.HomeActivityAction
import com.lannotix.analytics.AnalyticsWrapper
import com.lannotix.core.location.LocationViewModel
import com.lannotix.core.utils.prefrences.IPreferenceHelper
import com.lannotix.homepage.v3.HomePageViewModel
import com.lannotix.push.RideNotificationHelper
import com.lannotix.rn.RnUiUtils
import com.lannotix.util.DeepLinkRouter
import kotlinx.coroutines.launch
import org.koin.android.ext.android.inject

/**
 * Null when detached or hosted by another activity.
 */
public fun Fragment.mainActivity(): MainActivity2? = this.activity as? MainActivity2

public fun Context.mainActivity(): MainActivity2? = this as? MainActivity2

public fun Context.showErrorMessage(@StringRes id: Int) {
  // The cast passes null for other Context types.
  RnUiUtils.showErrorMessage(this as? MainActivity2, getString(id))
}

/**
 * The launcher activity: hosts the app's navigation graph in R.id.app_nav_host_fragment, which
 * starts at the splash screen. Back presses go to PressBackCallback; the fold state of the window
 * and the device location are collected while the activity lives.
 */
class MainActivity2 : AppCompatActivity() {

    companion object

    /** Null until the nav host fragment is attached by setContentView. */
    val navController: NavController? by lazy(HomeActivityAction(this, 5) as () -> NavController?)

    private val pressBackCallback: PressBackCallback by lazy(HomeActivityAction(this, -1) as () -> PressBackCallback)

    val deepLinkRouter: DeepLinkRouter = DeepLinkRouter()

    val iPreferenceHelper: IPreferenceHelper by inject()
    val iPreferenceHelper2: IPreferenceHelper by inject()
    val preferenceHelper: IPreferenceHelper by inject()
    val analyticsWrapper: AnalyticsWrapper by inject()
    val rideNotificationHelper: RideNotificationHelper by lazy(RideNotificationHelperInjector(this, null, null))

    lateinit var homePageViewModel: HomePageViewModel
    val locationViewModel: LocationViewModel by viewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_main2)
        homePageViewModel = ViewModelProvider(this)[HomePageViewModel::class.java]
        onBackPressedDispatcher.addCallback(this, pressBackCallback)
        val foldStateDetector = FoldStateDetector(WindowInfoTracker.getOrCreate(this), this, this)
        lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                launch { foldStateDetector.detectFoldState() }
                launch { observeLocationUpdates() }
            }
        }
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        setIntent(intent)
        handleDashboardDeepLink(intent)
    }

    /** Routes the deep link of the current intent once the user's profile is complete. */
    fun handleDeepLink() {
        HomeActivityAction(this, 0).invoke()
    }

    fun handleDashboardDeepLink(intent: Intent?) {
        if (intent?.data != null) {
            deepLinkRouter.route(this, intent)
        }
    }
}
