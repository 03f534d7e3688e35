package app.componentcallbacks

import app.lambdas4.model
import com.syrino.android.app.callbacks.MNConsumer
import com.syrino.android.ui.components.todo.base.BaseComponent
import kotlin.jvm.internal.Ref

/**
 * A component's busy handler ([kind] 6): once its model goes idle, the handler in [handler] stops
 * listening and [onIdle] runs.
 */
class ComponentHandlerConsumer(val component: BaseComponent, val handler: Ref.ObjectRef<Any?>, val kind: Int, val onIdle: Function0<*>) : MNConsumer<Any?> {
    @Suppress("UNCHECKED_CAST")
    override fun acceptThrows(value: Any?) {
        if (value as Boolean) return
        component.model.removeOnBusyHandler(handler.element as MNConsumer<Any?>)
        onIdle()
    }
}
