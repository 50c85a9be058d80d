package com.lannotix.galmero

import app.di.setup.ModuleLambdas
import org.koin.dsl.module

/** The Red Toons definitions that GlobalApplication loads (ModuleLambdas mode 23): the comics service, its repository and view model. */
val module = module {
    ModuleLambdas(23)(this)
}
