package app.compose.ui;

import com.lannotix.homepage.v3.model.RecommendationItem;
import com.lannotix.homepage.v3.ui.RecommendationAction;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function3;

/**
 * Click handler for a recommendation. It reports VIDEO_TAP only when the item has a video URL and
 * video is enabled, and CARD_TAP otherwise. Both paths pass the item and its index.
 */
public final class RecommendationClickAction implements Function0 {
    public final RecommendationItem item;
    public final boolean videoEnabled;
    public final Function3 onAction;
    public final int index;

    public RecommendationClickAction(RecommendationItem recommendationItem, boolean videoEnabled, Function3 onAction, int index) {
        this.item = recommendationItem;
        this.videoEnabled = videoEnabled;
        this.onAction = onAction;
        this.index = index;
    }

    @Override
    public final Object invoke() {
        RecommendationItem recommendationItem = this.item;
        String videoUrl = recommendationItem.getVideoUrl();
        // Only null counts as no video. The URL's content is not checked.
        boolean hasVideo = videoUrl != null;
        if (hasVideo && this.videoEnabled) {
            Integer position = this.index;
            this.onAction.invoke(recommendationItem, RecommendationAction.VIDEO_TAP, position);
        } else {
            Integer position = this.index;
            this.onAction.invoke(recommendationItem, RecommendationAction.CARD_TAP, position);
        }
        return Unit.INSTANCE;
    }
}
