package app.ui.lambdas;

import android.net.Uri;
import android.util.Log;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.text.TextStyle;
import androidx.datastore.preferences.protobuf.CodedOutputStream;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.lannotix.phoenix.FontsKt;
import com.lannotix.phoenix.models.ColorAndroidKt;
import com.lannotix.phoenix.models.Icon;
import com.lannotix.phoenix.models.ThemeRegistry;

import java.util.ArrayList;

/**
 * Static helpers for string building, integer arithmetic and theme lookups.
 */
public abstract class HeadersConfigurer {
    public static TextStyle captionTextStyle(ThemeRegistry themeRegistry, Composer composer, int changed) {
        return FontsKt.textStyle(themeRegistry.getSys().getTypescale().getCaption_text(), composer, changed);
    }

    public static int uint32SizePlus(int value, int first, int second, int third) {
        // The varint size is 1 to 5 bytes, and negative values count as unsigned, giving 5. For
        // example, value 300 takes 2 bytes, so (300, 1, 2, 3) returns 8.
        return CodedOutputStream.computeUInt32SizeNoTag(value) + first + second + third;
    }

    public static int divideMultiplyAdd(int dividend, int divisor, int factor, int addend) {
        // The division runs first and truncates: (7, 2, 3, 1) gives 3 * 3 + 1 = 10. A zero divisor
        // throws ArithmeticException.
        return dividend / divisor * factor + addend;
    }

    public static int multiplyDivideAdd(int value, int factor, int divisor, int addend) {
        // The multiply runs first, which keeps more precision but can overflow: (7, 3, 2, 1) gives
        // 21 / 2 + 1 = 11.
        return value * factor / divisor + addend;
    }

    public static double divideByCosineProduct(double angle, double factor, double numerator) {
        // The angle is in radians. For example, (0, 2, 10) gives 5.0. Near pi/2, or with factor 0,
        // the divisor nears zero and the result grows toward infinity.
        return numerator / (Math.cos(angle) * factor);
    }

    public static int subtractDivideAdd(int minuend, int subtrahend, int divisor, int addend) {
        // Division truncates toward zero, so (3, 10, 4, 1) gives -7 / 4 + 1 = 0.
        return (minuend - subtrahend) / divisor + addend;
    }

    public static int spacing10Px(ThemeRegistry themeRegistry) {
        return themeRegistry.getRef().getSpace().getSpacing10().getPx();
    }

    public static long inlineWhiteColor(ThemeRegistry themeRegistry) {
        return ColorAndroidKt.color(themeRegistry.getSys().getColour().getInline_white());
    }

    public static TextStyle bodyTextMediumStyle(ThemeRegistry themeRegistry, Composer composer, int changed) {
        return FontsKt.textStyle(themeRegistry.getSys().getTypescale().getBody_text_medium(), composer, changed);
    }

    public static Icon closeIcon() {
        return ThemeRegistry.getIcon().getMain().getNavigation().getClose();
    }

    /**
     * This opens two replace groups, outer then inner, and leaves both open. The caller must end
     * them in reverse order.
     */
    public static Object startGroupsAndGetRemembered(int outerKey, Composer composer, int innerKey) {
        composer.startReplaceGroup(outerKey);
        composer.startReplaceGroup(innerKey);
        return composer.rememberedValue();
    }

    public static Object getFromEnd(int offset, ArrayList list) {
        // An offset of 1 returns the last element. An offset of 0, or one larger than the size,
        // throws IndexOutOfBoundsException.
        return list.get(list.size() - offset);
    }

    public static String appendLongThenString(long value, String suffix, StringBuilder builder) {
        builder.append(value);
        builder.append(suffix);
        return builder.toString();
    }

    public static String concatFragment(Fragment fragment, String prefix, String suffix) {
        return new StringBuilder(prefix).append(fragment).append(suffix).toString();
    }

    public static String appendExceptionLabel(RecyclerView view, StringBuilder builder) {
        builder.append(view.exceptionLabel());
        return builder.toString();
    }

    public static String concatClass(Class type, String prefix) {
        return new StringBuilder(prefix).append(type).toString();
    }

    public static String concatUri(String prefix, Uri uri) {
        return new StringBuilder(prefix).append(uri).toString();
    }

    public static String concatClassBetween(String prefix, Class type, String suffix) {
        return new StringBuilder(prefix).append(type).append(suffix).toString();
    }

    public static String appendIntThenChar(StringBuilder builder, int value, char suffix) {
        builder.append(value);
        builder.append(suffix);
        return builder.toString();
    }

    public static String appendBooleanThenString(StringBuilder builder, boolean flag, String suffix) {
        builder.append(flag);
        builder.append(suffix);
        return builder.toString();
    }

    public static StringBuilder newBuilderWithCapacity(int capacity, String text) {
        return new StringBuilder(capacity).append(text);
    }

    public static StringBuilder newBuilderWithInt(int value, String prefix, String suffix) {
        return new StringBuilder(prefix).append(value).append(suffix);
    }

    public static StringBuilder newBuilderWithLong(long value, String prefix, String suffix) {
        return new StringBuilder(prefix).append(value).append(suffix);
    }

    public static void appendClassName(Class type, StringBuilder builder, String suffix) {
        builder.append(type.getName());
        builder.append(suffix);
    }

    public static void throwIfNotNull(Object value) {
        // Null passes, and any other value throws.
        if (value != null) {
            throw new ClassCastException();
        }
    }

    public static void logDebug(String prefix, String message, String tag) {
        // The tag is the last parameter. The logged text is prefix followed by message.
        Log.d(tag, new StringBuilder(prefix).append(message).toString());
    }

    public static void appendBooleanThenStrings(String first, String second, String third, StringBuilder builder, boolean flag) {
        // The flag is written first, even though it is the last parameter.
        builder.append(flag);
        builder.append(first);
        builder.append(second);
        builder.append(third);
    }

    public static void appendStrings(StringBuilder builder, String first, String second, String third) {
        builder.append(first);
        builder.append(second);
        builder.append(third);
    }

    public static int sum(int first, int second, int third, int fourth) {
        return first + second + third + fourth;
    }

    public static long containerLowColor(ThemeRegistry themeRegistry) {
        return ColorAndroidKt.color(themeRegistry.getSys().getColour().getContainer_low());
    }
}
