/*
 * When run, applies a status bar style to the activity. Kind 0 passes style to StatusBarModule.b.
 * Other kinds turn on light-appearance status bars, which draw dark icons, only when style is
 * "dark".
 */
package app.ui

import android.app.Activity
import androidx.core.view.WindowInsetsControllerCompat
import com.facebook.react.modules.statusbar.StatusBarModule

class StatusBarRunnable(val activity: Activity, val kind: Int, val style:String) :
	Runnable {
	override fun run() {
		when (kind) {
			0 -> {
				StatusBarModule.b(activity, style)
			}
			else -> {
				WindowInsetsControllerCompat(
					activity.window,
					activity.window.decorView
				).isAppearanceLightStatusBars = style == "dark"
			}

		}
	}

}
