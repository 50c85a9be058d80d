/*
 * Bundles many small callbacks into one Function1 class: each CallbackDispatcher pairs a captured
 * object with an integer code, and invoke casts that object and the argument to whatever types the
 * code's branch expects. Many branches react to a Resource from observed data. They show a loading
 * dialog on LOADING, hide it on SUCCESS or an error, and then fill views, submit lists, post
 * LiveData values or navigate. Other branches set up Ktor clients: they append request headers,
 * install content negotiation and response validation, install a plugin and record it in the
 * client's attributes, and cancel or close an engine. Any code without its own branch, including
 * 18 to 22, ends by closing an HttpClientEngine.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.callbacks6

import android.content.Intent
import android.os.Handler
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import com.lannotix.bigrewards.zenlaLinHistory.ExpiringBigPointsFragment
import com.lannotix.bigrewards.zenlaLinHistory.adapter.TransactionsListAdapter
import com.lannotix.bigrewards.zenlaLinHistory.data.PointsExpiryResponse
import com.lannotix.bigrewards.zenlaLinHistory.databinding.FragmentExpiringBigPointsBinding
import com.lannotix.chat.client.ChatClientManager
import com.lannotix.chat.ui.CommunityListingViewModel
import com.lannotix.chat.viewmodel.ChatViewModel
import com.lannotix.chat.viewmodel.StickersViewModel
import com.lannotix.core.CoreManager
import com.lannotix.core.mvvm.Resource
import com.lannotix.core.mvvm.Resource.Status
import com.lannotix.core.utils.CrashlyticsHolder
import com.lannotix.core.utils.hide
import com.lannotix.core.utils.onBackPressed
import com.lannotix.core.utils.show
import com.lannotix.faces.CurrentStep
import com.lannotix.faces.R
import com.lannotix.faces.SolleBexForm
import com.lannotix.faces.databinding.FragmentVerifiedBinding
import com.lannotix.faces.ui.steps.MatchStepFragment
import com.lannotix.faces.ui.steps.MatchStepFragmentDirections
import com.lannotix.faces.ui.steps.SolleBexPreviewBottomSheet
import com.lannotix.faces.ui.stepsGuest.EnrolGuestDetailFragment
import com.lannotix.faces.ui.stepsGuest.ManageGuestFragment
import com.lannotix.faces.ui.stepsGuest.MatchStepGuestFragment
import com.lannotix.faces.ui.stepsGuest.MatchStepGuestFragmentDirections
import com.lannotix.faces.ui.stepsGuest.SelfieStepGuestFragment
import com.lannotix.faces.ui.stepsGuest.SelfieStepGuestFragmentDirections
import com.lannotix.faces.ui.stepsGuest.SolleBexGuestPreviewBottomSheet
import com.lannotix.faces.ui.stepsGuest.VerifiedGuestFragment
import com.lannotix.faces.ui.stepsGuest.VerifiedGuestFragmentDirections
import com.lannotix.faces.utils.updateErrorType
import com.lannotix.featurediscovery.FeatureDiscoveryFragment
import com.lannotix.featurediscovery.FeatureDiscoveryV3Fragment
import com.lannotix.featurediscovery.NRSComponent
import com.lannotix.genericcountrylisting.CountryListingFragment
import com.lannotix.genericcountrylisting.CountryListingViewModel
import com.lannotix.genericcountrylisting.DataItem
import com.lannotix.genericcountrylisting.R as CountryR
import com.lannotix.mobile.R as MobileR
import com.lannotix.phoenix.adapters.OrdersV2ViewAdapter
import com.lannotix.phoenix.extensions.visible
import com.lannotix.phoenix.models.FeatureDiscovery
import com.lannotix.phoenix.models.OrderCardData
import com.lannotix.phoenix.pages.FacesErrorPageView
import com.lannotix.settings.client.remote.SettingsApiServiceImpl
import com.lannotix.sso.account.models.Account
import com.lannotix.sso.account.models.Stickers
import com.lannotix.teltezo.model.ActiveUnlimitedPasses
import com.lannotix.teltezo.model.TelteZoHomeData
import com.lannotix.teltezo.ui.TelteZoPlanListingFragment
import com.lannotix.teltezo.ui.adapters.PlanPassesListAdapter
import com.lannotix.teltezo.utils.toAnalyticsEcommerceEventModel
import com.lannotix.teltezo.utils.toListOfUnlimitedPlansForAnalytics
import com.tallevel.litecore.network.core.ResponseValidationConfigurer
import app.config.ValueSupplier
import io.ktor.client.HttpClient
import io.ktor.client.HttpClientConfig
import io.ktor.client.engine.HttpClientEngine
import io.ktor.client.plugins.HttpCallValidatorConfig
import io.ktor.client.plugins.HttpClientPlugin
import io.ktor.client.plugins.HttpResponseValidator
import io.ktor.client.plugins.PLUGIN_INSTALLED_LIST
import io.ktor.client.plugins.contentnegotiation.ContentNegotiation
import io.ktor.client.plugins.contentnegotiation.ContentNegotiationConfig
import io.ktor.http.ContentType
import io.ktor.http.HeadersBuilder
import io.ktor.util.Attributes
import kotlinx.coroutines.cancel
import app.callbacks.ViewStubInflateListener
import app.setup.AppConfigBlock
import app.ui.postactions.ViewActionRunnable
import app.screens.ClickHandler

/**
 * Each instance runs one fixed action chosen by actionCode. vRef is the object captured for that
 * action and p1 is the call argument. Each branch casts both to the types its code expects, so a
 * mismatched pair throws ClassCastException when invoked. Code 0 returns a value; every other
 * code returns Unit.
 */
