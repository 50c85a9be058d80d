package util

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.Moshi
import java.lang.reflect.Type

/**
 * What the generated Moshi adapters of the home page models share: the adapter of a property's
 * type, looked up by Moshi under the property's name, and the adapter's name for toString.
 */
object MoshiAdapterHelper {

    /** The adapter of [type] for the property [name]; [message] names the call if Moshi gives none. */
    fun <T> adapterOf(moshi: Moshi, type: Class<T>, name: String, message: String): JsonAdapter<T?> =
        adapterOfType(moshi, type, name, message)

    fun <T> adapterOfType(moshi: Moshi, type: Type, name: String, message: String): JsonAdapter<T?> =
        checkNotNull(moshi.adapter<T?>(type, emptySet(), name)) { message }

    /** [text], built in a buffer of [length] characters as the generated toString does. */
    fun sizedString(length: Int, text: String, message: String): String =
        checkNotNull(StringBuilder(length).append(text).toString()) { message }
}
