package com.syrino.android.data.json

// A network's colours, as "#rrggbb".
class ThemeData(val primaryColor: String)
