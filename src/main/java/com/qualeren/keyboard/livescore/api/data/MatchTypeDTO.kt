/*
 * Lists the values that the type field of a LiveMatchDTO can take.
 */
package com.qualeren.keyboard.livescore.api.data

enum class MatchTypeDTO {
    SUBSCRIBE,
    SUBSCRIBED,
    MATCH_SUMMARY,
    MATCH_UPDATE,
    MATCH_EVENT,
    PONG
}
