package com.syrino.android.features.webui

import android.net.Uri
import com.syrino.android.app.managers.AppConfig
import com.syrino.android.app.models.spaces.api.OwnableSpace

/** Builds the address of a web UI page: in a space, which page, with which query parameters. */
class WebUiNavigator private constructor(private var path: String) {
    private val query = mutableMapOf<String, String>()

    val url: String
        get() = Uri.parse(AppConfig.apiBaseUrl + path).buildUpon().apply { query.forEach { (k, v) -> appendQueryParameter(k, v) } }.build().toString()

    fun editArticle(postId: Long) = apply { path += "/posts/$postId/edit" }

    fun withQueryParameters(parameters: Map<String, String>) = apply { query += parameters }

    companion object {
        @JvmStatic
        fun inSpace(space: OwnableSpace) = WebUiNavigator("/web/spaces/${space.id}")
    }
}
