package callbacks

import com.syrino.android.app.callbacks.MNConsumer
import timber.log.Timber

/** Hears whether a device permission was granted; [kind] names the request (29: the avatar prompt's camera). */
class PermissionCallback(val kind: Int) : MNConsumer<Boolean> {
    override fun acceptThrows(value: Boolean) {
        Timber.d("Permission request %d granted: %s", kind, value)
    }
}
