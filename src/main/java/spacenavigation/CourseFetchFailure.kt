package spacenavigation

import com.syrino.android.app.callbacks.MNConsumer
import com.syrino.android.app.navigation.builders.SpaceAboutNavigationBuilder
import com.syrino.android.app.network.CommandError
import com.syrino.android.ui.utils.DialogUtil

/** The space's course data could not be loaded (1): the about popup is not shown; the error is. */
class CourseFetchFailure(val builder: SpaceAboutNavigationBuilder, val kind: Int) : MNConsumer<CommandError> {
    override fun acceptThrows(value: CommandError) = DialogUtil.showError(value)
}
