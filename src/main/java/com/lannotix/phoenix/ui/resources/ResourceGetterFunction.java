/*
 * A no-argument Kotlin function object whose target is fixed by an integer kind given at
 * construction. Each invoke() dispatches on that kind to one static initializer or collector and
 * returns its result unchanged, so one class serves many call sites.
 */
package com.lannotix.phoenix.ui.resources;

import kotlin.jvm.functions.Function0;

public final class ResourceGetterFunction implements Function0 {
    // Selects which resource initializer invoke() calls.
    public final int $case;

    /**
     * The kind is stored without any check, so a negative value or one above 12 goes to the
     * default branch.
     */
    public ResourceGetterFunction(int kind) {
        $case = kind;
    }

    @Override
    public final Object invoke() {
        // Kind numbers do not follow the initializer suffixes: kind 0 calls initDrawable4 and kind
        // 3 calls initDrawable1, so check the exact number before relying on a kind.
        switch ($case) {
            case 0:
                return CommonMainDrawable0.initDrawable4();
            case 1:
                return CommonMainDrawable0.initDrawable5();
            case 2:
                return CommonMainDrawable0.initDrawable3();
            case 3:
                return CommonMainDrawable0.initDrawable1();
            case 4:
                return CommonMainDrawable0.initDrawable6();
            case 5:
                return CommonMainDrawable0.initDrawable2();
            case 6:
                return CommonMainFont0.initFont1();
            case 7:
                return CommonMainFont0.initFont2();
            case 8:
                return CommonMainString0.initString1();
            case 9:
                return ActualResourceCollectorsKt.collectResources1();
            case 10:
                return ActualResourceCollectorsKt.collectResources3();
            case 11:
                return ActualResourceCollectorsKt.collectResources4();
            case 12:
                return ActualResourceCollectorsKt.collectResources5();
            // Kind 13 and every unknown kind reach collectResources2.
            default:
                return ActualResourceCollectorsKt.collectResources2();
        }
    }
}
