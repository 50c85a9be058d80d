/*
 * Runs one of many single-argument bodies over a captured nullable string, choosing by kind. It
 * returns whatever that body yields: Unit, a Boolean, an ImageView, the string itself or a builder
 * result. The argument's type depends on the kind, ranging from date format builders and
 * navigation options to SQL statements, semantics receivers, a Context, HTTP header builders, a
 * user agent config, a bridge map or a shipping address. Kinds 9 and 13 through 19, plus every
 * unlisted value, are reached through a nested when in the outer else branch.
 */
package app.sso.callbacks

import android.content.Context
import android.widget.ImageView
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.role
import androidx.navigation.NavOptionsBuilder
import app.cash.sqldelight.db.SqlPreparedStatement
import com.lannotix.chat.ui.compose.GlideGifImageListener
import com.lannotix.phoenix.ui.popUpToRoute
import com.lannotix.phoenix.ui.preview.PreviewUtils
import com.lannotix.phoenix.ui.preview.configurePopUpTo
import com.lannotix.sso.userInfo.model.ShippingAddress
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.facebook.react.bridge.WritableMap
import io.ktor.client.plugins.UserAgentConfig
import io.ktor.http.ContentType
import io.ktor.http.HeadersBuilder
import io.ktor.http.HttpHeaders
import io.ktor.http.append
import io.quateza.kmp.core.platform
import kotlinx.datetime.format.DateTimeFormatBuilder
import kotlinx.datetime.format.FormatStringsInDatetimeFormats
import kotlinx.datetime.format.byUnicodePattern

/**
 * Single-argument lambdas that capture one string: date formats, navigation
 * options, semantics, SQL bindings, request headers and more. [kind] selects
 * which body runs.
 */
@OptIn(FormatStringsInDatetimeFormats::class)
class StringArgLambda(
    val text: String?,
    val kind: Int,
) : Function1<Any?, Any?> {
    /**
     * Some kinds read text with !!, so a null text throws NullPointerException there, while other
     * kinds accept null and fall back.
     */
    override fun invoke(p1: Any?): Any? = run {
                run {
                    when (kind) {
                        0 -> {
                            val builder = p1 as DateTimeFormatBuilder.WithDate
                            // The pattern depends only on whether the text contains a slash:
                            // "12/05/1990" selects dd/MM/yyyy and "12051990" selects ddMMyyyy.
                            // Kind 8 repeats this body.
                            builder.byUnicodePattern(if (text!!.contains("/")) "dd/MM/yyyy" else "ddMMyyyy")
                        }

                        1, 2 -> {
                            val navOptions = p1 as NavOptionsBuilder
                            // Without a route nothing is popped, but launchSingleTop is set either
                            // way. Navigating to the destination already on top therefore does not
                            // stack a second copy.
                            if (text != null) {
                                navOptions.popUpTo(text) { inclusive = true }
                            }
                            navOptions.launchSingleTop = true
                            Unit
                        }

                        3, 4 -> {
                            // Returns the captured string and ignores the argument.
                            text
                        }

                        5 -> {
                            val builder = p1 as NavOptionsBuilder
                            popUpToRoute(text, builder)
                        }

                        6 -> {
                            val isDebug = p1 as Boolean
                            PreviewUtils.applyDeeplinkPd(text, isDebug)
                        }

                        7 -> {
                            val builder = p1 as NavOptionsBuilder
                            configurePopUpTo(text, builder)
                        }

                        10, 11 -> {
                            val stmt = p1 as SqlPreparedStatement
                            // Binds the text to the statement's first parameter, index 0; kinds 10
                            // and 11 are identical.
                            stmt.bindString(0, text)
                        }

                        12 -> {
                            val semantics = p1 as SemanticsPropertyReceiver
                            // A null text becomes an empty description rather than leaving the
                            // property unset.
                            semantics.contentDescription = text ?: ""
                            Unit
                        }

                        8 -> {
                            val builder = p1 as DateTimeFormatBuilder.WithDate
                            builder.byUnicodePattern(if (text!!.contains("/")) "dd/MM/yyyy" else "ddMMyyyy")
                        }

                        else -> {
                            // Second dispatch for kinds the outer when does not list; its own else
                            // catches every remaining value.
                            when (kind) {
                                9 -> {
                                    val semantics = p1 as SemanticsPropertyReceiver
                                    val url = text
                                    // Unlike kind 12, a null text throws here, and the node is
                                    // also given the Image role.
                                    semantics.contentDescription = url!!
                                    semantics.role = Role.Image
                                    Unit
                                }

                                13 -> {
                                    val context = p1 as Context
                                    val url = text
                                    val view = ImageView(context)
                                    view.scaleType = ImageView.ScaleType.FIT_CENTER
                                    // The view is returned at once while Glide loads the GIF into
                                    // it asynchronously, so the caller first receives an empty
                                    // ImageView.
                                    Glide.with(context).asGif().load(url).diskCacheStrategy(DiskCacheStrategy.a)
                                        .listener(GlideGifImageListener()).into(view)
                                    view
                                }

                                14 -> {
                                    val headers = p1 as HeadersBuilder
                                    val token = text
                                    // Kinds 14, 15 and 17 add the same Bearer Authorization header
                                    // built from the text.
                                    headers.append(HttpHeaders.Authorization, "Bearer $token")
                                }

                                15 -> {
                                    val headers = p1 as HeadersBuilder
                                    val token = text
                                    headers.append(HttpHeaders.Authorization, "Bearer $token")
                                }

                                16 -> {
                                    val headers = p1 as HeadersBuilder
                                    val token = text
                                    // The JSON content type is always added. The token is added
                                    // as-is, without a Bearer prefix, and only when present.
                                    headers.append(HttpHeaders.ContentType, ContentType.Application.Json)
                                    if (token != null) {
                                        headers.append(HttpHeaders.Authorization, token)
                                    }
                                    Unit
                                }

                                17 -> {
                                    val headers = p1 as HeadersBuilder
                                    val token = text
                                    headers.append(HttpHeaders.Authorization, "Bearer $token")
                                }

                                18 -> {
                                    val userAgent = p1 as UserAgentConfig
                                    val ua = text
                                    // Falls back to the platform's user agent when no text was
                                    // captured.
                                    userAgent.agent = if (ua != null) ua else platform.userAgent
                                    Unit
                                }

                                19 -> {
                                    val params = p1 as WritableMap
                                    // Writes the text under the subtitleTracks key of the bridge
                                    // map.
                                    params.putString("subtitleTracks", text)
                                }

                                else -> {
                                    // Matches a shipping address against the captured id. Kotlin's
                                    // == compares with equals and treats two nulls as equal, so
                                    // the result is a Boolean.
                                    val it = p1 as ShippingAddress
                                    val id = text
                                    (it.id == id)
                                }
                            }
                        }
                    }
                }
            }
}
