// Stand-in for the MoEngage SDK (served by no registry here; the tree holds part of it): only the members that the
// app calls.
package com.moengage.core.model.environment

enum class MoEngageEnvironment { LIVE, TEST }
