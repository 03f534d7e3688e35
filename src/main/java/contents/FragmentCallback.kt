package contents

import com.syrino.android.app.callbacks.MNConsumer
import com.syrino.android.features.course.screens.TableOfContentsFragment

/** The backend took the table of contents as seen ([kind] 1): the fragment's space is marked so. */
class FragmentCallback(val fragment: TableOfContentsFragment, val kind: Int) : MNConsumer<Any?> {
    override fun acceptThrows(value: Any?) {
        fragment.isSeen = true
    }
}
