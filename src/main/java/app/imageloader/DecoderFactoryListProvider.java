/*
 * As a Function0, yields a fresh one-element list holding the captured decoder factory on every
 * call; the kind field never changes the result, because all three branches return the same list.
 */
package app.imageloader;

import coil3.decode.Decoder;
import coil3.util.UtilsKt;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

/**
 * Wraps the captured decoder factory in a single-element list.
 */
public final class DecoderFactoryListProvider implements Function0 {
    public final int kind;
    public final Decoder.Factory factory;

    public DecoderFactoryListProvider(Decoder.Factory factory, int kind) {
        this.kind = kind;
        this.factory = factory;
    }

    @Override
    public Object invoke() {
        Decoder.Factory it = this.factory;
        switch (kind) {
            case 0:
                return CollectionsKt.listOf(it);
            case 1:
                return CollectionsKt.listOf(it);
            default:
                return CollectionsKt.listOf(it);
        }
    }
}
