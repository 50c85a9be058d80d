/*
 * Picks one of thirty SecretsHolder accessors in the B group by an index that is fixed at
 * construction, so a single Function0 class can serve for any of them. Each invoke calls the
 * chosen accessor again, and nothing is cached here.
 */
package app.logout;

import com.lannotix.core.utils.SecretsHolder;

import kotlin.jvm.functions.Function0;

/**
 * Instances differ only in kind.
 */
public final class SecretsSupplierB implements Function0 {
    /**
     * Set once and final, so a given instance always reaches the same accessor.
     */
    public final int kind;
    public SecretsSupplierB(final int i) {
        this.kind = i;
    }
    @Override
    public final Object invoke() {
        // Cases 0 through 28 call the accessor with the same number, and the result is returned as
        // Object without conversion.
        return switch (kind) {
            case 0 -> SecretsHolder.secretB0();
            case 1 -> SecretsHolder.secretB1();
            case 2 -> SecretsHolder.secretB2();
            case 3 -> SecretsHolder.secretB3();
            case 4 -> SecretsHolder.secretB4();
            case 5 -> SecretsHolder.secretB5();
            case 6 -> SecretsHolder.secretB6();
            case 7 -> SecretsHolder.secretB7();
            case 8 -> SecretsHolder.secretB8();
            case 9 -> SecretsHolder.secretB9();
            case 10 -> SecretsHolder.secretB10();
            case 11 -> SecretsHolder.secretB11();
            case 12 -> SecretsHolder.secretB12();
            case 13 -> SecretsHolder.secretB13();
            case 14 -> SecretsHolder.secretB14();
            case 15 -> SecretsHolder.secretB15();
            case 16 -> SecretsHolder.secretB16();
            case 17 -> SecretsHolder.secretB17();
            case 18 -> SecretsHolder.secretB18();
            case 19 -> SecretsHolder.secretB19();
            case 20 -> SecretsHolder.secretB20();
            case 21 -> SecretsHolder.secretB21();
            case 22 -> SecretsHolder.secretB22();
            case 23 -> SecretsHolder.secretB23();
            case 24 -> SecretsHolder.secretB24();
            case 25 -> SecretsHolder.secretB25();
            case 26 -> SecretsHolder.secretB26();
            case 27 -> SecretsHolder.secretB27();
            case 28 -> SecretsHolder.secretB28();
            // Every other value lands here, including 29 itself, negative numbers and anything
            // above 29, so a kind of -1 or 40 also calls secretB29.
            default -> SecretsHolder.secretB29();
        };
    }
}
