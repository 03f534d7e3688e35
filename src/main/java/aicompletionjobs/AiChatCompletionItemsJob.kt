package aicompletionjobs

import com.syrino.android.features.ai.screens.AiChatCompletionItemsFragment
import kotlinx.coroutines.CoroutineScope

/** Asks the AI chat completion for itemCount items for the prompt and input, and shows them. */
class AiChatCompletionItemsJob(
    private val fragment: AiChatCompletionItemsFragment,
    private val systemPrompt: String,
    private val userInput: String,
    private val itemCount: Int,
    private val tokenCount: Int?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        fragment.showAnswer(chatCompletionAnswer("/items", mapOf("system_prompt" to systemPrompt, "user_input" to userInput, "item_count" to itemCount, "max_tokens" to tokenCount)))
    }
}
