package aicompletionjobs

import com.syrino.android.features.ai.screens.AiChatCompletionYesNoFragment
import kotlinx.coroutines.CoroutineScope

/** Asks the AI chat completion for a yes or no to the prompt and input, and shows it. */
class AiChatCompletionYesNoJob(
    private val fragment: AiChatCompletionYesNoFragment,
    private val systemPrompt: String,
    private val userInput: String,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        fragment.showAnswer(chatCompletionAnswer("/yes_no", mapOf("system_prompt" to systemPrompt, "user_input" to userInput)))
    }
}
