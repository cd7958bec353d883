/*
 * Holds the three optional limits read from the JSON keys daily_limit, monthly_limit and
 * total_limit; any may be null.
 */
package com.soldemex.appx.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ConfigApiModel(@Json(name = "daily_limit") var dailyLimit: Long?,
                          @Json(name = "monthly_limit") var monthlyLimit: Long?,
                          @Json(name = "total_limit") var totalLimit: Long?
)
