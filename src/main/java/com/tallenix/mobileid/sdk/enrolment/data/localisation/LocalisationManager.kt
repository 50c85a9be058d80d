/*
 * Sets up process-wide runtime string replacement with the Restring and ViewPump libraries, and
 * wraps an activity's AppCompat delegate so the views it inflates get those strings.
 * setupLocalisations initialises the library state that the wrapped delegate relies on.
 */
package com.tallenix.mobileid.sdk.enrolment.data.localisation

import android.content.Context
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.app.AppCompatDelegate
import androidx.appcompat.app.ViewPumpAppCompatDelegate
import com.tallenix.mobileid.sdk.enrolment.data.EnrolmentConfig
import dev.b3nedikt.restring.Restring
import dev.b3nedikt.restring.repository.MemoryStringsRepository
import dev.b3nedikt.reword.RewordInterceptor
import dev.b3nedikt.viewpump.ViewPump

class LocalisationManager(
    private val context: Context,
    private val enrolmentConfig: EnrolmentConfig
) : ILocalisationManager {

    /**
     * Read and written only under the lock on this instance; once true, later calls to
     * setupLocalisations do nothing.
     */
    private var localisationsSetUp: Boolean = false

    override fun setupLocalisations() {
        // The lock makes concurrent first calls initialise the libraries once per manager
        // instance.
        synchronized(this) {
            if (!localisationsSetUp) {
                Restring.init(context)
                Restring.setLocale(enrolmentConfig.language)
                // The in-memory repository keeps strings only for the life of the process.
                Restring.setStringRepository(stringsRepository = MemoryStringsRepository())
                ViewPump.init(RewordInterceptor)
                localisationsSetUp = true
            }
        }
    }

}

/**
 * Wraps the given delegate so the activity's context passes through Restring::wrapContext.
 */
fun getLocalisationDelegate(activity: AppCompatActivity, delegate: AppCompatDelegate): AppCompatDelegate {
    return ViewPumpAppCompatDelegate(
        baseDelegate = delegate,
        baseContext = activity,
        wrapContext = Restring::wrapContext
    )
}
