// The compiled-Compose helpers below reach ComposeUiNode, which Compose publishes only to its own inline code.
@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER", "EXPOSED_PARAMETER_TYPE")

package app.phoenix.trace

import android.util.Log
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.Updater
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.node.ComposeUiNode
import androidx.compose.ui.text.TextStyle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewmodel.CreationExtras
import androidx.lifecycle.viewmodel.InitializerViewModelFactoryBuilder
import com.lannotix.phoenix.models.DesignTokens
import com.lannotix.phoenix.models.Icon
import com.lannotix.phoenix.ui.color
import com.lannotix.phoenix.ui.textStyle
import java.io.IOException
import java.io.OutputStream
import kotlin.jvm.internal.MutablePropertyReference1Impl
import kotlin.jvm.internal.Reflection
import kotlin.reflect.KMutableProperty1
import org.apache.commons.compress.harmony.pack200.PackingUtils
import org.bouncycastle.asn1.ASN1OctetString
import org.bouncycastle.asn1.ASN1Sequence
import org.bouncycastle.util.Arrays

/**
 * Stateless helpers that each wrap one short fixed sequence and return what it yields: Composer
 * group calls, design-token lookups, StringBuilder appends, hash steps or logging.
 */
object ComposeHelpers {
    /**
     * Scale and offset are applied before the multiplier, so value 2, scale 3, offset 1 and
     * multiplier 0.5 give (6 + 1) × 0.5 = 3.5.
     */
    fun scaleAndOffset(value: Float, scale: Float, offset: Float, multiplier: Float): Float {
        return (value * scale + offset) * multiplier
    }

    @Composable
    fun getBodyTextMediumStyle(pd: DesignTokens): TextStyle {
        return pd.sys.typescale.body_text_medium.textStyle()
    }

    /**
     * Opens a replace group under key and closes it at once, so the composer's groups stay
     * balanced. The exception is returned for the caller to throw, not thrown here.
     */
    fun noWhenBranchMatched(composer: Composer, key: Int): NoWhenBranchMatchedException {
        composer.startReplaceGroup(key)
        composer.endReplaceGroup()
        return NoWhenBranchMatchedException()
    }

    /**
     * Closes the current replace group before ending the node, so the group must have been opened
     * inside that node. The result reports whether composition tracing is active.
     */
    fun endNodeAndCheckTrace(composer: Composer): Boolean {
        composer.endReplaceGroup()
        composer.endNode()
        return isTraceInProgress()
    }

    /**
     * Applies modifier to the node being built through the SetModifier setter and hands i back
     * unchanged, so the caller keeps its value across the call.
     */
    fun setModifierAndGetInt(companion: ComposeUiNode.Companion, composer: Composer, modifier: Modifier, i: Int): Int {
        Updater<ComposeUiNode>(composer).set(modifier, companion.SetModifier)
        return i
    }

    /**
     * The modifier is set through composer, but the group is opened on outer, which is a separate
     * parameter.
     */
    fun setModifierAndStartGroup(companion: ComposeUiNode.Companion, composer: Composer, modifier: Modifier, outer: Composer, key: Int) {
        Updater<ComposeUiNode>(composer).set(modifier, companion.SetModifier)
        outer.startReplaceGroup(key)
    }

    /**
     * Each colour getter here resolves one role under pd.sys.colour to a Compose Color through
     * color().
     */
    fun getContentSecondaryColor(pd: DesignTokens): Color {
        return pd.sys.colour.content_secondary.color()
    }

    fun getContentPrimaryColor(pd: DesignTokens): Color {
        return pd.sys.colour.content_primary.color()
    }

    /**
     * Returns the arrow_back_platform variant from the static DesignTokens tokens, unlike
     * backIcon, which returns arrow_back.
     */
    fun getArrowBackIcon(): Icon {
        return DesignTokens.icon.main.navigation.arrow_back_platform
    }

    fun getInteractiveLinkColor(pd: DesignTokens): Color {
        return pd.sys.colour.interactive_link.color()
    }

    fun getOnPrimaryColor(pd: DesignTokens): Color {
        return pd.sys.colour.on_primary.color()
    }

    @Composable
    fun getBodyTextStyle(pd: DesignTokens): TextStyle {
        return pd.sys.typescale.body_text.textStyle()
    }

    /**
     * Builds a mutable property reference from the given class, name, signature and flags and
     * passes it through Reflection, so the caller receives a KMutableProperty1.
     */
    fun createMutableProperty(accessor: Class<*>, name: String, signature: String, flags: Int): KMutableProperty1<*, *> {
        return Reflection.mutableProperty1(MutablePropertyReference1Impl(accessor, name, signature, flags))
    }

