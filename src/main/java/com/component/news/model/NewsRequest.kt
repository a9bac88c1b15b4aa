/*
 * Request body for a news list; each new instance without an explicit userSession reads the stored
 * session preference, defaulting to an empty string.
 */
package com.component.news.model

import evlenia.Prefs
import weather.common.config.BaseInfo

data class NewsRequest(
    val viewId: String,
    val userSession: String? = Prefs.getString("news_list_user_session", ""),
    val placements: Array<NewsRequestPlacements>? = arrayOf(NewsRequestPlacements()),
    val baseInfo: BaseInfo = BaseInfo()
)
