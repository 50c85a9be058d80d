/*
 * Routes one generic single-argument call to one of many unrelated actions, chosen by an integer
 * fixed at construction, so a single Function1 type can stand in for many lambdas. Each branch
 * casts the argument to the type its action expects. It then either returns that action's result
 * or mutates the argument and returns Unit. The Koin module branches register definitions from the
 * private definition helper, which wraps the separate definition dispatcher with its own case
 * numbers. A wrong argument type fails with ClassCastException at the cast.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.dispatch4

import androidx.compose.ui.layout.Placeable
import androidx.navigation.PopUpToBuilder
import coil3.compose.AsyncImagePainter
import com.lannotix.analytics.AnalyticsWrapper
import com.lannotix.analytics.AppsFlyerManager
import com.lannotix.analytics.MoengageManager
import com.lannotix.analytics.SnowplowManger
import com.lannotix.chat.models.FileRequest
import com.lannotix.chat.models.configureCompactJson
import com.lannotix.chat.models.configurePrettyJson
import com.lannotix.common.models.AALocale
import com.lannotix.core.api.RemoteConfig
import com.lannotix.core.utils.toCamelCase
import com.lannotix.gift.voucher.VoucherViewModel
import com.lannotix.inappfeedback.InAppFeedbackViewModel
import com.lannotix.inappfeedback.remote.InAppFeedbackRepository
import com.lannotix.inappfeedback.remote.InAppFeedbackService
import com.lannotix.inappfeedback.remote.InAppFeedbackStaticAPIService
import com.lannotix.phoenix.ui.AnalyticsHandler
import com.lannotix.phoenix.ui.Event
import com.lannotix.phoenix.ui.popUpInclusive
import com.lannotix.phoenix.ui.base.pickerItem
import com.lannotix.phoenix.ui.preview.LocalTheme
import com.lannotix.phoenix.ui.preview.configureJson
import com.lannotix.phoenix.ui.preview.configurePopUpInclusive
import com.lannotix.phoenix.ui.preview.configurePrettyJson as configurePreviewPrettyJson
import expo.modules.kotlin.classcomponent.ClassComponentBuilder
import expo.modules.kotlin.types.a
import app.koin.modules.KoinDefinitionDispatcher as FormatLambdaDispatcher
import io.ktor.http.URLBuilder
import java.util.Locale
import kotlin.reflect.KType
import kotlinx.datetime.LocalDate
import kotlinx.datetime.format.DateTimeFormatBuilder
import kotlinx.datetime.format.FormatStringsInDatetimeFormats
import kotlinx.datetime.format.MonthNames
import kotlinx.datetime.format.byUnicodePattern
import kotlinx.datetime.format.char
import kotlinx.serialization.json.JsonBuilder
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.internal.printQuoted
import app.ui.lambdas.KoinDefinitionDispatcher
import org.koin.core.definition.Definition
import org.koin.core.module.Module
import org.koin.core.qualifier.named

/**
 * Lambda dispatcher class.
 * The [invoke] method implementation is determined by the [caseId] passed to the constructor.
 */
class LambdaDispatcher : Function1<Any?, Any?> {
	/**
	 * Set once per instance, so every invoke call on the same instance takes the same branch.
	 */
	@JvmField
	val caseId: Int

	constructor(caseId: Int) {
		this.caseId = caseId
	}

