/*
 * Forwards the goal tracker's URL to an optional callback when invoked with no arguments. Both
 * branches of the kind switch behave the same way: a null onUrl makes the call do nothing, and a
 * null data object sends null instead of a URL, so the callback must accept null.
 */
package app.compose.ui;

import com.lannotix.homepage.v3.model.RewardsGoalTrackerData;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class GoalTrackerUrlLambda implements Function0 {
    public final int kind;
    public final Function1 onUrl;
    public final RewardsGoalTrackerData data;

    public GoalTrackerUrlLambda(Function1 onUrl, RewardsGoalTrackerData data, int kind) {
        this.kind = kind;
        this.onUrl = onUrl;
        this.data = data;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                Function1 callback = this.onUrl;
                if (callback != null) {
                    RewardsGoalTrackerData rewardsGoalTrackerData = this.data;
                    // getUrl is called at click time, not at construction, so the callback gets
                    // whatever the data object returns when the click happens.
                    callback.invoke(rewardsGoalTrackerData != null ? rewardsGoalTrackerData.getUrl() : null);
                    return Unit.INSTANCE;
                }
                return Unit.INSTANCE;
            default:
                Function1 callback2 = this.onUrl;
                if (callback2 != null) {
                    RewardsGoalTrackerData rewardsGoalTrackerData2 = this.data;
                    callback2.invoke(rewardsGoalTrackerData2 != null ? rewardsGoalTrackerData2.getUrl() : null);
                    return Unit.INSTANCE;
                }
                return Unit.INSTANCE;
        }
    }
}
