package com.component.news.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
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
     * Exact, case-sensitive match; a null type is never daily news.
     */
    fun isTypeDailyNews() = type == TYPE_DAILY_NEWS

    enum class ItemType {
        ITEM, FOOTER, AD
    }

    companion object {
        const val TYPE_DAILY_NEWS = "DailyNews"
    }
}
