/*
 * Hosts the call screens in a navigation host, lets the activity appear over the lock screen and
 * wake the display, and sends back and up presses to the navigation controller. When a new intent
 * reaches the running activity, its doEnd value is handed to the view model's LiveData for
 * observers to react to.
 */
package com.lannotix.sendbird_call.ui

import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.view.WindowManager
import androidx.activity.OnBackPressedCallback
import androidx.activity.viewModels
import androidx.databinding.ViewDataBinding
import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment
import com.lannotix.core.ui.BaseActivity
import com.lannotix.sendbird_call.CallViewModel
import com.lannotix.sendbird_call.R
import com.lannotix.sendbird_call.ServiceData
import com.lannotix.sendbird_call.databinding.ActivityCallMainSendbirdBinding

internal class CallMainActivity : BaseActivity() {

    /**
     * Scoped to this activity, so the same instance survives configuration changes.
     */
    private val viewModel: CallViewModel by viewModels()

    /**
     * Lazy because the host fragment only exists once the layout is inflated in onCreate; reading
     * it earlier would fail the cast.
     */
    private val navController: NavController by lazy {
        (supportFragmentManager.findFragmentById(R.id.nav_host_fragment_call) as NavHostFragment).navController
    }

    private val pressBackCallback = object : OnBackPressedCallback(true) {
        override fun handleOnBackPressed() {
            // At the start destination (no previous entry) popBackStack would leave an empty host,
            // so the activity finishes instead.
            if (navController.previousBackStackEntry == null || !navController.popBackStack()) {
                finish()
            }
        }
    }

    init {
        // Bound to this activity's lifecycle, so the callback is active only while the activity is
        // started and is removed on destroy.
        onBackPressedDispatcher.addCallback(this, pressBackCallback)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // From API 27 these activity methods replace the window flags used on older releases.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O_MR1) {
            this.setShowWhenLocked(true)
            this.setTurnScreenOn(true)
        } else {
            window.addFlags(
                WindowManager.LayoutParams.FLAG_SHOW_WHEN_LOCKED
                        or WindowManager.LayoutParams.FLAG_TURN_SCREEN_ON
            )
        }

        val binding: ViewDataBinding = ActivityCallMainSendbirdBinding.inflate(layoutInflater)
        setContentView(binding.root)
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        // If the extra is absent, null is posted.
        viewModel.intentLiveData.postValue(
            intent.getParcelableExtra<ServiceData>("activityIntentData")?.doEnd
        )
    }

    override fun onSupportNavigateUp(): Boolean {
        // Falls back to the default handling when the graph has no destination to go up to.
        return navController.navigateUp() || super.onSupportNavigateUp()
    }

    companion object
}
