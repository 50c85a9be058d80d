/*
 * Adapts a Boolean toggle callback: invoke forwards the new state to a wrapped callback and then
 * writes it into one of the ChatSetting's two checked holders, selected by the int fixed at
 * construction.
 */
package app.ui.lambdas;

import com.lannotix.account.ui.ChatSettings;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class ChatSettingToggleListener implements Function1 {
    public final ChatSettings.ChatSetting $this_apply;
    public final Function1 $tmp0;
    // 0 updates the read-receipt toggle, anything else the push-notification toggle.
    public final int $updatedPushNotificationState;

    public ChatSettingToggleListener(Function1 callback, ChatSettings.ChatSetting $this_apply, int $updatedPushNotificationState) {
        this.$tmp0 = callback;
        this.$this_apply = $this_apply;
        this.$updatedPushNotificationState = $updatedPushNotificationState;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object value) {
        Boolean isChecked = (Boolean) value;
        // A null argument throws NullPointerException here, before the callback or any holder is
        // touched.
        isChecked.booleanValue();
        switch (this.$updatedPushNotificationState) {
            case 0:
                // The callback runs before the holder update in both branches, so if it throws,
                // the holder is never set to the new value.
                this.$tmp0.invoke(isChecked);
                this.$this_apply.isReadReceiptToggleChecked().setValue(isChecked);
                return Unit.INSTANCE;
            default:
                this.$tmp0.invoke(isChecked);
                this.$this_apply.isPushNotificationToggleChecked().setValue(isChecked);
                return Unit.INSTANCE;
        }
    }
}
