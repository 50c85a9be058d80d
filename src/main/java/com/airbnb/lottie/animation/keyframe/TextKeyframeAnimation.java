/*
 * Animates a text document across keyframes by picking whole DocumentData values rather than
 * blending them. getValue returns the keyframe's b value, switching to c only when progress is
 * exactly 1. When the inherited field e is non-null, e.getValueInternal supplies the value
 * instead, given the keyframe's frames, values and progress figures. setStringValueCallback lets a
 * caller supply only the text: it wraps the string callback in a DocumentData callback that copies
 * every other field from the current keyframe value.
 */
package com.airbnb.lottie.animation.keyframe;

import com.airbnb.lottie.model.DocumentData;
import com.airbnb.lottie.value.Keyframe;
import com.airbnb.lottie.value.LottieFrameInfo;
import com.airbnb.lottie.value.LottieValueCallback;

import java.util.List;

public class TextKeyframeAnimation extends KeyframeAnimation<DocumentData> {

  public TextKeyframeAnimation(List<Keyframe<DocumentData>> keyframes) {
    super(keyframes);
  }

  @Override public final DocumentData getValue(Keyframe<DocumentData> keyframe, float keyframeProgress) {
    if (e != null) {
      // A null h becomes Float.MAX_VALUE and a null c falls back to b, so getValueInternal never
      // receives null for either.
      return e.getValueInternal(keyframe.g, keyframe.h == null ? Float.MAX_VALUE : keyframe.h,
          keyframe.b, keyframe.c == null ? keyframe.b : keyframe.c, keyframeProgress,
          getInterpolatedCurrentKeyframeProgress(), getProgress());
    }
    // Text is not blended: at progress 0.5 this returns b, and only at exactly 1f, with c present,
    // does it return c.
    if (keyframeProgress == 1f && keyframe.c != null) {
      return keyframe.c;
    }
    return  keyframe.b;
  }

  public void setStringValueCallback(final LottieValueCallback<String> stringValueCallback) {
    // Both objects are created once and reused on every frame, so each call returns the same
    // DocumentData with new contents.
    final LottieFrameInfo<String> frameInfo = new LottieFrameInfo<>();
    final DocumentData documentData = new DocumentData();
    super.setValueCallback(new LottieValueCallback<DocumentData>() {
      @Override public DocumentData getValue(final LottieFrameInfo<DocumentData> originalFrameInfo) {
        // The a field of the start and end DocumentData is passed as the start and end values seen
        // by the string callback.
        frameInfo.set(
            originalFrameInfo.getStartFrame(),
            originalFrameInfo.getEndFrame(),
            originalFrameInfo.getStartValue().a,
            originalFrameInfo.getEndValue().a,
            originalFrameInfo.getLinearKeyframeProgress(),
            originalFrameInfo.getInterpolatedKeyframeProgress(),
            originalFrameInfo.getOverallProgress());
        String text = stringValueCallback.getValue(frameInfo);
        // Same rule as getValue: interpolated progress of exactly 1 takes the end value's other
        // fields, any other progress takes the start value's.
        DocumentData originalDocumentData = originalFrameInfo.getInterpolatedKeyframeProgress() == 1f ?
            originalFrameInfo.getEndValue() : originalFrameInfo.getStartValue();
        documentData.set(
            text,
            originalDocumentData.b,
            originalDocumentData.c,
            originalDocumentData.d,
            originalDocumentData.e,
            originalDocumentData.f,
            originalDocumentData.g,
            originalDocumentData.h,
            originalDocumentData.i,
            originalDocumentData.j,
            originalDocumentData.k,
            originalDocumentData.l,
            originalDocumentData.m);
        return documentData;
      }
    });
  }
}
