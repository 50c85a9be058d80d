/*
 * Adapts a Kotlin Function1 to DoubleUnaryOperator by boxing the input double, invoking the
 * function and unboxing the result, while kind is stored but not read here.
 */
package app.graphics.color;

import java.util.function.DoubleUnaryOperator;

import kotlin.jvm.functions.Function1;

public final class DoubleFunctionAdapter implements DoubleUnaryOperator {
    public final int kind;
    public final Function1 function;
    public DoubleFunctionAdapter(Function1 function, final int kind) {
        this.kind = kind;
        this.function = function;
    }
    @Override
    public final double applyAsDouble(final double value) {
        // The function must return a Number, or the cast throws ClassCastException.
        return ((Number) this.function.invoke(Double.valueOf(value))).doubleValue();
    }
}
