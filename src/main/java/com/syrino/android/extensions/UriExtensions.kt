package com.syrino.android.extensions

import android.content.ContentResolver
import android.net.Uri

// The size in bytes of the file at this uri.
fun Uri.targetFileSize(resolver: ContentResolver) = resolver.openAssetFileDescriptor(this, "r")!!.use { it.length }
