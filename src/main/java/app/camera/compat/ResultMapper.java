/*
 * Maps one input to one output, with the mapping chosen by the integer action fixed at
 * construction. Each case casts its input to the type it expects, so a value of another type
 * throws ClassCastException.
 */
package app.camera.compat;

import android.hardware.camera2.TotalCaptureResult;

import androidx.arch.core.util.Function;
import androidx.camera.core.DynamicRange;
import androidx.camera.core.ImageCapture;
import androidx.camera.core.Logger;
import androidx.camera.core.processing.DefaultSurfaceProcessor;
import androidx.camera.video.internal.encoder.InvalidConfigException;
import androidx.camera.video.internal.encoder.VideoEncoderConfig;
import androidx.camera.video.internal.encoder.VideoEncoderInfoImpl;
import androidx.camera.video.internal.workaround.VideoEncoderInfoWrapper;
import androidx.work.impl.model.WorkSpec;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import kotlin.collections.CollectionsKt;

public final class ResultMapper implements Function {
    /**
     * Selects the case in apply; any value outside 0 to 6 falls through to the work-info
     * conversion.
     */
    public final int action;

    public ResultMapper(int action) {
        this.action = action;
    }

    @Override // androidx.arch.core.util.Function
    public final Object apply(Object obj) {
        switch (this.action) {
            case 0:
                Void ignored = (Void) obj;
                // Yields true whatever the input is.
                return true;
            case 1:
                TotalCaptureResult totalCaptureResult = (TotalCaptureResult) obj;
                return null;
            case 2:
                List list = (List) obj;
                // contains compares each element with Boolean.TRUE by equals, so [false, true]
                // gives true and an empty list gives false.
                return Boolean.valueOf(list.contains(true));
            case 3:
                VideoEncoderConfig videoEncoderConfig = (VideoEncoderConfig) obj;
                Object videoEncoderInfo = null;
                // If the encoder config is rejected, the exception is logged and null is returned
                // instead.
                try {
                    videoEncoderInfo = VideoEncoderInfoWrapper.from(VideoEncoderInfoImpl.from(videoEncoderConfig), null);
                } catch (InvalidConfigException e) {
                    Logger.w("VideoEncoderInfoImpl", "Unable to find a VideoEncoderInfoImpl", e);
                }
                return videoEncoderInfo;
            case 4:
                List values = (List) obj;
                return null;
            case 5:
                List outputs = (List) obj;
                ImageCapture.Defaults defaults = ImageCapture.DEFAULT_CONFIG;
                return null;
            case 6:
                // Each call builds a new processor for the given dynamic range.
                return new DefaultSurfaceProcessor((DynamicRange) obj);
            default:
                WorkSpec.Companion companion = WorkSpec.Companion;
                List workInfoPojos = (List) obj;
                // A null list maps to null, not to an empty list.
                if (workInfoPojos == null) {
                    return null;
                }
                Iterator it = workInfoPojos.iterator();
                ArrayList arrayList = new ArrayList(CollectionsKt.m(workInfoPojos));
                // Each element must be a WorkSpec.WorkInfoPojo; the output keeps the input order,
                // so index n of the result comes from index n of the input.
                while (it.hasNext()) {
                    arrayList.add(((WorkSpec.WorkInfoPojo) it.next()).toWorkInfo());
                }
                return arrayList;
        }
    }
}
