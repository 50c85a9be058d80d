/*
 * Supplies a GenericDialog listener whose button callback ignores the action and URL entirely.
 */
package com.lannotix.sso.account.addresses

import com.lannotix.dialog.generic.ui.GenericDialog

class AddressDetailsFragmentShowDialogListener : GenericDialog.GenericDialogListener() {
    override fun onGenericDialogButtonClicked(buttonAction: String?, buttonActionURL: String?) {
        //noop
    }
}
