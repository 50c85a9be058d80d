/*
 * Maps an integer mode to one value and returns it as Any?. Most values are defaults or factories
 * from serialization, UI, layout, image-loading and I/O libraries. Modes 18, 26 and 27 call
 * constructors, so they give a new object on each call. The caller must know which type each mode
 * yields and cast the result to match.
 */
package app.wallet

import com.lannotix.chat.models.MemberState
import com.lannotix.chat.models.Role
import com.lannotix.phoenix.ui.createDefaultAnalyticsContext
import com.lannotix.phoenix.ui.createViewedState
import com.lannotix.phoenix.ui.defaultAALocale
import com.lannotix.phoenix.ui.defaultPhoenixTypography
import com.lannotix.phoenix.ui.defaultSdkBuildCheck
import com.brirazo.libs.BrirazoLiteManager
import com.facebook.react.common.ClearableSynchronizedPool
import com.facebook.yoga.YogaConfigFactory
import com.facebook.yoga.YogaErrata
import coil3.compose.AsyncImageModelEqualityDelegate
import coil3.disk.singletonDiskCache
import coil3.util.ServiceLoaderComponentRegistry
import io.ktor.utils.io.ByteChannel
import kotlinx.serialization.json.JsonArraySerializer
import kotlinx.serialization.json.JsonNullSerializer
import kotlinx.serialization.json.JsonObjectSerializer
import kotlinx.serialization.json.JsonPrimitiveSerializer

// Supplies one of several unrelated lazily created values, chosen by mode.
class InitDispatcher(val mode: Int) : () -> Any? {

    /**
     * Modes 0, 2–7, 24 and 25 return Unit. Mode 1 also clears BrirazoLiteManager first. Negative
     * modes and modes above 28 return null.
     */
    override fun invoke(): Any? {
        // Because the result is Any?, a wrong cast by the caller fails where the value is used,
        // not here.
        return when (mode) {
            0 -> {
                Unit
            }

            1 -> {
                BrirazoLiteManager.clear()
                Unit
            }

            2 -> {
                Unit
            }

            3 -> {
                Unit
            }

            4 -> {
                Unit
            }

            5 -> {
                Unit
            }

            6 -> {
                Unit
            }

            7 -> {
                Unit
            }

            8 -> {
                // Modes 8 to 11 return the serial descriptors of the JSON element serializers, not
                // the serializers themselves.
                JsonPrimitiveSerializer.descriptor
            }

            9 -> {
                JsonNullSerializer.descriptor
            }

            10 -> {
                JsonObjectSerializer.descriptor
            }

            11 -> {
                JsonArraySerializer.descriptor
            }

            12 -> {
                createViewedState()
            }

            13 -> {
                createDefaultAnalyticsContext()
            }

            14 -> {
                defaultSdkBuildCheck()
            }

            15 -> {
                defaultPhoenixTypography()
            }

            16 -> {
                defaultAALocale()
            }

            17 -> {
                // The config is returned only after both settings are applied: a point scale
                // factor of 0.0f and every Yoga errata flag.
                val config = YogaConfigFactory.create()
                config.setPointScaleFactor(0.0f)
                config.setErrata(YogaErrata.ALL)
                config
            }

            18 -> {
                // A pool typed for Any, created with a size argument of 1024.
                ClearableSynchronizedPool<Any>(1024)
            }

            19 -> {
                singletonDiskCache()
            }

            20 -> {
                // Fetcher registrations are ordered highest priority first. Any registration with
                // a null factory or a null type is then dropped, leaving factory-to-type pairs.
                // Example: with priorities 5 and 1, where the 5 has no type, only the pair from
                // the 1 remains.
                ServiceLoaderComponentRegistry.fetchers.sortedByDescending { it.priority() }
                    .mapNotNull { register ->
                        val factory = register.factory() ?: return@mapNotNull null
                        val type = register.type() ?: return@mapNotNull null
                        factory to type
                    }
            }

            21 -> {
                // Decoders use the same ordering but keep only the non-null factories, with no
                // type paired.
                ServiceLoaderComponentRegistry.decoders.sortedByDescending { it.priority() }
                    .mapNotNull { it.factory() }
            }

            22 -> {
                MemberState.createSerializer()
            }

            23 -> {
                Role.createSerializer()
            }

            24 -> {
                Unit
            }

            25 -> {
                Unit
            }

            26 -> {
                ByteChannel()
            }

            27 -> {
                // An empty LinkedHashMap, which keeps its keys in insertion order.
                LinkedHashMap<Any, Any>()
            }

            28 -> {
                AsyncImageModelEqualityDelegate.a
            }

            else -> {
                null
            }
        }
    }
}
