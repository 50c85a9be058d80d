/*
 * Packs a float value and its changed flags into a two-argument function. The function forwards
 * the composer and an Integer flag argument to one of two rendering calls chosen by kind: 0 calls
 * renderDpVariant and any other value calls renderDp.
 */
package qualazo;

import androidx.compose.runtime.Composer;

import com.lannotix.phoenix.ui.extensions.DpKt;

import kotlin.jvm.functions.Function2;

public final class DpComposeFunction implements Function2 {
    public final /* synthetic */ int kind;
    public final /* synthetic */ float value;
    public final /* synthetic */ int changed;

    public /* synthetic */ DpComposeFunction(float value, int changed, int kind) {
        this.kind = kind;
        this.value = value;
        this.changed = changed;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composer, Object changedFlags) {
        switch (this.kind) {
            case 0:
                // The second argument must be an Integer, since any other type fails the cast with
                // ClassCastException.
                return DpKt.renderDpVariant(this.value, this.changed, (Composer) composer, ((Integer) changedFlags).intValue());
            default:
                return DpKt.renderDp(this.value, this.changed, (Composer) composer, ((Integer) changedFlags).intValue());
        }
    }
}
