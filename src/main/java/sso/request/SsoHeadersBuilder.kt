/*
 * Fills a Ktor HeadersBuilder with the header pairs returned by the companion getHeaders. That
 * function receives the service origin, the three header arguments, a JSON content type and the
 * DataVisor token, which is null when clientManagerHelper is null. caseIndex 0 sends only those
 * pairs. Any other value first appends x-ga-client-id when service.gaClientId is non-null.
 */
package sso.request

import com.lannotix.sso.client.remote.SsoApiServiceImpl
import io.ktor.http.ContentType
import io.ktor.http.HeadersBuilder

/*
Appends the SSO request headers; every case but 0 also sends the GA client id when known.
*/
internal class SsoHeadersBuilder(
  public val service: SsoApiServiceImpl,
  public val headerArg1: String?,
  public val headerArg2: String?,
  public val headerArg3: String?,
  public val caseIndex: Int,
) : (HeadersBuilder) -> Unit {
  public override fun invoke(headers: HeadersBuilder) {
    when (caseIndex) {
      0 -> {
        for ((key, value) in SsoApiServiceImpl.Companion.getHeaders(service.origin, headerArg1, headerArg2, headerArg3,
            ContentType.Application.Json, dataVisorToken = service.clientManagerHelper?.getDataVisorToken(),)
        ) {
          headers.append(key, value)
        }
      }

      else -> {
        // Copied to a local so that the null check and the append use a single read of the
        // property.
        val gaClientId = service.gaClientId
        if (gaClientId != null) headers.append("x-ga-client-id", gaClientId)
        for ((key, value) in SsoApiServiceImpl.Companion.getHeaders(service.origin, headerArg1, headerArg2, headerArg3,
            ContentType.Application.Json, dataVisorToken = service.clientManagerHelper?.getDataVisorToken(),)
        ) {
          headers.append(key, value)
        }
      }
    }
  }
}
