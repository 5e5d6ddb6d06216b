/*
 * Pairs prompt text with a fixed action name; each subclass supplies spellcheck, rephrase or
 * translate.
 */
package assist

sealed class AssistPrompt(
    val prompt: String,
    val action: String,
) {
    class SpellcheckPrompt(prompt: String) : AssistPrompt(prompt, "spellcheck")
    class RephrasePrompt(prompt: String) : AssistPrompt(prompt, "rephrase")
    class TranslatePrompt(prompt: String) : AssistPrompt(prompt, "translate")
}
