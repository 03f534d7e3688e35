/*
 * Stores the collection link attachment root given to bind, with no inflate method and no child
 * lookups.
 */
package com.syrino.android.databinding

import android.view.View

/** View binding of layout/component_collection_link_attachment.xml. */
class ComponentCollectionLinkAttachmentBinding private constructor(val root: View) {
    companion object {
        @JvmStatic
        fun bind(view: View) = ComponentCollectionLinkAttachmentBinding(view)
    }
}
