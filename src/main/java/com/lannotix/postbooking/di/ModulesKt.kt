package com.lannotix.postbooking.di

import org.koin.dsl.module

//Add more koinModuleXX if required

val koinModule20 = module {

}

/**
 * These modules' definitions are added by GlobalApplication before Koin starts.
 */
val koinModule21 = module {

}

val koinModule22 = module {

}

val koinModule23 = module {

}

val koinModule24 = module {

}

val koinModule25 = module {

}
