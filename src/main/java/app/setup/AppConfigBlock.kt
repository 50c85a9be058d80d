/*
 * Maps an integer kind to one of many unrelated one-argument callbacks. These cover reporting
 * client errors to analytics, registering Koin modules, configuring JSON and HTTP clients, drawing
 * a dashed divider, listing SQLite tables, small predicates and extractors, and a horizontal
 * content transition. Each kind casts its argument to the type it expects, so pairing a kind with
 * the wrong value throws ClassCastException. Kinds that only configure something return Unit, and
 * the others return the computed value.
 */
package app.setup

import app.di.definitions2.DefinitionDispatcher
import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.animation.SizeTransform
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.slideInHorizontally
import androidx.compose.animation.slideOutHorizontally
import androidx.compose.animation.togetherWith
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.unit.Dp
import app.cash.sqldelight.db.QueryResult
import app.cash.sqldelight.db.SqlCursor
import app.helpers.AppHelpers
import com.lannotix.avalon.AvalonAnalytics
import com.lannotix.avalon.models.Filter
import com.lannotix.avalon.ui.AvalonViewModel
import com.lannotix.core.ui.fregments.ActionModel
import com.lannotix.payment.models.configureBalanceJsonPrettySerializer
import com.lannotix.payment.models.configureBalanceJsonSerializer
import com.lannotix.rn.PWADeepLinkRepository
import com.lannotix.rn.PWADeepLinkService
import com.lannotix.rn.PWADeepLinkViewModel
import com.lannotix.rn.ReactNativeRepository
import com.lannotix.rn.ReactNativeViewModel
import com.lannotix.rn.api.LottieApiService
import com.lannotix.rn.jwt.JwtApiService
import com.lannotix.rn.jwt.JwtTokenRepository
import com.lannotix.rn.jwt.JwtTokenViewModel
import com.lannotix.sso.models.RegisteredPasskey
import io.ktor.client.plugins.contentnegotiation.ContentNegotiationConfig
import io.ktor.serialization.kotlinx.json.json
import io.quateza.kmp.core.Http
import io.quateza.kmp.core.models.ClientException
import io.quateza.kmp.core.models.asClientException
import kotlinx.serialization.json.JsonBuilder
import okhttp3.OkHttpClient
import org.koin.core.definition.Definition
import org.koin.core.module.Module
import java.util.concurrent.TimeUnit

