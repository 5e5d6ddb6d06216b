// Stand-in for the IAB Open Measurement SDK (OM SDK for Android, partner build "adsbynimbus"); the registry here does not serve it.
// Helper that puts a script into ad markup at the first matching tag outside HTML comments
// (name chosen from its use; the SDK does this inside its ScriptInjector).
package com.iab.omid.library.adsbynimbus

import java.util.regex.Pattern

object HtmlScriptInserter {
    @JvmField val HEAD_OPEN: Pattern = Pattern.compile("<\\s*head(\\s[^>]*)?>", Pattern.CASE_INSENSITIVE)
    @JvmField val HEAD_CLOSE: Pattern = Pattern.compile("<\\s*/\\s*head\\s*>", Pattern.CASE_INSENSITIVE)
    @JvmField val BODY_OPEN: Pattern = Pattern.compile("<\\s*body(\\s[^>]*)?>", Pattern.CASE_INSENSITIVE)
    @JvmField val BODY_CLOSE: Pattern = Pattern.compile("<\\s*/\\s*body\\s*>", Pattern.CASE_INSENSITIVE)
    @JvmField val HTML_OPEN: Pattern = Pattern.compile("<\\s*html(\\s[^>]*)?>", Pattern.CASE_INSENSITIVE)
    @JvmField val HTML_CLOSE: Pattern = Pattern.compile("<\\s*/\\s*html\\s*>", Pattern.CASE_INSENSITIVE)
    @JvmField val DOCTYPE: Pattern = Pattern.compile("<!doctype[^>]*>", Pattern.CASE_INSENSITIVE)

    /** Writes [html] with [script] right after the first [tag] into [out]; false when there is none. */
    @JvmStatic
    fun insertAfter(html: String, out: StringBuilder, tag: Pattern, script: String, comments: Array<IntArray>): Boolean =
        insert(html, out, tag, script, comments, after = true)

    /** Writes [html] with [script] right before the first [tag] into [out]; false when there is none. */
    @JvmStatic
    fun insertBefore(html: String, out: StringBuilder, tag: Pattern, script: String, comments: Array<IntArray>): Boolean =
        insert(html, out, tag, script, comments, after = false)

    private fun insert(
        html: String,
        out: StringBuilder,
        tag: Pattern,
        script: String,
        comments: Array<IntArray>,
        after: Boolean,
    ): Boolean {
        val matcher = tag.matcher(html)
        while (matcher.find()) {
            val start = matcher.start()
            // comments holds [start of "<!--", start of "-->"] pairs
            if (comments.any { start >= it[0] && start < it[1] + 3 }) continue
            val at = if (after) matcher.end() else start
            out.append(html, 0, at).append(script).append(html, at, html.length)
            return true
        }
        return false
    }
}
