/*
 * A named placement group holding its ordered list of news items.
 */
package com.component.news.model

data class NewsDataDetail(
        val name: String,
        val list: List<NewsItemBean>
)
