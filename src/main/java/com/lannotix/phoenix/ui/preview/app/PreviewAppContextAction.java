/*
 * Runs one of two no-argument actions on a single captured target whose expected type depends on
 * classId.
 */
package com.lannotix.phoenix.ui.preview.app;

import android.content.Context;

import androidx.navigation.NavHostController;

import kotlin.jvm.functions.Function0;

public final class PreviewAppContextAction implements Function0 {
    public final int classId;
    public final Object target;

    public PreviewAppContextAction(Object obj, int i) {
        this.classId = i;
        this.target = obj;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        int i = this.classId;
        Object obj = this.target;
        switch (i) {
            // Id 0 needs a NavHostController and navigates from the preview. Any other id needs a
            // Context and builds a memory cache, so a mismatched target fails the cast.
            case 0:
                return PreviewAppNavHostKt$Preview$1.navigateFromPreview((NavHostController) obj);
            default:
                return PreviewAppKt.createMemoryCache((Context) obj);
        }
    }
}
