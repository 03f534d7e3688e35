package com.syrino.android.features.search.models

import com.syrino.android.data.json.PostData

/** A post found by search (an article or a simple post). */
class SearchResultPostModel(val postData: PostData)
