package com.syrino.android.app.network

import kotlinx.coroutines.flow.flow

/** The backend's commands as cold flows: a request is sent when the flow is collected. */
object CommandService {
    fun getConfiguration(params: Map<String, String>) = flow { emit(NetworkPresenter.getConfiguration(params)) }
}
