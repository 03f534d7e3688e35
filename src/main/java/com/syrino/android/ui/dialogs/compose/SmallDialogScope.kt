package com.syrino.android.ui.dialogs.compose

/** The scope that a small dialog's body is composed in. */
class SmallDialogScope
