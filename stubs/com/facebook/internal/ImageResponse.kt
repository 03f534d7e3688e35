// Stand-in for the Facebook SDK's ImageResponse (not reachable from this build's registry): the fetched
// picture, or the error that kept it.
package com.facebook.internal

import android.graphics.Bitmap

class ImageResponse(val bitmap: Bitmap?, val error: Exception?)
