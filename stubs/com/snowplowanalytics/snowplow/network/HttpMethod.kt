/* Stand-in for Snowplow's HttpMethod (see com.snowplowanalytics.snowplow.Snowplow). */
package com.snowplowanalytics.snowplow.network

enum class HttpMethod { GET, POST }
