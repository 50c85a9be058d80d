// Stand-in for the MoEngage inbox SDK (served by no registry here): a message's actions.
package com.moengage.inbox.core.model.actions

import com.moengage.inbox.core.model.enums.NavigationType

open class Action

class NavigationAction(val navigationType: NavigationType, val value: String, val kvPair: Map<String, Any>) : Action()
