/*
 * A full-screen, non-cancelable alert dialog that plays a frame animation from the progress view's
 * background. The first show() runs onCreate, which inflates the layout, looks up the views and
 * starts the animation. showProgress shows the dialog, picks an opaque white or a loading_bg
 * window background, sets an optional title and restarts the animation, and dismiss stops it.
 */
package com.lannotix.core.ui

import android.content.Context
import android.graphics.drawable.AnimationDrawable
import android.os.Bundle
import android.view.ViewGroup.LayoutParams.MATCH_PARENT
import android.view.WindowManager
import android.widget.ImageView
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.widget.AppCompatTextView
import com.lannotix.core.R
import com.lannotix.core.utils.isSet
import com.lannotix.phoenix.extensions.visible

class CustomProgressDialog(context: Context) : AlertDialog(context) {

    override fun dismiss() {
        super.dismiss()
        // Null-safe, so dismissing before onCreate has run does nothing extra.
        loadingAnimation?.stop()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.dialog_custom_loading)
        window?.run {
            // No dimming, so only the window background set in showProgress covers the screen
            // behind.
            setDimAmount(0f)
            setLayout(MATCH_PARENT, MATCH_PARENT)
            addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
        }
        setCancelable(false)
        progressView = findViewById(R.id.progress_view)
        titleView = findViewById<AppCompatTextView?>(R.id.progress_title)
        loadingAnimation = progressView?.background as AnimationDrawable?
        loadingAnimation?.start()
    }
    private var progressView: ImageView? = null
    private var loadingAnimation: AnimationDrawable? = null
    private var titleView: AppCompatTextView? = null

    fun showProgress(blockLoader: Boolean = false, title: String? = null) {
        // Called first so that onCreate has run and the views and animation exist before they are
        // used below.
        show()
        if (blockLoader) {
            window?.setBackgroundDrawableResource(R.color.white)
        } else {
            window?.setBackgroundDrawableResource(R.color.loading_bg)
        }
        // Uses let instead of ?.let, so the view may be null inside, hence the null-safe calls.
        if (title.isSet()) titleView.let {
            it?.visible()
            it?.text = title
        }
        // Reads the drawable again in case onCreate found no animation.
        if (loadingAnimation == null) loadingAnimation =
            progressView?.background as AnimationDrawable?
        loadingAnimation?.start()
    }
}
