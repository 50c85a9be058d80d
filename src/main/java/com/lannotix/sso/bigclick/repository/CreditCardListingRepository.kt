/*
 * Fetches, saves, updates and deletes stored credit cards, and gets status and BIN settings,
 * through BigClickApiService. List and delete calls first get a JWT from getOrRefreshJwtToken.
 * That method reuses the token kept in preferences until five minutes before its expiry and
 * otherwise requests a new one with the client credentials built once at construction. Save,
 * update and status calls pass full URLs without a token. createFormData renders a gateway
 * redirect as an auto-submitting HTML form, and the companion encrypts text with an RSA public key
 * chosen by environment.
 */
package com.lannotix.sso.bigclick.repository

import android.util.Base64
import com.lannotix.core.CoreManager
import com.lannotix.core.holder.ConstantHolder
import com.lannotix.core.utils.JwtUtils
import com.lannotix.core.utils.SecretsHolder
import com.lannotix.core.utils.prefrences.PreferenceHelper
import com.lannotix.sso.account.models.BriraZo
import com.lannotix.sso.bigclick.BigClickApiService
import com.lannotix.sso.bigclick.model.BinSettingsResponse
import com.lannotix.sso.bigclick.model.CreditAccountTokenRequest
import com.lannotix.sso.bigclick.model.CreditCardDeleteRequest
import com.lannotix.sso.bigclick.model.CreditCardListRequest
import com.lannotix.sso.bigclick.model.CreditCardRequestV2
import com.lannotix.sso.bigclick.model.CreditCardResponseV2
import com.lannotix.sso.bigclick.model.Data
import com.lannotix.sso.bigclick.model.StatusCheckResponse
import java.security.KeyFactory
import java.security.PublicKey
import java.security.spec.X509EncodedKeySpec
import java.util.Date
import javax.crypto.Cipher
import kotlin.text.Charsets
import org.json.JSONObject
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

class CreditCardListingRepository(private val apiService : BigClickApiService) : KoinComponent {

	private val preferenceHelper: PreferenceHelper by inject()
	/**
	 * Built once per instance; a missing client id or secret becomes an empty string.
	 */
	private val tokenRequest = ConstantHolder.getClientDetailsForCreditCard().let { CreditAccountTokenRequest(
		it.clientId ?: "",
		it.clientSecret ?: ""
	) }

	suspend fun getCreditCardsV2(creditCardListRequest: CreditCardListRequest): List<BriraZo>? {
		val jwtToken = getOrRefreshJwtToken()
		val resp = apiService.getCreditCardList(jwtToken, creditCardListRequest)
		// May be null when the response carries no SaveCards list.
		return resp.SaveCards
	}
	suspend fun saveCreditCard(creditCardRequest : CreditCardRequestV2): CreditCardResponseV2 =
		apiService.saveCreditCard(ConstantHolder.getCardJWTTokenBaseUrl() + "v2/sc/add",creditCardRequest)

	suspend fun deleteCreditCard(creditCardDeleteRequest: CreditCardDeleteRequest): CreditCardResponseV2 {
		val jwtToken = getOrRefreshJwtToken()
		return apiService.deleteCreditCard(jwtToken,creditCardDeleteRequest)
	}
	suspend fun updateCreditCard(creditCardUpdateRequest: CreditCardRequestV2): CreditCardResponseV2 =
		apiService.updateCreditCard(ConstantHolder.getCardJWTTokenBaseUrl() + "v2/sc/update",creditCardUpdateRequest)

	suspend fun getCreditCardBinSettings(): BinSettingsResponse =
		apiService.getBinSettings(BigClickApiService.getCreditCardBinSettingsUrl())

