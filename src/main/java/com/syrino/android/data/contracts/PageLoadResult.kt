package com.syrino.android.data.contracts

import com.syrino.android.app.network.CommandError

/** How loading a page ended: nothing to load, loaded, or failed. */
sealed interface PageLoadResult {
    object NoOp : PageLoadResult
    object Success : PageLoadResult
    class Error(val error: CommandError) : PageLoadResult
}
