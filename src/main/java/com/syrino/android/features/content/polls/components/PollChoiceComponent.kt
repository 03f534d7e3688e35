package com.syrino.android.features.content.polls.components

import android.content.Context
import android.view.View
import app.dispatch2.ActionConsumer
import app.dispatch4.SwitchedLambda
import com.syrino.android.R
import com.syrino.android.ui.components.todo.base.BaseComponent

/** Its view is layout/component_poll_choice.xml; [binding] binds that view. */
class PollChoiceComponent(context: Context) : BaseComponent() {
    override val rootView: View = View.inflate(context, R.layout.component_poll_choice, null)
    val binding by lazy(SwitchedLambda(this, 5))
    val model = PollChoiceModel()

    // Hears the choice's text field change.
    val onTextChanged = ActionConsumer(this, 25)
}
