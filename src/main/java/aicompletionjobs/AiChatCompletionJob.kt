package aicompletionjobs

import com.syrino.android.app.network.CommandError
import com.syrino.android.app.network.NetworkPresenter
import com.syrino.android.features.ai.screens.AiChatCompletionFragment
import kotlinx.coroutines.CoroutineScope

/** Asks the AI chat completion for an answer to the prompt and input, at most tokenCount tokens long when given, and shows it. */
class AiChatCompletionJob(
    private val fragment: AiChatCompletionFragment,
    private val systemPrompt: String,
    private val userInput: String,
    private val tokenCount: Int?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        fragment.showAnswer(chatCompletionAnswer("", mapOf("system_prompt" to systemPrompt, "user_input" to userInput, "max_tokens" to tokenCount)))
    }
}

// The completion of kind as text, or the request's error message when it fails; each AI job shows this.
internal suspend fun chatCompletionAnswer(kind: String, body: Map<String, Any?>) = try {
    NetworkPresenter.getAiChatCompletion(kind, body).toString()
} catch (e: CommandError) {
    e.message.orEmpty()
}
