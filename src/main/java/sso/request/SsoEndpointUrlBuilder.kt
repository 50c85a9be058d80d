/*
 * Configures a Ktor URLBuilder for one of sixteen SSO endpoints. caseIndex picks a branch, and
 * every branch does the same two things first: it sets the protocol from service.clientProtocol
 * and the host from the companion host function applied to clientHost and environment. Each branch
 * then sets its own fixed path, so the path is the only thing that differs between branches. The
 * instance is used as a two-argument URLBuilder function, and only the first builder is changed.
 */
package sso.request

import com.lannotix.sso.client.remote.SsoApiServiceImpl
import io.ktor.http.URLBuilder
import io.ktor.http.path
import io.quateza.kmp.core.Http

/*
Points the builder at the SSO endpoint selected by caseIndex, using the service's protocol and host.
*/
internal class SsoEndpointUrlBuilder(public val service:
        SsoApiServiceImpl, public val caseIndex: Int) : (URLBuilder, URLBuilder) -> Unit {
  /**
   * The second URLBuilder argument is never read; protocol, host and path are all written to
   * builder.
   */
  public override fun invoke(builder: URLBuilder, arg: URLBuilder) {
    // caseIndex is matched on each call. Values 0 to 14 map to explicit paths, and any other
    // value, including negatives and 15 or more, falls to the else branch. For example, caseIndex
    // 12 yields the /auth/v2/logout path.
    when (caseIndex) {
      0 -> {
        builder.protocol = Http.protocol(service.clientProtocol)
        // The host is recomputed from clientHost and environment on every call, so the latest
        // values of those service properties go into each URL.
        builder.host = SsoApiServiceImpl.Companion.host(service.clientHost, service.environment)
        builder.path("/um/v2/user-activation-keys")
      }

      1 -> {
        builder.protocol = Http.protocol(service.clientProtocol)
        builder.host = SsoApiServiceImpl.Companion.host(service.clientHost, service.environment)
        builder.path("/auth/v2/otp/by-email")
      }

      2 -> {
        builder.protocol = Http.protocol(service.clientProtocol)
        builder.host = SsoApiServiceImpl.Companion.host(service.clientHost, service.environment)
        builder.path("/auth/v2/authenticator/verification")
      }

      3 -> {
        builder.protocol = Http.protocol(service.clientProtocol)
        builder.host = SsoApiServiceImpl.Companion.host(service.clientHost, service.environment)
        // Case 3 and case 7 set this same path, so either index produces an identical URL.
        builder.path("/um/v2/users/otp/verify")
      }

      4 -> {
        builder.protocol = Http.protocol(service.clientProtocol)
        builder.host = SsoApiServiceImpl.Companion.host(service.clientHost, service.environment)
        builder.path("/auth/v2/authenticator")
      }

      5 -> {
        builder.protocol = Http.protocol(service.clientProtocol)
        builder.host = SsoApiServiceImpl.Companion.host(service.clientHost, service.environment)
        builder.path("/config/v2/clients/by-origin")
      }

      6 -> {
        builder.protocol = Http.protocol(service.clientProtocol)
        builder.host = SsoApiServiceImpl.Companion.host(service.clientHost, service.environment)
        // Cases 6 and 8 share this path, so the two indices give the same URL.
        builder.path("/um/v2/password-recovery-keys")
      }

      7 -> {
        builder.protocol = Http.protocol(service.clientProtocol)
        builder.host = SsoApiServiceImpl.Companion.host(service.clientHost, service.environment)
        builder.path("/um/v2/users/otp/verify")
      }

      8 -> {
        builder.protocol = Http.protocol(service.clientProtocol)
        builder.host = SsoApiServiceImpl.Companion.host(service.clientHost, service.environment)
        builder.path("/um/v2/password-recovery-keys")
      }

      9 -> {
        builder.protocol = Http.protocol(service.clientProtocol)
        builder.host = SsoApiServiceImpl.Companion.host(service.clientHost, service.environment)
        builder.path("/auth/v2/authenticator/registration/verification")
      }

      10 -> {
        builder.protocol = Http.protocol(service.clientProtocol)
        builder.host = SsoApiServiceImpl.Companion.host(service.clientHost, service.environment)
        builder.path("/auth/v2/authenticator/options")
      }

      11 -> {
        builder.protocol = Http.protocol(service.clientProtocol)
        builder.host = SsoApiServiceImpl.Companion.host(service.clientHost, service.environment)
        builder.path("/um/v2/users/otp")
      }

      12 -> {
        builder.protocol = Http.protocol(service.clientProtocol)
        builder.host = SsoApiServiceImpl.Companion.host(service.clientHost, service.environment)
        builder.path("/auth/v2/logout")
      }

      13 -> {
        builder.protocol = Http.protocol(service.clientProtocol)
        builder.host = SsoApiServiceImpl.Companion.host(service.clientHost, service.environment)
        builder.path("/um/v2/users")
      }

      14 -> {
        builder.protocol = Http.protocol(service.clientProtocol)
        builder.host = SsoApiServiceImpl.Companion.host(service.clientHost, service.environment)
        builder.path("/sso/v2/authorization/by-credentials")
      }

      else -> {
        // Reached for every index outside 0..14; both caseIndex 15 and -1 end here with the email
        // OTP verification path.
        builder.protocol = Http.protocol(service.clientProtocol)
        builder.host = SsoApiServiceImpl.Companion.host(service.clientHost, service.environment)
        builder.path("/auth/v2/otp/by-email/verification")
      }
    }
  }
}
