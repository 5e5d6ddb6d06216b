package home

import app.util.LinkOpener
import invitations.InvitationDataRepository

class HomeNavigator(
    val invitationDataRepository: InvitationDataRepository,
    val router: LinkOpener
) {

    /**
     * Both defaults are the literal text "null", not a null reference.
     */
    val defaultLabel: String = "null"

    val defaultValue: String = "null"
}
