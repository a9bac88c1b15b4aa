/*
 * Top-level news payload pairing a user session with its placement groups.
 */
package com.component.news.model

data class NewsData(
        val user: UserSession,
        val placements: Array<NewsDataDetail>
)
