package com.syrino.android.app.models.spaces.api

/** A group of a network's members, such as those sharing a custom field's answer. */
class Segment(val id: Long, val responseType: ResponseType?) {
    enum class ResponseType {
        CUSTOM_FIELD,
        PLAN;

        fun isCustomFieldSegment() = this == CUSTOM_FIELD
    }
}
