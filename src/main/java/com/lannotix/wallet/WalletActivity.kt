/*
 * Hosts the wallet navigation graph in one activity, started through open with the screen name in
 * the WalletScreenName extra. The enable_quateza flag is read twice: in attachBaseContext to wrap
 * the context in RemoteContextThemeWrapper, and in onCreate to pick the matching theme, so both
 * checks must agree. Back presses pop the navigation stack and finish the activity once nothing is
 * left to pop.
 */
package com.lannotix.wallet

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.activity.OnBackPressedCallback
import androidx.navigation.findNavController
import com.lannotix.core.CoreManager
import com.lannotix.core.ui.BaseActivity
import com.lannotix.wallet.databinding.WalletActivityWalletBinding
import io.quateza.android.RemoteContextThemeWrapper

class WalletActivity : BaseActivity() {
    companion object {
        fun open(context: Context?,screenName: String?) {
            val intent = Intent(context, WalletActivity::class.java)
            intent.putExtra("WalletScreenName",screenName)
            context?.startActivity(intent)
        }
    }


    private val navController by lazy { findNavController(R.id.nav_host_fragment) }
    private val pressBackCallback by lazy {
        object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                val popped = navController.popBackStack()
                if (!popped) finish()
            }
        }
    }

    init {
        onBackPressedDispatcher.addCallback(this, pressBackCallback)
    }

    override fun attachBaseContext(newBase: Context?) {
        if (CoreManager.isFlagEnabled("enable_quateza")) {
            newBase?.let { super.attachBaseContext(RemoteContextThemeWrapper(it)) }
        } else {
            super.attachBaseContext(newBase)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        if (CoreManager.isFlagEnabled("enable_quateza")) {
            setTheme(R.style.WalletTheme)
        } else {
            setTheme(R.style.AppThemeMaterial)
        }


        // On a restore, the activity relaunches itself with the same intent and finishes with no
        // animation, so the screen starts over from the original intent instead of the saved
        // state.
        if (savedInstanceState != null) {
            startActivity(intent)
            finish()
            overridePendingTransition(0, 0)
        }
        val binding = WalletActivityWalletBinding.inflate(layoutInflater)
        setContentView(binding.root)
    }

    override fun onSupportNavigateUp(): Boolean {
        return navController.navigateUp() || super.onSupportNavigateUp()
    }
}
