package com.lannotix.core;

import com.bumptech.glide.request.BaseRequestOptions;
import com.bumptech.glide.request.RequestOptions;

/**
 * Request options type used by the app's Glide request classes.
 */
public final class GlideOptions extends RequestOptions implements Cloneable {
  /**
   * The result is cast back to GlideOptions so chained calls keep this type.
   */
  public final GlideOptions apply(BaseRequestOptions<?> arg) {
    return (GlideOptions) super.ı(arg);
  }

  @Override
  public final Object clone() throws CloneNotSupportedException {
    return (GlideOptions) super.Ɩ();
  }
}
