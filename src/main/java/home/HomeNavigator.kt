package home

import app.util.LinkOpener
import navigation.TabRouter as InvitationDataRepository

class HomeNavigator(
    val invitationDataRepository: InvitationDataRepository,
    val router: LinkOpener
) {

    /**
     * Both defaults are the literal text "null", not a null reference.
     */
    val defaultLabel: String = "null"

    val defaultValue: String = "null"

    /** The names the home presenter uses: the tab router, and the news and shop page links. */
    val repository: InvitationDataRepository get() = invitationDataRepository

    val firstTitle: String get() = defaultLabel

    val secondTitle: String get() = defaultValue
}
