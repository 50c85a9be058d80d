/*
 * Builds a card-save request from the card values entered on RequestCardDetailsFragment and
 * submits it. save() looks up payment codes for the card number in the BIN settings held by the
 * fragment's activity-scoped view model. It serializes the card details to JSON, encrypts them
 * into a payment token, and pairs that token with the signed-in user's details from SsoManager and
 * the customer id from preferences. The finished request goes to the fragment's view model, which
 * performs the save.
 */
package com.lannotix.ui.menu.views

import com.lannotix.core.api.RemoteServiceFactory
import com.lannotix.core.utils.SsoManager
import com.lannotix.sso.bigclick.model.CardDetails
import com.lannotix.sso.bigclick.model.CreditCardRequestV2
import com.lannotix.sso.bigclick.model.UserDetails
import com.lannotix.sso.bigclick.repository.CreditCardListingRepository

class SaveCardRequest(
    private val fragment: RequestCardDetailsFragment,
    private val cardType: String,
    private val cardName: String,
    private val cardNumber: String,
    private val saveCard: Boolean,
    private val expiryDate: String
) {
    /**
     * Suspends while SsoManager fetches the access token and the user's email.
     */
    suspend fun save() {

        // Takes the current value only and does not wait for BIN settings to finish loading.
        val response = fragment.creditCardListViewModel.binSettingsData.value?.data
        val list = fragment.viewModel().getPaymentCodesForCard(
                response,
                cardNumber)

        // Both codes fall back to an empty string when BIN settings are missing or no entry
        // matches the card number's BIN.
        val cardDetails = CardDetails(
                cardHolderName = cardName,
                cardScheme = cardType,
                card = cardNumber,
                addCard =saveCard,
                validTill = expiryDate,
                payOptCode = list?.payOptMethodCode ?: "",
                payMethodCode =list?.payMethodCode ?: ""
        )
        // This JSON string is the plaintext that encrypt turns into the payment token.
        val cardDetailsJson = RemoteServiceFactory.moshi.adapter(CardDetails::class.java).toJson(cardDetails)

        // The card data is only sent as an encrypted payment token
        val creditCardRequest = CreditCardRequestV2(
                paymentToken = CreditCardListingRepository.encrypt(
                        cardDetailsJson),
                deviceCode = "mobile",
                userDetails = UserDetails(
                        bearerToken = SsoManager.suspendGetAccessToken(),
                        loyaltyNo = fragment.preferenceHelper.customerId,
                        uid = SsoManager.getUserId(),
                        email = SsoManager.suspendGetUserEmail()
                )
        )

        // Submission is left to the view model; this method returns once the call is made and
        // reports no result itself.
        fragment.viewModel().saveCreditCard(creditCardRequest)
    }
}
