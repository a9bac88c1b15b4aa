/*
 * Mutable holder for a single session string.
 */
package com.component.news.model

data class UserSession(var session: String)
