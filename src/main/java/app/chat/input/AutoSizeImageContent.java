/*
 * Adapts the AutoSizeImage composable into a two-argument function, so the Compose runtime can
 * call it again with the image URL, the three display booleans and the two flag words captured at
 * construction.
 */
package app.chat.input;

import android.util.LruCache;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import com.lannotix.chat.ui.compose.ChatMediaMessageKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class AutoSizeImageContent implements Function2<Composer, Integer, Unit> {

    public final String imageUrl;
    public final boolean rounded;
    public final boolean clickable;
    public final boolean showPlaceholder;
    public final int changedFlags;
    public final int flagsSecond;

    public AutoSizeImageContent(String imageUrl, boolean rounded, boolean clickable, boolean showPlaceholder, int changedFlags, int flagsSecond) {
        this.imageUrl = imageUrl;
        this.rounded = rounded;
        this.clickable = clickable;
        this.showPlaceholder = showPlaceholder;
        this.changedFlags = changedFlags;
        this.flagsSecond = flagsSecond;
    }

    public Unit invoke(Composer composer, Integer num) {
        LruCache thumbnailCache = ChatMediaMessageKt.getThumbnailCache();
        // The stored changed flags get their lowest bit set before updateChangedFlags, so 4
        // becomes 5; flagsSecond goes to AutoSizeImage as stored.
        int result = RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1);
        ChatMediaMessageKt.AutoSizeImage(imageUrl, rounded, clickable, showPlaceholder, composer, result, flagsSecond);
        return Unit.INSTANCE;
    }
}
