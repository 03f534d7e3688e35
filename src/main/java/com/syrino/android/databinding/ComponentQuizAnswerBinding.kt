/*
 * Inflates component_quiz_answer or wraps an existing view, exposing only the root.
 */
package com.syrino.android.databinding

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.syrino.android.R

class ComponentQuizAnswerBinding private constructor(val root: View) {
    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean): ComponentQuizAnswerBinding {
            val root = inflater.inflate(R.layout.component_quiz_answer, parent, false)
            // Attaches only on request after unattached inflation. parent must be non-null then,
            // because of !!.
            if (attachToParent) parent!!.addView(root)
            return bind(root)
        }

        @JvmStatic
        fun bind(root: View) = ComponentQuizAnswerBinding(root)
    }
}
