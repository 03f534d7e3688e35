package uploads

import com.syrino.android.app.callbacks.MNConsumer
import com.syrino.android.data.json.KalturaUploadData

/** Takes the uploaded file once its upload succeeded. */
fun interface UploadResultConsumer : MNConsumer<KalturaUploadData>
