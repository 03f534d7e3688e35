/*
 * Turns the About Me questions fetch into a SimpleResult, so a CommandError from the service
 * becomes a Failure and is not thrown to the caller.
 */
package com.syrino.android.features.aboutmegenerator.usecases

import com.syrino.android.app.network.CommandError
import com.syrino.android.data.result.SimpleResult
import com.syrino.android.features.aboutmegenerator.data.AboutMeQuestions
import com.syrino.android.features.aboutmegenerator.service.AboutMeServiceImpl

/** Fetches the About Me questions as a SimpleResult. */
class GetAboutMeQuestionsImpl(private val service: AboutMeServiceImpl) {
    /**
     * Any exception that is not a CommandError still propagates to the caller.
     */
    suspend operator fun invoke(): SimpleResult<AboutMeQuestions> = try {
        SimpleResult.Success(service.getAboutMeQuestions())
    } catch (error: CommandError) {
        SimpleResult.Failure(error)
    }
}
