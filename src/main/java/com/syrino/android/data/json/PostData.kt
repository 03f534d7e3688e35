package com.syrino.android.data.json

import com.syrino.android.app.models.strings.MNString
import com.syrino.android.data.models.SpaceTag
import java.io.Serializable
import com.syrino.android.app.models.spaces.Spaces
import com.syrino.android.app.models.spaces.api.FlexSpace

/** A post as the backend gives it; type is e.g. "post", "event", "article". */
open class PostData(val id: Long, val type: String, val spaceId: Long = 0, val authorId: Long = 0, val shareUrl: String = "", val createdAt: Long = 0, val predictedCompletionTime: Long = 0) : Serializable {
    // The tag of the space the post is in.
    var spaceTag = SpaceTag(MNString.EMPTY)
    var mainImageUrl: String? = null
    var title: String? = null
    // An article's body, in HTML.
    var body: String? = null

    var promptType = ""
    // A poll's choices, and whether members see who gave which.
    var choices = emptyList<ChoiceData>()
    var areAnswersPublic = false
    // An event post's event repeats.
    var recurring = false
    var creatorOnlyRsvp = false

    // The space that the post is in.
    val owningSpaceTag get() = Spaces.cached[spaceId] ?: FlexSpace(spaceId)
}
