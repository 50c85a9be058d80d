package com.lannotix.teltezo.di

import org.koin.dsl.module
import app.init2.SetupDispatcher

/**
 * false is Koin's createdAtStart flag, so definitions here are not built eagerly.
 */
val module = module(
    false,
    SetupDispatcher(
        10
    )
)
