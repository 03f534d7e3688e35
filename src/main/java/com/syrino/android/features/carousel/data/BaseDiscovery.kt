package com.syrino.android.features.carousel.data

/** A discovery carousel (members, spaces ...); its "more" goes to moreLink. */
open class BaseDiscovery(val moreLink: String)
