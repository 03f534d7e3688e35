package pendingassets

import com.syrino.android.app.callbacks.MNAction
import com.syrino.android.data.json.AssetData
import com.syrino.android.features.content.shared.data.BaseDraft

/** An asset that was uploading when the draft was made has arrived: it joins the draft. */
class PendingAssetAction(val draft: BaseDraft, val asset: AssetData) : MNAction {
    override fun runThrows() {
        draft.imageAssets.add(asset)
        draft.notifyAssetChange()
    }
}
