package com.syrino.android.data.json.webui

/** A confirmation a web page asks the app to show. */
class JSConfirmDialogData(val title: String?, val message: String?, val confirmText: String?, val cancelText: String?)
