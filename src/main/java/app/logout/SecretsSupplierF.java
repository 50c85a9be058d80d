/*
 * Picks one of thirty SecretsHolder accessors in the F group by an index that is fixed at
 * construction, so a single Function0 class can serve for any of them. Each invoke calls the
 * chosen accessor again, and nothing is cached here.
 */
package app.logout;

import com.lannotix.core.utils.SecretsHolder;

import kotlin.jvm.functions.Function0;

/**
 * Instances differ only in kind.
 */
public final class SecretsSupplierF implements Function0 {
    /**
     * Set once and final, so a given instance always reaches the same accessor.
     */
    public final int kind;
    public SecretsSupplierF(final int i) {
        this.kind = i;
    }
    @Override
    public final Object invoke() {
        // Cases 0 through 28 call the accessor with the same number, and the result is returned as
        // Object without conversion.
        return switch (kind) {
            case 0 -> SecretsHolder.secretF0();
            case 1 -> SecretsHolder.secretF1();
            case 2 -> SecretsHolder.secretF2();
            case 3 -> SecretsHolder.secretF3();
            case 4 -> SecretsHolder.secretF4();
            case 5 -> SecretsHolder.secretF5();
            case 6 -> SecretsHolder.secretF6();
            case 7 -> SecretsHolder.secretF7();
            case 8 -> SecretsHolder.secretF8();
            case 9 -> SecretsHolder.secretF9();
            case 10 -> SecretsHolder.secretF10();
            case 11 -> SecretsHolder.secretF11();
            case 12 -> SecretsHolder.secretF12();
            case 13 -> SecretsHolder.secretF13();
            case 14 -> SecretsHolder.secretF14();
            case 15 -> SecretsHolder.secretF15();
            case 16 -> SecretsHolder.secretF16();
            case 17 -> SecretsHolder.secretF17();
            case 18 -> SecretsHolder.secretF18();
            case 19 -> SecretsHolder.secretF19();
            case 20 -> SecretsHolder.secretF20();
            case 21 -> SecretsHolder.secretF21();
            case 22 -> SecretsHolder.secretF22();
            case 23 -> SecretsHolder.secretF23();
            case 24 -> SecretsHolder.secretF24();
            case 25 -> SecretsHolder.secretF25();
            case 26 -> SecretsHolder.secretF26();
            case 27 -> SecretsHolder.secretF27();
            case 28 -> SecretsHolder.secretF28();
            // Every other value lands here, including 29 itself, negative numbers and anything
            // above 29, so a kind of -1 or 40 also calls secretF29.
            default -> SecretsHolder.secretF29();
        };
    }
}