// Shared one-argument callbacks for analytics, DI modules, JSON/HTTP setup and UI, chosen by kind.
class AppConfigBlock(val kind: Int) : (Any?) -> Any? {
    /**
     * Kinds 0 and 1 run the same reporting. Kind 2 returns true and kinds 3, 9 and 13 to 16 return
     * Unit, all without reading the value.
     */
    override fun invoke(value: Any?): Any? = when (kind) {
        0 -> {
            (value as ClientException).asClientException().let {
                // Nothing is tracked when the exception has no message. A missing URL is sent as
                // an empty string and the status code as its decimal text.
                it.message?.let { msg ->
                    AvalonAnalytics.trackOrderPageApiError(
                        msg,
                        it.httpURl.orEmpty(),
                        it.httpStatusCode.toString(),
                    )
                }
            }
            Unit
        }

        1 -> {
            (value as ClientException).asClientException().let {
                it.message?.let { msg ->
                    AvalonAnalytics.trackOrderPageApiError(
                        msg,
                        it.httpURl.orEmpty(),
                        it.httpStatusCode.toString(),
                    )
                }
            }
            Unit
        }

        2 -> true

        3 -> Unit

        // Kinds 4 and 5 run the same test, as do kinds 6 and 7. The String checks return true for
        // any non-null text, an empty one included.
        4 -> (value as ActionModel).id == 3

        5 -> (value as ActionModel).id == 3

        6 -> (value as String?) != null

        7 -> (value as String?) != null

        8 -> (value as ActionModel).id == 8

        9 -> Unit

        10 -> (value as JsonBuilder).configureBalanceJsonSerializer()

        11 -> (value as JsonBuilder).configureBalanceJsonPrettySerializer()

        12 -> {
            (value as Module).apply {
                // single keeps one shared instance per Koin container, while factory builds a new
                // instance on each lookup. The type argument in each cast sets the type that the
                // definition is registered under.
                single(definition = DefinitionDispatcher(17) as Definition<LottieApiService>)
                single(definition = DefinitionDispatcher(18) as Definition<ReactNativeRepository>)
                factory(definition = DefinitionDispatcher(19) as Definition<ReactNativeViewModel>)
            }
            Unit
        }

        13 -> Unit

        14 -> Unit

        15 -> Unit

        16 -> Unit

        17 -> {
            // Kinds 17 and 20 pass identical arguments, and kind 21 differs only in the first
            // flag.
            AppHelpers.configureJson(value as JsonBuilder, "\$this\$Json", false, true, true)
            Unit
        }

        18 -> (value as ContentNegotiationConfig).json(Http.ktorConfigJson)

        19 -> {
            (value as OkHttpClient.Builder).apply {
                retryOnConnectionFailure(true)
                // In OkHttp a zero connect timeout means no limit, so a connection attempt is not
                // cut off by a timer.
                connectTimeout(0, TimeUnit.SECONDS)
            }
            Unit
        }

        20 -> {
            AppHelpers.configureJson(value as JsonBuilder, "\$this\$Json", false, true, true)
            Unit
        }

        21 -> {
            AppHelpers.configureJson(value as JsonBuilder, "\$this\$Json", true, true, true)
            Unit
        }

        22 -> {
            (value as Module).apply {
                single(definition = DefinitionDispatcher(21) as Definition<PWADeepLinkService>)
                single(definition = DefinitionDispatcher(22) as Definition<PWADeepLinkViewModel>)
                single(definition = DefinitionDispatcher(23) as Definition<PWADeepLinkRepository>)
            }
            Unit
        }

        23 -> {
            (value as Module).apply {
                single(definition = DefinitionDispatcher(24) as Definition<JwtApiService>)
                factory(definition = DefinitionDispatcher(25) as Definition<JwtTokenRepository>)
                factory(definition = DefinitionDispatcher(26) as Definition<JwtTokenViewModel>)
            }
            Unit
        }

        24 -> (value as RegisteredPasskey).id

        25 -> {
            (value as DrawScope).apply {
                val dashHeight = Dp(4f)
                val dashWidth = Dp(2f)
                val strokeWidth = Dp(1f)

                val dashHeightPx = dashHeight.toPx()
                val dashWidthPx = dashWidth.toPx()
                val strokeWidthPx = strokeWidth.toPx()

                // The line is centred horizontally and runs down from the top to the height.
                // dashWidth is the length of each segment along y and dashHeight is the gap after
                // it. At density 2 a segment is 4 px and the gap 8 px, so in a 30 px tall scope
                // segments start at y = 0, 12 and 24.
                val startX = size.width / 2f
                var startY: Float = 0f
                val endY = size.height

                /**
                 * Draw line
                 */
                while (startY < endY) {
                    drawLine(
                        Color.LightGray,
                        start = Offset(x = startX, y = startY),
                        end = Offset(
                            x = startX,
                            y = startY + dashWidthPx
                        ),
                        strokeWidth = strokeWidthPx,
                        cap = StrokeCap.Round
                    )
                    startY += dashWidthPx + dashHeightPx
                }
            }
            Unit
        }

        26 -> (value as SqlCursor).let { cursor ->
            val tables = mutableListOf<String>()
            while (cursor.next().value) {
                // The cursor is read until next reports no more rows. The !! throws if any row has
                // a null name in column 0.
                val name = cursor.getString(0)!!
                // Skip internal tables
                if (name != "sqlite_sequence" && name != "android_metadata") {
                    tables.add(name)
                }
            }
            // toList hands back a read-only copy of the names collected above.
            QueryResult.Value(tables.toList())
        }

        27 -> (value as Filter).lob.orEmpty()

        28 -> AvalonViewModel()

        else -> with(value as AnimatedContentTransitionScope<Int>) {
            (if (targetState > initialState) {
                // Navigating forward: slide in from right, slide out to left
                slideInHorizontally(
                    initialOffsetX = { fullWidth -> fullWidth }
                ) + fadeIn() togetherWith
                        // Only a strictly greater target state takes this branch, so equal states
                        // animate as backward.
                        slideOutHorizontally(
                            targetOffsetX = { fullWidth -> -fullWidth }
                        ) + fadeOut()
            } else {
                // Navigating backward: slide in from left, slide out to right
                slideInHorizontally(
                    initialOffsetX = { fullWidth -> -fullWidth }
                ) + fadeIn() togetherWith
                        // SizeTransform with clip = false lets content draw outside the
                        // container's bounds while its size animates.
                        slideOutHorizontally(
                            targetOffsetX = { fullWidth -> fullWidth }
                        ) + fadeOut()
            }) using SizeTransform(clip = false)
        }
    }
}
