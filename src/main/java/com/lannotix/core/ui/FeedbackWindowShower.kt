/*
 * Shows a floating feedback panel over the activity. It builds 120×180 dp non-focusable panel
 * window params, inflates the feedback layout and gives it a rounded colored background and a
 * slide-in animation. It then passes the views, window manager and params to ShowWindowDrawTask on
 * the main thread. The FrameLayout `count` is shared by the animation listener, the draw task and
 * every click listener.
 */
package com.lannotix.core.ui

import android.content.Context
import android.graphics.PixelFormat
import android.graphics.drawable.GradientDrawable
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.WindowManager
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.lifecycle.lifecycleScope
import app.screenshot.ScreenshotPreviewClickListener
import com.lannotix.core.R
import com.lannotix.core.utils.dp
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class FeedbackWindowShower(private val activity: BaseActivity) : () -> Unit {

    override fun invoke() {
        // Nothing is built for an activity that is already finishing.
        if (activity.isFinishing) return

        val layoutParams = WindowManager.LayoutParams(
            120.dp(),
            180.dp(),
            WindowManager.LayoutParams.TYPE_APPLICATION_PANEL,
            WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE,
            PixelFormat.TRANSLUCENT,
        )

        // Only horizontal gravity is set, so the panel is anchored to the end edge.
        layoutParams.gravity = Gravity.END

        val windowManager = activity.getSystemService(Context.WINDOW_SERVICE) as WindowManager

        val inflater: LayoutInflater = activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        val mView = inflater.inflate(R.layout.layout_feedback, null)
        val m2View = mView.rootView

        val layout: View = m2View.findViewById<View>(R.id.layout)!!

        val cross_button_img = mView.findViewById<View>(R.id.ivCrossButton) as ImageView
        val feed_back = mView.findViewById<View>(R.id.tvFeedBack) as TextView
        val feed_back_ss = mView.findViewById<View>(R.id.iv_ss) as ImageView
        val feed_back_txt = mView.findViewById<View>(R.id.iv_feedBack) as ImageView


        // The close button removes this container, not mView, so it must be attached to the window
        // by the time the cross is tapped.
        val count = FrameLayout(activity.baseContext)

        val shape = GradientDrawable()

        // The radius is in pixels, not dp, so the corners look smaller on denser screens.
        shape.setCornerRadius(12f)

        // below line is to set color
        // we are passing our color as integer.
        shape.setColor(activity.baseContext.resources.getColor(R.color.color_4C4C50, null))


        layout.background = shape

        val animationLeft: Animation =
            AnimationUtils.loadAnimation(activity.baseContext, R.anim.slide_in_left_anim)

        animationLeft.setAnimationListener(ShowWindowAnimationListener(mView, activity, count))

        activity.lifecycleScope.launch(Dispatchers.Main) {
            ShowWindowDrawTask(feed_back_ss, activity,
                mView, count,windowManager,layoutParams,
                animationLeft,layout).run()
        }

        // If `count` was never added to the window, this removal throws.
        cross_button_img.setOnClickListener { windowManager.removeView(count) }

        // Each button passes `count` and its own integer to the listener: screenshot 2, feedback
        // icon 0, feedback text 1.
        feed_back_ss.setOnClickListener(
            ScreenshotPreviewClickListener(activity, count, 2)
        )

        feed_back_txt.setOnClickListener(
            ScreenshotPreviewClickListener(activity, count, 0)
        )

        feed_back.setOnClickListener(
            ScreenshotPreviewClickListener(activity, count, 1)
        )
    }
}
