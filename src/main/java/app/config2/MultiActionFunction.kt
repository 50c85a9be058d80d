/*
 * Maps an integer action code to one of several single-argument behaviours, so one class can be
 * passed wherever an (Any?) -> Any? is expected. The caller fixes action at construction. Each
 * call to invoke casts its argument to the type its branch expects, then either changes that
 * object and returns Unit or returns a serializer. The file-level suppression allows the call to
 * isInterface, which kotlinx.serialization marks internal.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.config2

import androidx.navigation.NavArgumentBuilder
import androidx.navigation.NavType
import com.lannotix.wallet.WalletViewModel
import app.chat.di.KoinDefinitionDispatcher
import io.quateza.kmp.core.Log
import io.quateza.kmp.core.models.ClientException
import kotlin.reflect.KClass
import kotlinx.serialization.PolymorphicSerializer
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.internal.isInterface
import kotlinx.serialization.serializerOrNull
import org.koin.core.module.Module

/**
 * Single-argument function whose behaviour is selected by [action]:
 * navigation argument setup (0..12), error logging (13), wallet Koin module (14)
 * and serializer lookup for a class (15, and nullable for any other value).
 */
class MultiActionFunction(@JvmField val action: Int) : (Any?) -> Any? {
    /**
     * This is needed because the serializer branches cast the raw argument to KClass<Any>, and
     * only KClass itself can be checked at runtime.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(o: Any?): Any? {
        when (action) {
            0 -> {
                // Each branch casts without a check, so a null or wrongly typed argument throws
                // instead of falling through to another branch.
                val builder = o as NavArgumentBuilder
                builder.type = NavType.m
                return Unit
            }

            // Actions 1 through 12 are identical: each sets the same type and lets the argument
            // hold null.
            1 -> {
                val builder = o as NavArgumentBuilder
                builder.type = NavType.p
                builder.nullable = true
                return Unit
            }

            2 -> {
                val builder = o as NavArgumentBuilder
                builder.type = NavType.p
                builder.nullable = true
                return Unit
            }

            3 -> {
                val builder = o as NavArgumentBuilder
                builder.type = NavType.p
                builder.nullable = true
                return Unit
            }

            4 -> {
                val builder = o as NavArgumentBuilder
                builder.type = NavType.p
                builder.nullable = true
                return Unit
            }

            5 -> {
                val builder = o as NavArgumentBuilder
                builder.type = NavType.p
                builder.nullable = true
                return Unit
            }

            6 -> {
                val builder = o as NavArgumentBuilder
                builder.type = NavType.p
                builder.nullable = true
                return Unit
            }

            7 -> {
                val builder = o as NavArgumentBuilder
                builder.type = NavType.p
                builder.nullable = true
                return Unit
            }

            8 -> {
                val builder = o as NavArgumentBuilder
                builder.type = NavType.p
                builder.nullable = true
                return Unit
            }

            9 -> {
                val builder = o as NavArgumentBuilder
                builder.type = NavType.p
                builder.nullable = true
                return Unit
            }

            10 -> {
                val builder = o as NavArgumentBuilder
                builder.type = NavType.p
                builder.nullable = true
                return Unit
            }

            11 -> {
                val builder = o as NavArgumentBuilder
                builder.type = NavType.p
                builder.nullable = true
                return Unit
            }

            12 -> {
                val builder = o as NavArgumentBuilder
                builder.type = NavType.p
                builder.nullable = true
                return Unit
            }

            13 -> {
                val e = o as ClientException
                // Only the exception's string form is logged, under the tag err, and nothing is
                // rethrown.
                Log.d("err", e.toString())
                return Unit
            }

            14 -> {
                val module = o as Module
                // Koin builds a new WalletViewModel on each request, using the dispatcher created
                // with code 22 as the definition.
                module.factory<WalletViewModel>(definition = KoinDefinitionDispatcher(22))
                return Unit
            }

            15 -> {
                val kc = o as KClass<Any>
                // Returns the class's own serializer when one is found. An interface without one
                // gets a PolymorphicSerializer, and any other class yields null.
                return kc.serializerOrNull()
                    ?: if (kc.isInterface()) PolymorphicSerializer(kc) else null
            }

            else -> {
                val kc = o as KClass<Any>
                val serializer = kc.serializerOrNull()
                    ?: if (kc.isInterface()) PolymorphicSerializer(kc) else null
                // Uses the same lookup as action 15, then wraps the result so it accepts null,
                // while a failed lookup stays null through the safe call. For example, action 16
                // on an interface with no serializer of its own returns a nullable
                // PolymorphicSerializer.
                return serializer?.nullable
            }
        }
    }
}
