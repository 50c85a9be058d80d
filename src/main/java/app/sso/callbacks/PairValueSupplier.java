/*
 * Returns a value built from one stored pair, chosen by the variant. 0 returns the pair itself, 1
 * returns a new pair of its two parts cast to String, and any other value returns a one-element
 * list that holds the pair.
 */
package app.sso.callbacks;

import coil3.util.UtilsKt;

import kotlin.Pair;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class PairValueSupplier implements Function0 {
    public final int variant;
    public final Pair pair;

    public PairValueSupplier(Pair pair, int variant) {
        this.variant = variant;
        this.pair = pair;
    }

    @Override
    public final Object invoke() {
        switch (variant) {
            case 0:
                return pair;
            case 1:
                // A null pair gives a new pair of two nulls instead of an exception. A part that
                // is not a String throws ClassCastException.
                return new Pair<>(
                        pair != null ? (String) pair.getFirst() : null,
                        pair != null ? (String) pair.getSecond() : null
                );

            case 2:
                return CollectionsKt.listOf(pair);
            default:
                Function1 category = UtilsKt.a;
                return CollectionsKt.listOf(pair);
        }
    }
}
