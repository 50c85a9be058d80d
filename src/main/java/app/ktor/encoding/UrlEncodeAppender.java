/*
 * Each invoke appends an encoded form of one Byte to the shared StringBuilder and returns Unit.
 */
package app.ktor.encoding;

import io.ktor.http.CodecsKt;

import java.util.Set;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class UrlEncodeAppender implements Function1 {
    public final StringBuilder builder;
    public final boolean spaceAsPlus;
    public final boolean allowNonAscii;

    public UrlEncodeAppender(boolean spaceAsPlus, StringBuilder builder, boolean allowNonAscii) {
        this.spaceAsPlus = spaceAsPlus;
        this.builder = builder;
        this.allowNonAscii = allowNonAscii;
    }

    @Override
    public final Object invoke(Object item) {
        Byte value = (Byte) item;
        byte byteValue = value.byteValue();
        StringBuilder sb = this.builder;
        // Byte 32 is the ASCII space: with spaceAsPlus true it becomes '+', and with false it
        // becomes the three characters %20.
        if (byteValue == 32) {
            Set set = CodecsKt.a;
            if (this.spaceAsPlus) {
                sb.append('+');
            } else {
                sb.append("%20");
            }
        } else if (CodecsKt.a.contains(value) || (!this.allowNonAscii && CodecsKt.d.contains(value))) {
            sb.append((char) byteValue);
        } else {
            sb.append(CodecsKt.c(byteValue));
        }
        return Unit.INSTANCE;
    }
}
