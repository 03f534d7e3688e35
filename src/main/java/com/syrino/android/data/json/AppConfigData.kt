package com.syrino.android.data.json

/** The app's configuration as the backend gives it: the network a single-network build opens. */
class AppConfigData(val primaryNetwork: NetworkData)
