// Some branches reach library-internal members (descriptor deferral, converter registrations).
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST")

package app.sso.callbacks

import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.IntSize
import androidx.navigation.NavOptionsBuilder
import androidx.navigation.PopUpToBuilder
import com.lannotix.core.helper.LocalDataStore
import com.lannotix.core.utils.toTitleCase
import com.lannotix.homepage.model.ActionWidgetV3DataItem
import com.lannotix.homepage.v3.model.SpotlightPage
import com.lannotix.postbooking.boardingPass.db.Passenger
import com.lannotix.sso.ui.SsoViewModel
import com.lannotix.wallet.walletContacts.WalletContactsCacheImpl
import com.lannotix.wallet.walletContacts.WalletRecentContactsCacheImpl
import io.ktor.client.plugins.contentnegotiation.ContentNegotiationConfig
import kotlinx.serialization.descriptors.ClassSerialDescriptorBuilder
import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonNull
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.a_2
import kotlinx.serialization.json.defer
import org.koin.core.module.Module
import org.koin.core.qualifier.named

/**
 * Each caseIndex selects a small unrelated action: navigation option setters, view model
 * factories, Koin registrations, offset and label mappers, and a serial descriptor builder. The
 * input is cast to the type the chosen case expects, so any other input throws ClassCastException.
 * Cases that only return Unit ignore their input.
 */
class SwitchCallback(
    val caseIndex: Int,
) : Function1<Any?, Any?> {
    override fun invoke(input: Any?): Any? {
        when (caseIndex) {
            // The destination is reused when it is already on top of the back stack, instead of
            // pushing a second copy.
            0 -> {
                (input as NavOptionsBuilder).launchSingleTop = true
                return Unit
            }
            // Returns true for any input.
            1 -> return true
            // Every call creates a new SsoViewModel, and cases 4 and 6 do the same.
            2 -> return SsoViewModel()
            // The popUpTo destination itself stays on the back stack, and only the entries above
            // it are removed.
            3 -> {
                (input as PopUpToBuilder).inclusive = false
                return Unit
            }
            4 -> return SsoViewModel()
            5 -> {
                (input as PopUpToBuilder).inclusive = false
                return Unit
            }
            6 -> return SsoViewModel()
            7 -> {
                (input as PopUpToBuilder).inclusive = false
                return Unit
            }
            8 -> return Unit
            9 -> {
                // factory builds a fresh instance on each lookup. The two LocalDataStore bindings
                // share a type, so their named qualifiers keep them apart.
                val module = input as Module
                module.factory { WalletContactsCacheImpl() }
                module.factory { WalletRecentContactsCacheImpl() }
                module.factory(named("WalletContactsCachedDataStore")) { LocalDataStore() }
                module.factory(named("RecentWalletContactsCachedDataStore")) { LocalDataStore() }
                return Unit
            }
            // Calls the given function with a fixed argument, and case 11 does the same.
            10 -> {
                (input as (String) -> Any?).invoke("UserT")
                return Unit
            }
            11 -> {
                (input as (String) -> Any?).invoke("UserT")
                return Unit
            }
            12 ->
                return (input as ContentNegotiationConfig.ConverterRegistration).converter.toString()
            // Both axes are truncated to an eighth. For example, a size of 400 by 200 gives an
            // offset of (50, -25), and a width of 10 gives 1.
            13 ->
                return (input as IntSize).let {
                    IntOffset(
                        it.width / 8,
                        -it.height / 8,
                    )
                }
            // Mirror of case 13: a size of 400 by 200 gives an offset of (-50, 25).
            14 ->
                return (input as IntSize).let {
                    IntOffset(
                        -it.width / 8,
                        it.height / 8,
                    )
                }
            15 ->
                return (input as IntSize).let {
                    IntOffset(
                        it.width / 8,
                        -it.height / 8,
                    )
                }
            16 -> return Unit
            17 -> return Unit
            18 -> return Unit
            19 -> return (input as SpotlightPage).id
            // A null full name maps to an empty string.
            20 ->
                return (input as Passenger).let { passenger ->
                    passenger.fullName?.toTitleCase() ?: ""
                }
            21 -> return Unit
            22 -> return Unit
            23 -> return Unit
            24 -> return Unit
            25 -> return Unit
            // Int.MIN_VALUE overflows and stays Int.MIN_VALUE.
            26 -> return -(input as Int)
            27 ->
                return (input as ActionWidgetV3DataItem).let { item ->
                    ActionWidgetV3DataItem.getWidgetName(item.heading.widgetName)
                }
            28 -> return Unit
            else -> {
                // Any caseIndex outside 0 to 28 lands here, including negative ones. Elements get
                // indices 0 to 4 in call order. defer postpones each descriptor lookup until it is
                // first used, so descriptors that refer to each other can be built.
                val builder = input as ClassSerialDescriptorBuilder
                builder.element("JsonPrimitive", defer { JsonPrimitive.serializer().descriptor })
                builder.element("JsonNull", defer { JsonNull.serializer().descriptor })
                builder.element("JsonLiteral", defer(a_2()))
                builder.element("JsonObject", defer { JsonObject.serializer().descriptor })
                builder.element("JsonArray", defer { JsonArray.serializer().descriptor })
                return Unit
            }
        }
    }
}
