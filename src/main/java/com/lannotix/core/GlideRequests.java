/*
 * Options reach the superclass by two routes. ǃ forwards them through applyOptions under a lock,
 * while Ι first wraps any plain RequestOptions in a fresh GlideOptions. ǃ(Class) builds a
 * GlideRequest tied to this manager.
 */
package com.lannotix.core;

import android.content.Context;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.manager.Lifecycle;
import com.bumptech.glide.manager.RequestManagerTreeNode;
import com.bumptech.glide.request.RequestOptions;

/**
 * Request manager that hands out {@link GlideRequest} builders and keeps its options as
 * {@link GlideOptions}.
 */
public class GlideRequests extends RequestManager {
  public GlideRequests(Glide glide, Lifecycle lifecycle,
      RequestManagerTreeNode treeNode,
      Context context) {
    super(glide, lifecycle, treeNode, context);
  }

  @Override
  public final RequestManager ǃ(RequestOptions options) {
    return this.applyOptions(options);
  }

  /**
   * The method is synchronized on this manager, so concurrent option updates through ǃ do not
   * interleave. The cast succeeds only if the superclass returns a GlideRequests.
   */
  private synchronized GlideRequests applyOptions(RequestOptions options) {
    return (GlideRequests) super.ǃ(options);
  }

  @Override
  public final void Ι(RequestOptions options) {
    // A GlideOptions is passed through unchanged. Anything else is applied onto a new
    // GlideOptions, so the superclass receives that type on this path.
    if (options instanceof GlideOptions) {
      super.Ι(options);
    } else {
      super.Ι(new GlideOptions().apply(options));
    }
  }

  @Override
  public final RequestBuilder ǃ(Class resourceClass) {
    return new GlideRequest<>(ι, this, resourceClass, ɩ);
  }
}
