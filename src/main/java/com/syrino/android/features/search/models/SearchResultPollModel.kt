package com.syrino.android.features.search.models

import com.syrino.android.data.json.PostData

/** A poll found by search. */
class SearchResultPollModel(val pollData: PostData)
