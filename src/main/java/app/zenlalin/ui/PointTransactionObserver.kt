/*
 * Three observers that PointTransactionFragment feeds with results turn those results into view
 * changes on the fragment's binding. One formats the points balance, one shows or hides the expiry
 * card, and one switches between the loading dialog, the transaction list and the empty-state
 * layout based on Paging load states. Each keeps only the fragment reference and reads the
 * fragment's binding, preferences, adapter and refresh flag on every call, so the observers hold
 * no state of their own. Every binding access is null-safe, so view writes are skipped once the
 * binding is null.
 */
package app.zenlalin.ui

import android.content.res.Resources
import android.view.View
import androidx.core.os.ConfigurationCompat
import androidx.paging.CombinedLoadStates
import androidx.paging.LoadState
import com.lannotix.bigrewards.zenlaLinHistory.PointTransactionFragment
import com.lannotix.bigrewards.zenlaLinHistory.R
import com.lannotix.bigrewards.zenlaLinHistory.data.PointsExpiryResponse
import com.lannotix.core.mvvm.Resource
import com.lannotix.core.utils.CrashlyticsHolder
import com.lannotix.core.utils.getDateFormatterWithSuffix
import com.lannotix.core.utils.hide
import com.lannotix.core.utils.show
import com.lannotix.sso.remote.rewards.models.MemberProfileResponse
import java.text.NumberFormat
import java.util.Locale

class PointTransactionObserver(val fragment: PointTransactionFragment) :
    Function1<Resource<MemberProfileResponse>, Unit> {
    override fun invoke(resource: Resource<MemberProfileResponse>) {
        // Fall back to the locally stored balance when the profile request failed
        val userRewards =
            if (resource.isSuccess) {
                resource.data?.points
            } else {
                // Any status other than success, including loading, shows the stored preference
                // value instead.
                fragment.iPreferenceHelper.userBigPoints.toDouble()
            }

        // NumberFormat.format throws IllegalArgumentException for a null or non-number argument,
        // which happens when a successful response carries no points, and the label then reads 0.
        fragment.binding?.bigPointsBalance?.text = try {
            // This uses the first system locale, or Locale.getDefault() when that list is empty;
            // for example, 12345.0 formats as 12,345 under an English US locale.
            NumberFormat.getInstance(ConfigurationCompat.getLocales(Resources.getSystem().configuration)[0] ?: Locale.getDefault()).format(userRewards).toString()
        } catch (e: IllegalArgumentException) {
            "0"
        }
    }

}

class PointExpiryObserver(val fragment: PointTransactionFragment) :
    Function1<Resource<PointsExpiryResponse>, Unit> {
    override fun invoke(resource: Resource<PointsExpiryResponse>) {
        when (resource.status) {
            Resource.Status.SUCCESS -> {

                fragment.binding?.cvExpiry?.visibility = View.VISIBLE
                // Builds the count, a space, the pts_expiring_on text and then the date, which
                // getDateFormatterWithSuffix produces from the pattern yyyyMMdd.
                val pointsExpiry: String =
                    "${resource.data?.nextExpiringPoints} ${fragment.getString(R.string.pts_expiring_on)}${resource.data?.nextExpiringPointsDate.getDateFormatterWithSuffix("yyyyMMdd")}"
                fragment.binding?.tvExpDate?.text = pointsExpiry
            }

            Resource.Status.ERROR -> {
                fragment.binding?.cvExpiry?.visibility = View.GONE
            }

            // Loading and any other status leave the card's visibility as it was.
            Resource.Status.LOADING -> {
            }

            else -> {
            }
        }
    }

}

class TransactionLoadingStateObserver(
    private val fragment: PointTransactionFragment
) :
    Function1<CombinedLoadStates, Unit> {

    override fun invoke(loadState: CombinedLoadStates) {
        // Only the source refresh state is tested here, so append or prepend loads in flight fall
        // through to the last branch and keep the list visible.
        if (loadState.source.refresh is LoadState.Loading) {
            fragment.updateLoadingState(false)
            // A pull-to-refresh shows its own indicator, so the loading dialog is skipped once
            if (!fragment.isRefreshPending) {
                fragment.binding?.rootLayout?.hide()
                fragment.showLoadingDialog()
            } else {
                // Clearing the flag means only the refresh that set it skips the dialog, and the
                // next source refresh shows the dialog again.
                fragment.isRefreshPending = false
            }
        } else if (loadState.source.refresh is LoadState.NotLoading && loadState.append.endOfPaginationReached
            && fragment.recentTransactionAdapter.itemCount < 1
        ) {
            // This branch runs when the source refresh has finished, appending has reached the end
            // and the adapter holds no items, so the empty-state views replace the list.
            fragment.binding?.refresh?.isRefreshing = false
            fragment.hideLoadingDialog()
            fragment.binding?.apply {
                rootLayout.show()
                rvTransaction.hide()
                layoutNoTransaction.ivEmptyIcon.show()
                layoutNoTransaction.tvNoTransaction.show()
                layoutNoTransaction.tvSoFarText.show()
            }
        } else {
            // Every other state, including errors and partial loads, shows the list and hides the
            // empty-state views.
            fragment.binding?.refresh?.isRefreshing = false
            fragment.hideLoadingDialog()
            fragment.binding?.apply {
                rootLayout.show()
                layoutNoTransaction.ivEmptyIcon.hide()
                layoutNoTransaction.tvNoTransaction.hide()
                layoutNoTransaction.tvSoFarText.hide()
                rvTransaction.show()
            }
            // Append errors take precedence over prepend errors, then refresh errors, so at most
            // one error is logged per call.
            val errorState = when {
                loadState.append is LoadState.Error -> (loadState.append as LoadState.Error)
                loadState.prepend is LoadState.Error -> (loadState.prepend as LoadState.Error)
                loadState.refresh is LoadState.Error -> (loadState.refresh as LoadState.Error)
                else -> null
            }
            errorState?.let {
                it.error.message?.let { message -> CrashlyticsHolder.logException(message) }
                // updateLoadingState(true) is called only when the error has left the adapter
                // empty.
                if (fragment.recentTransactionAdapter.itemCount == 0) {
                    fragment.updateLoadingState(true)
                }
            }
        }

    }
}
