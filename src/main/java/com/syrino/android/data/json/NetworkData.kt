/*
 * Holds a network as the backend gives it: id, name, primary custom field and theme must be
 * present, and every other field is optional, falling back to null or false when absent.
 */
package com.syrino.android.data.json

import com.syrino.android.data.json.finance.BundleData
import com.syrino.android.data.json.space.CustomLinkData

class NetworkData(val id: Long, val name: String, val primaryCustomField: CustomFieldData, val theme: ThemeData,
    // "public", "private" or "secret"
    val privacy: String? = null, val paid: Boolean = false, val sso: Boolean = false,
    val hasPrivateCustomFields: Boolean = false, val featureFlags: List<String>? = null, val subtitle: String? = null, val lightAvatarUrl: String? = null,
    val externalTermsUrl: String? = null, val darkAvatarUrl: String? = null, val bundle: BundleData? = null,
    val ssoAvatarLocked: Boolean = false, val ssoUseInternalBrowser: Boolean = false, val ssoAuthenticationUrl: String? = null,
    val customLinks: List<CustomLinkData>? = null)
