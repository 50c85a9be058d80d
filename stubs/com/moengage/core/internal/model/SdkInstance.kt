// Stand-in for the MoEngage SDK (served by no registry here; the tree holds part of it): only the members that the
// app calls.
package com.moengage.core.internal.model

class InstanceMeta(val instanceId: String)

/** One set-up SDK instance, named by its workspace (app) id. */
class SdkInstance(val instanceMeta: InstanceMeta)
