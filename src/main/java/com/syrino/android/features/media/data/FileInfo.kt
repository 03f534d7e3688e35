package com.syrino.android.features.media.data

/** A file the member picked on the device. */
typealias FileInfo = LocalFileInfo
