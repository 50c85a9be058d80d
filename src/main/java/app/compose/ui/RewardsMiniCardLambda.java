/*
 * Captures every argument of RewardsExtendedMiniCardView_flo8M7A and, when invoked with a Composer
 * and an Int, calls it again with the same values, then returns Unit. The mask it passes is built
 * from the stored changedFlags, not from the Int argument, and the stored flags value is passed
 * unchanged.
 */
package app.compose.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.Color;

import com.lannotix.homepage.v3.model.RewardsGoalTrackerData;
import com.lannotix.homepage.v3.model.RewardsPointsData;
import com.lannotix.homepage.v3.ui.SpotlightKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class RewardsMiniCardLambda implements Function2 {
    public final Modifier modifier;
    public final RewardsPointsData rewardsPoints;
    public final RewardsGoalTrackerData goalTracker;
    public final Color color;
    public final float elevation;
    public final boolean compact;
    public final Function1 onClick;
    public final int changedFlags;
    public final int flags;

    public RewardsMiniCardLambda(Modifier modifier, RewardsPointsData rewardsPoints, RewardsGoalTrackerData goalTracker, Color color, float elevation, boolean compact, Function1 onClick, int changedFlags, int flags) {
        this.modifier = modifier;
        this.rewardsPoints = rewardsPoints;
        this.goalTracker = goalTracker;
        this.color = color;
        this.elevation = elevation;
        this.compact = compact;
        this.onClick = onClick;
        this.changedFlags = changedFlags;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        Composer composer = (Composer) p1;
        ((Integer) p2).intValue();
        // Bit 0 is set before updateChangedFlags. For example, a stored changedFlags of 8 becomes
        // 9. flags is not ORed and goes through as the final argument.
        int changedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
        // The arguments follow the callee's parameter order, with the composer between onClick and
        // the two masks. A new captured value must be inserted before the composer to keep this
        // order.
        SpotlightKt.RewardsExtendedMiniCardView_flo8M7A(this.modifier, this.rewardsPoints, this.goalTracker, this.color, this.elevation, this.compact, this.onClick, composer, changedFlags, this.flags);
        return Unit.INSTANCE;
    }
}
