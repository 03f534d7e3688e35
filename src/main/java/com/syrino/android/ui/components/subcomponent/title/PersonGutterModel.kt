package com.syrino.android.ui.components.subcomponent.title

import com.syrino.android.data.models.User

/** The model of a title's gutter that shows a person. */
class PersonGutterModel(val person: User)
