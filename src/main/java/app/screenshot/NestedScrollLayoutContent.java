/*
 * Lets Compose re-run the NestedScrollLayout composable when its recompose scope is invalidated.
 * The constructor captures every argument of the original call, and invoke replays them with the
 * composer that Compose passes in. The incoming flags argument is unboxed but otherwise ignored,
 * because the changed flags are rebuilt from the captured value instead.
 */
package app.screenshot;

import androidx.compose.foundation.gestures.Orientation;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import com.lannotix.core.ui.NestedScrollLayoutKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

/**
 * Recompose callback that calls NestedScrollLayout again with the captured
 * arguments.
 */
public final class NestedScrollLayoutContent implements Function2 {
    public final Modifier modifier;
    public final Orientation orientation;
    public final boolean enabled;
    public final float offset;
    public final Function2 content;
    public final Function3 header;
    public final Function1 onScrollStart;
    public final Function1 onScrollEnd;
    public final int changedFlags;
    public final int defaultFlags;

    public NestedScrollLayoutContent(Modifier modifier, Orientation orientation, boolean enabled, float offset, Function2 content, Function3 header, Function1 onScrollStart, Function1 onScrollEnd, int changedFlags, int defaultFlags) {
        this.modifier = modifier;
        this.orientation = orientation;
        this.enabled = enabled;
        this.offset = offset;
        this.content = content;
        this.header = header;
        this.onScrollStart = onScrollStart;
        this.onScrollEnd = onScrollEnd;
        this.changedFlags = changedFlags;
        this.defaultFlags = defaultFlags;
    }

    @Override
    public Object invoke(Object composer, Object flags) {
        Composer c = (Composer) composer;
        ((Integer) flags).intValue();
        // The low bit is set on the captured changed flags before updateChangedFlags processes
        // them. defaultFlags passes through as captured, so any argument that was omitted in the
        // original call keeps its default on replay.
        int updated = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
        NestedScrollLayoutKt.NestedScrollLayout(this.modifier, this.orientation, this.enabled, this.offset, this.content, this.header, this.onScrollStart, this.onScrollEnd, c, updated, this.defaultFlags);
        return Unit.INSTANCE;
    }
}
