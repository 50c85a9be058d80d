package com.lannotix.teltezo.ui

import androidx.lifecycle.Observer
import androidx.lifecycle.lifecycleScope
import com.lannotix.core.mvvm.Resource
import com.lannotix.core.utils.launchSafe
import com.lannotix.teltezo.model.UnlimitedUserDataResponse

/**
 * Observes user data and shows or hides the loading dialog
 * based on the status of the data.
 * On success, the user details are set up.
 */
class ActivatePassResourceObserver(
  private val fragment: ActivatePassFragment
) : Observer<Resource<UnlimitedUserDataResponse?>> {

  /**
   * ERROR and SUCCESS both hide the dialog; any other status leaves it as it is.
   */
  override fun onChanged(resource: Resource<UnlimitedUserDataResponse?>) {
    when (resource.status) {
      Resource.Status.LOADING -> fragment.showLoadingDialog(true)
      Resource.Status.ERROR -> {
        fragment.hideLoadingDialog()
      }
      Resource.Status.SUCCESS -> {
        fragment.hideLoadingDialog()
        val data = resource.data
        // Setup runs in the view lifecycle scope, so it is tied to the fragment's view. data may
        // be null here.
        fragment.viewLifecycleOwner.lifecycleScope.launchSafe(
          block = { fragment.setUpUserDetails(data) }
        )
      }
      else -> {}
    }
  }
}
