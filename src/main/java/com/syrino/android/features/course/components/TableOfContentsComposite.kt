package com.syrino.android.features.course.components

/** The table of contents section of a course space's About page. */
class TableOfContentsComposite(val driver: TableOfContentsDriver)
