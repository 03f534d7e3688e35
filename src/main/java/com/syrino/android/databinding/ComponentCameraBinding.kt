/*
 * Wraps the camera layout root; bind requires a FrameLayout and throws ClassCastException for any
 * other view.
 */
package com.syrino.android.databinding

import android.view.View
import android.widget.FrameLayout

/** View binding of layout/component_camera.xml. */
class ComponentCameraBinding private constructor(val root: FrameLayout) {
    companion object {
        @JvmStatic
        fun bind(view: View) = ComponentCameraBinding(view as FrameLayout)
    }
}
