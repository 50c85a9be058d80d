/*
 * Login screen whose content is a navigation graph hosted in nav_host_fragment, driven by extras
 * that the companion's start methods write. Each start method packs a fragment type or a result
 * flag, plus redirect or origin values, into a Bundle. All of them except the Fragment overload
 * log a "Login" screen event before launching. Back presses go to a PressBackCallback registered
 * at construction, and it reads navController only through a lambda when a press arrives. onCreate
 * picks the theme, inflates the layout and shows the force-logout dialog when its extra is set.
 */
package com.lannotix.mobile

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.navigation.NavController
import androidx.navigation.findNavController
import com.lannotix.analytics.AnalyticsWrapper
import com.lannotix.core.CoreManager
import com.lannotix.core.ui.BaseActivity
import com.lannotix.core.utils.GenericDialogUtils
import com.lannotix.dialog.generic.ui.GenericDialog
import kotlin.Lazy
import org.koin.java.KoinJavaComponent

class LoginActivity : BaseActivity() {
    /**
     * This is lazy because the nav host view exists only after setContentView in onCreate. Looking
     * it up earlier would fail.
     */
    private val navControllerLazy = lazy { findNavController(R.id.nav_host_fragment) }
    val navController: NavController
        get() = navControllerLazy.value

    private val pressBackCallbackLazy: Lazy<PressBackCallback> =
        lazy { PressBackCallback(this) }

    /**
     * Registering with this activity as lifecycle owner means the callback receives presses only
     * while the activity is at least started. Building the callback here does not touch
     * navController yet.
     */
    init {
        // add pressBackCallback
        onBackPressedDispatcher.addCallback(this, pressBackCallbackLazy.value)
    }

    companion object {
        fun startActivity(context: Context?, fragmentType: Int?, returnUri: Uri) {
            val intent = Intent(context, LoginActivity::class.java)
            val bundle = Bundle()
            // fragmentType!! throws NullPointerException when it is null, before any analytics
            // event or launch happens.
            bundle.putInt("frag_type", fragmentType!!)
            bundle.putString("login_redirect", returnUri.toString())
            //track login screen
            KoinJavaComponent.get<AnalyticsWrapper>(AnalyticsWrapper::class.java).trackScreenEvent("Login")
            intent.putExtras(bundle)
            context?.startActivity(intent)
        }

        fun startActivity(context: Context?, fragmentType: Int?, comingFrom: String?) {
            val intent = Intent(context, LoginActivity::class.java)
            val bundle = Bundle()
            bundle.putInt("frag_type", fragmentType!!)
            bundle.putString("comingFrom", comingFrom)
            //track login screen
            KoinJavaComponent.get<AnalyticsWrapper>(AnalyticsWrapper::class.java).trackScreenEvent("Login")
            intent.putExtras(bundle)
            context?.startActivity(intent)
        }

        fun startActivity(context: Context?, fragmentType: Int?, comingFrom: String?, flightSrchObj: String?) {
            val intent = Intent(context, LoginActivity::class.java)
            val bundle = Bundle()
            bundle.putInt("frag_type", fragmentType!!)
            bundle.putString("comingFrom", comingFrom)
            bundle.putString("searchFLightObj", flightSrchObj)
            KoinJavaComponent.get<AnalyticsWrapper>(AnalyticsWrapper::class.java).trackScreenEvent("Login")
            intent.putExtras(bundle)
            context?.startActivity(intent)
        }

        /**
         * Launches for a result with request code 23, carrying only the startForResult flag: no
         * frag_type and no analytics event. A null fragment means nothing is started.
         */
        fun startActivity(fragment: Fragment?) {
            val intent = Intent(fragment?.context, LoginActivity::class.java)
            val bundle = Bundle()
            bundle.putBoolean("startForResult", true)
            intent.putExtras(bundle)
            fragment?.startActivityForResult(intent, 23)
        }

        fun startActivity(context: Context, fragmentType: Int, showForceLogoutDialog: Boolean, returnUri: Uri?) {
            val intent = Intent(context, LoginActivity::class.java)
            val bundle = Bundle()
            bundle.putInt("frag_type", fragmentType)
            bundle.putBoolean("show_force_logout_dialog", showForceLogoutDialog)
            bundle.putString("login_redirect", returnUri.toString())
            //track login screen
            KoinJavaComponent.get<AnalyticsWrapper>(AnalyticsWrapper::class.java).trackScreenEvent("Login")
            intent.putExtras(bundle)
            // CLEAR_TASK together with NEW_TASK removes every existing activity in the task, so
            // login becomes its only screen.
            intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK
            context.startActivity(intent)
        }
    }

    override fun onSupportNavigateUp(): Boolean {
        // Falls back to the default up handling only when the graph has nothing to navigate up to.
        return navController.navigateUp() || super.onSupportNavigateUp()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // setTheme comes before setContentView so the layout is inflated with the chosen theme.
        if (CoreManager.isFlagEnabled("enable_quateza")) {
            setTheme(R.style.MainScreenTheme_NoActionBar_Quateza)
        } else {
            setTheme(R.style.MainScreenTheme_NoActionBar)
        }
        setContentView(R.layout.activity_login)
        // Missing extras or a missing key count as false, so the dialog appears only when a caller
        // set the flag, as the last start overload does.
        val isForceLogout = intent?.extras?.getBoolean("show_force_logout_dialog", false) ?: false
        if (isForceLogout) {
            val dialog = GenericDialog.newInstance(GenericDialogUtils.getForceLogoutDialog(this))
            dialog.show(supportFragmentManager, "forceLogoutDialog")
        }
    }
}
