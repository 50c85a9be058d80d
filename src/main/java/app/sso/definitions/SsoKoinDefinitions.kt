/*
 * Builds the objects for the SSO module's Koin definitions, plus a few coroutine context fold
 * steps, all through one function object whose id picks the branch. For ids from 3 up, invoke
 * treats its first argument as the Koin Scope and builds the object for that id, pulling each
 * dependency from the scope with get. Resolving one definition can therefore set off others:
 * BigClickApiService (id 6) needs SessionRepository (15), which needs SessionApiFetcher (7), which
 * needs SessionApiService (27).
 */
package app.sso.definitions

import android.app.Application
import com.lannotix.analytics.AnalyticsWrapper
import com.lannotix.chat.push.ExtraDataAdapter
import com.lannotix.cnh.client.CnhClientManager
import com.lannotix.core.api.RemoteConfig
import com.lannotix.core.api.RemoteServiceFactory
import com.lannotix.core.ui.countrySearch.CountriesRepository
import com.lannotix.core.utils.prefrences.IPreferenceHelper
import com.lannotix.sso.SSOViewModel
import com.lannotix.sso.account.AccountDao
import com.lannotix.sso.account.AccountLocalRepository
import com.lannotix.sso.account.delete.AccountDeletionRepository
import com.lannotix.sso.account.passkey.PasskeyViewModel
import com.lannotix.sso.bigclick.BigClickApiService
import com.lannotix.sso.bigclick.repository.CreditCardListingRepository
import com.lannotix.sso.client.SsoClientManager
import com.lannotix.sso.cms.ContentApiService
import com.lannotix.sso.cms.ContentHeaderAccountInterceptor
import com.lannotix.sso.emailCheckAPI.data.repository.EmailCheckRepository
import com.lannotix.sso.forgotpassword.ForgotPasswordErrorStateHelper
import com.lannotix.sso.login.LoginErrorStateHelper
import com.lannotix.sso.login.LoginRepository
import com.lannotix.sso.menu.remote.profile.MenuProfileApiService
import com.lannotix.sso.otp.OtpSharedViewModel
import com.lannotix.sso.otp.request.RequestOtpViewModel
import com.lannotix.sso.otp.verification.VerifyOtpViewModel
import com.lannotix.sso.pn.PushNotificationRepository
import com.lannotix.sso.remote.SSORemoteServiceFactory
import com.lannotix.sso.remote.SSOSessionInterceptor
import com.lannotix.sso.remote.delete.DeleteAccountApiService
import com.lannotix.sso.remote.emailCheck.EmailCheckService
import com.lannotix.sso.remote.login.LoginApiService
import com.lannotix.sso.remote.session.SessionApiFetcher
import com.lannotix.sso.remote.session.SessionApiService
import com.lannotix.sso.remote.session.SessionRepository
import com.lannotix.sso.remote.session.SessionTokenManager
import com.lannotix.sso.solleBex.SolleBexApiService
import com.lannotix.sso.userInfo.UserInfoApiRepository
import com.lannotix.sso.userInfo.UserInfoApiService
import com.lannotix.sso.userInfo.UserInfoViewModel
import com.squareup.moshi.Moshi
import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory
import io.michaelrocks.libphonenumber.android.PhoneNumberUtil
import org.koin.android.ext.koin.androidContext
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.named
import org.koin.core.scope.Scope
import kotlin.coroutines.CoroutineContext

/**
 * Koin definitions for the SSO module; [id] selects which definition [invoke] builds.
 */
class SsoKoinDefinitions(@JvmField val id: Int) : Function2<Any?, Any?, Any?> {

