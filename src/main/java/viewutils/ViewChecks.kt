package viewutils

import android.widget.EditText

object ViewChecks {
    // A field takes typing only when it has a key listener.
    @JvmStatic
    fun isEditable(editText: EditText) = editText.keyListener != null
}
