package com.syrino.android.app.network.body

import okio.ForwardingSink
import okio.Sink

/** An upload's body that counts what it has written. */
class ProgressRequestBody {
    /** The sink the upload is written through; closed says whether it has been closed. */
    class CountingSink(delegate: Sink) : ForwardingSink(delegate) {
        var closed = false

        override fun close() {
            closed = true
            super.close()
        }
    }
}
