package com.syrino.android.data.contracts

/** How loading one page of a paged list ended. */
sealed class PageLoadResult
