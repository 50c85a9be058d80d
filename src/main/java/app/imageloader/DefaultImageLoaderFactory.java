package app.imageloader;

import android.content.Context;

import coil3.ImageLoader;
import coil3.SingletonImageLoader;
import coil3.SingletonImageLoaderKt;

import kotlin.Unit;

/**
 * Builds the singleton image loader with the default builder and one extra set.
 */
public final class DefaultImageLoaderFactory implements SingletonImageLoader.Factory {
    @Override
    public ImageLoader newImageLoader(Context context) {
        // Reading SingletonImageLoaderKt.a makes that class initialise before the builder is made.
        DefaultImageLoaderFactory factory = SingletonImageLoaderKt.a;
        ImageLoader.Builder builder = new ImageLoader.Builder(context);
        // The only change from the default builder is this one extra, with Unit as its value.
        builder.getExtras().set(SingletonImageLoaderKt.b, Unit.INSTANCE);
        return builder.build();
    }
}
