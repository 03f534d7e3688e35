package com.syrino.android.features.hashtags.service

/** The backend's hashtag calls. */
class HashtagsServiceImpl
