/*
 * Holds stateless one-line helpers, each running a single fixed sequence of calls. They append
 * values and component tags to string builders, set a Ktor request's body type and do Compose
 * group bookkeeping. Others handle reflection and name lookups, a date conversion and an ASN.1
 * sequence step. Builders passed in are mutated, and most string helpers also return the builder's
 * full contents.
 */
package app.request

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composer
import androidx.compose.runtime.isTraceInProgress
import androidx.navigation.NavBackStackEntry
import com.lannotix.phoenix.models.ThemeRegistry
import com.moengage.inapp.internal.InAppController
import com.moengage.inapp.internal.TriggeredInAppHandler
import com.moengage.inapp.internal.ViewBuilder
import com.moengage.inapp.internal.ViewHandler
import com.moengage.inapp.internal.engine.TAG
import com.moengage.inapp.internal.repository.InAppRepository
import com.moengage.inapp.internal.repository.local.LocalRepositoryImpl
import io.ktor.client.request.HttpRequestBuilder
import io.ktor.client.statement.HttpResponse
import io.ktor.util.reflect.TypeInfo
import kotlin.reflect.KClass
import kotlin.reflect.KProperty1
import kotlin.reflect.KType
import kotlin.jvm.internal.Intrinsics
import kotlin.jvm.internal.PropertyReference1Impl
import kotlin.jvm.internal.Reflection
import kotlin.reflect.jvm.internal.impl.name.FqName
import kotlin.reflect.jvm.internal.impl.name.Name
import kotlin.reflect.jvm.internal.impl.types.model.SimpleTypeMarker
import kotlinx.datetime.Instant
import kotlinx.datetime.LocalDate
import kotlinx.datetime.TimeZone
import kotlinx.datetime.toLocalDateTime
import org.bouncycastle.asn1.ASN1EncodableVector
import org.bouncycastle.asn1.DERSequence

/** Small shared helpers for string building, log tags and value conversions. */
object MiscHelpers {

  /**
   * Appends prefix, label, value and suffix in that order. A null value appends the text "null".
   */
  fun appendBoolean(value: Boolean?, prefix: String, label: String, suffix: String, builder: StringBuilder) {
    builder.append(prefix).append(label).append(value).append(suffix)
  }

  fun setTypeInfo(kc: KClass<*>, type: KType, builder: HttpRequestBuilder) {
    builder.bodyType = TypeInfo(kc, type)
  }

  fun checkArgsAndIsTracing(
    scope: AnimatedContentScope?,
    scopeName: String,
    entry: NavBackStackEntry?,
    entryName: String
  ): Boolean {
    // Each check throws NullPointerException naming the given parameter if its value is null.
    // Tracing status is read only after both checks pass.
    Intrinsics.checkNotNullParameter(scope, scopeName)
    Intrinsics.checkNotNullParameter(entry, entryName)
    return isTraceInProgress()
  }

  fun switchGroupAndCheckChanged(composer: Composer, key: Int, fragment: Any): Boolean {
    // The current replace group must end before the new group with this key starts. The change
    // check is then recorded inside the new group.
    composer.endReplaceGroup()
    composer.startReplaceGroup(key)
    return composer.changedInstance(fragment)
  }

  fun hashLongCombine(value: Long, offset: Int, factor: Int): Int {
    // For example, value 5 hashes to 5, so offset 1 and factor 31 give (5 + 1) * 31 = 186. Int
    // overflow wraps silently.
    return (value.hashCode() + offset) * factor
  }

  fun getSpacing30Px(theme: ThemeRegistry): Int {
    return theme.ref.space.spacing30.px
  }

  /**
   * Unsigned multiplication wraps modulo 2^64 on overflow.
   */
  fun multiplyULongs(left: ULong, right: ULong): ULong = left * right

  fun newRequestBuilder(): HttpRequestBuilder = HttpRequestBuilder()

  /**
   * The result is prefix, then text, then ch. For example, ('!', "Hi ", "there") gives "Hi
   * there!".
   */
  fun appendCharAround(ch: Char, prefix: String, text: String): String {
    val builder = StringBuilder(prefix)
    return builder.append(text).append(ch).toString()
  }

  fun formatLongWith(value: Long, prefix: String, suffix: String): String {
    val builder = StringBuilder(prefix)
    return builder.append(value).append(suffix).toString()
  }

