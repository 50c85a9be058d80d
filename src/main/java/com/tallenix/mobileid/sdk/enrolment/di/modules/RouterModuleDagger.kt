/*
 * Returns a new Router typed as IRouter, the interface that the boarding-pass parser and scanner
 * take.
 */
package com.tallenix.mobileid.sdk.enrolment.di.modules

import com.tallenix.mobileid.sdk.enrolment.presentation.common.router.IRouter
import com.tallenix.mobileid.sdk.enrolment.presentation.common.router.Router

import javax.inject.Singleton

class RouterModuleDagger {

    @Singleton
    fun providerRouter(): IRouter {
        return Router()
    }
}
