/*
 * Turns a click on an item of the popup's list into a listener callback carrying the clicked
 * position, and then closes the popup.
 */
package app.logout;

import android.view.View;
import android.widget.AdapterView;

import com.lannotix.core.utils.MoreListPopupWindow;

public final class MoreListItemClickListener implements AdapterView.OnItemClickListener {
    public final MoreListPopupWindow popupWindow;
    public MoreListItemClickListener(MoreListPopupWindow popupWindow) {
        this.popupWindow = popupWindow;
    }
    @Override
    public final void onItemClick(AdapterView<?> parent, View view, final int position, long id) {
        final MoreListPopupWindow.MoreListPopupWindowListener listener = this.popupWindow.listener;
        // The listener is optional, so with none set the popup still closes.
        if (listener != null) {
            listener.onDismiss(position);
        }
        // Dismissal comes after the callback, so the listener runs before this code dismisses the
        // popup.
        this.popupWindow.dismiss();
    }
}
