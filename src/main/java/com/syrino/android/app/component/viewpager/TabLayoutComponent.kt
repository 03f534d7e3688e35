package com.syrino.android.app.component.viewpager

/** A row of tabs; its state is in [model]. */
class TabLayoutComponent {
    val model = TabLayoutModel()
}
