/*
 * Supplies the faces module with email suggestions, an issuing-country hint and a privacy link,
 * reading app-wide state from SsoManager, Koin and stored preferences. Email suggestions block the
 * calling thread with runBlocking for up to three seconds while the favourite members are fetched.
 * The hint and the link are plain lookups, and the link is rebuilt on each read.
 */
package com.lannotix.util

import android.content.Context
import com.lannotix.core.holder.ConstantHolder
import com.lannotix.core.utils.SsoManager
import com.lannotix.core.utils.isValidEmail
import com.lannotix.core.utils.prefrences.IPreferenceHelper
import com.lannotix.faces.SolleBexForm
import com.lannotix.faces.ui.main.FacesMainActivity
import com.lannotix.mobile.R
import com.lannotix.sso.userInfo.UserInfoApiRepository
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import org.koin.java.KoinJavaComponent

class FacesBridgeImpl : FacesMainActivity.FacesBridge, KoinComponent {

    override fun getEmailSuggestions(context: Context): List<String> =
        mutableListOf<String>().apply {
            // The signed-in user's own email always comes first, ahead of any member usernames.
            add(SsoManager.getUserEmail())
            val memberList = try {
                runBlocking {
                    // On timeout, withTimeout throws TimeoutCancellationException, which is an
                    // Exception, so the catch below turns it into an empty list and only the
                    // user's email is returned.
                    withTimeout(3000) {
                        inject<UserInfoApiRepository>().value.fetchValleLiaList(
                            SsoManager.userId,
                            context
                        ).favoriteMembers.orEmpty().filter {
                            it.username.isValidEmail()
                        }.mapNotNull { valleLia ->
                            valleLia.username
                        }
                    }
                }
            } catch (e: Exception) {
                // A failed or slow fetch never fails the call; the suggestions then hold only the
                // user's email.
                emptyList()
            }
            addAll(memberList)
        }

    override fun getIssuingCountryHint(context: Context, solleBexForm: SolleBexForm): String =
        context.getString(
            if (solleBexForm.docTypeView == "IC") {
                R.string.hint_nationality
            } else {
                R.string.check_in_issue
            }
        )

    /**
     * Reads the preference helper from Koin on each access, so a language change is picked up
     * without a new instance.
     */
    override val privacyUrl: String
        get() = ConstantHolder.getTermsOfUseUrl(
            KoinJavaComponent.get<IPreferenceHelper>(IPreferenceHelper::class.java).languageOrDefault
        )

}
