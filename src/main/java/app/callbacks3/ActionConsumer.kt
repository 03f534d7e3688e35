/*
 * Dispatches one callback value to one of many fixed actions, chosen by the integer id given at
 * construction, so a single Serializable class serves as many different consumers. acceptThrows
 * casts the untyped value to the type its branch expects (Boolean, OwnableSpace, FlexSpace or
 * CommandError), then opens a screen, writes a log, or reports an error. Many error branches close
 * the loading dialog before reporting.
 */
package app.callbacks3

import com.syrino.android.app.callbacks.MNConsumer
import com.syrino.android.app.models.spaces.api.FlexSpace
import com.syrino.android.app.models.spaces.api.OwnableSpace
import com.syrino.android.app.navigation.FragmentNavigator
import com.syrino.android.app.network.CommandError
import com.syrino.android.features.camera.screens.CameraFragment
import com.syrino.android.features.webui.WebUiNavigator
import com.syrino.android.features.course.screens.LockedContentFragment
import com.syrino.android.models.utils.ToastUtil
import com.syrino.android.ui.dialogs.LoadingDialog
import com.syrino.android.ui.utils.DialogHelper
import com.syrino.android.ui.utils.DialogUtil
import dialogcallbacks.DialogErrorCallback
import timber.log.Timber
import java.io.Serializable
import java.net.URISyntaxException

/**
 * Shared consumer whose behaviour is selected by [id]; several ids are deliberate no-ops.
 */
class ActionConsumer(private val id: Int) : MNConsumer<Any?>, Serializable
{
    @Throws(URISyntaxException::class)
    override fun acceptThrows(value: Any?)
    {
        // Any id not matched below falls to else, which treats the value as a CommandError, so an
        // unknown id given any other kind of value throws ClassCastException.
        when (id)
        {
            1 -> { }
            // Only true opens the camera screen, and a null or non-Boolean value throws on the
            // cast.
            0 -> if (value as Boolean) CameraFragment.createForExistingUser(true).show()
            2 -> { }
            18 -> { }
            7 -> WebUiNavigator.inNetwork().welcomeChecklist().show()
            // Both calls act on the same event feature of the space: new events are marked first,
            // then live events are checked.
            9 -> (value as OwnableSpace).let { space ->
                with(space.eventFeature) {
                    markNewEvents()
                    checkForLiveEvents()
                }
            }
            11 -> { }
            20 -> { }
            3 -> { }
            16 -> { }
            4 -> { }
            6 -> { }
            10 -> { }
            12 -> { }
            17 -> { }
            21 -> { }
            19 -> { }
            13 -> Timber.d("Handle URL Success: %s", value as Boolean)
            8 -> Timber.e(value as CommandError)
            5 -> DialogUtil.showBoostContextualError(value as CommandError, true)
            14 -> DialogUtil.showError(value as CommandError)
            // In each branch of this shape, the loading dialog is closed before the error is
            // reported; 23 passes only the error's message text to the dialog helper.
            23 -> { LoadingDialog.close(); DialogHelper.showErrorDialog((value as CommandError).message) }
            25 -> { LoadingDialog.close(); ToastUtil.showError(value as CommandError) }
            26 -> { LoadingDialog.close(); DialogUtil.showError(value as CommandError) }
            27 -> { }
            // Same as 26, except that a DialogErrorCallback built with 1 is given to the error
            // dialog.
            15 -> { LoadingDialog.close(); DialogUtil.showError((value as CommandError), DialogErrorCallback(1)) }
            28 -> { LoadingDialog.close(); DialogUtil.showError((value as CommandError)) }
            24 -> { LoadingDialog.close(); DialogUtil.showError((value as CommandError)) }
            // Unlike the other branches that close the dialog, this one expects a FlexSpace and
            // opens the locked-content screen for it instead of reporting an error.
            22 -> (value as FlexSpace).let { space -> LoadingDialog.close(); FragmentNavigator.showFragment(LockedContentFragment.newInstance(space)) }
            else -> { LoadingDialog.close(); ToastUtil.showError(value as CommandError) }
        }
    }
}
