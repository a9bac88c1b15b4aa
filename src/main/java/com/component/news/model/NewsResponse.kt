/*
 * News payload wrapper whose BaseResponse fields are all passed as null.
 */
package com.component.news.model

data class NewsResponse(val data: NewsData?) : BaseResponse(null, null, null, null)
