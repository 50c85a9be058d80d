/*
 * Fetches a Bounce deep link through the repository and exposes loading, success or error states
 * as LiveData for the screen to observe. getBounce first posts loading, then runs the request on
 * the IO dispatcher. Failures go through a coroutine exception handler that reports to Crashlytics
 * and CleverTap and posts an error. handleBouncePriceChanged only sends an analytics event
 * describing how the price moved between the notified and current values.
 */
package com.lannotix.postbooking.bounce

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.lannotix.analytics.AnalyticsWrapper
import com.lannotix.analytics.CleverTapHolderHelper
import com.lannotix.core.holder.ConstantHolder
import com.lannotix.core.mvvm.Resource
import com.lannotix.core.utils.CrashlyticsHolder
import com.lannotix.core.utils.DispatchersProvider
import com.lannotix.core.utils.getApplicationContext
import com.lannotix.core.utils.isSet
import com.lannotix.core.utils.viewModelScope
import com.lannotix.postbooking.R
import com.lannotix.postbooking.bounce.model.BounceDeepLinkRequest
import com.lannotix.postbooking.bounce.model.BounceDeepLinkResponse
import com.lannotix.postbooking.bounce.repository.BounceRepository
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.launch
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

class BounceViewModel(application: Application) : AndroidViewModel(application), KoinComponent {

    private val repository: BounceRepository by inject()
    private val analytics: AnalyticsWrapper by inject()
    /**
     * Private mutable holder; observers get it read-only through getBounceLiveData.
     */
    private val bounceLiveData = MutableLiveData<Resource<BounceDeepLinkResponse>>()

    /**
     * @param request Deep link request passed to the repository
     * @param bounceLOBName LOB name reported with the analytics events
     */
    fun getBounce(request: BounceDeepLinkRequest?, bounceLOBName: String) {

        // postValue is thread-safe, so the same holder can be updated from here and from the IO
        // coroutine.
        bounceLiveData.postValue(Resource.loading())
        // Invoked for an exception thrown inside the launched block, so a failed request never
        // reaches the success post.
        val errorHandler = CoroutineExceptionHandler { _, exception ->

            //Sending to crashlytics
            CrashlyticsHolder.logException(exception)

            //Pushing the failure to CT-error dashboard
            val hashMap = CleverTapHolderHelper.getAPIErrorMap(
                throwable = exception,
                baseURL = ConstantHolder.bounceBaseURL + "bounce-api/bounce/checkout",
                screenName = "Home",
                isHashMap = true
            ) as HashMap<String, Any?>
            // The event map records the checkout URL built from the configured base URL and a
            // fixed Home screen name.
            CleverTapHolderHelper.pushEvent("aa_all_app_errors", hashMap)

            bounceLiveData.postValue(Resource.error())

            val errorDetails = when (true) {
                "BS410".equals("Error (no error code)", true) -> "Notification link expired"
                "BS0410".equals("Error (no error code)", true) -> "Tickets for flight selected has sold out"
                else -> "Undefined Error"
            }
            //Analytic tracker to identify the issues in Bounce
            analytics.trackBounceErrorNotLoggedIn(
                errorDetails = errorDetails,
                errorMessage = "Error (no error code) | " + getApplicationContext().getString(R.string.bounce_title_error_message),
                bounceLOBName = bounceLOBName
            )
        }

        // Attaching the handler to this launch routes an exception from repository.get to it.
        viewModelScope.launch(DispatchersProvider.IO + errorHandler) {
            val bounceDeepLinkResponse = repository.get(request)
            bounceLiveData.postValue(Resource.success(bounceDeepLinkResponse))
        }
    }

    fun handleBouncePriceChanged(bounceDeepLinkResponse: BounceDeepLinkResponse, bounceLOBName: String) {
        val price = StringBuilder("Price ")
        with(bounceDeepLinkResponse) {
            // Equal prices fall to the decreased branch. For example, notified 100, current 120
            // and currency "INR" yield "Price " + priceIncreased + " (INR 100 - INR 120)".
            if (currentPrice > notifiedPrice)
                price.append(ConstantHolder.priceIncreased)
            else
                price.append(ConstantHolder.priceDecreased)

            price.append(" (")
            // Without a set currency only the bare numbers appear, e.g. "(100 - 120)".
            if (currency.isSet()) {
                price.append(currency+" ")
                price.append(notifiedPrice)
                price.append(" - ")
                price.append(currency+" ")
                price.append(currentPrice)
            } else {
                price.append(notifiedPrice)
                price.append(" - ")
                price.append(currentPrice)
            }
            price.append(")")
        }

        // This only reports the change; it posts nothing to bounceLiveData.
        analytics.trackBounceCheckoutChanges(
            errorDetails = price.toString(),
            errorMessage = "Error (no error code) | " + getApplicationContext().getString(R.string.bounce_title_price_changed_message),
            bounceLOBName = bounceLOBName
        )
    }

    fun getBounceLiveData(): LiveData<Resource<BounceDeepLinkResponse>> {
        return bounceLiveData
    }
}
