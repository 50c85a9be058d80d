/*
 * Picks one of thirty SecretsHolder accessors in the E group by an index that is fixed at
 * construction, so a single Function0 class can serve for any of them. Each invoke calls the
 * chosen accessor again, and nothing is cached here.
 */
package app.logout;

import com.lannotix.core.utils.SecretsHolder;

import kotlin.jvm.functions.Function0;

/**
 * Instances differ only in kind.
 */
public final class SecretsSupplierE implements Function0 {
    /**
     * Set once and final, so a given instance always reaches the same accessor.
     */
    public final int kind;
    public SecretsSupplierE(final int i) {
        this.kind = i;
    }
    @Override
    public final Object invoke() {
        // Cases 0 through 28 call the accessor with the same number, and the result is returned as
        // Object without conversion.
        return switch (kind) {
            case 0 -> SecretsHolder.secretE0();
            case 1 -> SecretsHolder.secretE1();
            case 2 -> SecretsHolder.secretE2();
            case 3 -> SecretsHolder.secretE3();
            case 4 -> SecretsHolder.secretE4();
            case 5 -> SecretsHolder.secretE5();
            case 6 -> SecretsHolder.secretE6();
            case 7 -> SecretsHolder.secretE7();
            case 8 -> SecretsHolder.secretE8();
            case 9 -> SecretsHolder.secretE9();
            case 10 -> SecretsHolder.secretE10();
            case 11 -> SecretsHolder.secretE11();
            case 12 -> SecretsHolder.secretE12();
            case 13 -> SecretsHolder.secretE13();
            case 14 -> SecretsHolder.secretE14();
            case 15 -> SecretsHolder.secretE15();
            case 16 -> SecretsHolder.secretE16();
            case 17 -> SecretsHolder.secretE17();
            case 18 -> SecretsHolder.secretE18();
            case 19 -> SecretsHolder.secretE19();
            case 20 -> SecretsHolder.secretE20();
            case 21 -> SecretsHolder.secretE21();
            case 22 -> SecretsHolder.secretE22();
            case 23 -> SecretsHolder.secretE23();
            case 24 -> SecretsHolder.secretE24();
            case 25 -> SecretsHolder.secretE25();
            case 26 -> SecretsHolder.secretE26();
            case 27 -> SecretsHolder.secretE27();
            case 28 -> SecretsHolder.secretE28();
            // Every other value lands here, including 29 itself, negative numbers and anything
            // above 29, so a kind of -1 or 40 also calls secretE29.
            default -> SecretsHolder.secretE29();
        };
    }
}
