package com.soldemex.appx.model

import com.squareup.moshi.JsonClass

/**
 * Moshi code generation builds UsageModelJsonAdapter for this class; all three fields are required
 * and non-null.
 */
@JsonClass(generateAdapter = true)
data class UsageModel(
    val ds: Long,
    val date: String,
    val connection: Int
)
