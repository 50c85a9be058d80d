/*
 * Static helpers grouped in one object: theme token lookups, the opening of Compose replace
 * groups, StringBuilder appends, and small integer arithmetic. Every method works only on its
 * arguments and keeps no state. The builder methods change the builder they are given, and the
 * ones that return a String return the builder's whole content.
 */
package app.ui.lambdas

import android.net.Uri
import android.util.Log

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.datastore.preferences.protobuf.CodedOutputStream
import androidx.fragment.app.Fragment

import com.lannotix.phoenix.textStyle
import com.lannotix.phoenix.models.Icon
import com.lannotix.phoenix.models.ThemeRegistry
import com.lannotix.phoenix.models.color

import java.util.ArrayList

object Helpers {
    @Composable
    @JvmStatic
    fun captionTextStyle(themeRegistry: ThemeRegistry): TextStyle {
        return themeRegistry.sys.typescale.caption_text.textStyle()
    }

    @JvmStatic
    fun uint32SizePlus(value: Int, first: Int, second: Int, third: Int): Int {
        // The varint size is 1 to 5 bytes. For example, a value of 300 takes 2 bytes, so with 1, 2
        // and 3 added the result is 8. Negative ints count as unsigned and take 5 bytes.
        return CodedOutputStream.computeUInt32SizeNoTag(value) + first + second + third
    }

    @JvmStatic
    fun divideMultiplyAdd(dividend: Int, divisor: Int, factor: Int, addend: Int): Int {
        // Integer division truncates before the multiply: 7, 2, 3, 1 gives 7/2=3, then 3*3+1=10. A
        // divisor of 0 throws ArithmeticException.
        return dividend / divisor * factor + addend
    }

    @JvmStatic
    fun multiplyDivideAdd(value: Int, factor: Int, divisor: Int, addend: Int): Int {
        // The multiply comes first: 7, 3, 2, 1 gives 21/2+1=11. The product can overflow Int
        // before the division.
        return value * factor / divisor + addend
    }

    @JvmStatic
    fun divideByCosineProduct(angle: Double, factor: Double, numerator: Double): Double {
        // The angle is in radians. A zero denominator yields Infinity or NaN instead of throwing.
        return numerator / (Math.cos(angle) * factor)
    }

    @JvmStatic
    fun subtractDivideAdd(minuend: Int, subtrahend: Int, divisor: Int, addend: Int): Int {
        // (10-3)/2+1 = 4. A negative difference truncates toward zero, so -7/2 is -3.
        return (minuend - subtrahend) / divisor + addend
    }

    @JvmStatic
    fun spacing10Px(themeRegistry: ThemeRegistry): Int {
        return themeRegistry.ref.space.spacing10.px
    }

    @JvmStatic
    fun inlineWhiteColor(themeRegistry: ThemeRegistry): Color {
        return themeRegistry.sys.colour.inline_white.color()
    }

    @Composable
    @JvmStatic
    fun bodyMediumTextStyle(themeRegistry: ThemeRegistry): TextStyle {
        return themeRegistry.sys.typescale.body_text_medium.textStyle()
    }

    @JvmStatic
    fun closeIcon(): Icon {
        return ThemeRegistry.icon.main.navigation.close
    }

    /**
     * Both groups are left open, the inner one inside the outer one, and the caller must end both.
     * rememberedValue returns Composer.Empty when nothing is stored yet.
     */
    @JvmStatic
    fun startGroupsAndGetRemembered(outerKey: Int, composer: Composer, innerKey: Int): Any? {
        composer.startReplaceGroup(outerKey)
        composer.startReplaceGroup(innerKey)
        return composer.rememberedValue()
    }

    @JvmStatic
    fun getFromEnd(offset: Int, list: ArrayList<*>): Any? {
        // An offset of 1 gives the last element; an offset of 0 or one larger than the size throws
        // IndexOutOfBoundsException.
        return list[list.size - offset]
    }

    @JvmStatic
    fun appendLongThenString(value: Long, suffix: String?, builder: StringBuilder): String {
        builder.append(value)
        builder.append(suffix)
        return builder.toString()
    }

    @JvmStatic
    fun concatFragment(fragment: Fragment?, prefix: String?, suffix: String?): String {
        // A null fragment or suffix is appended as "null", while a null prefix makes the
        // StringBuilder constructor throw NullPointerException.
        return StringBuilder(prefix).append(fragment).append(suffix).toString()
    }

    @JvmStatic
    fun concatClass(type: Class<*>?, prefix: String?): String {
        // Appending a Class writes its toString, such as "class a.B", unlike appendClassName,
        // which writes only the name.
        return StringBuilder(prefix).append(type).toString()
    }

    @JvmStatic
    fun concatUri(prefix: String?, uri: Uri?): String {
        return StringBuilder(prefix).append(uri).toString()
    }

    @JvmStatic
    fun concatClassBetween(prefix: String?, type: Class<*>?, suffix: String?): String {
        return StringBuilder(prefix).append(type).append(suffix).toString()
    }

    @JvmStatic
    fun appendIntThenChar(builder: StringBuilder, value: Int, suffix: Char): String {
        builder.append(value)
        builder.append(suffix)
        return builder.toString()
    }

    @JvmStatic
    fun appendBooleanThenString(builder: StringBuilder, flag: Boolean, suffix: String?): String {
        builder.append(flag)
        builder.append(suffix)
        return builder.toString()
    }

    @JvmStatic
    fun newBuilderWithCapacity(capacity: Int, text: String?): StringBuilder {
        // The capacity only presizes the buffer, and a null text is appended as "null".
        return StringBuilder(capacity).append(text)
    }

    @JvmStatic
    fun buildIntLabel(value: Int, prefix: String?, suffix: String?): StringBuilder {
        return StringBuilder(prefix).append(value).append(suffix)
    }

    @JvmStatic
    fun newBuilderWithLong(value: Long, prefix: String?, suffix: String?): StringBuilder {
        return StringBuilder(prefix).append(value).append(suffix)
    }

    @JvmStatic
    fun appendClassName(type: Class<*>, builder: StringBuilder, suffix: String?) {
        // For nested classes the name is the binary form, such as Outer$Inner.
        builder.append(type.name)
        builder.append(suffix)
    }

    /**
     * A null value returns normally; any other value throws ClassCastException.
     */
    @JvmStatic
    fun throwIfNotNull(value: Any?) {
        if (value != null) {
            throw ClassCastException()
        }
    }

    @JvmStatic
    fun logDebug(prefix: String?, message: String?, tag: String?) {
        // The tag comes last in the parameters but is Log.d's first argument.
        Log.d(tag, StringBuilder(prefix).append(message).toString())
    }

    @JvmStatic
    fun appendBooleanThenStrings(first: String?, second: String?, third: String?, builder: StringBuilder, flag: Boolean) {
        // The flag goes first, as "true" or "false", and nothing is returned, so the caller reads
        // the builder itself.
        builder.append(flag)
        builder.append(first)
        builder.append(second)
        builder.append(third)
    }

    @JvmStatic
    fun appendStrings(builder: StringBuilder, first: String?, second: String?, third: String?) {
        builder.append(first)
        builder.append(second)
        builder.append(third)
    }

    @JvmStatic
    fun sum(first: Int, second: Int, third: Int, fourth: Int): Int {
        // Overflow wraps silently.
        return first + second + third + fourth
    }

    @JvmStatic
    fun containerLowColor(themeRegistry: ThemeRegistry): Color {
        return themeRegistry.sys.colour.container_low.color()
    }

    /** A chip or row that shows no icon. */
    @JvmStatic
    fun noIcon(): Icon? = null
}
