package com.lannotix.chat.di

import org.koin.dsl.module

/**
 * Their definitions are added by GlobalApplication before Koin starts.
 */
val chatDependenciesPrimary = module {
}

val chatDependenciesSecondary = module {
}

val chatDependenciesTertiary = module {
}
