/*
 * Reads one value from the cancel-deletion dialog's argument Bundle on each invoke: kind 0 returns
 * the scheduled deletion date as a Long, and any other kind returns the type string. Callers
 * receive an Object and must cast it to Long or String to match the kind.
 */
package deletion;

import android.os.BaseBundle;

import com.lannotix.sso.account.delete.dialogs.CancelDeletionFragmentDialog;

import kotlin.jvm.functions.Function0;

public final class DeletionArgumentReader implements Function0<Object> {

    private final CancelDeletionFragmentDialog dialog;
    private final int kind;

    public DeletionArgumentReader(CancelDeletionFragmentDialog dialog, int kind) {
        this.kind = kind;
        this.dialog = dialog;
    }

    @Override
    public Object invoke() {
        CancelDeletionFragmentDialog cancelDeletionFragmentDialog = this.dialog;
        switch (kind) {
            case 0:
                BaseBundle arguments = cancelDeletionFragmentDialog.getArguments();
                // With no arguments Bundle the result is 0L, the same value Bundle.getLong returns
                // when the key is absent.
                return Long.valueOf(arguments != null ? arguments.getLong("scheduledDeletionDate") : 0L);
            default:
                BaseBundle arguments2 = cancelDeletionFragmentDialog.getArguments();
                String type = arguments2 != null ? arguments2.getString("type") : null;
                // A missing Bundle and a missing "type" key both end here, so the caller never
                // gets null.
                if (type == null) {
                    return "";
                }
                return type;
        }
    }
}
