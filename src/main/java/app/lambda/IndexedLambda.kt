/*
 * Runs one of several small callback bodies picked by a fixed index, so one function class can
 * stand in for many separate lambdas handed to Compose navigation, date formatting, logging, Koin
 * modules, OkHttp and navigation argument builders. The index is fixed at construction. Each
 * invoke call casts its single argument to the type its branch expects, so passing the wrong kind
 * of argument for the index throws ClassCastException. Branches 0 and 1 return the transition
 * their helper builds, and every other branch returns Unit after working only through side effects
 * on the argument.
 */
package app.lambda

import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.ui.graphics.GraphicsLayerScope
import androidx.navigation.NavArgumentBuilder
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavType
import app.chat.di.KoinDefinitionDispatcher
import com.lannotix.payment.models.Balance
import com.lannotix.payment.models.Balances
import com.lannotix.phoenix.ui.navigation.enterSlideInNegative13
import com.lannotix.phoenix.ui.navigation.exitSlideOutPositive15
import com.lannotix.sso.account.delete.AccountDeletionViewModel
import com.lannotix.sso.models.UserUpdateRequestBody
import com.lannotix.wallet.WalletAPIService
import com.lannotix.wallet.WalletRepository
import com.lannotix.wallet.WalletStaticAPIService
import com.lannotix.wallet.WalletViewModel
import kotlinx.datetime.format.DateTimeFormatBuilder
import kotlinx.datetime.format.FormatStringsInDatetimeFormats
import kotlinx.datetime.format.byUnicodePattern
import okhttp3.OkHttpClient
import org.koin.core.definition.Definition
import org.koin.core.module.Module
import timber.log.Timber

/**
 * Single function object that runs one of several small lambda bodies, chosen by [index].
 */
