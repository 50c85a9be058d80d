// Stand-in for Restring's in-memory string repository (dev.b3nedikt.restring, served by no
// registry here): strings kept per locale and key.
package dev.b3nedikt.restring.repository

import java.util.Locale

class MemoryStringsRepository {
    val strings: MutableMap<Locale, MutableMap<String, CharSequence>> = mutableMapOf()
}
