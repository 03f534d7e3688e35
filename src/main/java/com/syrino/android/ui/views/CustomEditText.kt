package com.syrino.android.ui.views

import android.content.Context
import androidx.appcompat.widget.AppCompatEditText

/** The app's text input. */
class CustomEditText(context: Context) : AppCompatEditText(context)
