package app.lambdas4

import com.syrino.android.ui.components.todo.base.BaseComponent
import com.syrino.android.ui.components.todo.base.BaseComponentModel

// The model of a component, which each component keeps as its property model.
val BaseComponent.model get() = javaClass.getMethod("getModel").invoke(this) as BaseComponentModel
