/*
 * Touch listener whose mode 0 gives focus to the touched view if the view lacks it, and whose
 * other modes do nothing. Every path returns false, so the event is not consumed and the view's
 * own touch handling still runs.
 */
package app.dispatch;

import android.view.MotionEvent;
import android.view.View;

import com.lannotix.chat.ui.dialog.ChatImageSendDialogFragment;
import com.facebook.internal.WebDialog;

public final class FocusOnTouchListener implements View.OnTouchListener {
    public final int mode;

    public FocusOnTouchListener(int mode) {
        this.mode = mode;
    }

    @Override // android.view.View.OnTouchListener
    public final boolean onTouch(View view, MotionEvent motionEvent) {
        switch (this.mode) {
            case 0:
                WebDialog.Companion companion = WebDialog.Companion;
                if (!view.hasFocus()) {
                    view.requestFocus();
                }
                return false;
            default:
                ChatImageSendDialogFragment.Companion companion2 = ChatImageSendDialogFragment.Companion;
                return false;
        }
    }
}
