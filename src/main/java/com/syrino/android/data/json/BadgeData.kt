/*
 * A badge's data: its id, name and description, all required.
 */
package com.syrino.android.data.json

class BadgeData(val id: Long, val name: String, val description: String)
