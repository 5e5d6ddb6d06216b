package app.chat

import analytics.AnalyticsLogger
import android.app.Application
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Handler
import android.os.Looper
import android.view.MotionEvent
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LifecycleRegistry
import app.analytics.AnalyticsHelper
import app.analytics.AnalyticsTracker
import app.analytics.DefaultEventsSender
import app.analytics.LifecycleObserver
import app.db.SharedHolders as SharedUtils
import app.keyboard.setup.AppComponent
import app.keyboard.ui2.KeyboardComponent
import app.keyboard.ui2.KeyboardEditor
import app.keyboard.ui2.KeyboardViews
import app.keyboard.ui2.LifecycleObserverRegistry
import app.keyboard.ui2.MonetizationConfig
import app.keyboard.ui2.Navigator
import app.keyboard.ui2.ToolbarHandler
import app.themes2.ThemeAttributes
import app.themes2.ThemeStoreContract
import app.util.LinkOpener
import app.variant.TestVariant
import com.calsara.keyboard.CalsaraApplication
import com.calsara.keyboard.Device
import com.jalbedor.garmeria.presentation.button.GarmeRiaButtonAdapter
import com.jalbedor.garmeria.presentation.chat.GarmeRiaChatView
import com.qualeren.keyboard.framework.kbconfig.KeyboardToolbarButton
import com.qualeren.keyboard.inputmethod.latin.databinding.MochaGarmeRiaViewBinding
import com.qualeren.sdk.internal.framework.api.BaseUrls
import garmeria.di.GarmeRiaComponentImpl
import jalbedor.chat.ChatAdapter
import java.lang.reflect.Proxy
import java.nio.file.Files
import keystore.AndroidKeyStoreProvider
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowNetworkCapabilities
import server.StandInServers

/**
 * The assistant chat opened from the toolbar's assistant button: a prompt typed into the
 * chat's field and sent shows up in the chat with the assistant's reply after it, and the field is emptied;
 * in the keyboard, a swipe on the list after the send shows them with the reply's actions.
 */
@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35], application = Application::class)
class GarmeRiaScreenTest {
    private val servers = StandInServers(0, Files.createTempDirectory("garmeria").toFile())
    private val context = RuntimeEnvironment.getApplication()
    private var page: ToolbarHandler? = null
    private var shown: View? = null

    /** An interface whose calls [answer] serves; the others return nothing (0, false, null). */
    private inline fun <reified T> fake(crossinline answer: (String, Array<Any?>) -> Any? = { _, _ -> null }): T =
        Proxy.newProxyInstance(T::class.java.classLoader, arrayOf(T::class.java)) { _, method, args ->
            answer(method.name, args ?: emptyArray()) ?: when (method.returnType) {
                Int::class.javaPrimitiveType -> 0
                Boolean::class.javaPrimitiveType -> false
                Long::class.javaPrimitiveType -> 0L
                Float::class.javaPrimitiveType -> 0f
                else -> null
            }
        } as T

    @After
    fun stop() {
        page?.onHide()
        servers.stop()
        BaseUrls.servers = null
    }

