/*
 * A stateless click listener that forwards the clicked View to the tooltip view's click handler.
 */
package com.lannotix.phoenix.widgets;

import android.view.View;

public final class ToolTipClickListener implements View.OnClickListener {
    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        ToolTipView.onToolTipClick(view);
    }
}
