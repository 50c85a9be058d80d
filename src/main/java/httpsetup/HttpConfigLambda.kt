package httpsetup

import io.ktor.client.HttpClientConfig

/**
 * The configuration block that the settings client hands to HttpClient.config (DispatchedLambda
 * tag 2, kind 12). Like clientsetup.ClientConfigLambda it takes the HttpClientConfig and adds nothing
 * to what the shared http client already carries.
 */
class HttpConfigLambda(val kind: Int) : (HttpClientConfig<*>) -> Unit {
    override fun invoke(config: HttpClientConfig<*>) = Unit
}
