package tasks

import com.syrino.android.features.live.components.GlobalLiveGalleryComponent

/** Run on the UI thread (kind 26): the live gallery redraws the room at index, or every room when index is null. */
class TaskRunnable(val gallery: GlobalLiveGalleryComponent, val index: Int?, val kind: Int) : () -> Unit {
    override fun invoke() {
        if (index == null) gallery.componentAdapter.notifyDataSetChanged() else gallery.componentAdapter.notifyItemChanged(index)
    }
}
