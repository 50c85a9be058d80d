/*
 * Starts Koin for the given Application with the module list, binding the Application as Koin's
 * Android context.
 */
package com.lannotix.util

import android.app.Application
import org.koin.android.ext.koin.androidContext
import org.koin.core.module.Module
import java.util.ArrayList

abstract class JavaAppKoinHelper {

    companion object {
        fun startKoin(
            application: Application,
            modulesList: ArrayList<Module>,
        ) {
            org.koin.core.context.startKoin {
                androidContext(application)
                // Lets a later definition for the same type and qualifier replace an earlier one.
                allowOverride(true)
                modules(modulesList)
            }
        }
    }
}
