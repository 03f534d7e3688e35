package coursecallbacks

import com.syrino.android.app.callbacks.MNAction
import com.syrino.android.app.callbacks.MNConsumer

/** The course data arrived (17): runs [action]. */
class CourseDataCallback(val kind: Int, val action: MNAction) : MNConsumer<Any?> {
    override fun acceptThrows(value: Any?) = action.run()
}
