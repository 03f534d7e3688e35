package com.syrino.android.features.feed.models

import com.syrino.android.data.json.ChoiceData
import com.syrino.android.data.json.PostData

/** A poll post as the feed shows it: its choices, and whether members see who answered what. */
class PollCard(post: PostData, val choices: Choices, val areAnswersPublic: Boolean) : PostCard(post) {
    class Choices(val rawDataList: List<ChoiceData>) : java.io.Serializable
}