@Suppress("UNCHECKED_CAST")
class CallbackDispatcher(@JvmField val vRef: Any?, @JvmField val actionCode: Int) :
    Function1<Any?, Any?> {
    /**
     * The meaning of p1 changes with the branch: it may be a Resource, a Boolean, a list, a Ktor
     * config, a headers builder, a client or a Throwable. Since every cast happens inside its
     * branch, a wrong vRef or argument for a code fails only when that code runs, not when the
     * dispatcher is built.
     */
    override fun invoke(p1: Any?): Any? {
        // Codes 18 to 22, any code above 28 and any negative code have no branch of their own, so
        // they reach the final else branch, which requires vRef to be an HttpClientEngine.
        when (actionCode) {

            // Community listing view model factory
            0 -> return CommunityListingViewModel(vRef as ChatClientManager)

            // Match step result
            1 -> {
                val fragment = vRef as MatchStepFragment
                val resource = p1 as Resource<*>
                // LOADING shows the dialog, ERROR and ERROR_FRESH only hide it, and SUCCESS hides
                // it and then navigates to guest enrolment; any other status changes nothing.
                when (resource.status) {
                    Status.ERROR, Status.ERROR_FRESH -> fragment.hideLoadingDialog()
                    Status.LOADING -> fragment.showLoadingDialog()
                    Status.SUCCESS -> {
                        fragment.hideLoadingDialog()
                        fragment.findNavController()
                            .navigate(MatchStepFragmentDirections.actionMatchStepFragmentToGuestEnrolFragment())
                    }
                    else -> {}
                }
            }

            // Travel document preview
            2 -> {
                // Both the resource and its data may be null; facesProfile then stays null, so
                // null bitmaps go to the photo view and a null profile goes to fromFacesProfile.
                val resource = p1 as Resource<CurrentStep?>?
                val facesProfile = resource?.data?.facesProfile
                val sheet = vRef as SolleBexPreviewBottomSheet
                val binding = sheet.binding

                // The cropped document photo and the live photo go into the same passport view,
                // each through its own setter.
                binding.docPreview.binding.photoPassportView.setPassportImage(facesProfile?.biometricInfo?.croppedDocPhotoBitmap)
                binding.docPreview.binding.photoPassportView.setPhotoImage(facesProfile?.biometricInfo?.livePhotoBitmap)
                val solleBexForm = SolleBexForm.fromFacesProfile(facesProfile, false, sheet.preferenceHelper.facesId)
                // postValue hands the form to the LiveData asynchronously, so observers receive it
                // on the main thread even if this callback ran elsewhere; if several posts land
                // before delivery, only the last is seen.
                sheet.facesViewModel.solleBexFormStatusLiveData.postValue(solleBexForm)
            }

            // Dismisses the dialog once the flag is set
            3 -> {
                // The cast needs a non-null Boolean, so a null argument fails the cast; false
                // leaves the dialog open.
                if (p1 as Boolean) {
                    (vRef as AlertDialog).dismiss()
                }
            }

            // Expiring points list
            4 -> {
                val fragment = vRef as ExpiringBigPointsFragment
                val resource = p1 as Resource<PointsExpiryResponse>
                // SUCCESS fills the list, ERROR and ERROR_FRESH only hide the dialog, and LOADING
                // shows it with true passed through; other statuses are ignored.
                when (resource.status) {
                    Status.SUCCESS -> {
                        fragment.hideLoadingDialog()
                        val rvExpiryTransactions =
                            (fragment.binding as FragmentExpiringBigPointsBinding?)?.rvExpiryTransactions
                        // The layout manager is set whenever the list view exists, even when the
                        // response data turns out to be null.
                        rvExpiryTransactions?.let {
                            it.layoutManager = LinearLayoutManager(it.context, LinearLayoutManager.VERTICAL, false)
                        }
                        val pointsExpiryResponse = resource.data
                        if (pointsExpiryResponse != null && rvExpiryTransactions != null) {
                            // When pointExpiringList is null the let block is skipped and null is
                            // assigned, clearing any earlier adapter; otherwise each entry is
                            // mapped with toPointsItem, so three expiring entries give a
                            // three-item adapter.
                            rvExpiryTransactions.adapter =
                                pointsExpiryResponse.pointExpiringList?.map { it.toPointsItem() }
                                    ?.let { TransactionsListAdapter("expired", it) }
                        }
                    }
                    Status.ERROR, Status.ERROR_FRESH -> fragment.hideLoadingDialog()
                    Status.LOADING -> fragment.showLoadingDialog(true)
                    else -> {}
                }
            }

            // Order card click
            5 -> {
                (vRef as OrdersV2ViewAdapter).listener?.onViewOrderDetails(p1 as OrderCardData)
            }

            // HTTP client configuration
            6 -> {
                val config = p1 as HttpClientConfig<*>
                // With expectSuccess set, Ktor's default validation throws for non-2xx responses
                // instead of returning them to the caller.
                config.expectSuccess = true
                // The block built by AppConfigBlock(18) is cast to a ContentNegotiationConfig
                // receiver lambda so it can serve as the plugin's configuration.
                config.install(ContentNegotiation, AppConfigBlock(18) as ContentNegotiationConfig.() -> Unit)
                // The validator from ResponseValidationConfigurer is added on top of the
                // expectSuccess check.
                config.HttpResponseValidator(ResponseValidationConfigurer() as HttpCallValidatorConfig.() -> Unit)
            }

            // Guest enrolment list
            7 -> {
                val fragment = vRef as EnrolGuestDetailFragment
                val resource = p1 as Resource<List<CurrentStep>>
                // Unlike code 8, error statuses here only hide the dialog and keep the adapter's
                // current list.
                when (resource.status) {
                    Status.LOADING -> fragment.showLoadingDialog()
                    Status.SUCCESS -> {
                        fragment.hideLoadingDialog()
                        // The second argument is true only if every guest has a non-empty faceId.
                        // For two guests where one lacks a faceId it is false. For an empty list
                        // all returns true, and for null data the argument is null.
                        fragment.adapter?.submitList(
                            resource.data,
                            resource.data?.all {
                                !it.facesProfile.biometricInfo?.faceId.isNullOrEmpty()
                            })
                    }
                    Status.ERROR, Status.ERROR_FRESH -> fragment.hideLoadingDialog()
                    else -> {}
                }
            }

            // Guest management list
            8 -> {
                // A null resource is ignored before the fragment is even cast.
                val resource = p1 as Resource<List<CurrentStep>>?
                if (resource != null) {
                    val fragment = vRef as ManageGuestFragment
                    when (resource.status) {
                        Status.SUCCESS -> {
                            fragment.hideLoadingDialog()
                            fragment.adapter?.submitList(resource.data)
                        }
                        Status.ERROR, Status.ERROR_FRESH -> {
                            fragment.hideLoadingDialog()
                            // On error the adapter gets an empty list, so guests from an earlier
                            // load are not left on screen.
                            fragment.adapter?.submitList(ArrayList())
                        }
                        Status.LOADING -> fragment.showLoadingDialog()
                        else -> {}
                    }
                }
            }

            // Guest match step result
            9 -> {
                val fragment = vRef as MatchStepGuestFragment
                val resource = p1 as Resource<*>
                // Same handling as code 1, but SUCCESS navigates to the guest enrolment detail
                // screen.
                when (resource.status) {
                    Status.ERROR, Status.ERROR_FRESH -> fragment.hideLoadingDialog()
                    Status.LOADING -> fragment.showLoadingDialog()
                    Status.SUCCESS -> {
                        fragment.hideLoadingDialog()
                        fragment.findNavController()
                            .navigate(MatchStepGuestFragmentDirections.actionMatchStepGuestFragmentToGuestEnrolDetailFragment())
                    }
                    else -> {}
                }
            }

            // Guest selfie step result
            10 -> {
                val fragment = vRef as SelfieStepGuestFragment
                val resource = p1 as Resource<CurrentStep>
                // SUCCESS and ERROR share one path that swaps between the steps list and the error
                // page; ERROR_FRESH takes its own no-internet path.
                when (resource.status) {
                    Status.SUCCESS, Status.ERROR -> {
                        fragment.hideLoadingDialog()
                        // The safe calls make this do nothing when there is no stub binding to
                        // hide.
                        fragment.binding?.stubNoInternetUi?.binding?.root?.hide()

                        fragment.binding?.let { binding ->
                            binding.rvSteps.visible(resource.isSuccess)
                            binding.bottomAppBar.visible(resource.isSuccess)
                            binding.toolbar.visible(resource.isSuccess)
                            if (resource.isError) {
                                // The error page gets the view model's guest error count and the
                                // check-in flag before it is made visible below.
                                val guestErrorCount = fragment.viewModel.guestErrorCount
                                fragment.binding?.errorPageView?.updateErrorType(
                                    guestErrorCount,
                                    FacesErrorPageView.ErrorType.SELFIE,
                                    fragment.viewModel.isFromCheckIn
                                )
                            }
                            binding.errorPageView.visible(resource.isError)
                        }
                        val data = resource.data
                        // Routing also runs on ERROR whenever the resource still carries data.
                        if (data != null) {
                            when (data.step) {
                                // Steps 0 and 1 stay on this screen, 2 opens the passport step, 3
                                // opens the match step, and any other step only shows a toast.
                                0, 1 -> {}
                                2 -> {
                                    fragment.findNavController().navigate(
                                        SelfieStepGuestFragmentDirections
                                            .actionSelfieStepGuestFragmentToPassportStepGuestFragment()
                                    )
                                }
                                3 -> {
                                    fragment.findNavController().navigate(
                                        SelfieStepGuestFragmentDirections.actionSelfieStepGuestFragmentToMatchStepGuestFragment()
                                    )
                                }
                                else -> fragment.showToast("wrong routing! to ${data.step}")
                            }
                        }
                    }
                    Status.ERROR_FRESH -> {
                        // ERROR_FRESH hides both the steps list and the error page, so only the
                        // no-internet view remains.
                        fragment.binding?.rvSteps?.hide()
                        fragment.binding?.errorPageView?.hide()
                        fragment.hideLoadingDialog()
                        fragment.binding?.let { binding ->
                            val inflateListener = ViewStubInflateListener(fragment, 6)
                            val preferences = binding.stubNoInternetUi
                            // The listener is attached before inflate is called so that it
                            // receives this inflation.
                            preferences.setOnInflateListener(inflateListener)
                            // Inflate the stub once, afterwards only show it again
                            if (!preferences.isInflated) {
                                preferences.viewStub?.inflate()
                            } else {
                                preferences.binding?.root?.show()
                            }
                        }
                    }
                    // LOADING undoes the other branches: the no-internet view and error page are
                    // hidden and the steps list is shown again under the dialog.
                    Status.LOADING -> {
                        fragment.showLoadingDialog()
                        fragment.binding?.stubNoInternetUi?.binding?.root?.hide()
                        fragment.binding?.rvSteps?.show()
                        fragment.binding?.errorPageView?.hide()
                    }
                    else -> {}
                }
            }

            // Guest travel document preview
            11 -> {
                // Same flow as code 2, applied to the guest preview sheet and its own view model
                // and preference helper.
                val resource = p1 as Resource<CurrentStep?>?
                val facesProfile = resource?.data?.facesProfile
                val sheet = vRef as SolleBexGuestPreviewBottomSheet
                val binding = sheet.binding

                binding.docPreview.binding.photoPassportView.setPassportImage(facesProfile?.biometricInfo?.croppedDocPhotoBitmap)
                binding.docPreview.binding.photoPassportView.setPhotoImage(facesProfile?.biometricInfo?.livePhotoBitmap)
                val solleBexForm = SolleBexForm.fromFacesProfile(
                    facesProfile,
                    false,
                    sheet.preferenceHelper.facesId
                )
                sheet.facesViewModel.solleBexFormStatusLiveData.postValue(solleBexForm)
            }

            // Verified guest routing
            12 -> {
                val resource = p1 as Resource<CurrentStep>
                // Only SUCCESS with non-null data routes anywhere; every other status, LOADING
                // included, is logged as an exception.
                when (resource.status) {
                    Status.SUCCESS -> {
                        val data = resource.data
                        if (data != null) {
                            val fragment = vRef as VerifiedGuestFragment
                            when (data.step) {
                                -1 -> {
                                    // Step -1 pops back to the destination with that id and keeps
                                    // it on the stack, because inclusive is false.
                                    fragment.findNavController()
                                        .popBackStack(R.id.manageGuestFragment, false)
                                }
                                2 -> {
                                    // The runnable is posted to the current thread's looper, so it
                                    // runs only after this callback, and the navigate call below,
                                    // have returned.
                                    Handler().post(ViewActionRunnable(fragment, 25))
                                    fragment.findNavController().navigate(
                                        VerifiedGuestFragmentDirections
                                            .actionVerifiedGuestFragmentToPassportStepGuestFragment()
                                    )
                                }
                                // Step 6 stays on this screen and fills in the document number,
                                // name and document photo from the profile.
                                6 -> {
                                    (fragment.binding as FragmentVerifiedBinding?)?.let { binding ->
                                        resource.data?.facesProfile?.let { facesProfile ->
                                            val passportNo =
                                                (facesProfile.solleBexInfo?.documentNo).orEmpty()
                                            // A missing document number shows as an empty string
                                            // in both text views.
                                            binding.tvDocNumber.text = passportNo
                                            binding.tvDocNumber2.text = passportNo
                                            // First name X and last name Y give "X Y"; with no
                                            // last name it is "X"; with no first name it is " Y",
                                            // with a leading space.
                                            val name =
                                                "${facesProfile.personalInfo?.firstName.orEmpty()}${
                                                    facesProfile.personalInfo?.lastName?.let { " $it" }.orEmpty()
                                                }"
                                            binding.tvName.text = name
                                            // The photo is set only when a cropped document bitmap
                                            // exists; otherwise whatever image was there stays.
                                            facesProfile.biometricInfo?.croppedDocPhotoBitmap?.let { photo ->
                                                (fragment.binding as FragmentVerifiedBinding?)?.ivPassport
                                                    ?.setImageBitmap(photo)
                                            }
                                        }
                                    }
                                }
                                else -> CrashlyticsHolder.logException(Throwable("Wrong Routing ${data.step}"))
                            }
                        }
                    }
                    else -> CrashlyticsHolder.logException(Throwable("wrong state"))
                }
            }

            // Settings request headers
            13 -> {
                val headers = p1 as HeadersBuilder
                // The token is read from the service instance each time headers are built, so a
                // token change applies to later requests.
                val headerToken = (vRef as SettingsApiServiceImpl).jwtToken
                val json = ContentType.Application.Json
                // Each pair from getHeaders is appended, which adds to any values already held
                // under the same name instead of replacing them.
                for (pair in SettingsApiServiceImpl.getHeaders(headerToken, json)) {
                    headers.append(pair.first, pair.second)
                }
            }

            // Chat messages
            14 -> {
                ((vRef as ChatViewModel).messagesLiveData as MutableLiveData<Any?>).value = p1 as Resource<*>?
            }

            // Recent stickers
            15 -> {
                // A null account is ignored and the sticker list is left unchanged.
                val value = p1 as Account?
                if (value != null) {
                    // This fixed id marks the recent-stickers entry, so that a later update can
                    // find and replace it.
                    val packageId: String = "RECENT_STICKERS_PACKAGE_NAME"
                    val stickers = Stickers(
                        packageId = packageId,
                        stickers = value.recentStickers,
                    )

                    val mutableLiveData = (vRef as StickersViewModel).stickersImmutableLiveData as MediatorLiveData<Any?>
                    // Nothing is posted if the current value or its data is null, so recent
                    // stickers are applied only once a sticker list has loaded.
                    val stickersListResource = mutableLiveData.value as Resource<List<Stickers>>?
                    val stickersListData = stickersListResource?.data?.toMutableList()

                    if (stickersListData != null) {
                        // For example, [A, recent, B] becomes [new recent, A, B] with the flag on
                        // and [A, B] with it off; when no recent entry exists, nothing is removed.
                        val existingRecentStickers = stickersListData.find { it.packageId == packageId }

                        // If the recent stickers already exist, remove them from the list
                        stickersListData.remove(existingRecentStickers)

                        // With the flag off, the recent entry is only removed and never put back.
                        if (CoreManager.isFlagEnabled("enabled_chat_lottie_sticker")) {
                            // Add the recent stickers to the top of the list
                            stickersListData.add(0, stickers)
                        }

                        // Update the live data with the updated list
                        mutableLiveData.postValue(Resource.success(stickersListData))
                    }
                }
            }

            // Feature discovery
            16 -> {
                val fragment = vRef as FeatureDiscoveryFragment
                val resource = p1 as Resource<FeatureDiscovery>
                // SUCCESS with data updates the UI, while SUCCESS without data and ERROR both
                // leave the screen. ERROR_FRESH falls into the empty branch, so the dialog stays
                // as it is.
                when (resource.status) {
                    Status.SUCCESS -> {
                        fragment.hideLoadingDialog()
                        val data = resource.data
                        if (data != null) {
                            fragment.updateUI(data)
                        } else {
                            fragment.onBackPressed()
                        }
                    }
                    Status.ERROR -> {
                        fragment.hideLoadingDialog()
                        fragment.onBackPressed()
                    }
                    Status.LOADING -> fragment.showLoadingDialog()
                    else -> {}
                }
            }

            // Feature discovery v3
            17 -> {
                val fragment = vRef as FeatureDiscoveryV3Fragment
                val resource = p1 as Resource<List<NRSComponent>>
                when (resource.status) {
                    Status.SUCCESS -> {
                        fragment.hideLoadingDialog()
                        // Null or empty data counts as a failure and leaves the screen, just as an
                        // error does.
                        if (resource.data.isNullOrEmpty().not()) {
                            fragment.featureDiscoveryAdapter.setData(resource.data, fragment.uid)
                            // The toolbar title and the tracked screen title both come from the
                            // first component only.
                            fragment.binding?.toolbar?.setTitle(resource.data?.firstOrNull()?.title)
                            fragment.analyticsWrapper.trackFeatureDiscoveryV3ScreenView(
                                resource.data?.firstOrNull()?.component?.header?.title,
                                fragment.uid
                            )
                        } else {
                            fragment.onBackPressed()
                        }
                    }
                    Status.LOADING -> fragment.showLoadingDialog()
                    else -> {
                        // Every status other than SUCCESS and LOADING, ERROR_FRESH included, hides
                        // the dialog and leaves the screen.
                        fragment.hideLoadingDialog()
                        fragment.onBackPressed()
                    }
                }
            }

            // Debug advertising id text
            23 -> {
                ((vRef as View).findViewById<View>(MobileR.id.debug_ad_id) as TextView).text = p1 as String
            }

            // Unlimited deals plan listing
            24 -> {
                val fragment = vRef as TelteZoPlanListingFragment
                val resource = p1 as Resource<TelteZoHomeData>
                when (resource.status) {
                    Status.SUCCESS -> {
                        val binding = fragment.binding
                        if (binding != null) {
                            // With displayPurchasablePass the passes come from the user's
                            // purchasable passes, otherwise from the onboarding passes; a missing
                            // source gives an empty list.
                            val activePassesList: List<ActiveUnlimitedPasses> =
                                if (fragment.navArgs.displayPurchasablePass) {
                                    resource.data?.userActivePassWithWidget?.purchaseablePasses ?: arrayListOf()
                                } else {
                                    resource.data?.onBoardingResponse?.data?.passes ?: arrayListOf()
                                }

                            // The tracked currency always comes from the first onboarding pass,
                            // even when the purchasable list is the one shown.
                            fragment.analytics.trackTelteZoPlanListing(
                                activePassesList.toListOfUnlimitedPlansForAnalytics(),
                                resource.data?.onBoardingResponse?.data?.passes?.firstOrNull()?.priceCurrency
                            )

                            val planListingViewModel = fragment.planListingViewModelLazy
                            // A plan is picked only once: an existing selection is kept, and an
                            // empty list selects nothing.
                            if (planListingViewModel.selectedPlanLiveData.value == null &&
                                activePassesList.isNotEmpty()
                            ) {
                                // For example, passId "7" with passes 3 and 7 selects 7, while a
                                // passId matching no pass id, such as "12", selects 3, the first
                                // pass.
                                val passIdInt = fragment.navArgs.passId.toIntOrNull()
                                // Falls back to the first pass when the requested one is missing
                                val passInfo = activePassesList.find { it.id == passIdInt } ?: activePassesList[0]

                                planListingViewModel.setSelectedPlan(passInfo)
                                fragment.analytics.trackTelteZoSelectedPlan(
                                    passInfo.toAnalyticsEcommerceEventModel(),
                                    passInfo.priceCurrency ?: "",
                                    passInfo.priceCents,
                                    passInfo.name,
                                    passInfo.passType?.name,
                                    "Year",
                                    passInfo.purchasableUntil
                                )
                            }

                            // The selection is read again here, so the adapter gets whatever the
                            // view model holds after the step above.
                            val selectedPlan = fragment.planListingViewModelLazy.selectedPlanLiveData.value
                            // The cast throws if the fragment's context is null or is not a
                            // FragmentActivity.
                            val activity = fragment.context as FragmentActivity
                            binding.rvPlanPass.adapter = PlanPassesListAdapter(
                                activePassesList,
                                selectedPlan,
                                fragment,
                                activity
                            )
                            binding.btnSubscribe.setOnClickListener(ClickHandler(fragment, 12))
                        }
                        // The dialog is hidden even when the binding is null and no list was
                        // built.
                        fragment.hideLoadingDialog()
                    }
                    Status.LOADING -> fragment.showLoadingDialog(true)
                    else -> {
                        // Any status other than SUCCESS and LOADING hides the dialog and reports
                        // the resource message as a failure.
                        fragment.hideLoadingDialog()
                        fragment.analytics.trackUnlimitedPassFailure(resource.message)
                    }
                }
            }

            // Country listing
            25 -> {
                // A null resource is ignored before the fragment is cast.
                val resource = p1 as Resource<List<DataItem>>?
                if (resource != null) {
                    val fragment = vRef as CountryListingFragment
                    when (resource.status) {
                        Status.SUCCESS -> {
                            // SUCCESS with null data leaves the adapter's current list as it is.
                            resource.data?.let {
                                fragment.countryListingAdapter.assignList(it)
                            }
                        }
                        Status.ERROR -> {
                            val intent = Intent()
                            // ERROR hands result code 1233 with an empty intent to the host
                            // activity and then goes back. ERROR_FRESH only shows a toast and
                            // stays on the screen.
                            fragment.activity?.setResult(1233, intent)
                            fragment.goBack()
                        }
                        Status.ERROR_FRESH -> {
                            val message = fragment.resources.getString(CountryR.string.make_sure_you_connected_internet)
                            fragment.showToast(message)
                        }
                        Status.LOADING -> {}
                        else -> {}
                    }
                }
            }

            // Country list, with an empty item when nothing was found
            26 -> {
                val list = p1 as List<DataItem>?
                val model = vRef as CountryListingViewModel

                // Null and empty results both post a one-item list holding DataItem.Empty.EMPTY,
                // so the posted list is never empty.
                if (!list.isNullOrEmpty()) {
                    model._searchListLiveData.postValue(Resource.success(list))
                } else {
                    model._searchListLiveData.postValue(Resource.success(listOf(DataItem.Empty.EMPTY)))
                }
            }

            // Cancels the engine when the client job fails
            27 -> {
                // A null cause leaves the engine running; only a non-null Throwable cancels the
                // engine's coroutine scope.
                val cause = p1 as Throwable?
                if (cause != null) {
                    (vRef as HttpClient).engine.cancel()
                }
            }

            // Plugin installation
            28 -> {
                val httpClient = p1 as HttpClient
                // The installed-plugins attributes are created on first use and then shared by
                // every later install on this client.
                val attributes = httpClient.attributes
                    .computeIfAbsent(PLUGIN_INSTALLED_LIST, ValueSupplier(21) as () -> Attributes)
                val plugin = vRef as HttpClientPlugin<Any, Any>
                // The !! throws NullPointerException when no configuration was registered under
                // this plugin's key.
                val pluginConfig = httpClient.config.pluginConfigurations[plugin.key]!!
                // The plugin is prepared before it is installed, and the prepared instance is
                // stored under its key only after install returns, so an install that throws
                // leaves no entry.
                val prepared = plugin.prepare(pluginConfig)
                plugin.install(prepared, httpClient)
                attributes.put(plugin.key, prepared)
            }

            // Closes the engine on completion
            else -> {
                (vRef as HttpClientEngine).close()
            }
        }
        // Every branch except code 0 falls through to here, including the else branch after it
        // closes the engine.
        return Unit
    }

}