    /**
     * The types of first and second depend on id, and nothing is caught, so an argument of the
     * wrong type ends in a ClassCastException from one of the casts below.
     */
    override fun invoke(first: Any?, second: Any?): Any? {
        // Ids 0 to 2 are coroutine context fold steps rather than Koin definitions.
        when (id) {
            0 -> {
                // Id 0 returns the incoming Boolean unchanged. Casting second only checks that it
                // is a context element.
                val flag = first as Boolean
                second as CoroutineContext.Element
                return flag
            }
            // Adding an element whose key is already in the context replaces the old element. Ids
            // 1 and 2 compute the same sum.
            1 -> return (first as CoroutineContext).plus(second as CoroutineContext.Element)
            2 -> return (first as CoroutineContext).plus(second as CoroutineContext.Element)
        }

        // The ParametersHolder is cast but never read, since no branch takes call-time parameters.
        val scope = first as Scope
        second as ParametersHolder

        // Any id not listed, including negative ones and ids above 28, falls to else and builds
        // SolleBexApiService.
        return when (id) {
            // This is the only branch that asks for a RemoteConfig under a qualifier, so it needs
            // a definition named contentRemoteConfig. It also builds a new header interceptor on
            // each call.
            3 -> RemoteServiceFactory.getRetrofitService(
                scope.get<RemoteConfig>(named("contentRemoteConfig")),
                ContentApiService::class.java,
                ContentHeaderAccountInterceptor()
            )

            // Each of these nine dependencies must resolve in the scope. If any one is missing,
            // get throws before the repository is built.
            4 -> UserInfoApiRepository(
                scope.get<AccountLocalRepository>(),
                scope.get<UserInfoApiService>(),
                scope.get<IPreferenceHelper>(),
                scope.get<MenuProfileApiService>(),
                scope.get<AccountDao>(),
                scope.get<ContentApiService>(),
                scope.get<SsoClientManager>(),
                scope.get<CountriesRepository>(),
                scope.get<Moshi>()
            )

            // Has no dependencies, so this branch cannot fail on resolution.
            5 -> SSOSessionInterceptor()

            // Like ids 9, 16 and 17 and the else branch, this service gets a SessionRepository
            // besides the config and preferences.
            6 -> SSORemoteServiceFactory.getRetrofitService(
                scope.get<RemoteConfig>(),
                BigClickApiService::class.java,
                scope.get<IPreferenceHelper>(),
                scope.get<SessionRepository>()
            )

            // This is the second link in the session chain, sitting between SessionRepository (15)
            // and SessionApiService (27).
            7 -> SessionApiFetcher(
                scope.get<SessionApiService>()
            )

            8 -> CreditCardListingRepository(
                scope.get<BigClickApiService>()
            )

            9 -> SSORemoteServiceFactory.getRetrofitService(
                scope.get<RemoteConfig>(),
                EmailCheckService::class.java,
                scope.get<IPreferenceHelper>(),
                scope.get<SessionRepository>()
            )

            10 -> EmailCheckRepository(
                scope.get<EmailCheckService>()
            )

            // The instance is created from the Android context that Koin holds, so androidContext
            // must have been set on the Koin application.
            11 -> PhoneNumberUtil.createInstance(scope.androidContext())

            // Adapters added with add are tried before Moshi's built-in ones.
            // KotlinJsonAdapterFactory goes in with addLast, so it is only the fallback after
            // ExtraDataAdapter and the built-ins.
            12 -> Moshi.Builder()
                .add(ExtraDataAdapter())
                .addLast(KotlinJsonAdapterFactory())
                .build()

            13 -> UserInfoViewModel()

            14 -> PasskeyViewModel(
                scope.get<Application>()
            )

            // Each call builds a new repository around whatever fetcher the scope resolves.
            15 -> SessionRepository(
                scope.get<SessionApiFetcher>()
            )

            16 -> SSORemoteServiceFactory.getRetrofitService(
                scope.get<RemoteConfig>(),
                LoginApiService::class.java,
                scope.get<IPreferenceHelper>(),
                scope.get<SessionRepository>()
            )

            17 -> SSORemoteServiceFactory.getRetrofitService(
                scope.get<RemoteConfig>(),
                DeleteAccountApiService::class.java,
                scope.get<IPreferenceHelper>(),
                scope.get<SessionRepository>()
            )

            18 -> LoginErrorStateHelper()

            19 -> LoginRepository()

            20 -> AccountDeletionRepository(scope.get<DeleteAccountApiService>())

            21 -> SessionTokenManager(
                scope.get<IPreferenceHelper>()
            )

            22 -> ForgotPasswordErrorStateHelper()

            23 -> PushNotificationRepository(
                scope.get<CnhClientManager>()
            )

            // Needs Application, preferences, analytics and the SSO client manager, all resolved
            // in this order.
            24 -> VerifyOtpViewModel(
                scope.get<Application>(),
                scope.get<IPreferenceHelper>(),
                scope.get<AnalyticsWrapper>(),
                scope.get<SsoClientManager>()
            )

            25 -> RequestOtpViewModel(
                scope.get<Application>(),
                scope.get<AnalyticsWrapper>()
            )

            26 -> OtpSharedViewModel()

            // Unlike the other SSO services, this one is built without SessionRepository.
            // SessionRepository depends on it through SessionApiFetcher, so asking for
            // SessionRepository here would send resolution back into this same definition.
            27 -> SSORemoteServiceFactory.getRetrofitService(
                scope.get<RemoteConfig>(),
                SessionApiService::class.java,
                scope.get<IPreferenceHelper>()
            )

            // Takes the Application from the scope, as ids 14, 24 and 25 do.
            28 -> SSOViewModel(
                scope.get<Application>()
            )

            else -> SSORemoteServiceFactory.getRetrofitService(
                scope.get<RemoteConfig>(),
                SolleBexApiService::class.java,
                scope.get<IPreferenceHelper>(),
                scope.get<SessionRepository>()
            )
        }
    }
}
