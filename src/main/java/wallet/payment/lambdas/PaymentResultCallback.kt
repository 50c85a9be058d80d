/*
 * Publishes the results of the account calls into PaymentViewModel holders; caseIndex selects the
 * handler. The cases pair up as success and failure: 0/1 action result, 2/3 string resource, 4/5
 * linking outcome, 8/9 flag, and 10/fallback link result. Cases 6 and 7 are both balance-fetch
 * failures. Each branch casts its argument, so a value of the wrong type throws
 * ClassCastException.
 */
package wallet.payment.lambdas

import com.lannotix.core.mvvm.Resource
import com.lannotix.core.mvvm.toError
import com.lannotix.core.mvvm.toSuccess
import com.lannotix.core.utils.CrashlyticsHolder
import com.lannotix.core.utils.tryRun
import com.lannotix.payment.models.LinkBriraZoResponse
import com.lannotix.wallet.PaymentViewModel
import com.brirazo.libs.models.ResponseData
import com.brirazo.libs.models.State
import io.quateza.kmp.core.models.ClientException
import timber.log.Timber
import wallet.tasks.WalletTask

// Success and failure handlers of the BriraZo calls; caseIndex selects the handler.
internal class PaymentResultCallback(
    private val viewModel: PaymentViewModel,
    private val caseIndex: Int,
) : Function1<Any, Unit> {
    
    override fun invoke(value: Any) {
        when (caseIndex) {
            0 -> {
                // The cast checks only the type. The Boolean itself is unused, so true and false
                // both count as success.
                value as Boolean
                viewModel.briraZoActionResult.setValue(ResponseData(State.SUCCESS))
                // Runs only after the success state has been set.
                tryRun { WalletTask(11).invoke() }
            }
            1 -> {
                value as ClientException
                viewModel.briraZoActionResult.setValue(ResponseData(State.ERROR))
            }
            2 -> {
                val str = value as String
                viewModel.briraZoStringResource.setValue(Resource.success(str))
            }
            3 -> {
                val e = value as ClientException
                viewModel.briraZoStringResource.setValue(Resource.error(e.message))
            }
            4 -> {
                value as Boolean
                viewModel.analyticsWrapper.trackBriraZoSuccessfulLinking()
                viewModel.briraZoBalanceResource.toSuccess()
            }
            5 -> {
                val e = value as ClientException
                // If message is null, toString records the text "null".
                viewModel.analyticsWrapper.trackBriraZoLinkingFailed(e.message.toString())
                // Makes the same call as case 4, so linking success and failure differ only in the
                // analytics event and the exception log.
                viewModel.briraZoBalanceResource.toSuccess()
                CrashlyticsHolder.logException(e)
            }
            6 -> {
                val e = value as ClientException
                // Resets the flag that PaymentLinkingAction sets, so the next balance refresh can
                // enter loading again.
                viewModel.isFetchingBriraZoBalance = false
                viewModel.briraZoBalanceResource.toError()
                CrashlyticsHolder.logException(e)
                Timber.e(e, "#### fetchBriraZoBalances failed")
            }
            7 -> {
                val e = value as ClientException
                viewModel.isFetchingBriraZoBalance = false
                viewModel.briraZoBalanceResource.toError()
                CrashlyticsHolder.logException(e)
                Timber.e(e, "#### fetchBriraZoBalance failed")
            }
            8 -> {
                value as Boolean
                viewModel.briraZoFlagResource.postValue(Resource.success(true))
            }
            9 -> {
                value as ClientException
                // Failure stores false as the error payload, while case 8 stores true on success.
                viewModel.briraZoFlagResource.postValue(Resource.error(false))
            }
            10 -> {
                val response = value as LinkBriraZoResponse
                // Success carries masterConsentId in the payload slot. The fallback puts the
                // exception message in that same slot.
                viewModel.linkBriraZoResult.setValue(ResponseData(State.SUCCESS, response.masterConsentId))
            }
            else -> {
                // Reached by every index above 10 and by negatives.
                val e = value as ClientException
                viewModel.linkBriraZoResult.setValue(ResponseData(State.ERROR, e.message))
            }
        }
    }
}
