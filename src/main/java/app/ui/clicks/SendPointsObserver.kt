/*
 * Reacts to resource updates for a points-transfer dialog, driving its views from each loading,
 * success or error status. The constructor's state picks the mode: 0 handles the transfer details
 * that fill the dialog, and any other value handles the result of a transfer request. In mode 0 a
 * success stores the details on the fragment, shows the balance and builds the amount list the
 * adapter displays, and the limit flag it derives is kept on the fragment. Errors in both modes
 * are read as JSON text carrying status and user-facing fields.
 */
package app.ui.clicks

import android.content.res.Resources
import android.view.View
import android.widget.Toast
import androidx.core.os.ConfigurationCompat
import androidx.lifecycle.Observer
import com.lannotix.chat.R
import com.lannotix.chat.model.chat.reward.PointTransferResponse
import com.lannotix.chat.model.chat.reward.TransferInfo
import com.lannotix.chat.ui.adapters.PointsData
import com.lannotix.chat.ui.dialog.ChatSendPointsDialogFragment
import com.lannotix.core.mvvm.Resource
import com.lannotix.core.utils.CrashlyticsHolder
import com.lannotix.core.utils.hide
import com.lannotix.core.utils.show
import com.lannotix.phoenix.extensions.setClickableString
import org.json.JSONObject
import java.net.HttpURLConnection
import java.text.NumberFormat
import java.util.Locale

/**
 * Every value received is cast to Resource, so this must only observe LiveData of Resource
 * objects; any other type throws ClassCastException.
 */
