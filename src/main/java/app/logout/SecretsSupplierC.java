/*
 * Picks one of thirty SecretsHolder accessors in the C group by an index that is fixed at
 * construction, so a single Function0 class can serve for any of them. Each invoke calls the
 * chosen accessor again, and nothing is cached here.
 */
package app.logout;

import com.lannotix.core.utils.SecretsHolder;

import kotlin.jvm.functions.Function0;

/**
 * Instances differ only in kind.
 */
public final class SecretsSupplierC implements Function0 {
    /**
     * Set once and final, so a given instance always reaches the same accessor.
     */
    public final int kind;
    public SecretsSupplierC(final int i) {
        this.kind = i;
    }
    @Override
    public final Object invoke() {
        // Cases 0 through 28 call the accessor with the same number, and the result is returned as
        // Object without conversion.
        return switch (kind) {
            case 0 -> SecretsHolder.secretC0();
            case 1 -> SecretsHolder.secretC1();
            case 2 -> SecretsHolder.secretC2();
            case 3 -> SecretsHolder.secretC3();
            case 4 -> SecretsHolder.secretC4();
            case 5 -> SecretsHolder.secretC5();
            case 6 -> SecretsHolder.secretC6();
            case 7 -> SecretsHolder.secretC7();
            case 8 -> SecretsHolder.secretC8();
            case 9 -> SecretsHolder.secretC9();
            case 10 -> SecretsHolder.secretC10();
            case 11 -> SecretsHolder.secretC11();
            case 12 -> SecretsHolder.secretC12();
            case 13 -> SecretsHolder.secretC13();
            case 14 -> SecretsHolder.secretC14();
            case 15 -> SecretsHolder.secretC15();
            case 16 -> SecretsHolder.secretC16();
            case 17 -> SecretsHolder.secretC17();
            case 18 -> SecretsHolder.secretC18();
            case 19 -> SecretsHolder.secretC19();
            case 20 -> SecretsHolder.secretC20();
            case 21 -> SecretsHolder.secretC21();
            case 22 -> SecretsHolder.secretC22();
            case 23 -> SecretsHolder.secretC23();
            case 24 -> SecretsHolder.secretC24();
            case 25 -> SecretsHolder.secretC25();
            case 26 -> SecretsHolder.secretC26();
            case 27 -> SecretsHolder.secretC27();
            case 28 -> SecretsHolder.secretC28();
            // Every other value lands here, including 29 itself, negative numbers and anything
            // above 29, so a kind of -1 or 40 also calls secretC29.
            default -> SecretsHolder.secretC29();
        };
    }
}
