package filters

import com.qualeren.sdk.internal.framework.database.TriggerEntity
import org.threeten.bp.LocalDateTime

/**
 * The adverts' rate limit: a trigger is eligible unless it was displayed less than its
 * rateLimitMinutes ago.
 */
internal class ViewsHandler {
    fun isEligible(trigger: TriggerEntity): Boolean {
        val lastDisplayed = trigger.lastDisplayed ?: return true
        return !LocalDateTime.now().isBefore(lastDisplayed.plusMinutes(trigger.rateLimitMinutes.toLong()))
    }
}