@Suppress("ktlint.standard:no-blank-line-before-rbrace", "UNCHECKED_CAST")
class IndexedLambda(
    val index: Int
) : (Any?) -> Any? {
    /**
     * The opt-in is needed because byUnicodePattern, used by branches 2 and 3, requires
     * FormatStringsInDatetimeFormats.
     */
    @OptIn(FormatStringsInDatetimeFormats::class)
    override fun invoke(p1: Any?): Any? {
        // Indexes 0 to 28 have their own branches, and any other value, including a negative one,
        // falls into the else branch.
        return when (index) {
            // Because of generic erasure, only the AnimatedContentTransitionScope part of the cast
            // is checked at runtime; the NavBackStackEntry type argument is unchecked.
            0 -> enterSlideInNegative13(
                p1 as AnimatedContentTransitionScope<NavBackStackEntry>,
            )

            1 -> exitSlideOutPositive15(
                p1 as AnimatedContentTransitionScope<NavBackStackEntry>,
            )

            // Appends a pattern of a two-digit day, a two-digit month and a four-digit year
            // separated by slashes to the builder passed in; branch 3 does exactly the same.
            2 -> {
                (p1 as DateTimeFormatBuilder.WithDate).byUnicodePattern("dd/MM/yyyy")
                Unit
            }

            3 -> {
                (p1 as DateTimeFormatBuilder.WithDate).byUnicodePattern("dd/MM/yyyy")
                Unit
            }

            4 -> {
                // Timber.d logs only through planted trees, so without a planted tree this branch
                // has no visible effect.
                val balances = p1 as Balances
                Timber.d("#### fetchBriraZoBalances success: $balances")
                Unit
            }

            5 -> {
                val balance = p1 as Balance
                Timber.d("#### fetchBriraZoBalance success: $balance")
                Unit
            }

            6 -> {
                // Koin creates each single once per container, on first request, and then shares
                // it; the definitions come from KoinDefinitionDispatcher instances built with the
                // indexes shown.
                val module = p1 as Module
                module.single<WalletAPIService>(
                    definition = KoinDefinitionDispatcher(14) as Definition<WalletAPIService>,
                )
                module.single<WalletStaticAPIService>(
                    definition = KoinDefinitionDispatcher(15) as Definition<WalletStaticAPIService>,
                )
                module.single<WalletRepository>(
                    definition = KoinDefinitionDispatcher(16) as Definition<WalletRepository>,
                )
                // A factory makes Koin build a new WalletViewModel on each request instead of
                // sharing one.
                module.factory<WalletViewModel>(
                    definition = KoinDefinitionDispatcher(17) as Definition<WalletViewModel>,
                )
                Unit
            }

            7 -> {
                // Turning off both redirect options makes 3xx responses reach the caller
                // unchanged, while retrying after a connection failure stays enabled.
                val builder = p1 as OkHttpClient.Builder
                builder.followRedirects(false)
                builder.followSslRedirects(false)
                builder.retryOnConnectionFailure(true)
                Unit
            }

            8 -> {
                p1 as OkHttpClient
                Unit
            }

            9 -> {
                val scope = p1 as GraphicsLayerScope
                scope.rotationX = scope.rotationX
                Unit
            }

            10 -> {
                // Registers the account deletion view model as a factory, so each request gets a
                // fresh instance.
                val module = p1 as Module
                module.factory<AccountDeletionViewModel>(
                    definition = KoinDefinitionDispatcher(19) as Definition<AccountDeletionViewModel>,
                )
                Unit
            }

            11 -> {
                p1 as String
                Unit
            }

            12 -> {
                p1 as UserUpdateRequestBody
                Unit
            }

            13 -> {
                p1 as String
                Unit
            }

            14 -> {
                // A nullable string argument may be absent from the route or passed as null.
                val builder = p1 as NavArgumentBuilder
                builder.type = NavType.StringType
                builder.nullable = true
                Unit
            }

            15 -> {
                val builder = p1 as NavArgumentBuilder
                builder.type = NavType.StringType
                builder.nullable = true
                Unit
            }

            16 -> {
                val builder = p1 as NavArgumentBuilder
                builder.type = NavType.StringType
                // Setting a default value makes the argument optional, so the route can omit it.
                builder.defaultValue = ""
                Unit
            }

            17 -> {
                val builder = p1 as NavArgumentBuilder
                builder.type = NavType.StringType
                builder.nullable = true
                Unit
            }

            18 -> {
                val builder = p1 as NavArgumentBuilder
                builder.type = NavType.StringType
                builder.nullable = true
                Unit
            }

            19 -> {
                val builder = p1 as NavArgumentBuilder
                builder.type = NavType.StringType
                builder.nullable = true
                Unit
            }

            20 -> {
                // With no default and nullable left unset, this string argument must be supplied
                // by the route; branches 21, 22, 23 and 28 do the same.
                val builder = p1 as NavArgumentBuilder
                builder.type = NavType.StringType
                Unit
            }

            21 -> {
                val builder = p1 as NavArgumentBuilder
                builder.type = NavType.StringType
                Unit
            }

            22 -> {
                val builder = p1 as NavArgumentBuilder
                builder.type = NavType.StringType
                Unit
            }

            23 -> {
                val builder = p1 as NavArgumentBuilder
                builder.type = NavType.StringType
                Unit
            }

            24 -> {
                val builder = p1 as NavArgumentBuilder
                builder.type = NavType.StringType
                builder.defaultValue = ""
                Unit
            }

            25 -> {
                val builder = p1 as NavArgumentBuilder
                builder.type = NavType.StringType
                builder.nullable = true
                Unit
            }

            26 -> {
                val builder = p1 as NavArgumentBuilder
                builder.type = NavType.StringType
                builder.nullable = true
                Unit
            }

            27 -> {
                val builder = p1 as NavArgumentBuilder
                // A boolean argument that reads as false when the route omits it.
                builder.type = NavType.BoolType
                builder.defaultValue = false
                Unit
            }

            28 -> {
                val builder = p1 as NavArgumentBuilder
                builder.type = NavType.StringType
                Unit
            }

            else -> {
                // This fallback marks the argument as a nullable string, the same as branches 14,
                // 15 and 17.
                val builder = p1 as NavArgumentBuilder
                builder.type = NavType.StringType
                builder.nullable = true
                Unit
            }
        }
    }

}
