package com.syrino.android.ui.components.recycler

import com.syrino.android.ui.components.todo.base.BaseComponent

/** Makes the component that shows a list item of type D, and fills it with each item it can show. */
interface ComponentBinder<C : BaseComponent, D> {
    fun createComponent(): C

    fun populateComponent(component: C, data: D)

    fun canBind(data: D): Boolean
}
