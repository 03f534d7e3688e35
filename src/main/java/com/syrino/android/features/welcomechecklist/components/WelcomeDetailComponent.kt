package com.syrino.android.features.welcomechecklist.components

/** The welcome checklist's detail card. */
class WelcomeDetailComponent {
    val model: Any = WelcomeDetailModel()
}
