/*
 * Starts one of three navigation or drawer actions from a no-argument callback. It passes the
 * captured coroutine scope together with a target whose expected type depends on classId.
 */
package com.lannotix.phoenix.ui.preview.app;

import androidx.compose.material3.DrawerState;
import androidx.navigation.NavHostController;

import kotlin.jvm.functions.Function0;

import kotlinx.coroutines.CoroutineScope;

public final class PreviewAppLaunchAction implements Function0 {
    public final int classId;
    public final Object target;
    public final CoroutineScope scope;

    public PreviewAppLaunchAction(CoroutineScope coroutineScope, Object obj, int i) {
        this.classId = i;
        this.scope = coroutineScope;
        this.target = obj;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.classId) {
            // Ids 0 and 1 both need a NavHostController target but call different launch routines.
            // Any other id expects a DrawerState, and a target of the wrong type fails its cast.
            case 0:
                return PreviewAppKt$Main$4$1.launchNavigationAction(this.scope, (NavHostController) this.target);
            case 1:
                CoroutineScope coroutineScope = this.scope;
                Object obj = this.target;
                return PreviewAppNavHostKt$Preview$1$2.previewNavigationAction(coroutineScope, (NavHostController) obj);
            default:
                return PreviewAppKt$Main$4$1.launchDrawerAction(this.scope, (DrawerState) this.target);
        }
    }
}
