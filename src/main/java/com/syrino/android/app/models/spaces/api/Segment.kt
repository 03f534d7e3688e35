package com.syrino.android.app.models.spaces.api

/** A group of a network's members, such as those sharing a custom field's answer, shown under its title. */
class Segment(val id: Long, val responseType: ResponseType?, val title: String = "") {
    enum class ResponseType {
        CUSTOM_FIELD,
        PLAN;

        fun isCustomFieldSegment() = this == CUSTOM_FIELD
    }
}
