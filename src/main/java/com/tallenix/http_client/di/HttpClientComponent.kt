/*
 * Singleton Dagger component built from DClientModule. The builder's withApiConfig binds the
 * APIConfig instance so every provider can read it, and Dagger's build fails if it was not called
 * first.
 */
package com.tallenix.http_client.di

import com.tallenix.http_client.config.APIConfig
import com.tallenix.http_client.di.modules.DClientModule
import dagger.BindsInstance
import dagger.Component
import javax.inject.Singleton

@Singleton
@Component(modules = [DClientModule::class])
interface HttpClientComponent : IHttpClientComponent {

    @Component.Builder
    interface Builder {
        fun withApiConfig(
            @BindsInstance config: APIConfig
        ): Builder

        fun build(): HttpClientComponent
    }
}
