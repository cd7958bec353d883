/*
 * Holds a server-list response decoded by Gson from the JSON keys given in @SerializedName, and
 * lets it pass between Android components as a Parcelable. The response holds a Data. Data holds
 * lists of category and country entries plus an optional optimal server, and categories and
 * countries each hold their own server lists. Each type writes its fields to a Parcel in a fixed
 * order, and its Parcel constructor reads them back in that same order. Adding, removing or
 * reordering a field therefore means changing both sides together. Nullable non-string values
 * travel behind a 1/0 presence int.
 */
package com.soldemex.appx.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class ServersResponse(
    @SerializedName("date") val date: String? = null,
    @SerializedName("data") val data: Data? = null,
    @SerializedName("success") val success: Boolean? = null,
    @SerializedName("error") val error: String? = null,
    @SerializedName("message") val message: String? = null,
    @SerializedName("status") val status: Int? = null
) : Parcelable {
    // Nullable fields are preceded by a presence flag (1 = value follows, 0 = null)
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        if (parcel.readInt() != 0) Data.CREATOR.createFromParcel(parcel) else null,
        if (parcel.readInt() != 0) parcel.readInt() != 0 else null,
        parcel.readString(),
        parcel.readString(),
        if (parcel.readInt() != 0) parcel.readInt() else null
    )

    /**
     * Must mirror the Parcel constructor exactly: date, then a data flag and the Data, a success
     * flag and 0/1, error, message, then a status flag and the int. Strings need no flag because
     * writeString records null itself. Example: success = true and status = 200 write 1,1 and
     * later 1,200, while success = null writes a single 0.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(date)
        if (data != null) {
            parcel.writeInt(1)
            // Data is written inline without a class name, so the reader must call Data.CREATOR
            // itself, as the constructor does.
            data.writeToParcel(parcel, 0)
        } else parcel.writeInt(0)
        if (success != null) {
            parcel.writeInt(1)
            // The Boolean travels as an int, and the constructor turns it back with readInt() !=
            // 0.
            parcel.writeInt(if (success) 1 else 0)
        } else parcel.writeInt(0)
        parcel.writeString(error)
        parcel.writeString(message)
        if (status != null) {
            parcel.writeInt(1)
            parcel.writeInt(status)
        } else parcel.writeInt(0)
    }

    /**
     * Returning 0 marks that the parcel holds no special contents such as file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ServersResponse> = object : Parcelable.Creator<ServersResponse> {
            override fun createFromParcel(parcel: Parcel): ServersResponse {
                return ServersResponse(parcel)
            }

            override fun newArray(size: Int): Array<ServersResponse?> {
                return arrayOfNulls(size)
            }
        }
    }

    /**
     * One server entry. name is the only field in this file declared var, so it can be changed
     * after parsing, and that change also alters this data class's equals and hashCode.
     */
    data class ServersItem(
        @SerializedName("updated_at") val updatedAt: String? = null,
        @SerializedName("name") var name: String? = null,
        @SerializedName("created_at") val createdAt: String? = null,
        @SerializedName("nasIdentifier") val nasIdentifier: String? = null,
        @SerializedName("_id") val id: String? = null,
        @SerializedName("isPremium") val isPremium: Boolean? = null,
        @SerializedName("iconUrl") val iconUrl: String? = null,
        @SerializedName("country_id") val countryId: String? = null,
        @SerializedName("premiumType") val premiumType: String? = null
    ) : Parcelable {
        /**
         * Reads nine values positionally in the order writeToParcel writes them. isPremium comes
         * back through readValue, and the as? cast yields null for anything that is not a Boolean.
         */
        constructor(parcel: Parcel) : this(
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readValue(Boolean::class.java.classLoader) as? Boolean,
            parcel.readString(),
            parcel.readString(),
            parcel.readString()
        )

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(updatedAt)
            parcel.writeString(name)
            parcel.writeString(createdAt)
            parcel.writeString(nasIdentifier)
            parcel.writeString(id)
            // writeValue tags the value's type and handles null itself, so no presence flag is
            // needed here, unlike the Int and Boolean fields of the outer class.
            parcel.writeValue(isPremium)
            parcel.writeString(iconUrl)
            parcel.writeString(countryId)
            parcel.writeString(premiumType)
        }

        override fun describeContents(): Int {
            return 0
        }

        /**
         * Because the companion itself is named CREATOR and implements Parcelable.Creator, Kotlin
         * emits a static CREATOR field. Callers such as Data can also call
         * ServersItem.createFromParcel directly.
         */
        companion object CREATOR : Parcelable.Creator<ServersItem> {
            override fun createFromParcel(parcel: Parcel): ServersItem {
                return ServersItem(parcel)
            }

            override fun newArray(size: Int): Array<ServersItem?> {
                return arrayOfNulls(size)
            }
        }
    }

    /**
     * A named category with its own list of servers.
     */
    data class CategoriesItem(
        @SerializedName("servers")
        val servers: List<ServersItem>? = null,

        @SerializedName("updated_at")
        val updatedAt: String? = null,

        @SerializedName("name")
        val name: String? = null,

        @SerializedName("created_at")
        val createdAt: String? = null,

        @SerializedName("_id")
        val id: String? = null
    ) : Parcelable {

        /**
         * The list is built as nullable items and then cast to List<ServersItem>. That cast is not
         * checked at runtime, which is why the warning is suppressed.
         */
        @Suppress("UNCHECKED_CAST")
        constructor(parcel: Parcel) : this(
            servers = if (parcel.readInt() != 0) {
                // The size follows the presence flag. Example: flag 1, size 3, then three
                // parcelables; a null list is just flag 0 with nothing after it.
                val size = parcel.readInt()
                val list = ArrayList<ServersItem?>(size)
                for (i in 0 until size) {
                    // readParcelable first reads the class name written by writeParcelable, then
                    // finds that class's CREATOR using the given class loader.
                    list.add(parcel.readParcelable(CategoriesItem::class.java.classLoader))
                }
                list as List<ServersItem>
            } else null,
            updatedAt = parcel.readString(),
            name = parcel.readString(),
            createdAt = parcel.readString(),
            id = parcel.readString()
        )

        /**
         * Writes the servers section first (flag, size, items), then the four strings, matching
         * the constructor's named-argument reads.
         */
        override fun writeToParcel(dest: Parcel, flags: Int) {
            if (servers != null) {
                dest.writeInt(1)
                dest.writeInt(servers.size)
                // Unlike Data, this path writes each item through writeParcelable, which puts a
                // class name before the item's fields.
                servers.forEach { dest.writeParcelable(it, flags) }
            } else dest.writeInt(0)
            dest.writeString(updatedAt)
            dest.writeString(name)
            dest.writeString(createdAt)
            dest.writeString(id)
        }

        override fun describeContents(): Int = 0

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<CategoriesItem> = object : Parcelable.Creator<CategoriesItem> {
                override fun createFromParcel(parcel: Parcel): CategoriesItem {
                    return CategoriesItem(parcel)
                }

                override fun newArray(size: Int): Array<CategoriesItem?> {
                    return arrayOfNulls(size)
                }
            }
        }
    }

    /**
     * A country entry with its coordinates kept as strings, a display index, a flag URL and its
     * server list.
     */
    data class CountriesItem(
        @SerializedName("country") val country: String? = null,
        @SerializedName("servers") val servers: List<ServersItem>? = null,
        @SerializedName("updated_at") val updatedAt: String? = null,
        @SerializedName("latitude") val latitude: String? = null,
        @SerializedName("name") val name: String? = null,
        @SerializedName("index") val index: Int? = null,
        @SerializedName("created_at") val createdAt: String? = null,
        @SerializedName("_id") val id: String? = null,
        @SerializedName("longitude") val longitude: String? = null,
        @SerializedName("flagUrl") val flagUrl: String? = null
    ) : Parcelable {
        /**
         * Arguments are positional, so each read lands in the parameter at that position.
         * writeToParcel writes in the same parameter order.
         */
        @Suppress("UNCHECKED_CAST")
        constructor(parcel: Parcel) : this(
            parcel.readString(),
            if (parcel.readInt() != 0) {
                // Same flag-then-size layout as CategoriesItem. repeat runs zero times for size 0,
                // giving an empty list rather than null.
                val size = parcel.readInt()
                val list = ArrayList<ServersItem?>(size)
                repeat(size) {
                    list.add(parcel.readParcelable(CountriesItem::class.java.classLoader))
                }
                list as List<ServersItem>
            } else null,
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            if (parcel.readInt() != 0) parcel.readInt() else null,
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString() // flagUrl
        )

        /**
         * The field order here must stay identical to the constructor's reads: country, servers,
         * updatedAt, latitude, name, index, createdAt, id, longitude, flagUrl.
         */
        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(country)
            if (servers != null) {
                parcel.writeInt(1)
                parcel.writeInt(servers.size)
                servers.forEach { parcel.writeParcelable(it, flags) }
            } else parcel.writeInt(0)
            parcel.writeString(updatedAt)
            parcel.writeString(latitude)
            parcel.writeString(name)
            // The flag keeps 0 apart from null: index = 0 writes 1,0, while null writes only 0.
            if (index != null) {
                parcel.writeInt(1)
                parcel.writeInt(index)
            } else parcel.writeInt(0)
            parcel.writeString(createdAt)
            parcel.writeString(id)
            parcel.writeString(longitude)
            parcel.writeString(flagUrl)
        }

        override fun describeContents(): Int = 0

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<CountriesItem> = object : Parcelable.Creator<CountriesItem> {
                override fun createFromParcel(parcel: Parcel): CountriesItem = CountriesItem(parcel)
                override fun newArray(size: Int): Array<CountriesItem?> = arrayOfNulls(size)
            }
        }
    }

    /**
     * Wraps a single pivot category id, parcelled as one string.
     */
    data class Meta(
        @SerializedName("pivot_category_id") val pivotCategoryId: String? = null
    ) : Parcelable {
        constructor(parcel: Parcel) : this(
            parcel.readString()
        )

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(pivotCategoryId)
        }

        override fun describeContents(): Int = 0

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<Meta> = object : Parcelable.Creator<Meta> {
                override fun createFromParcel(parcel: Parcel) = Meta(parcel)
                override fun newArray(size: Int): Array<Meta?> = arrayOfNulls(size)
            }
        }
    }

    /**
     * Three string ids, parcelled in declaration order: categoryId, id, serverId.
     */
    data class Pivot(
        @SerializedName("category_id") val categoryId: String? = null,
        @SerializedName("_id") val id: String? = null,
        @SerializedName("server_id") val serverId: String? = null
    ) : Parcelable {
        constructor(parcel: Parcel) : this(
            parcel.readString(),
            parcel.readString(),
            parcel.readString()
        )

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(categoryId)
            parcel.writeString(id)
            parcel.writeString(serverId)
        }

        override fun describeContents(): Int = 0

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<Pivot> = object : Parcelable.Creator<Pivot> {
                override fun createFromParcel(parcel: Parcel) = Pivot(parcel)
                override fun newArray(size: Int): Array<Pivot?> = arrayOfNulls(size)
            }
        }
    }

    /**
     * The payload of the response. Both lists may contain null elements, and optimal is a single
     * server that may be absent.
     */
    data class Data(
        @SerializedName("categories") val categories: List<CategoriesItem?>? = null,
        @SerializedName("countries") val countries: List<CountriesItem?>? = null,
        @SerializedName("optimal") val optimal: ServersItem? = null
    ) : Parcelable {
        /**
         * Reads three sections, each behind its own presence flag, and each list element has a
         * further flag of its own. Example: categories = [A, null] arrives as 1, 2, 1, A's fields,
         * 0. optimal is read through the ServersItem companion.
         */
        constructor(parcel: Parcel) : this(
            if (parcel.readInt() != 0) {
                val size = parcel.readInt()
                val list = ArrayList<CategoriesItem?>(size)
                repeat(size) {
                    // Elements are read inline through CategoriesItem.CREATOR, since writeToParcel
                    // writes no class name for them.
                    list.add(if (parcel.readInt() != 0) CategoriesItem.CREATOR.createFromParcel(parcel) else null)
                }
                list
            } else null,
            if (parcel.readInt() != 0) {
                val size = parcel.readInt()
                val list = ArrayList<CountriesItem?>(size)
                repeat(size) {
                    list.add(if (parcel.readInt() != 0) CountriesItem.CREATOR.createFromParcel(parcel) else null)
                }
                list
            } else null,
            if (parcel.readInt() != 0) ServersItem.createFromParcel(parcel) else null
        )

        /**
         * Writer side of the layout the constructor reads. Elements go through their own
         * writeToParcel with flags 0 instead of writeParcelable.
         */
        override fun writeToParcel(parcel: Parcel, flags: Int) {
            if (categories != null) {
                parcel.writeInt(1)
                parcel.writeInt(categories.size)
                categories.forEach {
                    if (it != null) {
                        parcel.writeInt(1)
                        // Only the element's fields are written, so the reader must already know
                        // the element type.
                        it.writeToParcel(parcel, 0)
                    } else parcel.writeInt(0)
                }
            } else parcel.writeInt(0)
            if (countries != null) {
                parcel.writeInt(1)
                parcel.writeInt(countries.size)
                countries.forEach {
                    if (it != null) {
                        parcel.writeInt(1)
                        it.writeToParcel(parcel, 0)
                    } else parcel.writeInt(0)
                }
            } else parcel.writeInt(0)
            // optimal is last, so any field added to Data must be written and read after it on
            // both sides, or inserted at the same spot in each.
            if (optimal != null) {
                parcel.writeInt(1)
                optimal.writeToParcel(parcel, 0)
            } else parcel.writeInt(0)
        }

        override fun describeContents(): Int = 0

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<Data> = object : Parcelable.Creator<Data> {
                override fun createFromParcel(parcel: Parcel) = Data(parcel)
                override fun newArray(size: Int): Array<Data?> = arrayOfNulls(size)
            }
        }
    }
}
