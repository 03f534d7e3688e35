package com.syrino.android.data.json.webui

/** A menu a web page asks the app to show: its title and items. */
class JSMultiItemMenuData(val title: String?, val items: List<String>)
