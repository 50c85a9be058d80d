package clientsetup

import io.ktor.client.HttpClientConfig

/**
 * The configuration block that the chat client hands to HttpClient.config (DispatchedLambda tag 5,
 * kind 16). The shared http client already carries the user agent, the request configurer and the
 * timeouts, so this block only takes the HttpClientConfig and adds nothing, as the other dispatchers'
 * HttpClientConfig cases of this form do (SetupDispatcher case 16).
 */
class ClientConfigLambda(val kind: Int) : (HttpClientConfig<*>) -> Unit {
    override fun invoke(config: HttpClientConfig<*>) = Unit
}
