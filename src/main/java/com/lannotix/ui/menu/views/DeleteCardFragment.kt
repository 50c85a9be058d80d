/*
 * Fragment that shows the card chosen elsewhere and deletes it once the user confirms.
 * onViewCreated binds the fragment-scoped request view model, passes it the activity-level bin
 * settings, clears its state and takes the card once from the shared view model. onYesClick, the
 * dialog's confirm callback, sends the delete through the list view model and watches
 * mediatorLiveData for the result. Teardown clears the request view model and nulls the list's
 * card LiveData. saveCardDetails builds an encrypted update request from the card fields and user
 * credentials.
 */
package com.lannotix.ui.menu.views

import android.os.Bundle
import android.view.View
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.Observer
import com.lannotix.core.api.RemoteServiceFactory
import com.lannotix.core.ui.BaseFragment
import com.lannotix.core.utils.SsoManager
import com.lannotix.core.utils.observeOnce
import com.lannotix.core.utils.prefrences.PreferenceHelper
import com.lannotix.core.utils.setClickableString
import com.lannotix.mobile.R
import com.lannotix.mobile.databinding.FragmentDeleteCardBinding
import com.lannotix.model.CreditCardListViewModel
import com.lannotix.model.CreditCardSharedViewModel
import com.lannotix.model.RequestCardDetailsViewModel
import com.lannotix.sso.account.models.BriraZo
import com.lannotix.sso.bigclick.model.CardDetails
import com.lannotix.sso.bigclick.model.CreditCardRequestV2
import com.lannotix.sso.bigclick.model.UserDetails
import com.lannotix.sso.bigclick.repository.CreditCardListingRepository
import com.lannotix.util.DialogInteraction
import deletecard.callbacks.DeleteCardClickListener
import deletecard.callbacks.DeleteCardResultObserver
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 *  Delete Card Fragment shows an added card and lets the user delete it
 */
class DeleteCardFragment : BaseFragment<FragmentDeleteCardBinding>(), DialogInteraction {
    /**
     * credit card list view model, shared at activity scope
     */
    val creditCardListViewModel: CreditCardListViewModel by activityViewModels()
    /**
     * Activity-scoped, so the card picked on an earlier screen is readable here.
     */
    private val creditCardSharedViewModel: CreditCardSharedViewModel by activityViewModels()
    /**
     * Scoped to this fragment, unlike the two activity-scoped models above.
     */
    val requestCardDetailsViewModel: RequestCardDetailsViewModel by viewModel()
    /**
     * Only set by the observeOnce callback in onViewCreated, so reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var cardObject: BriraZo
    private val preferenceHelper: PreferenceHelper by inject()
    companion object {
        const val INITIAL_STATE = 0
    }

    /**
     * Built on first use, so every onYesClick call registers this same observer instance.
     */
    private val deleteResultObserver by lazy { Observer(DeleteCardResultObserver(this, 0)) }

    /**
     * Backing value for customStyleId, which starts at R.style.MaterialTheme.
     */
    private var styleId: Int? = R.style.MaterialTheme
    override val layoutId: Int get() {
        return R.layout.fragment_delete_card
    }

    override var customStyleId: Int?
        get() {
        return styleId
    }
        set(styleId) {
        this.styleId = styleId
    }

    /**
     * reset data when destroying the fragment
     */
    override fun onDestroy() {
        super.onDestroy()
        // Reset in onDestroy as well as at view creation, so a later instance starts from a
        // cleared state.
        requestCardDetailsViewModel.onClear()
        requestCardDetailsViewModel.initialValue = null
    }

    override fun onDestroyView() {
        // postValue only queues the null for the main thread, so observers see it after this
        // method returns.
        creditCardListViewModel.creditCardLiveData.postValue(null)
        super.onDestroyView()
    }

    /**
     * Binds the view model, observes the selected card once and sets up the listeners
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding?.let {
            it.setViewModel(requestCardDetailsViewModel)
            // If no bin settings have loaded yet, null is passed on.
            requestCardDetailsViewModel.updateBinSettings(creditCardListViewModel.binSettingsData.value?.data)
            it.lifecycleOwner = viewLifecycleOwner
            it.toolbar.setNavigationOnClickListener { requireActivity().onBackPressed() }
        }
        // Cleared before the card is observed, so state from an earlier visit is not shown.
        requestCardDetailsViewModel.onClear()
        // Only the first emission is taken, and later changes to the shared card are ignored.
        creditCardSharedViewModel.creditCardObject.observeOnce(viewLifecycleOwner) { card ->
            cardObject = card
        }
        binding?.apply {
            errorLabel?.let { label ->
                label.setClickableString(
                    getString(R.string.tnc),
                    R.color.color_4B4FA6
                ) {
                }
            }
            descriptionLabel?.setOnClickListener(DeleteCardClickListener(this@DeleteCardFragment, 1))
            confirmButton?.setOnFocusChangeListener { _, _ -> }
        }
    }

    override fun onNoClick() {
    }

    override fun onYesClick() {
        // Needs cardObject to be set already.
        creditCardListViewModel.deleteCreditCard(cardObject)
        creditCardListViewModel.mediatorLiveData.observe(viewLifecycleOwner, deleteResultObserver)
    }

    private suspend fun saveCardDetails(binNumber: String?, cardNumber: String?, expiryDate: String?, isDefaultCard: Boolean, name: String?) {
        val virtualNo = cardObject.virtualNo
        // A null bin becomes an empty string for the lookup.
        val cardMethod = requestCardDetailsViewModel.getCardMethodFromBinSettings(binNumber ?: "")
        val requestCardDetails = CardDetails(cardNumber, null, expiryDate, isDefaultCard, name, virtualNo, binNumber, cardMethod)
        // The card details are turned into JSON with Moshi and then encrypted, so only ciphertext
        // goes into the request.
        val cardDetailsJson = RemoteServiceFactory.moshi.adapter(CardDetails::class.java).toJson(requestCardDetails)
        val encodedString = CreditCardListingRepository.encrypt(cardDetailsJson)
        val channel = "mobile"
        // Token and email come from suspend calls, which is why this function is a suspend
        // function.
        val userDetails = UserDetails(SsoManager.suspendGetAccessToken(), preferenceHelper.customerId, SsoManager.userId, SsoManager.suspendGetUserEmail())
        val requestCreditCard = CreditCardRequestV2(encodedString, channel, userDetails)
        creditCardListViewModel.updateCreditCard(requestCreditCard)
    }
}