	/**
	 * The opt-in is needed for the byUnicodePattern calls in the date-format branches.
	 */
	@OptIn(FormatStringsInDatetimeFormats::class)
	override fun invoke(p1: Any?): Any? {
		// Ids 0 to 28 each have a branch; any other value, including a negative one, falls to the
		// last branch.
		return when(this.caseId) {
			0 -> {
				// Writes one JSON object member: the key quoted and escaped by printQuoted, a
				// colon, then the element's own JSON text, so key a with value 1 yields "a":1.
				val (key, value) = p1 as Map.Entry<String, JsonElement>

				buildString {
					printQuoted(key)
					append(':')
					append(value)
				}
			}
			1 -> {
				AnalyticsHandler.ignoreEvent(
					p1 as Event
				)
			}
			2 -> {
				popUpInclusive(
					p1 as PopUpToBuilder
				)
			}
			3 -> {
				pickerItem(
					p1 as Int
				)
			}
			4 -> {
				LocalTheme.themeForLocale(
					p1 as AALocale
				)
			}
			5 -> {
				configurePopUpInclusive(
					p1 as PopUpToBuilder
				)
			}
			6 -> {
				configurePreviewPrettyJson(
					p1 as JsonBuilder
				)
			}
			7 -> {
				configureJson(
					p1 as JsonBuilder
				)
			}
			8 -> {
				FileRequest.ignoreProgress(
					p1 as Int
				)
			}
			9 -> {
				configureCompactJson(
					p1 as JsonBuilder
				)
			}
			10 -> {
				configurePrettyJson(
					p1 as JsonBuilder
				)
			}
			11 -> {
				val module = p1 as Module

				// Both RemoteConfig singletons share a type, so only the named qualifiers let Koin
				// tell them apart; single gives one shared instance, while the factory definitions
				// below build a new instance on each request.
				module.single<RemoteConfig>(
					named("inAppFeedbackStaticRemoteConfig"),
					definition = definition(11),
				)
				module.single<RemoteConfig>(
					named("sendFeebackRemoteConfig"),
					definition = definition(12),
				)
				module.single<InAppFeedbackStaticAPIService>(
					definition = definition(13),
				)
				module.single<InAppFeedbackService>(
					definition = definition(14),
				)
				module.factory<InAppFeedbackRepository>(
					definition = definition(15),
				)
				module.factory<InAppFeedbackViewModel>(
					definition = definition(16),
				)
				Unit
			}
			12 -> {
				// Sets saveState so the state of the popped destinations is saved; the branch
				// returns Unit.
				val builder = p1 as PopUpToBuilder
				builder.saveState = true
				Unit
			}
			13 -> {
				val builder = p1 as PopUpToBuilder
				builder.saveState = true
				Unit
			}
			14 -> {
				val module1 = p1 as Module

				module1.factory<VoucherViewModel>(
					definition = definition(17),
				)
				Unit
			}
			15 -> {
				// Only checks the argument type; the builder is left unchanged.
				p1 as URLBuilder

				Unit
			}
			16 -> {
				// The nullable cast accepts null as well as a placement scope.
				p1 as Placeable.PlacementScope?

				Unit
			}
			17 -> {
				// Returns the argument itself after the cast, null included.
				p1 as AsyncImagePainter.State?
			}
			18 -> {
				// Registers four analytics singletons, each created by Koin from its own
				// definition case.
				val module2 = p1 as Module

				module2.single<AnalyticsWrapper>(
					definition = definition(18),
				)
				module2.single<SnowplowManger>(
					definition = definition(19),
				)
				module2.single<AppsFlyerManager>(
					definition = definition(20),
				)
				module2.single<MoengageManager>(
					definition = definition(21),
				)
				Unit
			}
			19 -> {
				(p1 as String).toCamelCase()
			}
			20 -> {
				val word = p1 as String
				// Uppercases only a lowercase first character, using the root locale so the result
				// does not depend on the device locale: "word" becomes "Word", while "Word" and an
				// empty string come back unchanged.
				word.replaceFirstChar { if (it.isLowerCase()) it.titlecase(Locale.ROOT) else it.toString() }
			}
			// The dd/MM/yyyy pattern gives a two-digit day and a two-digit month, followed by the
			// year, all separated by slashes.
			21 -> {
				(p1 as DateTimeFormatBuilder.WithDate).byUnicodePattern("dd/MM/yyyy")
				Unit
			}
			22 -> {
				(p1 as DateTimeFormatBuilder.WithDate).byUnicodePattern("dd/MM/yyyy")
				Unit
			}
			23 -> {
				ClassComponentBuilder.c(
					p1 as Array<Any?>
				)
			}
			24 -> {
				a(
					p1 as KType
				)
			}
			25 -> {
				// The date part is a separate LocalDate format, whose builder lambda comes from
				// case 2 of the other dispatcher.
				val date: DateTimeFormatBuilder.WithDate = p1 as DateTimeFormatBuilder.WithDateTime
				date.date(LocalDate.Format(FormatLambdaDispatcher(2) as DateTimeFormatBuilder.WithDate.() -> Unit))
				Unit
			}
			26 -> {
				val date = p1 as DateTimeFormatBuilder.WithDate
				// Prints the day of month, a space, the English three-letter month abbreviation,
				// another space and the year.
				date.dayOfMonth()
				date.char(' ')
				date.monthName(MonthNames.ENGLISH_ABBREVIATED)
				date.chars(" ")
				date.year()
				Unit
			}
			27 -> {
				(p1 as DateTimeFormatBuilder.WithDate).byUnicodePattern("yyyy-MM-dd")
				Unit
			}
			// A local date-time to the second with a literal T separator; the else branch uses the
			// same pattern with a literal Z appended.
			28 -> {
				(p1 as DateTimeFormatBuilder.WithDateTime).byUnicodePattern("yyyy-MM-dd'T'HH:mm:ss")
				Unit
			}
			else -> {
				(p1 as DateTimeFormatBuilder.WithDateTime).byUnicodePattern("yyyy-MM-dd'T'HH:mm:ss'Z'")
				Unit
			}
		}
	}
}

// Koin definition backed by the shared definition dispatcher.
@Suppress("UNCHECKED_CAST")
private fun <T> definition(caseId: Int): Definition<T> =
	KoinDefinitionDispatcher(caseId) as Definition<T>
