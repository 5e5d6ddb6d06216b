/*
 * Assembles a KeyboardModule for a given keyboard component. The app-wide component must already
 * be set in AppComponent.Holder, because privateInstance is lateinit and reading it before it is
 * set throws. Every other input comes from CollectionUtils2.component. Its config provider, host
 * and vibes database together feed the emoji repository that goes into the module.
 */
package app.keyboard.di

import androidx.activity.ComponentActivity
import app.emoji.EmojiSearchDatabases
import app.emoji.MochaEmojiRepo
import app.keyboard.setup.AppComponent
import app.keyboard.setup.context
import app.keyboard.ui2.KeyboardComponent
import app.keyboard.collections.CollectionUtils2

interface KeyboardPresenterModule {

    object Provider {

        fun createKeyboardPresenter(
            keyboardComponents: KeyboardComponent
        ): KeyboardModule {
            val appComponent = AppComponent.Holder.privateInstance
            val configComponent = CollectionUtils2.component

            val vibeRepo = configComponent.createHelper()
            // context is the config provider's value and ctx is the host's Android context.
            // MochaEmojiRepo takes both, in that order.
            val context = configComponent.configProvider.get()
            val host = configComponent.host
            val ctx = host.context
            val db = configComponent.vibesDbProvider.get()
            // The pack summaries from the vibes database and search databases built over the
            // host's context are what MochaEmojiRepo searches and summarises from.
            val summary = db.packSummaries()
            val databases = EmojiSearchDatabases(host.context)
            val repo = MochaEmojiRepo(context, ctx, summary, databases)

            return KeyboardModule(
                ComponentActivity(),
                appComponent,
                keyboardComponents,
                vibeRepo,
                repo
            )
        }

    }

}
