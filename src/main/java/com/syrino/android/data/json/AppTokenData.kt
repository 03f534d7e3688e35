package com.syrino.android.data.json

/** The app token the backend hands out, sent with the configuration request. */
class AppTokenData(val tokenString: String)
