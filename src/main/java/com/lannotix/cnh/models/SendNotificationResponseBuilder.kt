/*
 * Fluent builder that holds a referenceId and turns it into a SendNotificationResponse on build.
 */
package com.lannotix.cnh.models

public class SendNotificationResponseBuilder {

  private var _referenceId: String? = null

  public companion object {

    @JvmStatic
    public fun builder(): SendNotificationResponseBuilder = SendNotificationResponseBuilder()

  }

  public fun referenceId(referenceId: String?): SendNotificationResponseBuilder {
    _referenceId = referenceId
    return this
  }

  /**
   * Each call creates a new response from the current value, so the builder can be reused.
   */
  public fun build(): SendNotificationResponse = SendNotificationResponse(_referenceId)

}
