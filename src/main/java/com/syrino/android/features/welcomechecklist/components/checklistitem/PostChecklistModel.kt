package com.syrino.android.features.welcomechecklist.components.checklistitem

import com.syrino.android.data.json.PostData

/** A welcome checklist item that opens a post. */
class PostChecklistModel(val post: Post) {
    class Post(val postData: PostData)
}
