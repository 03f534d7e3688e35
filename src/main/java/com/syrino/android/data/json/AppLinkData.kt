package com.syrino.android.data.json

/** A link to a page of the app, as the backend gives it. */
class AppLinkData(val link: String)
