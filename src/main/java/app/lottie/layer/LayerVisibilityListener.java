/*
 * Each time the animation s changes, sets the layer's y from whether its float value is 1, and
 * calls invalidateSelf on p only when y actually flips.
 */
package app.lottie.layer;

import com.airbnb.lottie.animation.keyframe.BaseKeyframeAnimation;
import com.airbnb.lottie.model.layer.BaseLayer;

public final class LayerVisibilityListener implements BaseKeyframeAnimation.AnimationListener {
    public final BaseLayer layer;

    public LayerVisibilityListener(BaseLayer layer) {
        this.layer = layer;
    }

    @Override
    public final void onValueChanged() {
        BaseLayer layer = this.layer;
        // The layer is visible only while its animated value is exactly 1.
        boolean visible = layer.s.getFloatValue() == 1.0f;
        // Example: values 0.4 then 0.9 keep y false and make no call; a later 1.0 sets it true and
        // invalidates once.
        if (visible != layer.y) {
            layer.y = visible;
            layer.p.invalidateSelf();
        }
    }
}
