// Stand-in for the MoEngage SDK (served by no registry here; the tree holds part of it): only the members that the
// app calls.
package com.moengage.core.config

import com.moengage.core.model.environment.MoEngageEnvironment

class NotificationConfig(val smallIcon: Int, val largeIcon: Int, val notificationColor: Int, val isMultipleNotificationInDrawerEnabled: Boolean)

class FcmConfig(val isRegistrationEnabled: Boolean)

class LogConfig(val level: Int)

class MoEngageEnvironmentConfig(val environment: MoEngageEnvironment)
