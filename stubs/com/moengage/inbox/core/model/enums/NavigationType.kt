// Stand-in for the MoEngage inbox SDK (served by no registry here): where a message's navigation action leads.
package com.moengage.inbox.core.model.enums

enum class NavigationType { DEEP_LINK, SCREEN_NAME }