    @Test
    fun sentPromptIsShownWithTheReply() {
        BaseUrls.servers = "http://127.0.0.1:${servers.http.address.port}/"
        // The device is online (Robolectric's default network lacks the internet capability).
        val cm = context.getSystemService(ConnectivityManager::class.java)!!
        val caps = ShadowNetworkCapabilities.newInstance()
        shadowOf(caps).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
        shadowOf(cm).setNetworkCapabilities(cm.activeNetwork, caps)
        val owner = object : LifecycleOwner {
            private val registry = LifecycleRegistry(this)
            override fun getLifecycle() = registry
        }
        val logger = AnalyticsTracker(
            context, AnalyticsHelper(context, MonetizationConfig("test", TestVariant.CONTROL, null)),
            DefaultEventsSender(context), LifecycleObserver(owner.lifecycle), AnalyticsLogger(),
            Handler(Looper.getMainLooper()),
        )
        val attributes = fake<ThemeAttributes>()
        val themes = fake<ThemeStoreContract> { name, _ -> if (name == "getThemeAttributes") attributes else null }
        val app = fake<AppComponent> { name, _ ->
            when (name) {
                "getContext" -> context
                "getLogger" -> logger
                "getImageLoader" -> themes
                "getDispatcher" -> LinkOpener(context)
                else -> null
            }
        }
        val navigator = fake<Navigator> { name, args ->
            when (name) {
                "navigateTo" -> (args[0] as ToolbarHandler).also { page = it }.onShow()
                "currentPage" -> page
                else -> null
            }
        }
        val views = fake<KeyboardViews> { name, args -> if (name == "showView") shown = args[0] as View; null }
        val keyboard = fake<KeyboardComponent> { name, _ ->
            when (name) {
                "getViewsHandler" -> views
                "getNavigator" -> navigator
                "getEditor" -> fake<KeyboardEditor>()
                "getLifecycleOwner" -> fake<LifecycleObserverRegistry>()
                else -> null
            }
        }
        SharedUtils.garmeRiaComponent = GarmeRiaComponentImpl(app, keyboard)

        // The toolbar's assistant button opens the chat over the keys.
        val button = GarmeRiaButtonAdapter().create(
            context, keyboard, KeyboardToolbarButton(0, "garmeria", null, false, null, null, null)
        )
        button.onAction()
        val screen = page as GarmeRiaScreen
        val binding: MochaGarmeRiaViewBinding = screen.binding
        assertEquals(binding.root, shown)

        // The user types once the chat shows its welcome rows (the first topic is seeded as the screen opens).
        val shownBy = System.currentTimeMillis() + 10_000
        while (screen.adapter.currentList.none { it is ChatItem.MessageItem } && System.currentTimeMillis() < shownBy) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
        binding.inputField.setText("What is a keyboard")
        binding.inputField.onEditorAction(EditorInfo.IME_ACTION_SEND)
        // The stand-in server's completion repeats the prompt's latest message: the one typed.
        val reply = { text: String -> text == "You said \"What is a keyboard\": 4 words." }
        val deadline = System.currentTimeMillis() + 20_000
        while (screen.adapter.currentList.none { it is ChatItem.MessageItem && reply(it.message.text) } &&
            System.currentTimeMillis() < deadline
        ) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
        val texts = screen.adapter.currentList.filterIsInstance<ChatItem.MessageItem>().map { it.message.text }
        // The reply follows its prompt (the latest rows, where the list scrolls to).
        assertTrue(texts.toString(), "What is a keyboard" in texts && texts.indexOfFirst(reply) == texts.indexOf("What is a keyboard") + 1)
        assertEquals("", binding.inputField.text.toString())
    }

    @Test
    // The app in the keyboard (the manifest's application), in its own sandbox: it initialises once per process.
    // The device's graphics: the keys' view takes its drawables' padding, as on a device.
    @Config(application = CalsaraApplication::class, instrumentedPackages = ["sandbox.GarmeRiaScreenTest"])
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    fun inTheKeyboardASwipeAfterTheSendShowsTheReplyWithItsActions() {
        val servers = StandInServers(8790, Files.createTempDirectory("garmeria").toFile())
        try {
            val app = RuntimeEnvironment.getApplication()
            Device.enableKeyboard(app)
            Device.online(app)
            val ime = Device.startKeyboard(Device.field())
            val root = Device.window(ime)
            Device.tap(root, "More")
            Device.tap(root, "Assistant", clickable = true)
            Device.until { "Type a question below" in Device.texts(root) }
            // The user taps the chat's field, types a question on the keys and sends it with the enter key.
            Device.views(root).filterIsInstance<EditText>().first { it.id == com.jalbedor.keyboard.R.id.input_field }.requestFocus()
            Device.type(ime, "why\n")
            val list = Device.views(root).filterIsInstance<GarmeRiaChatView>().first()
            Device.until(20_000) { (list.adapter as ChatAdapter).currentList.any { it is ChatItem.MessageItem && it.message.text.startsWith("You said") } }
            // A quick drag up on the list, as a finger does.
            listOf(MotionEvent.ACTION_DOWN, MotionEvent.ACTION_MOVE, MotionEvent.ACTION_MOVE, MotionEvent.ACTION_UP).forEachIndexed { i, action ->
                list.dispatchTouchEvent(MotionEvent.obtain(0, i * 25L, action, 10f, -100f * i, 0))
            }
            Device.until { "Regenerate" in Device.texts(root) }
            val shown = Device.texts(root)
            assertTrue(shown.toString(), shown.any { it.startsWith("You said") } && "Copy" in shown && "Paste" in shown && "Regenerate" in shown)
        } finally {
            servers.stop()
        }
    }

    companion object {
        /** The device's key store, which the app in the keyboard opens as it starts. */
        @JvmStatic @BeforeClass fun device() = AndroidKeyStoreProvider.install()
    }
}
