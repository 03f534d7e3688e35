/*
 * Holds the camera preview view, inflated at construction, and a binding built from
 * ComponentAction(this, 24) on first read, then cached.
 */
package com.syrino.android.features.camera.components

import android.content.Context
import android.view.View
import app.ui.lambdas.ComponentAction
import com.syrino.android.R

/** Its view is layout/component_camera_preview.xml; [binding] binds that view. */
class CameraPreviewComponent(context: Context) {
    /**
     * Inflated with no parent, so it stays detached until added.
     */
    val rootView: View = View.inflate(context, R.layout.component_camera_preview, null)
    val binding by lazy(ComponentAction(this, 24))
}