	suspend fun statusCheck(pennyDrop: String): StatusCheckResponse =
		apiService.statusCheck(
			ConstantHolder.getCardJWTTokenBaseUrl() + "v1/sc/status/" +
			pennyDrop
		)
	private suspend fun getOrRefreshJwtToken(): String {

		var jwtToken: String? = preferenceHelper.getCreditCardJwtToken()
				.ifEmpty { null }
				?.let {
					val parsedJwtToken = preferenceHelper.getCreditCardJwtToken()
					val payload = JwtUtils.getJsonBody(parsedJwtToken)
					// The token is kept only while the current Unix time in seconds is before exp
					// minus 300. Example: exp 1,000,000 gives a cutoff of 999,700, so at 999,800
					// the token is dropped. A payload without exp reads as 0, so the token is
					// always dropped.
					val exp = JSONObject(payload).optLong("exp") - 5 * 60 // In seconds
					it.takeIf {
						(Date().time / 1000) < exp
					}
				}

		// The fresh token is stored so later calls reuse it until it nears expiry.
		if (jwtToken.isNullOrBlank()) {
			val response = apiService.getToken(
				"${ConstantHolder.getCardJWTTokenBaseUrl()}v1/auth",
				tokenRequest
			)
			jwtToken = response.token
			preferenceHelper.setCreditCardJwtToken(jwtToken)
		}

		return jwtToken
	}

	fun createFormData(response: Data): String? {
		// Unknown gateway ids return null; a null attribute is rendered as the text null in its
		// field.
		return if (response.gatewayId == "RZR") {
			"""<html> <body onload="document.PAY_FORM.submit()">
<form name="PAY_FORM" enctype="application/x-www-form-urlencoded" action="${response.redirectUrl}" method="${response.requestMethod}">
<input type="hidden" name="paRes" value="${response.attributes?.paRes}"/>
</form>
</body> </html>"""
		} else if (response.gatewayId == "ADY") {
			"""<html> <body onload="document.PAY_ADYEN_FORM.submit()">
<form name="PAY_ADYEN_FORM" enctype="application/x-www-form-urlencoded" action="${response.redirectUrl}" method="${response.requestMethod}">
<input type="hidden" name="PaReq" value="${response.attributes?.PaReq}"/>
<input type="hidden" name="MD" value="${response.attributes?.MD}"/>
<input type="hidden" name="TermUrl" value="${response.attributes?.TermUrl}"/>
</form>
</body> </html>"""

		} else return null
	}

	companion object {

		/**
		 * Strips the PEM header, footer and all whitespace, decodes the Base64 and builds an RSA
		 * key from the X.509 bytes; any failure is printed and yields null.
		 */
		private fun parsePublicKey(pemString: String): PublicKey? {

			return try {
				// Remove headers and whitespace
				val publicKeyPEM = pemString
					.replace("-----BEGIN PUBLIC KEY-----", "")
					.replace("-----END PUBLIC KEY-----", "")
					.replace("\\s".toRegex(), "")

				val keySpec = X509EncodedKeySpec(Base64.decode(publicKeyPEM, Base64.DEFAULT))

				KeyFactory.getInstance("RSA").generatePublic(keySpec)
			} catch (exception: Exception) {
				exception.printStackTrace()
				null
			}
		}

		fun encrypt(plainText: String): String? {

			return try {
				val secretKey = (if (CoreManager.isProduction ) SecretsHolder.productionKey else SecretsHolder.sandboxKey) ?: ""
				val key = parsePublicKey(secretKey)
				val cipher = Cipher.getInstance("RSA/ECB/PKCS1Padding")
				cipher.init(Cipher.ENCRYPT_MODE, key)

				// PKCS#1 padding limits input to the key size in bytes minus 11, for example 245
				// bytes for a 2048-bit key; longer text throws and encrypt returns null.
				val encryptedBytes = cipher.doFinal(plainText.toByteArray(Charsets.UTF_8))
				Base64.encodeToString(encryptedBytes, Base64.NO_WRAP)
			} catch (exception: Exception) {
				exception.printStackTrace()
				null
			}
		}
	}

}
