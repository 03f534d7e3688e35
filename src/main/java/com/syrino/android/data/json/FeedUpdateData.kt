/*
 * A feed update that carries only the id of its space.
 */
package com.syrino.android.data.json

class FeedUpdateData(val spaceId: Long)
