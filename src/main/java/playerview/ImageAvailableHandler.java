/*
 * Backs a dynamic proxy for a PlayerView. When the proxied call is onImageAvailable, it posts a
 * task carrying the view and the bitmap taken from the call's second argument. It returns null for
 * every call.
 */
package playerview;

import android.graphics.Bitmap;

import androidx.media3.ui.PlayerView;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Method;

import tasks.AudioTrackReleaseTask;

public final class ImageAvailableHandler implements InvocationHandler {
    public final PlayerView playerView;

    public ImageAvailableHandler(PlayerView playerView) {
        this.playerView = playerView;
    }

    @Override
    public final Object invoke(Object proxy, Method method, Object[] args) {
        PlayerView view = this.playerView;
        int i = PlayerView.G;
        if (method.getName().equals("onImageAvailable")) {
            // Because args[1] is cast to Bitmap, the proxied interface must pass the image as its
            // second parameter.
            view.o.post(new AudioTrackReleaseTask(17, view, (Bitmap) args[1]));
            return null;
        }
        return null;
    }
}
