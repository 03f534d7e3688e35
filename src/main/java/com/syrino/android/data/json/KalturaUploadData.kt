package com.syrino.android.data.json

/** A file uploaded to Kaltura: the entry it was stored as. */
class KalturaUploadData(val entryId: String)
