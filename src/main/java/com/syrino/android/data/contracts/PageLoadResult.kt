package com.syrino.android.data.contracts

import com.syrino.android.app.network.CommandError

/** How loading a page ended: nothing to load, loaded (how many, and whether more follow), or failed. */
sealed interface PageLoadResult {
    object NoOp : PageLoadResult
    class Success(val count: Int, val hasMore: Boolean) : PageLoadResult
    class Error(val error: CommandError) : PageLoadResult
}
