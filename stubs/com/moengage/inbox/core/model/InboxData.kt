// Stand-in for the MoEngage inbox SDK's result of a messages fetch (served by no registry here): the messages.
package com.moengage.inbox.core.model

class InboxData(val inboxMessages: List<InboxMessage>)
