package com.syrino.android.data.json.space

// The network's data, which the backend's network calls answer with.
typealias NetworkData = com.syrino.android.data.json.NetworkData
