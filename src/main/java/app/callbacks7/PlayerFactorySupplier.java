/*
 * Supplies a new default load control for type 0, or for any other type a random Base64 string
 * that is built fresh on each get call.
 */
package app.callbacks7;

import android.util.Base64;

import androidx.media3.exoplayer.DefaultLoadControl;
import androidx.media3.exoplayer.analytics.DefaultPlaybackSessionManager;

import com.google.common.base.Supplier;

public final class PlayerFactorySupplier implements Supplier {
    public final int type;

    public PlayerFactorySupplier(int type) {
        this.type = type;
    }

    @Override
    public final Object get() {
        int i = this.type;
        if (i != 0) {
            // Twelve bytes encode to exactly 16 Base64 characters, because 12 is a multiple of 3
            // and so needs no padding.
            byte[] bytes = new byte[12];
            DefaultPlaybackSessionManager.j.nextBytes(bytes);
            return Base64.encodeToString(bytes, 10);
        }
        return new DefaultLoadControl();
    }
}
