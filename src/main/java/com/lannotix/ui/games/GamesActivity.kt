package com.lannotix.ui.games

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.content.pm.ActivityInfo
import android.os.Bundle
import android.view.View
import android.webkit.JavascriptInterface
import android.webkit.WebChromeClient
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.lifecycle.ViewModelProvider
import app.games.GamesSystemUiListener
import com.lannotix.chat.viewmodel.GamesViewModel
import com.lannotix.core.ui.BaseActivity
import com.lannotix.core.ui.CustomProgressDialog
import com.lannotix.mobile.databinding.ActivityGamesBinding

/**
 * Plays one game full screen: the game's page (its URL asked from the games service by the game
 * id) in a web view, in the orientation that the game asks for. The page closes the screen
 * through its JavaScript handler.
 */
class GamesActivity : BaseActivity() {

    /** The full-screen flags, applied again whenever the system bars come back. */
    @JvmField
    val systemUiFlags: Int = View.SYSTEM_UI_FLAG_FULLSCREEN or
        View.SYSTEM_UI_FLAG_HIDE_NAVIGATION or
        View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY or
        View.SYSTEM_UI_FLAG_LAYOUT_STABLE

    private lateinit var binding: ActivityGamesBinding
    private val viewModel: GamesViewModel by lazy { ViewModelProvider(this)[GamesViewModel::class.java] }
    private var progressDialog: CustomProgressDialog? = null

    @SuppressLint("SetJavaScriptEnabled")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        requestedOrientation = if (intent.getIntExtra(EXTRA_ORIENTATION, 0) == 1) {
            ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE
        } else {
            ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
        }
        binding = ActivityGamesBinding.inflate(layoutInflater)
        setContentView(binding.root)
        val decorView = window.decorView
        decorView.systemUiVisibility = systemUiFlags
        decorView.setOnSystemUiVisibilityChangeListener(GamesSystemUiListener(decorView, this))

        binding.gameWebView.apply {
            settings.javaScriptEnabled = true
            settings.domStorageEnabled = true
            webViewClient = object : WebViewClient() {
                override fun onPageFinished(view: WebView?, url: String?) {
                    hideProgress()
                }
            }
            webChromeClient = WebChromeClient()
            addJavascriptInterface(WebViewJavascriptInterface(this@GamesActivity), JS_HANDLER)
        }

        viewModel.gameInfoLiveData.observe(this) { info ->
            binding.gameWebView.loadUrl(info.url)
        }
        showProgress()
        viewModel.fetchAllGames(intent.getStringExtra(EXTRA_GAME_ID).orEmpty())
    }

    private fun showProgress() {
        progressDialog = (progressDialog ?: CustomProgressDialog(this)).also { it.show() }
    }

    fun hideProgress() {
        progressDialog?.dismiss()
    }

    override fun onDestroy() {
        hideProgress()
        binding.gameWebView.destroy()
        super.onDestroy()
    }

    /** What the game's page may call: closing the game returns to the screen that opened it. */
    class WebViewJavascriptInterface(activity: GamesActivity) {
        var activity: GamesActivity? = activity

        @JavascriptInterface
        fun closeGame() {
            val gamesActivity = activity ?: return
            gamesActivity.runOnUiThread {
                // An activity that is already finishing or destroyed is left alone.
                if (!gamesActivity.isFinishing && !gamesActivity.isDestroyed) {
                    gamesActivity.hideProgress()
                    gamesActivity.finish()
                }
            }
        }
    }

    companion object {
        private const val EXTRA_CATEGORY = "category_name"
        private const val EXTRA_TITLE = "title"
        private const val EXTRA_GAME_ID = "game_id"
        private const val EXTRA_ORIENTATION = "orientation"
        private const val JS_HANDLER = "gameJSHandler"

        /** The companion as the Java callers name it. */
        @JvmField
        val companion: Companion = this

        /** The launcher that the chat screens start games through. */
        val gamesLauncher: Companion get() = this

        fun startActivity(categoryName: String?, title: String?, gameId: String, orientation: Int, context: Context) {
            context.startActivity(
                Intent(context, GamesActivity::class.java)
                    .putExtra(EXTRA_CATEGORY, categoryName)
                    .putExtra(EXTRA_TITLE, title)
                    .putExtra(EXTRA_GAME_ID, gameId)
                    .putExtra(EXTRA_ORIENTATION, orientation)
                    .apply { if (context !is android.app.Activity) addFlags(Intent.FLAG_ACTIVITY_NEW_TASK) }
            )
        }

        fun startGame(gameId: String, orientation: Int, context: Context) =
            startActivity("", "", gameId, orientation, context)

        /** The close control: leaves the game. */
        fun handleClick(activity: GamesActivity) {
            activity.hideProgress()
            activity.finish()
        }
    }
}
