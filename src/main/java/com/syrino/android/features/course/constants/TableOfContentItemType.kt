package com.syrino.android.features.course.constants

/** What a table-of-contents row stands for. */
enum class TableOfContentItemType { SECTION, LESSON }