class SendPointsObserver(
    val fragment: ChatSendPointsDialogFragment,
    val state: Int,
) :
    Observer<Any> {

    override fun onChanged(value: Any) {
        when (state) {
            0 -> {
                val resource = value as Resource<*>
                when (resource.status) {
                    Resource.Status.SUCCESS -> {
                        // A null payload skips the whole block, leaving the views as the loading
                        // state left them.
                        val result = resource.data as TransferInfo?
                        result?.run {
                            // Stored first because the lines below and the error branch read the
                            // details back from the fragment.
                            fragment.transferInfo = this
                            fragment.binding.cvLoader.visibility = View.GONE
                            fragment.binding.tvErrorTitle.visibility = View.GONE
                            fragment.binding.ivErrorIcon.visibility = View.GONE
                            fragment.binding.tvErrorDescription.visibility = View.GONE
                            fragment.binding.cvRewardsSuccess.visibility = View.VISIBLE
                            // constantBlocks lists every amount offered and availableBlocks the
                            // ones that may be picked now; a missing list counts as empty.
                            val availableBlocks = fragment.transferInfo.constantBlocks ?: emptyList()
                            val enabledBlocks =
                                fragment.transferInfo.availableBlocks ?: emptyList()
                            // The first system locale formats the balance, with the default locale
                            // as fallback; a balance of 12500 becomes 12,500 under US English, and
                            // a missing balance shows 0.
                            val locale =
                                ConfigurationCompat.getLocales(Resources.getSystem().configuration).get(0)
                            fragment.binding.tvPointNumber.text =
                                NumberFormat.getInstance(locale ?: Locale.getDefault())
                                    .format(fragment.transferInfo.senderPointsBalance ?: 0)
                            val tAndCDescription =
                                fragment.resources.getText(R.string.confirming_t_n_c_description)
                            val tAndCClickableText =
                                fragment.resources.getText(R.string.transfer_points_terms_and_conditions)
                            fragment.binding.tvTermsAndConditions.text = tAndCDescription
                            fragment.binding.tvTermsAndConditions.setClickableString(
                                tAndCClickableText.toString(),
                                R.color.color_8D1414,
                                isItalic = true
                            )
                            {
                            }
                            val pointsList = arrayListOf<PointsData>()
                            // Each offered amount becomes one item, disabled when it is absent
                            // from the enabled list. With offered 100, 200, 500 and enabled 100,
                            // only the 100 item is selectable, so the limit is not reached.
                            availableBlocks.forEach { item ->
                                pointsList.add(
                                    PointsData(
                                        item.toString(),
                                        !enabledBlocks.contains(item)
                                    )
                                )
                            }
                            // No blocks at all, or only disabled ones, means the limit is reached
                            val isEmpty = pointsList.isEmpty()
                            if (!isEmpty) {
                                fragment.isLimitReached =
                                    pointsList.map { it.isDisabled }.all { it }
                            } else {
                                fragment.isLimitReached = true
                            }

                            // The description is only replaced when the limit is reached;
                            // otherwise it keeps its existing text.
                            if (fragment.isLimitReached) {
                                fragment.binding.tvDescriptionSelectAmount.text =
                                    fragment.resources.getText(R.string.points_transfer_limit_reached_description)
                            }
                            // The adapter gets a fresh mutable copy of the list.
                            fragment.constantPointsAdapter.setData(pointsList.toMutableList())
                        }
                    }
                    Resource.Status.ERROR -> {
                        val error = resource.message
                        var status = 0
                        // A blank message, or details that already carry a limit flag, leaves the
                        // views untouched.
                        if (error.isNullOrBlank() || fragment.transferInfo.reachLimitFlag != null) {
                            return
                        }
                        fragment.binding.cvLoader.visibility = View.GONE
                        fragment.binding.tvErrorTitle.visibility = View.VISIBLE
                        fragment.binding.ivErrorIcon.visibility = View.VISIBLE
                        fragment.binding.tvErrorDescription.visibility = View.VISIBLE
                        fragment.binding.cvRewardsSuccess.visibility = View.GONE
                        // The status field is optional: if the message is not JSON or its status
                        // is not a number, the exception is logged and status stays 0. A plain
                        // "Not found" message therefore fails here and is matched by the check
                        // below.
                        try {
                            status = JSONObject(error).optString("status").toInt()
                        } catch (e: java.lang.Exception) {
                            CrashlyticsHolder.logException(e)
                        }
                        // A not-found message or an HTTP 400 status gets the fixed not-available
                        // texts; any other error shows the title and description sent in the
                        // message.
                        if (error == "Not found" || error.isEmpty()
                            || status == HttpURLConnection.HTTP_BAD_REQUEST
                        ) {
                            fragment.binding.tvErrorTitle.text =
                                fragment.getString(R.string.points_transfer_not_available)
                            fragment.binding.tvErrorDescription.text =
                                fragment.getString(R.string.points_transfer_not_available_description)
                        } else {
                            // optString gives an empty string for a missing key, so JSON without
                            // these keys blanks both texts; only non-JSON text reaches the catch,
                            // which leaves the previous texts in place.
                            try {
                                val message = JSONObject(error).optString("error_user_title")
                                val description =
                                    JSONObject(error).optString("error_user_description")
                                fragment.binding.tvErrorTitle.text = message
                                fragment.binding.tvErrorDescription.text = description
                            } catch (e: Exception) {
                                CrashlyticsHolder.logException(e)
                            }
                        }
                    }
                    // Only the loader is shown; the error and content panels keep their current
                    // visibility.
                    Resource.Status.LOADING -> {
                        fragment.binding.cvLoader.visibility = View.VISIBLE
                    }
                    else -> {
                        // Any other status is treated as a connection failure with a generic
                        // title.
                        fragment.binding.cvLoader.visibility = View.GONE
                        fragment.binding.tvErrorTitle.visibility = View.VISIBLE
                        fragment.binding.ivErrorIcon.visibility = View.VISIBLE
                        fragment.binding.tvErrorDescription.visibility = View.VISIBLE
                        fragment.binding.cvRewardsSuccess.visibility = View.GONE
                        fragment.binding.tvErrorTitle.text =
                            fragment.getString(R.string.something_went_wrong)
                        fragment.binding.tvErrorDescription.text =
                            fragment.getString(R.string.points_transfer_no_internet_connection)
                    }
                }
            }
            else -> {
                // Transfer mode: the loader covers the request, and the dialog closes on both
                // success and error.
                val resource = value as Resource<*>
                when (resource.status) {
                    Resource.Status.LOADING -> {
                        fragment.binding.cvLoader.show()
                    }
                    Resource.Status.SUCCESS -> {
                        fragment.binding.cvLoader.hide()
                        Toast.makeText(
                            fragment.context,
                            (resource.data as PointTransferResponse?)?.message,
                            Toast.LENGTH_SHORT
                        )
                            .show()
                        val viewModel =
                            fragment.rewardsViewModel
                        // The listener is told after the toast is made and before the dialog
                        // closes; a null listener is skipped.
                        viewModel.dialogListener?.onTransferSuccess()
                        fragment.dismiss()
                    }
                    Resource.Status.ERROR -> {
                        fragment.binding.cvLoader.hide()
                        // The dialog closes before the error is read, so the toast is the only
                        // feedback; a message that is not JSON is logged and shows no toast.
                        fragment.dismiss()
                        try {
                            val message = JSONObject(resource.message).optString("error_user_description")
                            Toast.makeText(fragment.context, message, Toast.LENGTH_SHORT).show()
                        } catch (e: Exception) {
                            CrashlyticsHolder.logException(e)
                        }
                    }
                    else -> {
                        fragment.binding.cvLoader.hide()
                    }
                }
            }
        }
    }
}
