/*
 * Picks one of thirty SecretsHolder accessors in the D group by an index that is fixed at
 * construction, so a single Function0 class can serve for any of them. Each invoke calls the
 * chosen accessor again, and nothing is cached here.
 */
package app.logout;

import com.lannotix.core.utils.SecretsHolder;

import kotlin.jvm.functions.Function0;

/**
 * Instances differ only in kind.
 */
public final class SecretsSupplierD implements Function0 {
    /**
     * Set once and final, so a given instance always reaches the same accessor.
     */
    public final int kind;
    public SecretsSupplierD(final int i) {
        this.kind = i;
    }
    @Override
    public final Object invoke() {
        // Cases 0 through 28 call the accessor with the same number, and the result is returned as
        // Object without conversion.
        return switch (kind) {
            case 0 -> SecretsHolder.secretD0();
            case 1 -> SecretsHolder.secretD1();
            case 2 -> SecretsHolder.secretD2();
            case 3 -> SecretsHolder.secretD3();
            case 4 -> SecretsHolder.secretD4();
            case 5 -> SecretsHolder.secretD5();
            case 6 -> SecretsHolder.secretD6();
            case 7 -> SecretsHolder.secretD7();
            case 8 -> SecretsHolder.secretD8();
            case 9 -> SecretsHolder.secretD9();
            case 10 -> SecretsHolder.secretD10();
            case 11 -> SecretsHolder.secretD11();
            case 12 -> SecretsHolder.secretD12();
            case 13 -> SecretsHolder.secretD13();
            case 14 -> SecretsHolder.secretD14();
            case 15 -> SecretsHolder.secretD15();
            case 16 -> SecretsHolder.secretD16();
            case 17 -> SecretsHolder.secretD17();
            case 18 -> SecretsHolder.secretD18();
            case 19 -> SecretsHolder.secretD19();
            case 20 -> SecretsHolder.secretD20();
            case 21 -> SecretsHolder.secretD21();
            case 22 -> SecretsHolder.secretD22();
            case 23 -> SecretsHolder.secretD23();
            case 24 -> SecretsHolder.secretD24();
            case 25 -> SecretsHolder.secretD25();
            case 26 -> SecretsHolder.secretD26();
            case 27 -> SecretsHolder.secretD27();
            case 28 -> SecretsHolder.secretD28();
            // Every other value lands here, including 29 itself, negative numbers and anything
            // above 29, so a kind of -1 or 40 also calls secretD29.
            default -> SecretsHolder.secretD29();
        };
    }
}
