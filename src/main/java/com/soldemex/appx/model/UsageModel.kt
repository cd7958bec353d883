package com.soldemex.appx.model

import com.squareup.moshi.JsonClass

/**
 * Moshi reads and writes this through UsageModelJsonAdapter, found by name because of
 * generateAdapter = true; all three fields are required and non-null.
 */
@JsonClass(generateAdapter = true)
data class UsageModel(
    val ds: Long,
    val date: String,
    val connection: Int
)
