package com.syrino.android.ui.components

/** A checkbox row; dataTag is the value the row stands for. */
class CheckBoxModel {
    var dataTag: Any? = null
    var text = ""
        private set
    var isChecked = false
        private set
    var style = 0
        private set
    var colorStyle: ColorStyle? = null
        private set
    // Whose theme colours a SPACE-styled box.
    var themeContext: Any? = null
        private set

    fun setText(text: String) = apply { this.text = text }

    fun toggleChecked(checked: Boolean) = apply { isChecked = checked }

    fun setDataTag(tag: Any): CheckBoxModel = apply { dataTag = tag }

    fun setStyle(style: Int) = apply { this.style = style }

    fun setThemeContext(context: Any) = apply { themeContext = context }

    fun setColorStyle(style: ColorStyle) = apply { colorStyle = style }

    enum class ColorStyle { NETWORK, SPACE }

    // Has the row show the model's changes.
    var onDirty: (() -> Unit)? = null

    fun markDirty() { onDirty?.invoke() }
}
