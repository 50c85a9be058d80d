// Stand-in for the MoEngage inbox SDK's result of a count fetch (served by no registry here): the messages not clicked.
package com.moengage.inbox.core.model

class UnClickedCountData(val count: Long)
