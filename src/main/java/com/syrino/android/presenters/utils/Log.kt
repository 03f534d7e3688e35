package com.syrino.android.presenters.utils

import com.syrino.android.app.network.NetworkPresenter

/** Logs that go to the backend, under a label. */
object Log {
    enum class Label { UNEXPECTED_LIVESTREAM_LOG_RESPONSE, UNEXPECTED_FAULT }

    @JvmStatic
    fun toServer(label: Label, message: String) = NetworkPresenter.postLog(label.name, message)
}
