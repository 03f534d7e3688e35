/*
 * A serializable callback for a GIF picker item. Case 0 marks the model as loaded. Any other case
 * marks the load as failed and makes the error icon visible.
 */
package app.ui.lambdas3

import com.syrino.android.app.callbacks.MNAction
import com.syrino.android.extensions.visible
import com.syrino.android.ui.components.GifPickerItemComponent

import java.io.Serializable

class GifPickerLoadAction(val component: GifPickerItemComponent, val caseIndex: Int) : MNAction, Serializable {
    override fun runThrows() {
        when (caseIndex) {
            0 -> {
                component.model.gifLoaded = true;
                return;
            }
            else -> {
                // Only the failure path touches a view. The success path changes the model flag
                // alone.
                component.model.failedToLoad = true;
                component.binding.errorLoadingIcon.visible(true);
                return;
            }
        }
    }
}
