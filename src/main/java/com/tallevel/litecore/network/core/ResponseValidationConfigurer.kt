/*
 * Configures Ktor call validation so each response goes through defaultResponseValidation; usable
 * wherever a configuration lambda is expected.
 */
package com.tallevel.litecore.network.core

import io.ktor.client.plugins.HttpCallValidatorConfig

class ResponseValidationConfigurer : (HttpCallValidatorConfig) -> Unit {
    override fun invoke(config: HttpCallValidatorConfig) {
        config.validateResponse(::defaultResponseValidation)
    }

}
