package com.syrino.android.data.json

/** An entry of a feed as the backend gives it: the post it shows. */
class FeedData(var post: PostData)
