/*
 * Adapts a click callback to a one-argument function: when invoked with a SummaryCardView.Action,
 * it passes the stored button, not the action, to onClick and returns Unit. The kind field picks a
 * switch branch, but every branch makes the same call.
 */
package app.compose.ui;

import com.lannotix.homepage.model.ActionWidgetV3DataItemButton;
import com.lannotix.phoenix.widgets.SummaryCardView;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class ActionButtonLambda implements Function1 {
    public final int kind;
    public final Function1 onClick;
    public final ActionWidgetV3DataItemButton button;

    public ActionButtonLambda(Function1 onClick, ActionWidgetV3DataItemButton button, int kind) {
        this.kind = kind;
        this.onClick = onClick;
        this.button = button;
    }

    @Override
    public final Object invoke(Object p1) {
        int kind = this.kind;
        SummaryCardView.Action action = (SummaryCardView.Action) p1;
        switch (kind) {
            case 0:
                this.onClick.invoke(this.button);
                return Unit.INSTANCE;
            default:
                this.onClick.invoke(this.button);
                return Unit.INSTANCE;
        }
    }
}
