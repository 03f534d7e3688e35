/*
 * Shows a badge label with an optional trailing icon. setBadgeModel resolves the model's title
 * through the view's context and passes it to setTitle.
 */
package com.syrino.android.ui.views

import android.content.Context
import android.util.AttributeSet
import com.syrino.android.models.view.BadgeModel
import androidx.appcompat.widget.AppCompatTextView
import com.syrino.android.app.models.colors.MNColor

/** A small pill with a label and an icon on its right. */
class BadgeView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : AppCompatTextView(context, attrs) {
    var rightIcon = 0
        set(value) {
            field = value
            // The third slot is the right side. A value of 0 leaves that slot with no drawable, so
            // assigning 0 clears the icon.
            setCompoundDrawablesWithIntrinsicBounds(0, 0, value, 0)
        }
    var badgeColor: MNColor? = null

    fun setTitle(title: String?) {
        text = title
    }

    fun setBadgeModel(model: BadgeModel) = setTitle(model.title.get(context))
}
