package com.qualeren.keyboard.livescore

import com.calsara.keyboard.Device
import com.jalbedor.keyboard.R
import keystore.AndroidKeyStoreProvider
import org.junit.AfterClass
import org.junit.Assert.assertNotNull
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import server.StandInServers
import java.nio.file.Files

@RunWith(RobolectricTestRunner::class)
// Its own sandbox (a key no class has): the app initialises once per process.
@Config(sdk = [35], instrumentedPackages = ["sandbox.LiveScoreCardTest"])
/**
 * The toolbar's live-score button opens the card with the fixtures the scores service serves (the stand-in
 * on the servers setting; opened offline, once the network is back), and a goal the scores socket pushes changes the
 * live match's score on the card.
 */
class LiveScoreCardTest {

    @Test
    fun theLiveScoreButtonShowsTheServedFixturesAndAPushedGoal() {
        val app = RuntimeEnvironment.getApplication()
        Device.online(app)
        val root = Device.window(Device.startKeyboard(Device.field()))
        fun card() = Device.texts(root).joinToString(" ")

        // Offline, the user taps the live-score button of the toolbar: the card says it is offline.
        Device.offline(app)
        Device.tap(root, "livescore")
        val offline = app.getString(R.string.mocha_livescore_no_network_error)
        assertNotNull("no offline message: ${card()}", Device.waitFor { Device.shown(root, offline) })

        // Back online, the message goes for the served fixtures: the match in play with its score, and the next cup match.
        Device.online(app)
        assertNotNull("no fixtures: ${card()}", Device.waitFor { card().takeIf { offline !in it && "Riverton FC 1 - 0 Harbour Athletic" in it && "County Cup" in it } })
        // The scores socket pushes the away side's goal in the 71st minute.
        assertNotNull("no pushed goal: ${card()}", Device.waitFor { card().takeIf { "Riverton FC 1 - 1 Harbour Athletic" in it && "71'" in it } })
    }

    companion object {
        private lateinit var servers: StandInServers

        /** The device's key store, and the app's servers on this machine (the servers setting). */
        @JvmStatic @BeforeClass fun device() { AndroidKeyStoreProvider.install(); servers = StandInServers(8790, Files.createTempDirectory("livescore").toFile()) }

        @JvmStatic @AfterClass fun stop() = servers.stop()
    }
}
