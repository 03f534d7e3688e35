package com.syrino.android.app.models.spaces.api

/** The network the signed-in member is in; the session sets it when it loads. */
open class Network(val id: Long) {
    companion object {
        private var current: Network? = null

        @JvmStatic
        fun current(): Network = current!!

        @JvmStatic
        fun setCurrent(network: Network) {
            current = network
        }
    }
}
