/*
 * Defines a Parcelable news item whose fields are all optional, so it can be passed through
 * Android bundles and intents. writeToParcel and CREATOR form a matched pair: the writer emits the
 * fields in a fixed sequence and the creator reads them back in that same sequence straight into
 * the constructor. Any change to fields must update both sides identically.
 */
package com.component.news.model

import android.os.Parcel
import android.os.Parcelable
import evlenia.rutrutr

@rutrutr
data class NewsItemBean(
        val branding: String? = null,
        val created: String? = null,
        val name: String? = null,
        val description: String? = null,
        val origin: String? = null,
        val url: String? = null,
        val type: String? = null,
        val placementName: String? = null,
        val thumbnail: List<Thumbnail>? = null,
        val aid: String? = null,
        val durationText: String? = null,
        var itemType: Int? = 0
) : Parcelable {

    /**
     * True only for an exact, case-sensitive match on the type string.
     */
    fun isTypeDailyNews() = type == TYPE_DAILY_NEWS

    enum class ItemType {
        ITEM, FOOTER, AD
    }

    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // These eight strings must stay in the same order as the first eight readString calls in
        // createFromParcel.
        listOf(branding, created, name, description, origin, url, type, placementName).forEach { parcel.writeString(it) }
        // A null thumbnail list is written as a null marker, and createTypedArrayList turns that
        // marker back into null.
        parcel.writeTypedList(thumbnail)
        parcel.writeString(aid)
        parcel.writeString(durationText)
        // writeValue is used so that a null itemType survives, which writeInt could not represent.
        parcel.writeValue(itemType)
    }

    companion object {
        const val TYPE_DAILY_NEWS = "DailyNews"

        @JvmField
        val CREATOR = object : Parcelable.Creator<NewsItemBean> {
            // Arguments line up with constructor order, so this read sequence must mirror
            // writeToParcel exactly.
            override fun createFromParcel(p: Parcel) = NewsItemBean(p.readString(), p.readString(), p.readString(), p.readString(),
                p.readString(), p.readString(), p.readString(), p.readString(), p.createTypedArrayList(Thumbnail.CREATOR),
                p.readString(), p.readString(), p.readValue(Int::class.java.classLoader) as Int?)

            override fun newArray(size: Int): Array<NewsItemBean?> = arrayOfNulls(size)
        }
    }
}
