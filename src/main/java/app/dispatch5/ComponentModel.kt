package app.dispatch5

import androidx.fragment.app.Fragment
import com.syrino.android.ui.components.todo.base.BaseComponent
import com.syrino.android.ui.components.todo.base.BaseComponentModel

// The model of a component, which each component keeps as its property model.
val BaseComponent.model get() = javaClass.getMethod("getModel").invoke(this) as BaseComponentModel

// The screen on top redraws once its view is there; with none on top there is nothing to redraw.
fun Fragment?.updateViewWhenReady() {
    this?.view?.post { view?.invalidate() }
}
