/*
 * Routes a web dialog's completion to the dialog fragment it holds. For request code 0, the bundle
 * and error go to the fragment's i. Any other code copies the bundle into the host activity's
 * result and finishes that activity.
 */
package app.dispatch

import android.app.Activity
import android.content.Intent
import android.os.Bundle

import com.facebook.FacebookException
import com.facebook.internal.FacebookDialogFragment
import com.facebook.internal.WebDialog

class DialogCompletionListener(
    @JvmField val callbackManager: FacebookDialogFragment,
    @JvmField val requestCode: Int,
) : WebDialog.OnCompleteListener {
    override fun onComplete(bundle: Bundle?, error: FacebookException?) {
        val fragment = callbackManager
        when (requestCode) {
            0 -> {
                FacebookDialogFragment.d
                fragment.i(bundle, error)
            }
            else -> {
                FacebookDialogFragment.d
                val activity: Activity? = fragment.activity
                if (activity != null) {
                    // Hands the dialog's values back to the calling activity as its result.
                    val intent = Intent()
                    // A null bundle becomes an empty Bundle, so the result intent is built either
                    // way; if the fragment has no activity, nothing is delivered.
                    intent.putExtras(bundle ?: Bundle())
                    // -1 is Activity.RESULT_OK, so the caller always sees success, even when an
                    // error was passed in.
                    activity.setResult(-1, intent)
                    activity.finish()
                }
            }
        }
    }
}
