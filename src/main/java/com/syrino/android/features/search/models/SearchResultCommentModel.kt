package com.syrino.android.features.search.models

import com.syrino.android.data.json.CommentData

/** A comment found by search. */
class SearchResultCommentModel(val commentData: CommentData)
