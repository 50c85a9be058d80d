/*
 * Picks one of thirty SecretsHolder accessors in the G group by an index that is fixed at
 * construction, so a single Function0 class can serve for any of them. Each invoke calls the
 * chosen accessor again, and nothing is cached here.
 */
package app.logout;

import com.lannotix.core.utils.SecretsHolder;

import kotlin.jvm.functions.Function0;

/**
 * Instances differ only in kind.
 */
public final class SecretsSupplierG implements Function0 {
    /**
     * Set once and final, so a given instance always reaches the same accessor.
     */
    public final int kind;
    public SecretsSupplierG(final int i) {
        this.kind = i;
    }
    @Override
    public final Object invoke() {
        // Cases 0 through 28 call the accessor with the same number, and the result is returned as
        // Object without conversion.
        return switch (kind) {
            case 0 -> SecretsHolder.secretG0();
            case 1 -> SecretsHolder.secretG1();
            case 2 -> SecretsHolder.secretG2();
            case 3 -> SecretsHolder.secretG3();
            case 4 -> SecretsHolder.secretG4();
            case 5 -> SecretsHolder.secretG5();
            case 6 -> SecretsHolder.secretG6();
            case 7 -> SecretsHolder.secretG7();
            case 8 -> SecretsHolder.secretG8();
            case 9 -> SecretsHolder.secretG9();
            case 10 -> SecretsHolder.secretG10();
            case 11 -> SecretsHolder.secretG11();
            case 12 -> SecretsHolder.secretG12();
            case 13 -> SecretsHolder.secretG13();
            case 14 -> SecretsHolder.secretG14();
            case 15 -> SecretsHolder.secretG15();
            case 16 -> SecretsHolder.secretG16();
            case 17 -> SecretsHolder.secretG17();
            case 18 -> SecretsHolder.secretG18();
            case 19 -> SecretsHolder.secretG19();
            case 20 -> SecretsHolder.secretG20();
            case 21 -> SecretsHolder.secretG21();
            case 22 -> SecretsHolder.secretG22();
            case 23 -> SecretsHolder.secretG23();
            case 24 -> SecretsHolder.secretG24();
            case 25 -> SecretsHolder.secretG25();
            case 26 -> SecretsHolder.secretG26();
            case 27 -> SecretsHolder.secretG27();
            case 28 -> SecretsHolder.secretG28();
            // Every other value lands here, including 29 itself, negative numbers and anything
            // above 29, so a kind of -1 or 40 also calls secretG29.
            default -> SecretsHolder.secretG29();
        };
    }
}
