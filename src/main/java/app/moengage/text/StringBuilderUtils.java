/*
 * Static helpers that append a few values to a StringBuilder in a fixed order. Most return the
 * built string, while startBuilder returns the builder and appendWithNumber returns nothing.
 */
package app.moengage.text;

import com.moengage.core.internal.data.device.DeviceAddHandler;

public abstract class StringBuilderUtils {
    /**
     * The int goes between prefix and middle. For example, (7, "id=", ",", "x") gives "id=7,x".
     */
    public static String buildWithInt(int value, String prefix, String middle, String suffix) {
        StringBuilder sb = new StringBuilder(prefix);
        sb.append(value);
        sb.append(middle);
        sb.append(suffix);
        return sb.toString();
    }

    /**
     * Appends the handler's tag, read through its accessor, and then text. The caller's builder
     * keeps everything appended.
     */
    public static String appendTag(DeviceAddHandler deviceAddHandler, StringBuilder sb, String text) {
        sb.append(DeviceAddHandler.access$getTag$p(deviceAddHandler));
        sb.append(text);
        return sb.toString();
    }

    public static String appendObjectAndChar(StringBuilder sb, Object value, char c) {
        sb.append(value);
        sb.append(c);
        return sb.toString();
    }

    public static String appendStringAndChar(StringBuilder sb, String text, char c) {
        sb.append(text);
        sb.append(c);
        return sb.toString();
    }

    public static String appendFour(StringBuilder sb, String first, String second, String third, String fourth) {
        sb.append(first);
        sb.append(second);
        sb.append(third);
        sb.append(fourth);
        return sb.toString();
    }

    /**
     * This returns the builder rather than a string, so callers can keep appending.
     */
    public static StringBuilder startBuilder(String first, String second) {
        return new StringBuilder().append(first).append(second);
    }

    /**
     * Mutates sb in place and returns nothing. A null number appends the text "null".
     */
    public static void appendWithNumber(Integer number, String first, String second, String suffix, StringBuilder sb) {
        sb.append(first);
        sb.append(second);
        sb.append(number);
        sb.append(suffix);
    }
}
