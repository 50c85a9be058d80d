/*
 * Picks one of thirty SecretsHolder accessors in the A group by an index that is fixed at
 * construction, so a single Function0 class can serve for any of them. Each invoke calls the
 * chosen accessor again, and nothing is cached here.
 */
package app.logout;

import com.lannotix.core.utils.SecretsHolder;

import kotlin.jvm.functions.Function0;

/**
 * Instances differ only in kind.
 */
public final class SecretsSupplierA implements Function0 {
    /**
     * Set once and final, so a given instance always reaches the same accessor.
     */
    public final int kind;
    public SecretsSupplierA(final int i) {
        this.kind = i;
    }
    @Override
    public final Object invoke() {
        // Cases 0 through 28 call the accessor with the same number, and the result is returned as
        // Object without conversion.
        return switch (kind) {
            case 0 -> SecretsHolder.secretA0();
            case 1 -> SecretsHolder.secretA1();
            case 2 -> SecretsHolder.secretA2();
            case 3 -> SecretsHolder.secretA3();
            case 4 -> SecretsHolder.secretA4();
            case 5 -> SecretsHolder.secretA5();
            case 6 -> SecretsHolder.secretA6();
            case 7 -> SecretsHolder.secretA7();
            case 8 -> SecretsHolder.secretA8();
            case 9 -> SecretsHolder.secretA9();
            case 10 -> SecretsHolder.secretA10();
            case 11 -> SecretsHolder.secretA11();
            case 12 -> SecretsHolder.secretA12();
            case 13 -> SecretsHolder.secretA13();
            case 14 -> SecretsHolder.secretA14();
            case 15 -> SecretsHolder.secretA15();
            case 16 -> SecretsHolder.secretA16();
            case 17 -> SecretsHolder.secretA17();
            case 18 -> SecretsHolder.secretA18();
            case 19 -> SecretsHolder.secretA19();
            case 20 -> SecretsHolder.secretA20();
            case 21 -> SecretsHolder.secretA21();
            case 22 -> SecretsHolder.secretA22();
            case 23 -> SecretsHolder.secretA23();
            case 24 -> SecretsHolder.secretA24();
            case 25 -> SecretsHolder.secretA25();
            case 26 -> SecretsHolder.secretA26();
            case 27 -> SecretsHolder.secretA27();
            case 28 -> SecretsHolder.secretA28();
            // Every other value lands here, including 29 itself, negative numbers and anything
            // above 29, so a kind of -1 or 40 also calls secretA29.
            default -> SecretsHolder.secretA29();
        };
    }
}
