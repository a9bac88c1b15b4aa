/*
 * Immutable thumbnail descriptor that can travel in a Parcel, with its url, width and height all
 * kept as strings.
 */
package com.component.news.model

import android.os.Parcel
import android.os.Parcelable
import evlenia.rutrutr

@rutrutr
data class Thumbnail(val url: String, val width: String, val height: String) : Parcelable {

    override fun describeContents(): Int = 0

    /**
     * The write order url, width, height must match the read order in createFromParcel.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(url)
        parcel.writeString(width)
        parcel.writeString(height)
    }

    class Creator : Parcelable.Creator<Thumbnail> {
        override fun createFromParcel(parcel: Parcel): Thumbnail {
            // Each read is non-null asserted, so a parcel holding a null string throws here.
            return Thumbnail(parcel.readString()!!, parcel.readString()!!, parcel.readString()!!)
        }

        override fun newArray(size: Int): Array<Thumbnail?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Thumbnail> = Thumbnail.Creator()
    }
}
