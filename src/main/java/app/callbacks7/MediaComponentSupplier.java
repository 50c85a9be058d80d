/*
 * Builds one Media3 player component on each get call, chosen by the type fixed at construction
 * and using the stored Context. Types 0 and 2 build the same media source factory, each backed by
 * a fresh set of default extractors. Type 1 gives a renderers factory and type 3 a track selector.
 * Any other value returns the bandwidth meter from its singleton accessor.
 */
package app.callbacks7;

import android.content.Context;

import androidx.media3.exoplayer.DefaultRenderersFactory;
import androidx.media3.exoplayer.source.DefaultMediaSourceFactory;
import androidx.media3.exoplayer.trackselection.DefaultTrackSelector;
import androidx.media3.exoplayer.upstream.DefaultBandwidthMeter;
import androidx.media3.extractor.DefaultExtractorsFactory;

import com.google.common.base.Supplier;

public final class MediaComponentSupplier implements Supplier {
    public final int type;
    public final Context context;

    public MediaComponentSupplier(Context context, int type) {
        this.type = type;
        this.context = context;
    }

    @Override
    public final Object get() {
        switch (this.type) {
            case 0: {
                DefaultExtractorsFactory extractorsFactory = new DefaultExtractorsFactory();
                return new DefaultMediaSourceFactory(this.context, extractorsFactory);
            }
            case 1:
                return new DefaultRenderersFactory(this.context);
            case 2: {
                DefaultExtractorsFactory extractorsFactory = new DefaultExtractorsFactory();
                return new DefaultMediaSourceFactory(this.context, extractorsFactory);
            }
            case 3:
                return new DefaultTrackSelector(this.context);
            default:
                // Unlike the other branches this creates no new object per call, so repeated gets
                // return the same shared meter.
                return DefaultBandwidthMeter.getSingletonInstance(this.context);
        }
    }
}
