/*
 * Flips a boolean Compose state on click, hands the new value to onToggle and, when an analytics
 * wrapper is present, records a goal-tracker icon click for flightUpgrade with the current user
 * id. kind only changes the layout label sent with the event: 0 sends fullwidth and any other
 * value sends compact. The state is written before it is read back, so the callback and the event
 * both see the value after the flip.
 */
package app.compose.ui;

import androidx.compose.runtime.MutableState;

import com.lannotix.analytics.AnalyticsWrapper;
import com.lannotix.core.utils.SsoManager;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class GoalTrackerToggleLambda implements Function0 {
    public final int kind;
    public final Function1 onToggle;
    public final AnalyticsWrapper analytics;
    /**
     * Holds a Boolean that is unboxed directly, so a null value would throw NullPointerException
     * on the first click.
     */
    public final MutableState state;

    public GoalTrackerToggleLambda(Function1 onToggle, AnalyticsWrapper analytics, MutableState state, int kind) {
        this.kind = kind;
        this.onToggle = onToggle;
        this.analytics = analytics;
        this.state = state;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                MutableState<Boolean> mutableState = this.state;
                // Example: a state of true is set to false, and false is what onToggle receives on
                // the next line.
                mutableState.setValue(Boolean.valueOf(!mutableState.getValue().booleanValue()));
                Boolean value = mutableState.getValue();
                value.booleanValue();
                this.onToggle.invoke(value);
                AnalyticsWrapper analyticsWrapper = this.analytics;
                // analytics may be null. In that case the flip and the callback still run, and
                // only the tracking event is skipped.
                if (analyticsWrapper != null) {
                    analyticsWrapper.trackGoalTrackerIconClick("flightUpgrade", SsoManager.INSTANCE.getUserId(), "fullwidth");
                    return Unit.INSTANCE;
                }
                return Unit.INSTANCE;
            default:
                MutableState<Boolean> mutableState2 = this.state;
                // Same flip as kind 0.
                mutableState2.setValue(Boolean.valueOf(!mutableState2.getValue().booleanValue()));
                Boolean value2 = mutableState2.getValue();
                this.onToggle.invoke(value2);
                AnalyticsWrapper analyticsWrapper2 = this.analytics;
                if (analyticsWrapper2 != null) {
                    analyticsWrapper2.trackGoalTrackerIconClick("flightUpgrade", SsoManager.INSTANCE.getUserId(), "compact");
                    return Unit.INSTANCE;
                }
                return Unit.INSTANCE;
        }
    }
}
