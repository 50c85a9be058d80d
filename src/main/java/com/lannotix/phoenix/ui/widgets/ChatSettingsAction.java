/*
 * Packs three zero-argument actions into one Function0. classId 0 and 1 advance a segment counter
 * held in a MutableIntState, and any other id runs a chat fragment menu action chosen by index.
 * The captured index and target are read on each invoke and never reassigned.
 */
package com.lannotix.phoenix.ui.widgets;

import androidx.compose.runtime.MutableIntState;

import com.lannotix.chat.ui.fragment.MainChatFragmentV2;
import com.lannotix.chat.util.ChatDeeplinkConstants;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ChatSettingsAction implements Function0 {
    // Selects which callback this instance runs.
    public final int classId;
    public final int index;
    public final Object target;

    /**
     * The first int is the index and the second is classId, the reverse of the field order;
     * swapping them compiles but runs a different branch.
     */
    public ChatSettingsAction(int i, int i2, Object obj) {
        this.classId = i2;
        this.target = obj;
        this.index = i;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        int i = this.index;
        Object obj = this.target;
        switch (this.classId) {
            case 0:
                return SegmentedProgressBarGroupViewKt.incrementSegmentIndex(i, (MutableIntState) obj);
            case 1:
                return com.lannotix.phoenix.widgets.SegmentedProgressBarGroupViewKt.incrementSegment(i, (MutableIntState) obj);
            default:
                MainChatFragmentV2.Companion companion = MainChatFragmentV2.Companion;
                MainChatFragmentV2 fragment = (MainChatFragmentV2) obj;
                // Index 0 records the settings tap and then opens chat settings, index 1 opens the
                // notification preferences deeplink, and any other index does nothing but return
                // Unit.
                if (i == 0) {
                    fragment.trackHomePageEvent("tap", "settings", "Chat");
                    MainChatFragmentV2.NewChatBridge newChatBridge = MainChatFragmentV2.bridge;
                    // The static bridge may be null; then the tap is still tracked but nothing
                    // opens.
                    if (newChatBridge != null) {
                        newChatBridge.openChatSettings(fragment);
                    }
                } else if (i == 1) {
                    MainChatFragmentV2.NewChatBridge newChatBridge2 = MainChatFragmentV2.bridge;
                    if (newChatBridge2 != null) {
                        newChatBridge2.openDeeplink(fragment, ChatDeeplinkConstants.Companion.getAA_DOMAIN_NOTIFICATION_PREFERENCES());
                    }
                }
                return Unit.INSTANCE;
        }
    }
}
