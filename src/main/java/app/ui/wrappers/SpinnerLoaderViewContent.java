/*
 * Holds the arguments of one SpinnerLoaderView__kGSx2M call and replays it with the Composer
 * handed to invoke whenever Compose restarts the scope. The colour, style, size, enabled flag and
 * stroke width are fixed at construction and reused on every replay.
 */
package app.ui.wrappers;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import com.brirazo.libs.ui.components.SpinnerLoaderView$Size;
import com.brirazo.libs.ui.components.SpinnerLoaderViewKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

    public final class SpinnerLoaderViewContent implements Function2 {
    public final Modifier modifier;

    /**
     * A colour packed into a long, forwarded as the raw long.
     */
    public final long color;

    /**
     * A plain int forwarded with no range check; the view receives whatever value was stored.
     */
    public final int style;

    public final SpinnerLoaderView$Size size;

    public final boolean enabled;

    public final float strokeWidth;

    public final int changedFlags;

    public final int defaultFlags;

    public SpinnerLoaderViewContent(Modifier modifier, long color, int style, SpinnerLoaderView$Size size, boolean enabled, float strokeWidth, int changedFlags, int defaultFlags) {
        this.modifier = modifier;
        this.color = color;
        this.style = style;
        this.size = size;
        this.enabled = enabled;
        this.strokeWidth = strokeWidth;
        this.changedFlags = changedFlags;
        this.defaultFlags = defaultFlags;
    }

    @Override
    public final Object invoke(Object object, Object object1) {
        object = (Composer)object;
        ((Integer) object1).intValue();
        // changedFlags gets bit 0 set and goes through updateChangedFlags, while defaultFlags is
        // forwarded unchanged, so parameters that used defaults keep them on replay.
        SpinnerLoaderViewKt.SpinnerLoaderView__kGSx2M(this.modifier, this.color, this.style, this.size, this.enabled, this.strokeWidth, (Composer)object, RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1), this.defaultFlags);
        return Unit.INSTANCE;
    }
}
