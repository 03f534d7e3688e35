/*
 * Backs SmallDialogScope with a given SmallDialog, so dismiss closes that dialog.
 */
package com.syrino.android.ui.dialogs.compose

import com.syrino.android.features.feed.screens.CaseSwitchFunction
import com.syrino.android.ui.dialogs.SmallDialog

class SmallDialogScopeImpl(override val dialog: SmallDialog) : SmallDialogScope {
    val close = CaseSwitchFunction(this, 27)
}
