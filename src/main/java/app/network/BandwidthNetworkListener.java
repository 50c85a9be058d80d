/*
 * Listens for network-type changes and updates a media3 DefaultBandwidthMeter. On a qualifying
 * change it records the new type and, for most types, sets a fresh bitrate estimate. It reports
 * the interval since the last sample to the meter's listener b and clears the meter's running
 * counters.
 */
package app.network;

import androidx.media3.common.util.NetworkTypeObserver;
import androidx.media3.exoplayer.upstream.DefaultBandwidthMeter;

import com.google.common.collect.ImmutableList;

public final class BandwidthNetworkListener implements NetworkTypeObserver.Listener {
    public final DefaultBandwidthMeter bandwidthMeter;

    public BandwidthNetworkListener(DefaultBandwidthMeter bandwidthMeter) {
        this.bandwidthMeter = bandwidthMeter;
    }

    @Override // androidx.media3.common.util.NetworkTypeObserver.Listener
    public final void onNetworkTypeChanged(int networkType) {
        DefaultBandwidthMeter defaultBandwidthMeter = this.bandwidthMeter;
        ImmutableList defaultInitialBitrateEstimate = DefaultBandwidthMeter.n;
        // Locks the meter itself, so this check-and-update cannot interleave with other code that
        // synchronizes on the same meter.
        synchronized (defaultBandwidthMeter) {
            int currentNetworkType = defaultBandwidthMeter.m;
            // Proceeds only when m is 0 or d is set, and networkType differs from m. For example,
            // with m = 2, d false and a new type of 5, nothing changes.
            if (!((currentNetworkType != 0 && !defaultBandwidthMeter.d) || currentNetworkType == networkType)) {
                defaultBandwidthMeter.m = networkType;
                // Types 0, 1 and 8 only record the new value in m. The estimate, the sampling and
                // the counters are left as they were.
                if (networkType != 1 && networkType != 0 && networkType != 8) {
                    long bitrateEstimate = defaultBandwidthMeter.b(networkType);
                    defaultBandwidthMeter.k = bitrateEstimate;
                    long elapsedRealtime = defaultBandwidthMeter.c.elapsedRealtime();
                    int streamCount = defaultBandwidthMeter.f;
                    // When f is 0 the elapsed time counts as 0. Otherwise the difference since g
                    // is cast to int, so a very long interval would wrap.
                    int elapsedMs = streamCount > 0 ? (int) (elapsedRealtime - defaultBandwidthMeter.g) : 0;
                    long bytesTransferred = defaultBandwidthMeter.h;
                    // A sample is skipped only when elapsed time, h and the estimate change are
                    // all zero. For example, f = 0, h = 0 and an estimate equal to l send nothing.
                    if (elapsedMs != 0 || bytesTransferred != 0 || bitrateEstimate != defaultBandwidthMeter.l) {
                        defaultBandwidthMeter.l = bitrateEstimate;
                        defaultBandwidthMeter.b.bandwidthSample(elapsedMs, bytesTransferred, bitrateEstimate);
                    }
                    // The counters are restarted from now even when no sample was reported.
                    defaultBandwidthMeter.g = elapsedRealtime;
                    defaultBandwidthMeter.h = 0;
                    defaultBandwidthMeter.j = 0;
                    defaultBandwidthMeter.i = 0;
                    defaultBandwidthMeter.e.reset();
                }
            }
        }
    }
}
