package app.course

import com.syrino.android.app.callbacks.MNConsumer
import com.syrino.android.app.network.CommandError
import com.syrino.android.features.course.screens.CourseContentFragment
import com.syrino.android.ui.utils.DialogUtil

/** The next coursework post could not open ([kind] 2): the navigation card is idle again and the error shown. */
class FragmentErrorCallback(val fragment: CourseContentFragment, val kind: Int) : MNConsumer<CommandError> {
    override fun acceptThrows(value: CommandError) {
        fragment.navigationCardModel.markIdle()
        DialogUtil.showError(value)
    }
}
