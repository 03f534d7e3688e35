/*
 * A live space's id and name, with flags that default to false.
 */
package com.syrino.android.data.json

class LiveSpaceData(val id: Long, val transmitting: Boolean = false, val hasViewers: Boolean = false, val hasRemainingInvites: Boolean = false,
    val name: String? = null)
