// Stand-in for the Facebook SDK's ImageRequest (not reachable from this build's registry): only the callback
// that hears the image response.
package com.facebook.internal

class ImageRequest {
    fun interface Callback {
        fun onCompleted(response: ImageResponse)
    }
}
