/*
 * Configures a URLBuilder with the service's protocol and host and a path built from pathFirst and
 * pathSecond by a SsoApiService companion function. Case 0 and every value outside 0..2 use the
 * shipping-address path function. Cases 1 and 2 both use the favourite-member one, so each of
 * those pairs of indices gives identical URLs.
 */
package sso.request

import com.lannotix.sso.client.remote.SsoApiService
import com.lannotix.sso.client.remote.SsoApiServiceImpl
import io.ktor.http.URLBuilder
import io.ktor.http.path
import io.quateza.kmp.core.Http

/*
Points the builder at an SSO path built from two ids, chosen by caseIndex.
*/
internal class SsoIdPathUrlBuilder(
  public val service: SsoApiServiceImpl,
  public val pathFirst: String,
  public val pathSecond: String,
  public val caseIndex: Int,
) : (URLBuilder, URLBuilder) -> Unit {
  public override fun invoke(builder: URLBuilder, arg: URLBuilder) {
    val pathFirst = pathFirst
    val pathSecond = pathSecond
    // This local name shadows the SsoApiService type, so the PATH_ calls below resolve through the
    // companion object.
    val SsoApiService = SsoApiService.Companion
    when (caseIndex) {
      0 -> {
        builder.protocol = Http.protocol(service.clientProtocol)
        builder.host = SsoApiServiceImpl.Companion.host(service.clientHost, service.environment)
        builder.path(SsoApiService.PATH_SHIPPING_ADDRESS_WITH_ID(pathFirst, pathSecond))
      }

      1 -> {
        builder.protocol = Http.protocol(service.clientProtocol)
        builder.host = SsoApiServiceImpl.Companion.host(service.clientHost, service.environment)
        builder.path(SsoApiService.PATH_FAVOURITE_MEMBER_WITH_ID(pathFirst, pathSecond))
      }

      2 -> {
        builder.protocol = Http.protocol(service.clientProtocol)
        builder.host = SsoApiServiceImpl.Companion.host(service.clientHost, service.environment)
        builder.path(SsoApiService.PATH_FAVOURITE_MEMBER_WITH_ID(pathFirst, pathSecond))
      }

      else -> {
        // Negative indices and values of 3 or more reach here and get the same path as case 0.
        builder.protocol = Http.protocol(service.clientProtocol)
        builder.host = SsoApiServiceImpl.Companion.host(service.clientHost, service.environment)
        builder.path(SsoApiService.PATH_SHIPPING_ADDRESS_WITH_ID(pathFirst, pathSecond))
      }
    }
  }
}
