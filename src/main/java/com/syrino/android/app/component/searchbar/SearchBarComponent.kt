package com.syrino.android.app.component.searchbar

/** A search bar; its state is in [model]. */
class SearchBarComponent {
    val model: Any = SearchBarModel()
}
