package com.syrino.android.data.query

/** Walks a list page by page, pageSize items a page. */
class PagePaginator(val pageSize: Int)
