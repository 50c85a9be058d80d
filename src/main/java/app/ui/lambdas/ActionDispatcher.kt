// Kinds 13, 14 and 27 are kotlinx.serialization's own enum, object and naming-strategy lambdas, which reach the
// library's internal serializer classes.
@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER")

package app.ui.lambdas

import android.content.Context
import android.net.Uri
import android.os.Bundle
import android.view.View
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.platform.SoftwareKeyboardController
import androidx.navigation.NavHostController
import coil3.fetch.Fetcher
import com.lannotix.account.ui.Shortcuts
import com.lannotix.account.ui.Subscriptions
import com.lannotix.analytics.AnalyticsWrapper
import com.lannotix.core.CoreManager
import com.lannotix.core.model.VisibleScreenModel
import com.lannotix.core.ui.BaseFragment
import com.lannotix.core.ui.fregments.CoreWebViewFragmentCreateWebClient1
import com.lannotix.core.utils.AppIconUtils
import com.lannotix.core.utils.isSet
import com.lannotix.core.utils.tryRun
import com.lannotix.homepage.repository.RecommendationType
import com.lannotix.homepage.source.RecommendationPagingSource
import com.lannotix.homepage.v3.HomeFragmentV3
import com.lannotix.homepage.v3.HomePageViewModel
import com.lannotix.homepage.v3.model.TNPLObject
import com.lannotix.homepage.v3.model.WalletSummaryItem
import com.lannotix.phoenix.AnalyticsContext
import com.lannotix.phoenix.components.logCloseAndDismiss
import com.lannotix.phoenix.ui.widgets.OrderCardView
import com.lannotix.phoenix.ui.widgets.SummaryCardView
import com.lannotix.sso.SsoAnalytics
import com.lannotix.sso.models.FavouriteMember
import com.lannotix.sso.models.LoginMethod
import com.lannotix.sso.models.OTPGenerateRequestBody
import com.lannotix.sso.models.RegisteredPasskey
import com.lannotix.sso.models.ShippingAddress
import com.lannotix.sso.ui.SsoNavigation
import com.lannotix.sso.ui.SsoPages
import com.lannotix.sso.ui.SsoViewModel
import com.lannotix.sso.ui.withShippingAddress
import com.lannotix.sso.ui.pages.ValleLiaState
import com.lannotix.sso.util.SSOHelper
import com.lannotix.sso.webview.SSOWebViewModel
import com.lannotix.wallet.data.WalletCardUIState
import com.lannotix.wallet.v3.WalletHomeFragment
import com.lannotix.wallet.v3.WalletSettingFragment
import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.SerializationException
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.descriptors.SerialKind
import kotlinx.serialization.descriptors.StructureKind
import kotlinx.serialization.descriptors.buildSerialDescriptor
import kotlinx.serialization.internal.EnumDescriptor
import kotlinx.serialization.internal.EnumSerializer
import kotlinx.serialization.internal.ObjectSerializer
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonNames
import kotlinx.serialization.json.internal.namingStrategy
import kotlin.jvm.internal.Ref
import kotlin.reflect.KClass
import org.json.JSONArray
import org.json.JSONObject
import timber.log.Timber
import java.util.Locale

/**
 * Runs one of many unrelated UI, analytics, serialization and app-icon actions, chosen by kind, as
 * a no-argument function that can be stored and called later. The two untyped slots, first and
 * second, carry that action's inputs, and each branch casts them to the types it expects. The
 * caller must pair every kind with matching slot types, since nothing is checked when the object
 * is built. Most branches return Unit, but some return a value: a paging source, a descriptor, an
 * Int, a list or a name map. Apart from the ref in kind 16 and the objects it calls, it keeps no
 * state between calls.
 */
