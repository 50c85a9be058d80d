package com.lannotix.ui.games

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.content.pm.ActivityInfo
import android.os.Bundle
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.appcompat.app.AppCompatActivity
import com.lannotix.chat.util.ChatDeeplinkConstants

/**
 * Plays a game of the games catalogue: the game's page on the play domain, full screen in a web
 * view, in landscape when the game's orientation is 1 and in portrait otherwise.
 */
class GamesActivity : AppCompatActivity() {

    @SuppressLint("SetJavaScriptEnabled")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        requestedOrientation = if (intent.getIntExtra(EXTRA_ORIENTATION, 0) == 1) {
            ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE
        } else {
            ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
        }
        title = intent.getStringExtra(EXTRA_TITLE).orEmpty()
        val webView = WebView(this)
        webView.settings.javaScriptEnabled = true
        webView.webViewClient = WebViewClient()
        setContentView(webView)
        webView.loadUrl(ChatDeeplinkConstants.AA_DOMAIN_PLAY_URL + intent.getStringExtra(EXTRA_GAME_ID).orEmpty())
    }

    companion object {
        const val EXTRA_CATEGORY = "category_name"
        const val EXTRA_TITLE = "game_title"
        const val EXTRA_GAME_ID = "game_id"
        const val EXTRA_ORIENTATION = "orientation"

        /** What the chat's games bridges start a game through. */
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
    }
}
