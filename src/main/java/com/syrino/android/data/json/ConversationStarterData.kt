/*
 * A conversation starter that holds only its text, which is never null.
 */
package com.syrino.android.data.json

class ConversationStarterData(val text: String)
