/*
 * Consumes an MNOptional result by setting the shared flag, enabling and performing dismissal of
 * the dialog, then passing the value to the delegate; both cases run identical steps.
 */
package app.actions4

import com.syrino.android.app.callbacks.MNConsumer
import com.syrino.android.app.callbacks.MNOptional
import com.syrino.android.ui.dialogs.SmallDialog
import java.io.Serializable
import kotlin.jvm.internal.Ref

class DismissingConsumer(val flag: Ref.BooleanRef, val dialog: SmallDialog, val delegate: MNConsumer<Any>, val caseIndex: Int) : MNConsumer<Any>, Serializable {
	override fun acceptThrows(value: Any) {
		when(caseIndex) {
			0 -> {
				value as MNOptional<*>
				// The flag and the dismissal happen before the delegate runs, so the delegate sees
				// them already done.
				flag.element = true; dialog.enableDismiss(true); dialog.dismiss(); delegate.accept(value)
			}
			else -> {
				value as MNOptional<*>
				flag.element = true; dialog.enableDismiss(true); dialog.dismiss(); delegate.accept(value)
			}
		}
	}
}
