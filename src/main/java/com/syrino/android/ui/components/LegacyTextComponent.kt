/*
 * Inflates the legacy body text layout and stores what it should show: a LegacyTextModel holding a
 * string resource id, a style and a line limit. create() builds one and fills all three. Here they
 * are only stored; nothing is written to the view.
 */
package com.syrino.android.ui.components

import android.view.LayoutInflater
import android.view.View
import app.ui.lambdas3.ComponentBindingProvider
import com.syrino.android.contexts.MBApplication
import com.syrino.android.databinding.ComponentBodyTextLegacyBinding
import com.syrino.android.ui.components.todo.base.BaseComponent
import com.syrino.android.data.constants.LegacyTextStyle

class LegacyTextComponent : BaseComponent() {
    override val rootView: View = ComponentBodyTextLegacyBinding.inflate(LayoutInflater.from(MBApplication.instance), null, false).root
    val binding by lazy { ComponentBindingProvider(this, 12)() as ComponentBodyTextLegacyBinding }
    /**
     * Each component starts with its own model. create() writes into that model, so assigning a
     * new model afterwards drops the text it set.
     */
    var model = LegacyTextModel()

    companion object {
        // A text component showing the string res in style, on up to maxLines lines (0: no limit).
        @JvmStatic
        fun create(res: Int, style: LegacyTextStyle, link: Any? = null, maxLines: Int = 0) = LegacyTextComponent().also {
            it.model.setText(res)
            it.style = style
            it.maxLines = maxLines
        }
    }

    var style: LegacyTextStyle? = null
    var maxLines = 0
}
