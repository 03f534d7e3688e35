/*
 * A gift's data: its id and name, both required and non-null.
 */
package com.syrino.android.data.json

class GiftData(val id: Long, val name: String)
