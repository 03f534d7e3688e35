package com.syrino.android.features.aboutmegenerator.data

/** The questions the About Me generator asks. */
class AboutMeQuestions(val questions: List<String> = emptyList())
