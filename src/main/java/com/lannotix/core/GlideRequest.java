/*
 * Every builder step inherited from RequestBuilder or its option base class is overridden to call
 * a superclass method and cast the outcome to GlideRequest. The cast is only a runtime check,
 * because the declared return types stay RequestBuilder or BaseRequestOptions. A caller that wants
 * the GlideRequest type at compile time must cast again. If the superclass hands back an object
 * that is not a GlideRequest, the cast fails with ClassCastException. Instances come from
 * GlideRequests, which passes its own fields into the package-private constructor.
 */
package com.lannotix.core;

import android.content.Context;
import android.graphics.drawable.Drawable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.load.Key;
import com.bumptech.glide.load.Option;
import com.bumptech.glide.load.Transformation;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.DownsampleStrategy;
import com.bumptech.glide.request.BaseRequestOptions;
import com.bumptech.glide.request.RequestListener;

/**
 * Request builder whose chained calls return the builder cast to {@link GlideRequest}.
 */
public class GlideRequest<TranscodeType> extends RequestBuilder
    implements Cloneable {
  /**
   * The constructor is package-private, so builders can only be made inside com.lannotix.core. The
   * transcode class fixes the resource type the request produces.
   */
  GlideRequest(Glide glide, RequestManager requestManager,
      Class<TranscodeType> transcodeClass, Context context) {
    super(glide, requestManager, transcodeClass, context);
  }

  /**
   * Every override from here down to ɩ(float) is final, so subclasses cannot change these steps;
   * only clone at the end is left open.
   */
  @Override
  public final RequestBuilder ɹ() {
    return (GlideRequest<TranscodeType>) super.ɹ();
  }

  @Override
  public final RequestBuilder ɩ(Integer arg) {
    return (GlideRequest<TranscodeType>) super.ɩ(arg);
  }

  @Override
  public final RequestBuilder ι(String arg) {
    return (GlideRequest<TranscodeType>) super.ι(arg);
  }

  @Override
  public final RequestBuilder ι(Drawable arg) {
    return (GlideRequest<TranscodeType>) super.ι(arg);
  }

  @Override
  public final RequestBuilder Ι(Object arg) {
    return (GlideRequest<TranscodeType>) super.Ι(arg);
  }

  @Override
  public final RequestBuilder ɩ(RequestListener arg) {
    return (GlideRequest<TranscodeType>) super.ɩ(arg);
  }

  @Override
  public final RequestBuilder ı(RequestListener arg) {
    return (GlideRequest<TranscodeType>) super.ı(arg);
  }

  /**
   * The generic part of the cast is unchecked because TranscodeType is erased at runtime, so only
   * the raw GlideRequest class is verified.
   */
  @Override
  public final RequestBuilder ι(
      BaseRequestOptions arg) {
    return (GlideRequest<TranscodeType>) super.ι(arg);
  }

  @Override
  public final BaseRequestOptions ı(
      BaseRequestOptions arg) {
    return (GlideRequest<TranscodeType>) super.ι(arg);
  }

  @Override
  public final BaseRequestOptions ɩ(
      Transformation arg) {
    return (GlideRequest<TranscodeType>) super.ɩ(arg);
  }

  @Override
  public final BaseRequestOptions Ι() {
    return (GlideRequest<TranscodeType>) super.Ι();
  }

  @Override
  public final BaseRequestOptions ɩ() {
    return (GlideRequest<TranscodeType>) super.ɩ();
  }

  @Override
  public final BaseRequestOptions ı() {
    return (GlideRequest<TranscodeType>) super.ı();
  }

  @Override
  public final BaseRequestOptions Ӏ() {
    return (GlideRequest<TranscodeType>) super.Ӏ();
  }

  @Override
  public final BaseRequestOptions і() {
    return (GlideRequest<TranscodeType>) super.і();
  }

  @Override
  public final BaseRequestOptions І() {
    return (GlideRequest<TranscodeType>) super.І();
  }

  @Override
  public final BaseRequestOptions ǃ(
      DownsampleStrategy arg) {
    return (GlideRequest<TranscodeType>) super.ǃ(arg);
  }

  @Override
  public final BaseRequestOptions ı(Class arg) {
    return (GlideRequest<TranscodeType>) super.ı(arg);
  }

  @Override
  public final BaseRequestOptions Ι(Option arg1, Object arg2) {
    return (GlideRequest<TranscodeType>) super.Ι(arg1, arg2);
  }

  @Override
  public final BaseRequestOptions Ɩ() {
    return (GlideRequest<TranscodeType>) super.ɹ();
  }

  @Override
  public final BaseRequestOptions ι(Key arg) {
    return (GlideRequest<TranscodeType>) super.ι(arg);
  }

  @Override
  public final BaseRequestOptions ɩ(int arg1, int arg2) {
    return (GlideRequest<TranscodeType>) super.ɩ(arg1, arg2);
  }

  @Override
  public final BaseRequestOptions ɩ(boolean arg) {
    return (GlideRequest<TranscodeType>) super.ɩ(arg);
  }

  @Override
  public final BaseRequestOptions ι(int arg) {
    return (GlideRequest<TranscodeType>) super.ι(arg);
  }

  @Override
  public final BaseRequestOptions ǃ(int arg) {
    return (GlideRequest<TranscodeType>) super.ǃ(arg);
  }

  @Override
  public final BaseRequestOptions ǃ(Priority arg) {
    return (GlideRequest<TranscodeType>) super.ǃ(arg);
  }

  @Override
  public final BaseRequestOptions ι(
      DiskCacheStrategy arg) {
    return (GlideRequest<TranscodeType>) super.ι(arg);
  }

  @Override
  public final BaseRequestOptions Ι(boolean arg) {
    return (GlideRequest<TranscodeType>) super.Ι(arg);
  }

  @Override
  public final BaseRequestOptions ɩ(float arg) {
    return (GlideRequest<TranscodeType>) super.ɩ(arg);
  }

  /**
   * clone is not final and returns Object, as Object.clone's signature allows, so callers must
   * cast the copy back themselves.
   */
  @Override
  public Object clone() throws CloneNotSupportedException {
    return (GlideRequest<TranscodeType>) super.ɹ();
  }
}
