/*
 * Handles a tap on any generic dialog button by opening LoginActivity from the host activity with
 * frag_type set to 1, whatever action or URL the button carries.
 */
package com.lannotix.mobile

import android.content.Intent
import android.os.Bundle
import com.lannotix.dialog.generic.ui.GenericDialog

class ForceLogoutListener(private val activity: MainActivity2) :
    GenericDialog.GenericDialogListener() {

    override fun onGenericDialogButtonClicked(buttonAction: String?, buttonActionURL: String?) {
        val intent = Intent(activity, LoginActivity::class.java)
        val bundle = Bundle()
        bundle.putInt("frag_type", 1)
        intent.putExtras(bundle)
        activity.startActivity(intent)
    }
}
