/*
 * Builds a bundle list's query string: each with-method sets one key and returns this so calls
 * chain, and toQuery joins pairs as key=value with & in insertion order.
 */
package com.syrino.android.data.models.query

import com.syrino.android.data.json.finance.BundleThinData
import java.io.Serializable

/** Which bundles a bundle list asks for, as the request's query. */
class BundleQueryOptions : Serializable {
    private val query = linkedMapOf<String, String>()

    /**
     * Calling it again replaces the value but keeps the key's first position; ids 3 and 5 give
     * space_ids=3,5.
     */
    fun withSpaceIds(vararg ids: Long) = apply { query["space_ids"] = ids.joinToString(",") }

    fun withFlexSpaceTypes() = apply { query["flex_space_types"] = "true" }

    fun withInternalBundles() = apply { query["internal"] = "true" }

    fun withSupportedGateTypes(types: List<BundleThinData.GateType>) = apply { query["gate_types"] = types.joinToString(",") }

    fun toQuery() = query.entries.joinToString("&") { "${it.key}=${it.value}" }
}