  /**
   * Mutates the caller's builder as well as returning its whole contents, as the following tag
   * helpers also do.
   */
  fun appendControllerTag(controller: InAppController, builder: StringBuilder, suffix: String): String {
    return builder.append(controller.tag).append(suffix).toString()
  }

  fun appendTriggeredTag(handler: TriggeredInAppHandler, builder: StringBuilder, suffix: String): String {
    return builder.append(handler.tag).append(suffix).toString()
  }

  fun appendBuilderTag(viewBuilder: ViewBuilder, builder: StringBuilder, suffix: String): String {
    return builder.append(viewBuilder.tag).append(suffix).toString()
  }

  fun appendRepositoryTag(repository: InAppRepository, builder: StringBuilder, suffix: String): String {
    return builder.append(repository.tag).append(suffix).toString()
  }

  fun appendLocalRepoTag(repository: LocalRepositoryImpl, builder: StringBuilder, suffix: String): String {
    return builder.append(repository.tag).append(suffix).toString()
  }

  fun appendResponse(response: HttpResponse, prefix: String): String {
    val builder = StringBuilder(prefix)
    return builder.append(response).toString()
  }

  fun appendClassName(type: Class<*>, builder: StringBuilder, suffix: String): String {
    return builder.append(type.name).append(suffix).toString()
  }

  @JvmStatic
  fun appendObject(value: Any?, prefix: String): String {
    val builder = StringBuilder(prefix)
    return builder.append(value).toString()
  }

  fun concatObject(value: Any?, prefix: String, suffix: String): String {
    val builder = StringBuilder(prefix)
    return builder.append(value).append(suffix).toString()
  }

  fun concatStrings(first: String, second: String, third: String, fourth: String): String {
    return first + second + third + fourth
  }

  fun appendEngineTag(suffix: String, builder: StringBuilder): String {
    return builder.append(TAG).append(suffix).toString()
  }

  /**
   * A null message appends "null".
   */
  fun appendErrorMessage(e: Throwable, builder: StringBuilder): String {
    return builder.append(e.message).toString()
  }

  /**
   * Returns the builder rather than a string, so callers can keep appending.
   */
  fun newBuilderWithMarker(prefix: String, marker: SimpleTypeMarker, suffix: String): StringBuilder {
    val builder = StringBuilder(prefix)
    return builder.append(marker).append(suffix)
  }

  fun property1(owner: Class<*>, name: String, signature: String, flags: Int): KProperty1<*, *> {
    val ref = PropertyReference1Impl(owner, name, signature, flags)
    return Reflection.property1(ref)
  }

  fun childFqName(identifier: String, name: FqName, message: String): FqName {
    // Appends one identifier segment; for example, a.b with c gives a.b.c.
    val ident = Name.identifier(identifier)
    return name.child(ident)
  }

  fun toLocalDate(companion: TimeZone.Companion, instant: Instant): LocalDate {
    // The system default zone is read on every call, so one instant can map to a different date
    // after the device zone changes.
    val timeZone = companion.currentSystemDefault()
    val ldt = instant.toLocalDateTime(timeZone)
    return ldt.date
  }

  fun addSequenceAndReset(items: ASN1EncodableVector, target: ASN1EncodableVector): ASN1EncodableVector {
    // Wraps all of items into one DER sequence appended to target, then returns a fresh empty
    // vector to fill next. Items itself is left unchanged.
    target.add(DERSequence(items))
    return ASN1EncodableVector()
  }

  fun putTwo(firstKey: Int, map: HashMap<Int, String>, firstValue: String, secondKey: Int, secondValue: String) {
    // If both keys are equal, the second value overwrites the first.
    map[Integer.valueOf(firstKey)] = firstValue
    map[Integer.valueOf(secondKey)] = secondValue
  }

  /**
   * Unlike appendControllerTag, this only mutates the builder and returns nothing.
   */
  fun appendControllerTagTo(controller: InAppController, builder: StringBuilder, suffix: String) {
    builder.append(controller.tag).append(suffix)
  }

  fun appendHandlerTagTo(handler: ViewHandler, builder: StringBuilder, suffix: String) {
    builder.append(handler.tag).append(suffix)
  }
}
