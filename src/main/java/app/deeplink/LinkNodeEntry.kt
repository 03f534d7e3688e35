/*
 * Holds a reflected handler method together with its session and web-redirect flags.
 */
package app.deeplink

import java.lang.reflect.Method

data class LinkNodeEntry(
    val method: Method,
    val requireSession: Boolean,
    val canPathSupportWebRedirect: Boolean
)
