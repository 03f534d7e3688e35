/*
 * Sets up an avatar's activity indicator. The indicator gets a generated id and is added at
 * construction, so a ConstraintSet can address it. Each assignment to avatarModel rebuilds the
 * layout's constraints.
 */
package com.syrino.android.ui.views

import android.content.Context
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import app.lambdas2.SwitchLambda

/** A member's avatar with its activity indicator, laid out by [avatarModel]. */
class AvatarView(context: Context) : ConstraintLayout(context) {
    val indicatorView = IndicatorView(context).also {
        it.id = View.generateViewId()
        addView(it)
    }

    var avatarModel = AvatarModel()
        set(value) {
            field = value
            val constraints = ConstraintSet()
            // Copies the live constraints, so only the lambda's edits differ when they are applied
            // back.
            constraints.clone(this)
            SwitchLambda(indicatorView, this, 19)(constraints)
            constraints.applyTo(this)
        }
}
