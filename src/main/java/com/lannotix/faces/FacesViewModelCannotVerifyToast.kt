/*
 * Shows the faces_cannot_verify string as a toast through the view model's application context.
 */
package com.lannotix.faces

import com.lannotix.core.utils.applicationContext
import com.lannotix.core.utils.showToast

internal fun FacesViewModel.showFacesCannotVerifyToast() {
    applicationContext.showToast(
        applicationContext.getString(R.string.faces_cannot_verify)
    )
}
