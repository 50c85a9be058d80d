/*
 * Describes a parcelable performance event by task, name and optional string tags.
 */
package com.tallenix.mobileid.sdk.core.performance

import android.os.Parcelable

interface IPerformanceEvent : Parcelable {

  val performanceEventTask: String
  val performanceEventName: String
  val tags: Map<String, String>?
}
