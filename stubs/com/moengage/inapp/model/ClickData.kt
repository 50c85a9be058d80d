// Stand-in for the MoEngage SDK (served by no registry here; the tree holds part of it): only the members that the
// app calls.
package com.moengage.inapp.model

import com.moengage.inapp.model.actions.Action

class ClickData(val action: Action)
