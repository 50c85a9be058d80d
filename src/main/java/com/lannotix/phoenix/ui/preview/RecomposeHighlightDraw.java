/*
 * Adapts a single-argument draw callback to one of two highlight routines. Both routines get the
 * same array of recompose times and the same MutableLongState holding the last recompose time.
 */
package com.lannotix.phoenix.ui.preview;

import androidx.compose.runtime.MutableLongState;
import androidx.compose.ui.draw.CacheDrawScope;
import androidx.compose.ui.graphics.drawscope.ContentDrawScope;

import kotlin.jvm.functions.Function1;

public final class RecomposeHighlightDraw implements Function1 {
    public final int classId;
    public final MutableLongState lastRecomposeTime;
    public final Long[] recomposeTimes;

    public RecomposeHighlightDraw(Long[] recomposeTimes, MutableLongState mutableLongState, int i) {
        this.classId = i;
        this.recomposeTimes = recomposeTimes;
        this.lastRecomposeTime = mutableLongState;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        switch (this.classId) {
            // Id 0 receives a CacheDrawScope and returns whatever drawWithCacheResult builds from
            // the shared times and state.
            case 0:
                return DrawRecomposeHighlighterKt$recomposeModifier$2.drawWithCacheResult(this.recomposeTimes, this.lastRecomposeTime, (CacheDrawScope) obj);
            // Every other id treats the argument as a ContentDrawScope and draws the highlight
            // over the content; a scope of the wrong type fails the cast.
            default:
                ContentDrawScope contentDrawScope = (ContentDrawScope) obj;
                Long[] times = this.recomposeTimes;
                MutableLongState mutableLongState = this.lastRecomposeTime;
                return DrawRecomposeHighlighterKt$recomposeModifier$2.drawContentHighlight(times, mutableLongState, contentDrawScope);
        }
    }
}
