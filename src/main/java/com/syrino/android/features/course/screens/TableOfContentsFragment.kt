package com.syrino.android.features.course.screens

import app.actions.SettingsActionRunner
import androidx.core.os.bundleOf
import app.callbacks.SwitchConsumer
import app.callbacks2.CallbackDispatcher
import app.dispatch.SwitchAction
import app.settings.DrawerActionCallback
import com.syrino.android.app.models.spaces.api.FlexSpace
import com.syrino.android.app.network.NetworkPresenter
import com.syrino.android.presenters.utils.SubscriptionHandler
import com.syrino.android.ui.components.PlaceholderComponent
import com.syrino.android.ui.components.recycler.RecyclerComponent
import com.syrino.android.ui.components.recycler.RecyclerModel
import com.syrino.android.ui.fragments.MBFragment

/** A course space's table of contents (argument "space"); its body is a list of components. */
class TableOfContentsFragment : MBFragment(), SubscriptionHandler {
    val space get() = requireArguments().getSerializable("space") as FlexSpace
    val bodyComponents = mutableListOf<Any>()
    var isContentShown = false
    var isSeen = false
    var isErrorState = false
    var contents: List<*> = emptyList<Any>()

    fun addBodyComponent(component: Any) = bodyComponents.add(component)

    fun removeBodyComponent(component: Any) = bodyComponents.remove(component)

    fun replaceBodyComponent(old: Any, new: Any) = bodyComponents.set(bodyComponents.indexOf(old), new)

    fun createContentsComponent() = RecyclerComponent(DrawerActionCallback(1).invoke() as RecyclerModel)

    fun createListComponent() = RecyclerComponent(RecyclerModel())

    fun updateState(isError: Boolean) {
        isErrorState = isError
    }

    // Shows the contents in place of placeholder, and loads them.
    fun showContents(placeholder: PlaceholderComponent?) = SwitchAction(this, placeholder, 2).run()

    // Closes the screen; the backend hears that the member has seen the contents.
    fun close() = SwitchAction(this, SettingsActionRunner(24), 3).run()

    // Loads the contents; a failure shows the list (empty) with the error. refresh is not read.
    fun loadContents(refresh: Boolean) {
        val placeholder = PlaceholderComponent().also { addBodyComponent(it) }
        NetworkPresenter.getTableOfContents(space.id, CallbackDispatcher(26) { contents = it as List<*>; removeBodyComponent(placeholder) }, SwitchConsumer(this, placeholder, 12))
    }

    companion object {
        @JvmStatic
        fun createForSpace(space: FlexSpace) = TableOfContentsFragment().apply { arguments = bundleOf("space" to space) }
    }
}
