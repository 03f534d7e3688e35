package com.syrino.android.ui.components.subcomponent.title

import com.syrino.android.ui.components.todo.base.BaseComponentModel

/** The model of a text gutter item (TextGutterItem). */
class TextGutterModel : BaseComponentModel()
