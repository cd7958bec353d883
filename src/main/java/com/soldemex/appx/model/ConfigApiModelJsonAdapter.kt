/*
 * Converts ConfigApiModel to and from JSON with Moshi. Reading walks the object once, matching
 * each key against a fixed name list and passing its value to one shared nullable Long adapter.
 * Writing emits the three keys in a fixed order.
 */
package com.soldemex.appx.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

/**
 * Moshi adapter for ConfigApiModel. Moshi finds it by this name because of
 * @JsonClass(generateAdapter = true), so the name must stay.
 */
public class ConfigApiModelJsonAdapter(moshi: Moshi) : JsonAdapter<ConfigApiModel>() {
  /**
   * The order of these names sets the indexes that selectName returns in fromJson: 0 is
   * daily_limit, 1 is monthly_limit and 2 is total_limit.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("daily_limit", "monthly_limit",
      "total_limit")

  /**
   * A single adapter serves all three fields because they share the Long? type.
   */
  private val nullableLongAdapter: JsonAdapter<Long?> = moshi.adapter(Long::class.javaObjectType,
      emptySet(), "dailyLimit")

  public override fun toString(): String = buildString(36) {
      append("GeneratedJsonAdapter(").append("ConfigApiModel").append(')') }

  public override fun fromJson(reader: JsonReader): ConfigApiModel {
    var dailyLimit: Long? = null
    var monthlyLimit: Long? = null
    var totalLimit: Long? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // If a key appears twice, the later value wins. A key that never appears leaves its field
      // null.
      when (reader.selectName(options)) {
        0 -> dailyLimit = nullableLongAdapter.fromJson(reader)
        1 -> monthlyLimit = nullableLongAdapter.fromJson(reader)
        2 -> totalLimit = nullableLongAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return ConfigApiModel(
        dailyLimit = dailyLimit,
        monthlyLimit = monthlyLimit,
        totalLimit = totalLimit
    )
  }

  public override fun toJson(writer: JsonWriter, value: ConfigApiModel?) {
    // A null model is rejected here instead of being written as JSON null.
    if (value == null) {
      throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("daily_limit")
    nullableLongAdapter.toJson(writer, value.dailyLimit)
    writer.name("monthly_limit")
    nullableLongAdapter.toJson(writer, value.monthlyLimit)
    writer.name("total_limit")
    nullableLongAdapter.toJson(writer, value.totalLimit)
    writer.endObject()
  }
}
