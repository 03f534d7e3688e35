package app.callbacks2

import com.syrino.android.app.callbacks.MNConsumer
import com.syrino.android.ui.components.LinkModel
import java.io.Serializable

/** Hears the end of a page change started from a link: the link stops its spinner. */
class PaginationResultConsumer(private val model: LinkModel, private val kind: Int) : MNConsumer<Any?>, Serializable {
    override fun acceptThrows(value: Any?) {
        model.markIdle()
    }
}
