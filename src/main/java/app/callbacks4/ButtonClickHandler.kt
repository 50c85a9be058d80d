/*
 * Runs one of several fixed click actions chosen by caseIndex at construction. Index 0 calls
 * CleverTapHolderHelper.showInbox(), 1 and 2 make no visible change, 4 throws a plain Exception
 * out of onClick, and any other index builds and shows a dialog holding the text of
 * DebugUtil.getCnhClientLog().
 */
package app.callbacks4

import android.view.LayoutInflater
import android.view.View
import android.widget.Button
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import app.ui.dialog.DialogDismissListener
import com.lannotix.analytics.CleverTapHolderHelper
import com.lannotix.fragment.DebugFragment
import com.lannotix.mobile.MainActivity
import com.lannotix.mobile.R
import com.lannotix.ui.sso.LoginFragment
import com.lannotix.util.DebugUtil

/**
 * Click listener whose behaviour is selected by [caseIndex].
 */
class ButtonClickHandler(private val caseIndex: Int) : View.OnClickListener {

    override fun onClick(v: View) {
        // Index 3 has no branch, so it lands in else together with negative and larger values and
        // shows the log dialog.
        when (caseIndex) {
            0 -> {
                val defaultCode = MainActivity.DEFAULT_CODE
                CleverTapHolderHelper.showInbox()
            }
            1 -> {
                val companion = LoginFragment.Companion
            }
            2 -> {
                // Nothing to do.
            }
            4 -> {
                val companion = DebugFragment.Companion
                throw Exception()
            }
            else -> {
                val companion = DebugFragment.Companion
                val builder = AlertDialog.Builder(v.context)
                // With a null root the inflated layout's own root layout params are not applied;
                // the dialog becomes its container once setView is called.
                val view = LayoutInflater.from(v.context).inflate(R.layout.dialog_scrollable_text, null)
                builder.setView(view)
                val dialog = builder.create()
                val textView = view.findViewById<TextView>(R.id.textViewScrollable)
                val buttonClose = view.findViewById<Button>(R.id.buttonClose)
                textView.text = DebugUtil.getCnhClientLog()
                // The dialog must already be created here because the close button's listener is
                // given that dialog instance; show() comes last so the text and listener are in
                // place first.
                buttonClose.setOnClickListener(DialogDismissListener(dialog, 1))
                dialog.show()
            }
        }
    }

    private fun ignoreClick(view: android.view.View) {
        // Intentionally empty.
    }
}
