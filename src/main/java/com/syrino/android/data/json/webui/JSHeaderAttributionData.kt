package com.syrino.android.data.json.webui

/** A web page's header attribution: super title, title, avatar and the colour of the line below. */
class JSHeaderAttributionData(val superTitle: String?, val title: String?, val avatarUrl: String?, val lineColor: String?)
