/*
 * Handles a generic dialog's buttons for the home fragment: the first opens profile verification
 * and the second signs the user out.
 */
package com.lannotix.home.view

import com.lannotix.dialog.generic.ui.GenericDialog
import com.lannotix.mobile.MainActivity

class ForceProfileVerificationDialogListener(private val fragment: HomeFragmentV2) : GenericDialog.GenericDialogListener() {

    override fun onGenericDialogButtonClicked(buttonAction: String?, buttonActionURL: String?) {
        fragment.openProfileVerification()
    }

    /**
     * Sign-out is skipped when the fragment is detached or its host is not a MainActivity.
     */
    override fun onGenericDialogButtonTwoClicked(buttonAction: String?, buttonActionURL: String?) {
        (fragment.activity as? MainActivity)?.SignOut(null)
    }
}
