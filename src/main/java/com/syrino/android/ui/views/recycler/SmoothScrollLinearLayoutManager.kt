package com.syrino.android.ui.views.recycler

import android.content.Context
import androidx.recyclerview.widget.LinearLayoutManager

/** A vertical or horizontal list (orientation) whose scrolls to a row glide; speed is not read. */
class SmoothScrollLinearLayoutManager(context: Context, orientation: Int, speed: Int) : LinearLayoutManager(context, orientation, false)
