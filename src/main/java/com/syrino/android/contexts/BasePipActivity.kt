package com.syrino.android.contexts

import androidx.appcompat.app.AppCompatActivity

/** An activity that can go on in picture-in-picture. */
open class BasePipActivity : AppCompatActivity()
