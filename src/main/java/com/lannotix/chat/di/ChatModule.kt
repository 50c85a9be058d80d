package com.lannotix.chat.di

import org.koin.dsl.module

/**
 * Loading these modules into Koin registers no definitions.
 */
val chatDependenciesPrimary = module {
}

val chatDependenciesSecondary = module {
}

val chatDependenciesTertiary = module {
}
