package com.syrino.android.ui.components.recycler

import android.content.Context
import android.content.res.ColorStateList
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.syrino.android.ui.views.SpinnerView

/** The row at the end of a list that is still loading: a spinner. */
class LoadingViewHolder(context: Context) : RecyclerView.ViewHolder(SpinnerView(context)) {
    fun setSpinnerColor(color: SpinnerView.Color) = apply {
        (itemView as SpinnerView).indeterminateTintList = ColorStateList.valueOf(color.argb)
    }

    fun setSpinnerSize(dp: Int) = apply {
        itemView.layoutParams = RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, (dp * itemView.resources.displayMetrics.density).toInt())
    }
}
