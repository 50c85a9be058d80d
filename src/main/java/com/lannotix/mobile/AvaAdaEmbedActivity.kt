/*
 * Shows the base class's embedded chat inside this app's own screen. start packs the encrypted
 * user text, intent and source into extras. onCreate turns those extras into chat settings and
 * puts them on the intent before it calls the base onCreate. A view passed to setContentView(View)
 * is stored in adaView rather than shown. onCreate then inflates its own layout through the
 * resource-id overload and moves adaView into the chat frame, so super.onCreate must run before
 * that inflation.
 */
package com.lannotix.mobile

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.FrameLayout
import androidx.appcompat.widget.AppCompatTextView
import com.lannotix.chat.util.Utils
import com.lannotix.core.holder.ConstantHolder
import com.lannotix.core.utils.prefrences.IPreferenceHelper
import com.lannotix.util.AppUtils
import org.koin.java.KoinJavaComponent
import support.ada.embed.ui.AdaEmbedActivity
import support.ada.embed.widget.AdaEmbedView
import timber.log.Timber

class AvaAdaEmbedActivity : AdaEmbedActivity() {
    var adaView: View? = null
    private val preferenceHelper: IPreferenceHelper = KoinJavaComponent.get(IPreferenceHelper::class.java)

    companion object {

        fun start(context: Context, cipherText: String, intentText: String, source: String) {
            val startIntent = Intent(context, AvaAdaEmbedActivity::class.java)
            // The transition is applied only when the context is an Activity, because
            // overridePendingTransition exists only there.
            if (context is Activity) {
                context.overridePendingTransition(R.anim.pull_in_left, R.anim.push_out_right)
            }
            startIntent.putExtra("AVA_CHIPER_TEXT", cipherText)
            startIntent.putExtra("intent", intentText)
            startIntent.putExtra("source", source)
            context.startActivity(startIntent)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        val chipherText = intent?.getStringExtra("AVA_CHIPER_TEXT") ?: ""
        val sendIntent = intent?.getStringExtra("intent") ?: ""
        // Missing extras fall back to empty text and "MOBILE". The blank check below also maps an
        // empty source, such as "", to "MOBILE".
        val source = intent?.getStringExtra("source") ?: "MOBILE"

        val builder: AdaEmbedView.Settings.Builder = AdaEmbedView.Settings.Builder(ConstantHolder.getAvaHandle())
            .metaFields(
                hashMapOf(
                    "sso_user_data" to chipherText,
                    "intent" to sendIntent,
                    "source" to source.ifBlank { "MOBILE" },
                    "platform" to "Android"
                )
            )
        // Only the length is logged, so the encrypted user data itself is not written to the log.
        Timber.d("ava activity encoded text length: %d", chipherText.length)
        val settings = builder.language(AppUtils.getAvaLanguage(preferenceHelper.languageOrDefault)).build()
        // This is written before super.onCreate, so the settings are already on the intent when
        // the base class's onCreate runs.
        intent.putExtra("EXTRA_SETTINGS", settings)
        super.onCreate(savedInstanceState)

        setContentView(R.layout.ava_chat_view)
        val toolbar = findViewById<View>(R.id.toolbar)
        if (supportActionBar != null) {
            supportActionBar!!.setDisplayHomeAsUpEnabled(true)
            supportActionBar!!.setDisplayShowHomeEnabled(true)
        }

        val btnBack = toolbar?.findViewById<View>(R.id.backButton)
        btnBack?.setOnClickListener { finish() }
        val adaChatFrame = findViewById<FrameLayout>(R.id.ada_chat_frame)
        adaChatFrame?.apply {
            // Clearing the frame first makes the chat view its only child.
            removeAllViews()
            addView(adaView)
        }
        val tvTitle = findViewById<AppCompatTextView>(R.id.tv_title)
        tvTitle?.apply {
            text = if (Utils.isChatWithBoEnabled()) getString(R.string.drawer_chat_with_bo) else getString(R.string.drawer_chat_with_ava)
        }

    }

    override fun onDestroy() {
        super.onDestroy()
        // Drops the stored chat view so this activity no longer holds it after destruction.
        adaView = null
    }

    // Keeps the chat view built by the base activity so it can be placed inside this activity's own layout
    override fun setContentView(view: View?) {
        adaView = view
    }
}
