/*
 * A Guava Function that converts one input to a derived value, picking the conversion by variant.
 * The conversions are: an analytics collector from a Clock, a long from CuesWithTiming, Cue to and
 * from a Bundle, a TrackGroup field, track types of a period, an extractor's class name, a
 * multiset copy, a MediaType.a result and a one-element list. The input is cast to whatever the
 * variant expects, so the wrong type throws ClassCastException.
 */
package app.media;

import android.os.Bundle;

import androidx.media3.common.TrackGroup;
import androidx.media3.common.text.Cue;
import androidx.media3.common.util.Clock;
import androidx.media3.exoplayer.analytics.DefaultAnalyticsCollector;
import androidx.media3.exoplayer.source.MediaPeriod;
import androidx.media3.exoplayer.source.TrackGroupArray;
import androidx.media3.exoplayer.source.chunk.ChunkSampleStream;
import androidx.media3.extractor.Extractor;
import androidx.media3.extractor.mp4.Mp4Extractor;
import androidx.media3.extractor.mp4.Track;
import androidx.media3.extractor.text.CuesWithTiming;
import androidx.media3.extractor.text.CuesWithTimingSubtitle;

import com.google.common.base.Function;
import com.google.common.collect.ImmutableList;
import com.google.common.collect.ImmutableMultiset;
import com.google.common.collect.Ordering;
import com.google.common.net.MediaType;

import java.util.Collection;

public final class TrackMapper implements Function {
    public final int variant;

    public TrackMapper(int n) {
        this.variant = n;
    }

    @Override
    public final Object apply(Object object) {
        switch (this.variant) {
            // Although default is listed first, it only serves variants outside 0 to 9. Case 0 has
            // no body and falls through to the final return.
            default: {
                return new DefaultAnalyticsCollector((Clock)object);
            }
            case 9: {
                CuesWithTiming cuesWithTiming = (CuesWithTiming)object;
                Ordering ordering = CuesWithTimingSubtitle.c;
                long timeUs = cuesWithTiming.b;
                // an unset time counts as zero
                return timeUs == -9223372036854775807L ? 0L : timeUs;
            }
            case 8: {
                return ((Cue)object).toSerializableBundle();
            }
            case 7: {
                return Cue.fromBundle((Bundle)object);
            }
            case 6: {
                Track track = (Track)object;
                int extractorValue = Mp4Extractor.B;
                // Returns the Track itself, so this variant only checks the type through the cast.
                return track;
            }
            case 5: {
                TrackGroup trackGroup = (TrackGroup)object;
                TrackGroupArray trackGroupArray = TrackGroupArray.d;
                return trackGroup.c;
            }
            case 4: {
                // getTrackGroups is called on the period at each apply, so the result reflects its
                // current track groups.
                return ((MediaPeriod)object).getTrackGroups().getTrackTypes();
            }
            case 3: {
                // Reports the simple name of the class returned by getUnderlyingImplementation,
                // not necessarily the class of the extractor passed in.
                return ((Extractor)object).getUnderlyingImplementation().getClass().getSimpleName();
            }
            case 2: {
                // The copy keeps duplicates as counts, and later changes to the source collection
                // do not show in it.
                return ImmutableMultiset.copyOf((Collection)object);
            }
            case 1: {
                return MediaType.a((String)object);
            }
            case 0: 
        }
        // Reached only for variant 0. ImmutableList.of rejects null, so a null field throws
        // NullPointerException.
        return ImmutableList.of(((ChunkSampleStream)object).a);
    }
}
