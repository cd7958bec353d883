/*
 * Converts UsageModel to and from JSON for Moshi. fromJson walks the object once and matches each
 * name against the options table to pick one of three delegate adapters. It builds the model only
 * after every field has been seen with a non-null value. toJson writes the same three names in a
 * fixed order.
 */
package com.soldemex.appx.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class UsageModelJsonAdapter(moshi: Moshi) : JsonAdapter<UsageModel>() {
    /**
     * The order here fixes the indices selectName returns (0 ds, 1 date, 2 connection), and the
     * when branches below depend on it.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("ds", "date", "connection")
    private val longAdapter: JsonAdapter<Long> = moshi.adapter<Long>(Long::class.java, emptySet(), "ds")
    private val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java, emptySet(), "date")
    private val intAdapter: JsonAdapter<Int> = moshi.adapter<Int>(Int::class.java, emptySet(), "connection")

    override fun toString(): String = buildString(32) {
        append("GeneratedJsonAdapter(").append("UsageModel").append(')')
    }

    override fun fromJson(reader: JsonReader): UsageModel? {
        // Each local stays null until its key is read. A repeated key overwrites the earlier
        // value, so the last one wins.
        var ds: Long? = null
        var date: String? = null
        var connection: Int? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // This rejects an explicit JSON null; an absent key is caught only after the
                    // loop.
                    ds = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("ds", "ds", reader)
                }
                1 -> {
                    date = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("date", "date",
                            reader)
                }
                2 -> {
                    connection = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("connection",
                            "connection", reader)
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // The value must be skipped as well as the name, or the next selectName would
                    // read it as a key.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // This is where absent keys are caught: for {"ds":5,"date":"d"} the loop ends cleanly and
        // connection's elvis throws missingProperty.
        return UsageModel(
                ds = ds ?: throw Util.missingProperty("ds", "ds", reader),
                date = date ?: throw Util.missingProperty("date", "date", reader),
                connection = connection ?: throw Util.missingProperty("connection", "connection",
                        reader)
        )
    }

    override fun toJson(writer: JsonWriter, value: UsageModel?) {
        // A null model is refused rather than written as JSON null.
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("ds")
        longAdapter.toJson(writer, value.ds)
        writer.name("date")
        stringAdapter.toJson(writer, value.date)
        writer.name("connection")
        intAdapter.toJson(writer, value.connection)
        writer.endObject()
    }
}
