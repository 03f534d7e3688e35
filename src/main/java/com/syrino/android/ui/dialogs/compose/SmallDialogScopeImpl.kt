package com.syrino.android.ui.dialogs.compose

import com.syrino.android.ui.dialogs.SmallDialog

class SmallDialogScopeImpl(override val dialog: SmallDialog) : SmallDialogScope
