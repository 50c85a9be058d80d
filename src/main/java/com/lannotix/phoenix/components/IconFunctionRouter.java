package com.lannotix.phoenix.components;

import kotlin.jvm.functions.Function1;

/**
 * Stateless Function1 that dispatches on variant alone. Instances hold only the index, so variants
 * share no data.
 */
public final class IconFunctionRouter implements Function1 {
    public final int variant;

    public IconFunctionRouter(int variant) {
        this.variant = variant;
    }

    @Override
    public final Object invoke(Object input) {
        // The preview's mobile field builds 16 (also the default); 17 reads a dial code. The other
        // variants were the phoenix components' own default lambdas, which the components hold
        // themselves and no file builds.
        switch (this.variant) {
                case 17: { return TextFieldViewKt.countryCodeOrEmpty(input); }
            case 16:
            default:
                // Passes input with no cast, so any type reaches the target.
                return TextFieldViewKt.countryCodeFieldDefault(input);
        }
    }
}
