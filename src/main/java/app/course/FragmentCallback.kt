package app.course

import com.syrino.android.app.callbacks.MNConsumer
import com.syrino.android.features.course.screens.CourseContentFragment

/** The next coursework post is open ([kind] 0): the navigation card is idle again. */
class FragmentCallback(val fragment: CourseContentFragment, val kind: Int) : MNConsumer<Any> {
    override fun acceptThrows(value: Any) = fragment.navigationCardModel.markIdle()
}
