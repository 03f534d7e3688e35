// Stand-in for the Facebook SDK's ProfilePictureView (the SDK's AndroidX dependencies are not reachable from
// this build's registry): a view showing a profile picture; its obfuscated static a(view, response) shows the
// picture an image request fetched.
package com.facebook.login.widget

import android.content.Context
import android.widget.FrameLayout
import android.widget.ImageView
import com.facebook.internal.ImageResponse

class ProfilePictureView(context: Context) : FrameLayout(context) {
    val imageView = ImageView(context).also { addView(it) }

    companion object {
        @JvmStatic
        fun a(view: ProfilePictureView, response: ImageResponse) {
            response.bitmap?.let { view.imageView.setImageBitmap(it) }
        }
    }
}
