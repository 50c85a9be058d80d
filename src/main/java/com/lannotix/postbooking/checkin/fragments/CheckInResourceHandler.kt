/*
 * Turns each Resource update into view changes on CheckInFragmentV2. Mode 0 drives the check-in
 * list, and any other mode drives the auto check-in switch, its description and its enabled-on
 * label. The handler keeps no state beyond the fragment and mode, and all its work runs through
 * the fragment's members. In both modes, error and no network end loading, and success calls
 * refreshCheckInViews.
 */
package com.lannotix.postbooking.checkin.fragments

import android.text.method.LinkMovementMethod
import android.view.View
import androidx.lifecycle.lifecycleScope
import com.lannotix.core.mvvm.Resource
import com.lannotix.core.utils.DateUtils
import com.lannotix.core.utils.getRemoteString
import com.lannotix.phoenix.extensions.visible
import com.lannotix.postbooking.R
import com.lannotix.postbooking.checkin.model.AutoCheckinData
import com.lannotix.postbooking.checkin.model.Data
import java.time.ZoneId
import java.time.ZonedDateTime
import java.time.format.DateTimeFormatter
import java.util.Locale
import kotlinx.coroutines.launch

/**
 * Handles resource state changes for [CheckInFragmentV2]: the check-in list
 * when [mode] is 0, the auto check-in status otherwise.
 */
class CheckInResourceHandler(
    val fragment: CheckInFragmentV2,
    val mode: Int,
) : (Resource<*>) -> Unit {
    override fun invoke(resource: Resource<*>) {
        with(fragment) {
            if (mode == 0) {
                when (resource.status) {
                    Resource.Status.LOADING -> {
                        // While isRefreshing is true, LOADING leaves the indicator untouched.
                        if (!isRefreshing) showLoading(true)
                    }
                    // The also block runs even when message is null, so loading still ends without
                    // a toast.
                    Resource.Status.ERROR -> resource.message?.let { showToast(it) }.also {
                        showLoading(false)
                        viewModel.trackMemoryEvent()
                    }
                    Resource.Status.NETWORK_NOT_CONNECTED -> {
                        // A missing context or a null string skips only the toast.
                        context?.getRemoteString(R.string.postbooking_toast_dialog_no_internet)?.run {
                            showToast(this)
                        }
                        showLoading(false)
                        viewModel.trackMemoryEvent()
                    }
                    Resource.Status.SUCCESS -> {
                        // A null or empty list skips showing items, but tracking and the refresh
                        // still run.
                        val result = resource.data as List<*>?
                        if (!result.isNullOrEmpty()) {
                            // launch does not wait for showCheckInItems, so the calls below can
                            // run before the items appear.
                            lifecycleScope.launch { showCheckInItems(result) }
                        }
                        viewModel.trackMemoryEvent()
                        refreshCheckInViews()
                    }
                    else -> {}
                }
            } else {
                when (resource.status) {
                    Resource.Status.LOADING -> setAutoCheckinLoading(true)
                    // Both failures only restore the switch, and no toast is shown.
                    Resource.Status.ERROR, Resource.Status.NETWORK_NOT_CONNECTED -> setAutoCheckinLoading(false)
                    Resource.Status.SUCCESS -> {
                        val data: Data? = (resource.data as AutoCheckinData?)?.data
                        // Missing data or a null autoCheckin counts as disabled.
                        isAutoCheckinEnabled = data?.autoCheckin == true
                        autoCheckinUpdatedAt = data?.updatedAt.toString()
                        // With no binding the views are skipped, but the steps after this block
                        // still run.
                        binding?.let { views ->
                            val switch = views.autoCheckinSwitch
                            // The listener is removed first so that setting isChecked from the
                            // server value cannot fire an earlier listener.
                            switch.setOnCheckedChangeListener(null)
                            switch.isChecked = data?.autoCheckin == true
                            val description = views.autoCheckinDescription
                            description.movementMethod = LinkMovementMethod.getInstance()
                            description.text = autoCheckinDescriptionText(data?.autoCheckin == true)
                            val enabledOn = views.autoCheckinEnabledOn
                            if (data?.autoCheckin == true) {
                                // Text that ZonedDateTime.parse cannot read throws
                                // DateTimeParseException.
                                val time = data.updatedAt?.let { ZonedDateTime.parse(it) }
                                // With no updatedAt the label keeps its earlier text but is still
                                // made visible.
                                if (time != null) {
                                    // The time is shown in the device zone as the day number, the
                                    // DateUtils suffix as quoted literal text, the short month,
                                    // the year, the 12-hour hour, the minutes and the AM/PM
                                    // marker.
                                    val formatted = time.withZoneSameInstant(ZoneId.systemDefault()).let { local ->
                                        local.format(DateTimeFormatter.ofPattern("d'${DateUtils.getDayNumberSuffix(local.dayOfMonth)}' MMM yyyy, hh:mma", Locale.getDefault())) }
                                    autoCheckinEnabledOnText = views.autoCheckinContainer.context
                                        ?.getString(R.string.enabled_on, formatted).toString()
                                    enabledOn.text = autoCheckinEnabledOnText
                                }
                                enabledOn.visibility = View.VISIBLE
                            } else {
                                enabledOn.visibility = View.GONE
                            }
                            setupAutoCheckinSwitch()
                        }
                        refreshCheckInViews()
                        // The Compose section is set only when isAutoCheckinComposeEnabled is
                        // true.
                        if (isAutoCheckinComposeEnabled) {
                            composeView.setContent { AutoCheckinSection() }
                        }
                        setupAutoCheckinSwitch()
                        setAutoCheckinLoading(false)
                    }
                    else -> {}
                }
            }
        }
    }

    // Shows either the auto check-in progress indicator or its switch.
    private fun setAutoCheckinLoading(loading: Boolean) {
        // Does nothing without a binding; otherwise exactly one of the two views is shown.
        fragment.binding?.let { views ->
            views.autoCheckinLoading.visible(loading)
            views.autoCheckinSwitch.visible(!loading)
        }
    }
}
