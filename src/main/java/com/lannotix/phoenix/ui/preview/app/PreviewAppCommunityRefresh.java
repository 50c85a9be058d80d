/*
 * Runs one of two no-argument actions, and the constructor overload decides which. The scope
 * overload sets classId 0 and toggles dark mode, while the view-model overload sets classId 1 and
 * refreshes the community list. The enabled flag and the target object are fixed when the instance
 * is built.
 */
package com.lannotix.phoenix.ui.preview.app;

import com.lannotix.chat.ui.CommunityListingViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import kotlinx.coroutines.CoroutineScope;

public final class PreviewAppCommunityRefresh implements Function0 {
    public final int classId;
    public final boolean enabled;
    public final Object target;

    public PreviewAppCommunityRefresh(boolean enabled, CommunityListingViewModel communityListingViewModel) {
        this.classId = 1;
        this.enabled = enabled;
        this.target = communityListingViewModel;
    }

    public PreviewAppCommunityRefresh(CoroutineScope coroutineScope, boolean enabled) {
        this.classId = 0;
        this.target = coroutineScope;
        this.enabled = enabled;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.classId) {
            case 0:
                return PreviewAppNavHostKt.toggleDarkMode((CoroutineScope) this.target, this.enabled);
            default:
                // When enabled is false the refresh does nothing and still returns Unit. When it
                // is true, the list state is cleared before the fetch is started.
                if (this.enabled) {
                    CommunityListingViewModel communityListingViewModel = (CommunityListingViewModel) this.target;
                    communityListingViewModel.clearCommunityListState();
                    communityListingViewModel.fetchCommunityList();
                }
                return Unit.INSTANCE;
        }
    }
}
