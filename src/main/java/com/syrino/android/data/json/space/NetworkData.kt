package com.syrino.android.data.json.space

typealias NetworkData = com.syrino.android.data.json.NetworkData
