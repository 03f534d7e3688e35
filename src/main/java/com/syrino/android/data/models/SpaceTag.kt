package com.syrino.android.data.models

import com.syrino.android.app.models.strings.MNString
import java.io.Serializable

/** The tag naming the space that a post or event is in. */
class SpaceTag(val name: MNString) : Serializable {
    var id = 0L
}
