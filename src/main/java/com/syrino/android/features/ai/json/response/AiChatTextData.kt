package com.syrino.android.features.ai.json.response

/** Text the AI assistant wrote, as the backend gives it. */
class AiChatTextData(val text: String)
