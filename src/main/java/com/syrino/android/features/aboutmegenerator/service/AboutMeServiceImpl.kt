package com.syrino.android.features.aboutmegenerator.service

import com.syrino.android.app.network.NetworkPresenter

/** The About Me generator's backend calls. */
class AboutMeServiceImpl {
    suspend fun getAboutMeQuestions() = NetworkPresenter.getAboutMeQuestions()
}
