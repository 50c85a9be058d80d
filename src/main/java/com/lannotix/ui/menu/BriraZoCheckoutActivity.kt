/*
 * Hosts a checkout flow inside a navigation host and sends back presses, up navigation and new
 * intents through that host's NavController. The controller is looked up lazily, so it is first
 * touched after onCreate has set the layout that contains the host fragment.
 */
package com.lannotix.ui.menu

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater

import androidx.activity.OnBackPressedCallback
import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment

import com.lannotix.core.ui.BaseActivity
import com.lannotix.mobile.R
import com.lannotix.mobile.databinding.ActivityBriraZoCheckoutBinding

class BriraZoCheckoutActivity : BaseActivity() {

    lateinit var binding: ActivityBriraZoCheckoutBinding
    private val navController: NavController by lazy {
        val navHostFragment =
            supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment
        navHostFragment.navController
    }
    private val pressBackCallback by lazy {
        object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                // Leave the checkout at the start destination, where popping would leave an empty host
                if (navController.previousBackStackEntry == null || !navController.popBackStack()) {
                    finish()
                }
            }
        }
    }

    /**
     * Registering with this activity as lifecycle owner means the callback only receives back
     * presses while the activity is at least started.
     */
    init {
        onBackPressedDispatcher.addCallback(this, pressBackCallback)
    }

    public override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityBriraZoCheckoutBinding.inflate(LayoutInflater.from(this))
        setContentView(binding.root)
    }

    /**
     * Stores the new intent so later getIntent calls return it, then pops the top destination off
     * the back stack.
     */
    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        setIntent(intent)
        navController.popBackStack()
    }

    /**
     * Falls back to the default up handling when the controller has nothing to navigate up to.
     */
    override fun onSupportNavigateUp(): Boolean {
        return navController.navigateUp()
                || super.onSupportNavigateUp()
    }
}