    /**
     * Adds the initializer for modelClass and builds at once, so the factory holds this
     * initializer plus any added to builder before the call.
     */
    fun <T : ViewModel> createViewModelFactory(modelClass: Class<T>, builder: InitializerViewModelFactoryBuilder, initializer: Function1<CreationExtras, T>): ViewModelProvider.Factory {
        builder.addInitializer(modelClass.kotlin, initializer)
        return builder.build()
    }

    /**
     * The append helpers change builder in place and return its whole text, including anything it
     * already held.
     */
    fun appendMapChar(builder: StringBuilder, map: Map<*, *>, char: Char): String {
        builder.append(map).append(char)
        return builder.toString()
    }

    /**
     * For example, a builder holding "n=" with 7 and ';' becomes "n=7;".
     */
    fun appendLongChar(builder: StringBuilder, long: Long, char: Char): String {
        builder.append(long).append(char)
        return builder.toString()
    }

    fun appendFloatChar(builder: StringBuilder, float: Float, char: Char): String {
        builder.append(float).append(char)
        return builder.toString()
    }

    fun appendStrings(builder: StringBuilder, s1: String, s2: String): String {
        builder.append(s1).append(s2)
        return builder.toString()
    }

    /**
     * Folds one value into a running hash as (hash + value.hashCode()) * prime, with Int
     * arithmetic that wraps on overflow. For example, hash 0, prime 31 and true give 1231 × 31 =
     * 38161.
     */
    fun hashBoolean(hash: Int, prime: Int, boolean: Boolean): Int {
        return (hash + boolean.hashCode()) * prime
    }

    /**
     * The bytes are written first, so an IOException from the stream leaves no builder. The prefix
     * is not written; it only seeds the returned builder.
     */
    @Throws(IOException::class)
    fun writeBytesToBuilder(output: OutputStream, bytes: ByteArray, prefix: String): StringBuilder {
        output.write(bytes)
        return StringBuilder(prefix)
    }

    fun appendIntString(builder: StringBuilder, int: Int, string: String): String {
        builder.append(int).append(string)
        return builder.toString()
    }

    /**
     * Appends exception.toString(), which holds the class name and message but not the stack
     * trace.
     */
    fun appendException(exception: Exception, builder: StringBuilder): String {
        builder.append(exception.toString())
        return builder.toString()
    }

    /**
     * Uses the same add-then-multiply fold as hashBoolean.
     */
    fun hashFloat(float: Float, hash: Int, prime: Int): Int {
        return (hash + float.hashCode()) * prime
    }

    fun hashFunction(hash: Int, prime: Int, function: Function1<*, *>): Int {
        return (hash + function.hashCode()) * prime
    }

    /**
     * Starts a new StringBuilder, so no caller buffer is changed. For example, "id" with 4 and ';'
     * gives "id4;".
     */
    fun concatStringIntChar(string: String, int: Int, char: Char): String {
        return StringBuilder(string).append(int).append(char).toString()
    }

    /**
     * The size comes before message, so a list of 3 and " items" logs "3 items" after whatever
     * builder held. The builder keeps the appended text afterwards.
     */
    fun logListSize(message: String, builder: StringBuilder, list: List<*>) {
        builder.append(list.size).append(message)
        PackingUtils.log(builder.toString())
    }

    fun logIntString(builder: StringBuilder, int: Int, string: String) {
        builder.append(int).append(string)
        PackingUtils.log(builder.toString())
    }

    /**
     * Appends the values in argument order: int1, string1, int2, then string2.
     */
    fun logMixedValues(builder: StringBuilder, int1: Int, string1: String, int2: Int, string2: String) {
        builder.append(int1).append(string1).append(int2).append(string2)
        PackingUtils.log(builder.toString())
    }

    /**
     * Reads the element at index as an octet string and returns a copy of its bytes, so changing
     * the result leaves the sequence's own bytes untouched.
     */
    fun getOctetStringBytes(sequence: ASN1Sequence, index: Int): ByteArray {
        return Arrays.clone(ASN1OctetString.getInstance(sequence.getObjectAt(index)).getOctets())
    }

    /**
     * The number follows the message in the logged text, which is written at debug level under
     * tag.
     */
    fun logIntMessage(int: Int, message: String, tag: String) {
        Log.d(tag, StringBuilder(message).append(int).toString())
    }

    /** The navigation's back arrow, the icon of a header's start action. */
    fun backIcon(): Icon = DesignTokens.icon.main.navigation.arrow_back
}
