/*
 * Picks one of thirty SecretsHolder accessors in the H group by an index that is fixed at
 * construction, so a single Function0 class can serve for any of them. Each invoke calls the
 * chosen accessor again, and nothing is cached here.
 */
package app.logout;

import com.lannotix.core.utils.SecretsHolder;

import kotlin.jvm.functions.Function0;

/**
 * Instances differ only in kind.
 */
public final class SecretsSupplierH implements Function0 {
    /**
     * Set once and final, so a given instance always reaches the same accessor.
     */
    public final int kind;
    public SecretsSupplierH(final int i) {
        this.kind = i;
    }
    @Override
    public final Object invoke() {
        // Cases 0 through 28 call the accessor with the same number, and the result is returned as
        // Object without conversion.
        return switch (kind) {
            case 0 -> SecretsHolder.secretH0();
            case 1 -> SecretsHolder.secretH1();
            case 2 -> SecretsHolder.secretH2();
            case 3 -> SecretsHolder.secretH3();
            case 4 -> SecretsHolder.secretH4();
            case 5 -> SecretsHolder.secretH5();
            case 6 -> SecretsHolder.secretH6();
            case 7 -> SecretsHolder.secretH7();
            case 8 -> SecretsHolder.secretH8();
            case 9 -> SecretsHolder.secretH9();
            case 10 -> SecretsHolder.secretH10();
            case 11 -> SecretsHolder.secretH11();
            case 12 -> SecretsHolder.secretH12();
            case 13 -> SecretsHolder.secretH13();
            case 14 -> SecretsHolder.secretH14();
            case 15 -> SecretsHolder.secretH15();
            case 16 -> SecretsHolder.secretH16();
            case 17 -> SecretsHolder.secretH17();
            case 18 -> SecretsHolder.secretH18();
            case 19 -> SecretsHolder.secretH19();
            case 20 -> SecretsHolder.secretH20();
            case 21 -> SecretsHolder.secretH21();
            case 22 -> SecretsHolder.secretH22();
            case 23 -> SecretsHolder.secretH23();
            case 24 -> SecretsHolder.secretH24();
            case 25 -> SecretsHolder.secretH25();
            case 26 -> SecretsHolder.secretH26();
            case 27 -> SecretsHolder.secretH27();
            case 28 -> SecretsHolder.secretH28();
            // Every other value lands here, including 29 itself, negative numbers and anything
            // above 29, so a kind of -1 or 40 also calls secretH29.
            default -> SecretsHolder.secretH29();
        };
    }
}
