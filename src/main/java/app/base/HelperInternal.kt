package app.base

import android.text.InputFilter
import android.text.method.TransformationMethod

/** Emoji support for one TextView: its input filters and transformation method follow the enabled flag. */
abstract class HelperInternal {
    abstract fun getFilters(filters: Array<InputFilter>): Array<InputFilter>
    abstract fun isEnabled(): Boolean
    abstract fun setEnabled(enabled: Boolean)
    abstract fun updateOnInit(shouldUpdate: Boolean)
    abstract fun wrapTransformationMethod(transformationMethod: TransformationMethod?): TransformationMethod?
    abstract fun updateTransformationMethod()
}
