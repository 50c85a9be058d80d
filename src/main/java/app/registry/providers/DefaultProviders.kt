/*
 * Acts as a zero-argument provider whose result is picked by the index fixed at construction, so
 * one class serves many lazy factories. Each invoke() runs the chosen branch again: indexes 5 and
 * 9 give a fresh mutable state on every call, and 3 and 4 reload their services each time. Empty
 * branches return Unit, not null. Any index outside 0..28, including a negative one, gets the
 * gesture-handler view-manager map.
 */
package app.registry.providers

import android.os.Build
import androidx.compose.runtime.mutableStateOf
import react.managers.ReactViewManagerProvider
import coil3.util.DecoderServiceLoaderTarget
import coil3.util.FetcherServiceLoaderTarget
import coil3.util.toImmutableList
import com.lannotix.core.ui.BaseFragment
import com.lannotix.faces.utils.Utils
import com.lannotix.phoenix.AnalyticsContext
import com.lannotix.phoenix.client.settings
import com.lannotix.phoenix.client.cache.SettingsManager
import com.lannotix.sso.pn.PushNotificationRepository
import com.tallevel.litecore.models.Gender
import com.tallevel.litecore.storage.getPlatformSettings
import com.facebook.react.bridge.ModuleSpec
import com.moengage.pushbase.internal.fragments.DatePickerFragment
import com.moengage.pushbase.internal.fragments.LaterDialogFragment
import com.moengage.pushbase.internal.fragments.TimePickerFragment
import io.quateza.kmp.core.ContextScope
import io.quateza.kmp.core.DispatchersProvider
import io.quateza.kmp.core.getPlatform
import java.util.Locale
import java.util.ServiceLoader
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.internal.createAnnotatedEnumSerializer
import org.koin.java.KoinJavaComponent

class DefaultProviders(val index: Int) : () -> Any? {
    /**
     * The fragment argument is dropped, so an instance built this way behaves the same as one
     * built from the index alone.
     */
    constructor(fragment: BaseFragment, index: Int) : this(index)

    @OptIn(InternalSerializationApi::class)
    override fun invoke(): Any? {
        // Holds the Utils object itself; only the tap-tracking branches use it.
        val utils = Utils
        return when (index) {
            0 -> ContextScope.get(DispatchersProvider.main)
            1 -> { /* No-op */ }
            2 -> { /* No-op */ }
            // Finds every registered fetcher through ServiceLoader with the target class's own
            // class loader, then freezes the list. If none are registered, the list is empty.
            3 -> ServiceLoader.load(
                FetcherServiceLoaderTarget::class.java,
                FetcherServiceLoaderTarget::class.java.classLoader
            ).iterator().asSequence().toList().toImmutableList()
            // Works as index 3 does, but for decoders.
            4 -> ServiceLoader.load(
                DecoderServiceLoaderTarget::class.java,
                DecoderServiceLoaderTarget::class.java.classLoader
            ).iterator().asSequence().toList().toImmutableList()
            5 -> mutableStateOf(0)
            6 -> { /* No-op */ }
            7 -> { /* No-op */ }
            // Indexes 8 and 17 fire the same tap event and return whatever trackFacesTapEvent
            // returns.
            8 -> utils.trackFacesTapEvent("EnrolmentMultiStepScanDocument", "Scan Document")
            9 -> mutableStateOf(false)
            10 -> AnalyticsContext()
            // Yields true on API level 31 and above, false below it.
            11 -> Build.VERSION.SDK_INT >= 31
            12 -> { /* No-op */ }
            // Enum serializer with the serial names "M" and "F"
            13 -> createAnnotatedEnumSerializer(
                "com.tallevel.litecore.models.Gender",
                Gender.values(),
                arrayOf<String?>("M", "F"),
                arrayOf<Array<Annotation>?>(null, null),
                null
            )
            14 -> { /* No-op */ }
            15 -> { /* No-op */ }
            // Gives null instead of failing when Koin has no PushNotificationRepository
            // registered.
            16 -> KoinJavaComponent.getOrNull(PushNotificationRepository::class.java)
            17 -> utils.trackFacesTapEvent("EnrolmentMultiStepScanDocument", "Scan Document")
            18 -> SettingsManager(settings)
            // Lower-casing with Locale.ROOT keeps the name the same under any device locale.
            19 -> getPlatform().type.name.lowercase(Locale.ROOT)
            20 -> getPlatformSettings()
            21 -> DatePickerFragment.k()
            22 -> DatePickerFragment.i()
            23 -> DatePickerFragment.j()
            24 -> LaterDialogFragment.j()
            25 -> LaterDialogFragment.i()
            26 -> TimePickerFragment.k()
            27 -> TimePickerFragment.j()
            28 -> TimePickerFragment.i()
            else -> mapOf(
                "RNGestureHandlerRootView" to ModuleSpec.viewManagerSpec(
                    ReactViewManagerProvider(1)
                ),
                "RNGestureHandlerButton" to ModuleSpec.viewManagerSpec(
                    ReactViewManagerProvider(2)
                )
            )
        }
    }
}
