package com.syrino.android.contexts

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.syrino.android.R

class MainActivity : AppCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        MBApplication.mainActivity = this
        setContentView(R.layout.activity_main)
    }
}
