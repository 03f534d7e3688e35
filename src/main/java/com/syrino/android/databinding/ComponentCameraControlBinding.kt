/*
 * Holds the camera control layout root, which must be a FrameLayout because bind casts the passed
 * view with as and throws otherwise.
 */
package com.syrino.android.databinding

import android.view.View
import android.widget.FrameLayout

/** View binding of layout/component_camera_control.xml. */
class ComponentCameraControlBinding private constructor(val root: FrameLayout) {
    companion object {
        @JvmStatic
        fun bind(view: View) = ComponentCameraControlBinding(view as FrameLayout)
    }
}
