package helpers

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.Moshi
import org.koin.core.Koin
import org.koin.core.component.KoinComponent
import org.koin.core.scope.Scope
import java.lang.reflect.Type

/**
 * What the orders models' generated Moshi adapters and the postbooking Koin injectors share.
 */
object MoshiAdapterHelper {

    /** The root scope of the component's Koin, for a component without a scope of its own. */
    fun rootScope(component: KoinComponent): Scope = component.getKoin().scopeRegistry.rootScope

    /** The Koin of a component without a scope of its own. */
    fun getKoin(component: KoinComponent): Koin = component.getKoin()

    /** The adapter of [type] for the property [name]; [message] names the call if Moshi gives none. */
    fun <T> adapterFor(moshi: Moshi, type: Class<*>, name: String, message: String): JsonAdapter<T> =
        typeAdapterFor(moshi, type, name, message)

    fun <T> typeAdapterFor(moshi: Moshi, type: Type, name: String, message: String): JsonAdapter<T> =
        checkNotNull(moshi.adapter<T>(type, emptySet(), name)) { message }

    /** [text], built in a buffer of [length] characters as the generated toString does. */
    fun textFor(length: Int, text: String, message: String): String =
        checkNotNull(StringBuilder(length).append(text).toString()) { message }
}