@OptIn(InternalSerializationApi::class, ExperimentalSerializationApi::class)
@Suppress("UNCHECKED_CAST")
class ActionDispatcher(
    @JvmField val kind: Int,
    @JvmField val first: Any?,
    @JvmField val second: Any?,
) : Function0<Any?> {

    /**
     * Builds the kind-19 action, placing the analytics wrapper in first and the fragment in
     * second, the order that branch reads them in.
     */
    constructor(fragment: WalletSettingFragment, analyticsWrapper: AnalyticsWrapper?) : this(19, analyticsWrapper, fragment)

    /**
     * Each call casts first and second again, so a mismatched pair fails with ClassCastException
     * when invoked, not when built. Any kind not listed, negatives included, falls to the last
     * branch as a click listener applied to a view.
     */
    override fun invoke(): Any? = when (kind) {
        // Tracking is skipped when the wrapper is null, but the boolean state is still set to
        // false either way.
        0 -> {
            (first as AnalyticsWrapper?)?.trackMaybeLaterClicked()
            (second as MutableState<Boolean>).value = false
            Unit
        }
        1 -> {
            // Kinds 1 and 2 pass the model's deeplink, then its title, to a two-argument callback;
            // if first is not a Function2 the call does nothing.
            val stateModel = second as Shortcuts.Model
            (first as? Function2<Any?, Any?, Any?>)?.invoke(stateModel.actionDeeplink, stateModel.title)
            Unit
        }
        2 -> {
            val stateModel = second as Subscriptions.Model
            (first as? Function2<Any?, Any?, Any?>)?.invoke(stateModel.actionDeeplink, stateModel.title)
            Unit
        }
        // The view model's passkey page state is reset before the held state is cleared to null.
        3 -> {
            (first as HomeFragmentV3).homePageViewModel.resetPasskeyPageState()
            (second as MutableState<Any?>).value = null
            Unit
        }
        // Returns a new paging source on every call instead of Unit, built from the type in first
        // and the repository and analytics taken from the view model in second.
        4 -> {
            val homePageViewModel = second as HomePageViewModel
            RecommendationPagingSource(
                first as RecommendationType,
                homePageViewModel.recommendationRepository,
                homePageViewModel.analyticsWrapper
            )
        }
        5 -> {
            // Copies every top-level key of the JSON text into the map as a string, replacing any
            // entry with the same key; malformed text throws JSONException from the JSONObject
            // constructor.
            val myMap = second as LinkedHashMap<String, String>
            JSONObject(first as String).apply {
                keys().forEach { key ->
                    myMap[key] = optString(key)
                }
            }
            Unit
        }
        6 -> {
            val route = SsoPages.AddressDetail.withShippingAddress(second as ShippingAddress)
            (first as NavHostController).navigate(route)
            Unit
        }
        7 -> {
            // The event label joins "No" and the method's name, e.g. "No | EMAIL" for a method
            // named EMAIL.
            SsoAnalytics.trackAccountDeletionAccountConfirmationClicked("No | ${(first as LoginMethod).name}")
            (second as MutableState<Boolean>).value = false
            Unit
        }
        8 -> {
            // Tracking and hiding the keyboard come before the delete callback; a null keyboard
            // controller or null callback is skipped.
            SsoAnalytics.trackAccountDeletionEmailAuthButtonClicked()
            (first as SoftwareKeyboardController?)?.hide()
            (second as SsoNavigation).onDeleteAccountClicked?.invoke()
            Unit
        }
        9 -> {
            (first as FavouriteMember).id?.let { id ->
                (second as SsoViewModel).deleteFavMembers(id)
            }
            Unit
        }
        10 -> {
            // A null state value or missing list leaves the count null, which blocks navigation
            // the same way a full list does.
            val valleLiaCount = (second as State<ValleLiaState?>).value?.favouriteMemberResponse?.favoriteMembers?.size
            // At most 15 favourite members can be added
            if (valleLiaCount != null && valleLiaCount < 15) {
                (first as NavHostController).navigate(SsoPages.ValleLiaDetail.route)
            }
            Unit
        }
        11 -> {
            // Here the passkey is in second and the view model in first, the reverse of kind 9's
            // order.
            val passKeyId = (second as RegisteredPasskey).id
            (first as SsoViewModel).deletePassKey(passKeyId)
            Unit
        }
        // A null request body sends nothing.
        12 -> {
            (first as OTPGenerateRequestBody?)?.let { emailOtpRequestBody ->
                (second as SsoViewModel).requestEmailOtpForPhoneNumberUpdate(
                    emailOtpRequestBody.email,
                    emailOtpRequestBody.cultureCode ?: "en-GB"
                )
            }
            Unit
        }
        13 -> {
            // A descriptor already set on the serializer is returned as is; otherwise a new enum
            // descriptor named by second gets one element per value in serializer.values order, so
            // values A and B become elements 0 "A" and 1 "B".
            val serializer = first as EnumSerializer<*>
            serializer.overriddenDescriptor
                ?: EnumDescriptor(second as String, serializer.values.size)
                    .also { enumDescriptor ->
                        serializer.values.forEach { value -> enumDescriptor.addElement(value.name) }
                    }
        }
        14 -> {
            // Returns an object-kind descriptor named by first, with no elements, carrying the
            // serializer's annotations.
            val serializer = second as ObjectSerializer<*>
            buildSerialDescriptor(first as String, StructureKind.OBJECT) {
                annotations = serializer._annotations
            }
        }
        // Hands the object in second to the callback in first and returns Unit whatever the
        // callback gives back.
        15 -> {
            (first as Function1<TNPLObject, Any?>).invoke(second as TNPLObject)
            Unit
        }
        16 -> {
            // Returns the list's first value and stores it in the ref; on an empty list the ref
            // keeps and returns its old value. With ref 3, list [7, 9] stores and returns 7, and
            // [] leaves 3.
            val firstItem = (first as State<List<Int>>).value.firstOrNull()
            val itemRef = second as Ref.IntRef
            firstItem?.also { newItem -> itemRef.element = newItem } ?: itemRef.element
        }
        // When the summary card data is null, no hide call is made.
        17 -> {
            (first as State<WalletCardUIState>).value.briraZoSummaryCard?.let { data ->
                (second as WalletHomeFragment).viewModel.hideErrorDialog(data)
            }
            Unit
        }
        18 -> {
            // A null anywhere along this chain still calls the callback, with null.
            val redirectionUrl = (second as WalletSummaryItem).briraZoData?.tnpl?.redirectionUrl
            (first as Function1<Any?, Any?>).invoke(redirectionUrl)
            Unit
        }
        // Navigation needs the fragment's context, so a detached fragment skips it while the event
        // is still tracked. This branch returns what tracking returns, or null when the wrapper is
        // null.
        19 -> {
            (second as WalletSettingFragment).context?.let { WalletHomeFragment.walletBridge?.navigateToCheckoutPage(it) }
            (first as AnalyticsWrapper?)?.trackWalletSettingsActionClick("checkoutcards")
        }
        20 -> {
            // The platform comes from the path segments of the redirect_uri parameter:
            // /auth/google/callback gives "google", "facebook" wins when both appear, and segments
            // must match whole, so "googleauth" gives null.
            val uri = Uri.parse((first as Uri).getQueryParameter("redirect_uri"))
            (second as CoreWebViewFragmentCreateWebClient1).socialLoginPlatform =
                if (uri.pathSegments.contains("facebook")) {
                    "facebook"
                } else if (uri.pathSegments.contains("google")) {
                    "google"
                } else {
                    null
                }
            Unit
        }
        21 -> {
            // Returns whatever logCloseAndDismiss returns.
            logCloseAndDismiss(first as AnalyticsContext, second as Function0<Unit>)
        }
        22 -> {
            // Kinds 22 and 23 pass the model to the callback and return the callback's Unit
            // result.
            val updatedModel = second as OrderCardView.Model
            (first as Function1<OrderCardView.Model, Unit>).invoke(updatedModel)
        }
        23 -> {
            (first as Function1<SummaryCardView.Model, Unit>).invoke(second as SummaryCardView.Model)
        }
        24 -> {
            val message = first as String
            Timber.d("CoreWebViewFragment message encodedString: %s", message)
            // The message is parsed into a pair whose first part picks the action below.
            val webViewData = SSOHelper.processMessageFromSSOWebView(message)
            val viewModel = second as SSOWebViewModel
            // Codes 1 and 2 act on the view model directly, 3 and 4 hand the whole pair to
            // observers, and any other code is ignored.
            when (webViewData.first.toInt()) {
                1 -> {
                    Timber.d("CoreWebViewFragment: do a login")
                    viewModel.completeLogin()
                }
                2 -> {
                    Timber.d("CoreWebViewFragment: do a logout")
                    viewModel.doLogout()
                }
                3,
                4,
                -> {
                    // postValue may be called off the main thread; if several pairs are posted
                    // before delivery, observers get only the latest.
                    viewModel.ssoActionLiveData.postValue(webViewData as Pair<Int, Any>)
                }
            }
            Unit
        }
        25 -> {
            // Returns a one-element list pairing the fetcher factory with the class in second.
            listOf((first as Fetcher.Factory<*>) to (second as KClass<*>))
        }
        // Fragment arguments cannot be replaced once state is saved, so the update is skipped
        // unless the fragment is added and its state is not yet saved.
        26 -> {
            (first as BaseFragment<*>).takeIf { fragmentInstance -> fragmentInstance.isAdded && !fragmentInstance.isStateSaved }
                ?.apply {
                    // An existing bundle is reused, so other arguments survive and only these
                    // three keys are overwritten.
                    arguments = (arguments ?: Bundle()).apply {
                        val viewInfo = second as VisibleScreenModel
                        putString("ARG_VISIBLE_VIEW", viewInfo.visibleScreenName)
                        putString("ARG_PRODUCT", viewInfo.productName)
                        putString("ARG_GSHEET", viewInfo.gsheetName)
                    }
                }
            Unit
        }
        27 -> {
            val json = second as Json
            val descriptor = first as SerialDescriptor
            // Enum names are matched lowercased when case-insensitive enum decoding is enabled
            val ignoreCase = json.configuration.decodeEnumsCaseInsensitive && descriptor.kind == SerialKind.ENUM
            // Maps each accepted JSON name to its element index, with putOrThrow rejecting any
            // name claimed by two elements. An empty result becomes emptyMap(), which happens for
            // case-sensitive decoding with no strategy and no @JsonNames.
            LinkedHashMap<String, Int>().apply {
                // Null when no naming strategy applies, in which case outside case-insensitive
                // mode an element's own name gets no entry.
                val strategyForClasses = descriptor.namingStrategy(json)
                descriptor.elementsCount.let { descriptorSize ->
                    var descriptorValue = 0
                    while (descriptorValue < descriptorSize) {
                        // Alternative names from @JsonNames are always added. The element's own
                        // name is added lowercased in case-insensitive mode, or in the naming
                        // strategy's form when one is set. For element "Red" with @JsonNames("r")
                        // in case-insensitive mode that gives {"r"=0, "red"=0}.
                        descriptor.getElementAnnotations(descriptorValue)
                            .filterIsInstance<JsonNames>()
                            .singleOrNull()?.names?.forEach { name ->
                                putOrThrow(this, descriptor, if (!ignoreCase) name else name.lowercase(), descriptorValue)
                            }
                        val elementName = if (ignoreCase) descriptor.getElementName(descriptorValue).lowercase() else
                            strategyForClasses?.serialNameForJson(descriptor, descriptorValue, descriptor.getElementName(descriptorValue))
                        if (elementName != null) {
                            putOrThrow(this, descriptor, elementName, descriptorValue)
                        }
                        descriptorValue +=
                            1
                    }
                }
            }.ifEmpty { emptyMap() }
        }
        28 -> {
            // When first passes isSet it replaces the stored list; a blank stored value becomes
            // "[]" so the JSONArray parse gets valid text.
            val jsonArray = CoreManager.bridge.getString("app_icons_list_v1").ifEmpty {
                "[]"
            }.let { storedIconList ->
                val iconListOverride = first as String?
                if (iconListOverride.isSet()) iconListOverride ?: "[]" else storedIconList
            }.let {
                JSONArray(it)
            }

            Timber.d("jsonArray is $jsonArray")

            var selectedIcon: String? = null

            val countryCode = AppIconUtils.preferenceHelper.countryCode

            // The first entry whose country equals the stored code wins. Each entry needs both
            // "country" and "icon" strings, or getString throws JSONException.
            for (i in 0 until jsonArray.length()) {
                val iconObject = jsonArray.getJSONObject(i)
                val country = iconObject.getString("country").uppercase(Locale.ROOT)
                val icon = iconObject.getString("icon").uppercase(Locale.ROOT)

                if (country == countryCode) {
                    selectedIcon = icon
                    break
                }
            }

            // Fallback to OT if no match
            if (selectedIcon == null) {
                // A matching country always wins, even when an "OT" entry appears earlier in the
                // list.
                for (i in 0 until jsonArray.length()) {
                    val iconObject = jsonArray.getJSONObject(i)
                    val country = iconObject.getString("country").uppercase(Locale.ROOT)
                    val icon = iconObject.getString("icon").uppercase(Locale.ROOT)

                    if (country == "OT") {
                        selectedIcon = icon
                        break
                    }
                }
            }

            val context = second as Context
            val iconName = selectedIcon

            // An icon equal to the stored current one causes no change; for example, "ASEAN"
            // selected while "ASEAN" is stored does nothing.
            iconName?.also {
                if (it != AppIconUtils.preferenceHelper.appIcon) {
                    Timber.d("Move app icon name is $iconName")
                    // Names other than the three listed still switch to the default icon with the
                    // MAIN type.
                    when (it) {
                        "RAYA" -> {
                            Timber.d("Move app icon trying to change to RAYA")
                            tryRun { AppIconUtils.changeAppIcon(context, it, AppIconUtils.IconType.MOVEV1) }
                        }
                        "ASEAN" -> {
                            Timber.d("Move app icon trying to change to ASEAN")
                            tryRun { AppIconUtils.changeAppIcon(context, it, AppIconUtils.IconType.ASEAN) }
                        }
                        "SONGKRAN" -> {
                            Timber.d("Move app icon trying to change to SONGKRAN")
                            tryRun { AppIconUtils.changeAppIcon(context, it, AppIconUtils.IconType.MOVEV2) }
                        }
                        else -> {
                            Timber.d("Move app icon trying to change to Default")
                            tryRun { AppIconUtils.changeAppIcon(context, "default", AppIconUtils.IconType.MAIN) }
                        }
                    }
                }
            } ?: run {
                // No valid icon found, fallback to default
                Timber.d("No valid icon found, using default.")
                // Reached when the list is empty or neither pass found a match. Unlike the branch
                // above, it does not compare against the stored icon before applying the default.
                tryRun { AppIconUtils.changeAppIcon(context, "default", AppIconUtils.IconType.MAIN) }
            }
            Unit
        }
        else -> {
            (first as View.OnClickListener).onClick(second as View)
            Unit
        }
    }
}

/** Maps a name to its element; two elements may not share a name. */
private fun putOrThrow(map: MutableMap<String, Int>, descriptor: SerialDescriptor, name: String, index: Int) {
    // The message names both the new element and the element already holding the name, so a clash
    // between one element's own name and another's @JsonNames alias shows both.
    if (name in map) {
        throw SerializationException(
            "The name '$name' of ${descriptor.getElementName(index)} is already a name of " +
                "${descriptor.getElementName(map.getValue(name))} in ${descriptor.serialName}"
        )
    }
    map[name] = index
}
