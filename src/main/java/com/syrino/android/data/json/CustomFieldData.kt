/*
 * A custom field that is known only by its id.
 */
package com.syrino.android.data.json

class CustomFieldData(val id: Long)
