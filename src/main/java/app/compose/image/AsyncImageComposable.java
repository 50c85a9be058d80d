/*
 * Stores every argument of one call to AsyncImageKt.a so that the call can be repeated later
 * through the Function2 interface with a Composer and an Integer. The constructor captures the
 * image state, model string, modifier, the two callbacks, alignment, content scale, alpha, color
 * filter, filter quality, crossfade flag and two changed-flag words. Each invoke replays the call
 * with the current Composer and returns Unit.INSTANCE. The stored fields are final, so every
 * replay passes the same values.
 */
package app.compose.image;

import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.ColorFilter;
import androidx.compose.ui.layout.ContentScale;

import coil3.compose.AsyncImageKt;
import coil3.compose.internal.AsyncImageState;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class AsyncImageComposable implements Function2 {
    public final AsyncImageState imageState;
    public final String model;
    public final Modifier modifier;
    public final Function1 onLoading;
    public final Function1 onSuccess;
    public final Alignment alignment;
    public final ContentScale contentScale;
    public final float alpha;
    public final ColorFilter colorFilter;
    public final int filterQuality;
    public final boolean crossfade;
    public final int changedFlags;
    public final int changedFlagsNext;
    public AsyncImageComposable(AsyncImageState asyncImageState, String str, Modifier modifier2,
                                Function1 function1,
                                Function1 function12,
                                Alignment alignment2,
                                ContentScale contentScale2,
                                float f,
                                ColorFilter colorFilter2,
                                int i,
                                boolean z,
                                int i2,
                                int i3) {
        this.imageState = asyncImageState;
        this.model = str;
        this.modifier = modifier2;
        this.onLoading = function1;
        this.onSuccess = function12;
        this.alignment = alignment2;
        this.contentScale = contentScale2;
        this.alpha = f;
        this.colorFilter = colorFilter2;
        this.filterQuality = i;
        this.crossfade = z;
        this.changedFlags = i2;
        this.changedFlagsNext = i3;
    }
    @Override

    public final Object invoke(Object composer, Object changedBits) {
        // The Integer argument is unboxed below and then discarded, so only the two stored flag
        // words affect the flags that are passed on.
        androidx.compose.runtime.Composer composer2 = (androidx.compose.runtime.Composer) composer;
        ((Integer) changedBits).intValue();
        // The lowest bit of the first word is set before it is normalised, while the second word
        // is normalised as stored. For example, a stored first word of 0b100 goes into
        // updateChangedFlags as 0b101.
        int updateChangedFlags = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
        int updateChangedFlags1 = RecomposeScopeImplKt.updateChangedFlags(this.changedFlagsNext);
        // The arguments go in the same order in which they were captured, with the live Composer
        // and the two recomputed flag words appended last.
        AsyncImageKt.a(this.imageState, this.model, this.modifier, this.onLoading, this.onSuccess, this.alignment, this.contentScale, this.alpha, this.colorFilter, this.filterQuality, this.crossfade, composer2, updateChangedFlags, updateChangedFlags1);
        return Unit.INSTANCE;
    }
}
