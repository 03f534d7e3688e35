/*
 * Wraps the camera preview root; callers pass an inflated view, and bind's cast fails with
 * ClassCastException unless it is a FrameLayout.
 */
package com.syrino.android.databinding

import android.view.View
import android.widget.FrameLayout

/** View binding of layout/component_camera_preview.xml. */
class ComponentCameraPreviewBinding private constructor(val root: FrameLayout) {
    companion object {
        @JvmStatic
        fun bind(view: View) = ComponentCameraPreviewBinding(view as FrameLayout)
    }
}
