/*
 * Shows a title-less terms dialog whose text carries terms and privacy policy links. Agree clears
 * the FRESH_APP_INSTALL preference and dismisses without touching the callback. Back dismisses by
 * default and then calls closeScreen, so only refusal reaches the callback.
 */
package com.lannotix.dialog

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.View
import android.view.Window
import android.widget.Button
import android.widget.TextView
import com.lannotix.callback.ActionCallBack
import com.lannotix.core.utils.prefrences.IPreferenceHelper
import com.lannotix.mobile.R
import com.lannotix.util.AppUtils
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

class AppTermConditionDialog(private val mContext: Context,private val mActionCallBack: ActionCallBack) : Dialog(mContext),
    View.OnClickListener,KoinComponent {

    private val preferenceHelper: IPreferenceHelper by inject()

    var termAndConditionText: TextView? = null

    override fun onBackPressed() {
        super.onBackPressed()
        mActionCallBack.closeScreen()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Must come before setContentView, since Android rejects window feature requests once
        // content is set.
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        setContentView(R.layout.app_terms_and_condition)
        findViewById<Button>(R.id.button_agree)?.setOnClickListener(this)

        termAndConditionText = findViewById(R.id.term_and_condition_text)

        // Both calls target the same TextView and differ only in the label and the final argument
        // passed to AppUtils.
        AppUtils.setClickableString(mContext.getString(R.string.drawer_terms),
            termAndConditionText, "", mContext.getString(R.string.drawer_terms), 1)

        AppUtils.setClickableString(mContext.getString(R.string.privacy_policy),
            termAndConditionText, "", mContext.getString(R.string.privacy_policy), 0)
    }

    override fun onClick(v: View) {
        when (v.id) {
            R.id.button_agree -> {
                // apply() writes asynchronously, so dismiss() runs without waiting for the
                // preference to reach disk.
                preferenceHelper.sharedPreference.edit().putBoolean("FRESH_APP_INSTALL", false).apply()
                dismiss()
            }
        }
    }



}
