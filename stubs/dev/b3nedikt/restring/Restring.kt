// Stand-in for Restring (dev.b3nedikt.restring, served by no registry here): the members the
// mobile-ID SDK calls. It keeps the locale and the string repository that the SDK hands it; the
// SDK puts no strings in that repository, so a wrapped context serves the app's own resources.
package dev.b3nedikt.restring

import android.content.Context
import dev.b3nedikt.restring.repository.MemoryStringsRepository
import java.util.Locale

object Restring {
    var locale: Locale = Locale.getDefault()
        private set
    var stringRepository: MemoryStringsRepository = MemoryStringsRepository()
        private set
    private var appContext: Context? = null

    fun init(context: Context) {
        appContext = context.applicationContext ?: context
    }

    fun setLocale(locale: Locale) {
        this.locale = locale
    }

    fun setStringRepository(stringsRepository: MemoryStringsRepository) {
        stringRepository = stringsRepository
    }

    fun wrapContext(context: Context): Context = context
}
