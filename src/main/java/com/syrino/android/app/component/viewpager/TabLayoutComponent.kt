package com.syrino.android.app.component.viewpager
import android.view.View
import app.deferred.DispatchedAction

/** A row of tabs; its state is in [model]. */
class TabLayoutComponent {
    val model = TabLayoutModel()
    lateinit var rootView: View
    val binding by lazy(DispatchedAction(this, 3))
}
