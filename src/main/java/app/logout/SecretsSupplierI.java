package app.logout;

import com.lannotix.core.utils.SecretsHolder;

import kotlin.jvm.functions.Function0;

/**
 * Instances differ only in kind.
 */
public final class SecretsSupplierI implements Function0 {
    /**
     * Set once and final, so a given instance always reaches the same accessor.
     */
    public final int kind;
    public SecretsSupplierI(final int i) {
        this.kind = i;
    }
    @Override
    public final Object invoke() {
        // Cases 0 through 28 call the accessor with the same number, and the result is returned as
        // Object without conversion.
        return switch (kind) {
            case 0 -> SecretsHolder.secretI0();
            case 1 -> SecretsHolder.secretI1();
            case 2 -> SecretsHolder.secretI2();
            case 3 -> SecretsHolder.secretI3();
            case 4 -> SecretsHolder.secretI4();
            case 5 -> SecretsHolder.secretI5();
            case 6 -> SecretsHolder.secretI6();
            case 7 -> SecretsHolder.secretI7();
            case 8 -> SecretsHolder.secretI8();
            case 9 -> SecretsHolder.secretI9();
            case 10 -> SecretsHolder.secretI10();
            case 11 -> SecretsHolder.secretI11();
            case 12 -> SecretsHolder.secretI12();
            case 13 -> SecretsHolder.secretI13();
            case 14 -> SecretsHolder.secretI14();
            case 15 -> SecretsHolder.secretI15();
            case 16 -> SecretsHolder.secretI16();
            case 17 -> SecretsHolder.secretI17();
            case 18 -> SecretsHolder.secretI18();
            case 19 -> SecretsHolder.secretI19();
            case 20 -> SecretsHolder.secretI20();
            case 21 -> SecretsHolder.secretI21();
            case 22 -> SecretsHolder.secretI22();
            case 23 -> SecretsHolder.secretI23();
            case 24 -> SecretsHolder.secretI24();
            case 25 -> SecretsHolder.secretI25();
            case 26 -> SecretsHolder.secretI26();
            case 27 -> SecretsHolder.secretI27();
            case 28 -> SecretsHolder.secretI28();
            // Every other value lands here, including 29 itself, negative numbers and anything
            // above 29, so a kind of -1 or 40 also calls secretI29.
            default -> SecretsHolder.secretI29();
        };
    }
}
