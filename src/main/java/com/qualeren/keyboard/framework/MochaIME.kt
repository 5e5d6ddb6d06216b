/*
 * Extends the LatinIME service with a toolbar, views attached around the keys, emoji suggestions
 * and a lifecycle relay. Inner objects split the work: editor reads and writes the field through
 * the current input connection or a view's replacement, viewsHandler rewires the ConstraintLayout
 * input view with ConstraintSets, navigator tracks the one toolbar page shown, and toolbar lets
 * getToolbar callers force a state. Service callbacks are relayed on the main coroutine scope to
 * baseLifecycleListener and then to each registered KeyboardLifecycle. Clipboard and typing
 * callbacks set shared flags that updateToolbarState reads, and onComputeInsets derives insets
 * from the views flagged to adjust them.
 */
package com.qualeren.keyboard.framework

import android.animation.ValueAnimator
import android.content.ClipDescription
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.content.res.Configuration
import android.graphics.Color
import android.inputmethodservice.InputMethodService
import android.net.ConnectivityManager
import android.net.Network
import android.net.NetworkCapabilities
import android.net.NetworkRequest
import android.net.Uri
import android.os.Build
import android.text.InputType
import android.view.InflateException
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.accessibility.AccessibilityEvent
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.ExtractedTextRequest
import android.view.inputmethod.InputConnection
import android.widget.FrameLayout
import android.widget.TextView

import androidx.appcompat.widget.v0_2
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import androidx.core.view.children
import androidx.core.view.inputmethod.InputConnectionCompat
import androidx.core.view.inputmethod.InputContentInfoCompat
import androidx.emoji2.text.KeyboardTask

import analytics.AnalyticsEvent
import analytics.AnalyticsScreen
import analytics.KeyboardAnalytics

import basicplugin.BasicPlugin

import com.qualeren.keyboard.framework.toolbar.internal.ToolbarView
import com.qualeren.keyboard.inputmethod.compat.ViewOutlineProviderCompatUtils
import com.qualeren.keyboard.inputmethod.event.Event
import com.qualeren.keyboard.inputmethod.keyboard.DeleteKeyOnTouchListener
import com.qualeren.keyboard.inputmethod.keyboard.MainKeyboardView
import com.qualeren.keyboard.inputmethod.latin.Dictionary
import com.qualeren.keyboard.inputmethod.latin.LatinIME
import com.qualeren.keyboard.inputmethod.latin.SuggestedWordInfo
import com.qualeren.keyboard.inputmethod.latin.SuggestedWords
import com.qualeren.keyboard.inputmethod.latin.databinding.MochaGarmeRiaTooltipToolbarBinding
import com.qualeren.keyboard.inputmethod.latin.settings.Settings
import com.qualeren.keyboard.inputmethod.latin.settings.SettingsValues
import com.qualeren.sdk.MochaSdk
import com.qualeren.sdk.internal.orZero
import com.jalbedor.keyboard.R

import dependencies.DependenciesContainer
import dependencies.initializeComponents

import emoji.MochaEmojiProcessor
import emoji.VibesKeyboardComponent

import app.emoji.EmojiRepository

import ime.ImeHolder

import injection.ImeComponent
import injection.ImeComponentImpl
import injection.SdkComponent

import inputconnection.CustomInputConnection

import app.keyboard.ui2.AnimatedValueListener
import keyboardapi.AnimationEndListener
import app.keyboard.ui2.ClipboardChangeListener
import keyboardapi.InputTypeLists
import app.keyboard.ui2.KeyboardComponent
import app.keyboard.ui2.KeyboardEditor
import app.keyboard.ui2.KeyboardExtensions
import app.keyboard.ui2.KeyboardLifecycle
import app.keyboard.ui2.KeyboardViews
import app.keyboard.ui2.LifecycleObserverRegistry
import app.keyboard.ui2.Navigator
import app.keyboard.ui2.ServiceProvider
import app.keyboard.ui2.ServiceProviderStub
import app.keyboard.ui2.SizeChangedRegistry
import app.keyboard.ui2.SpaceBarTooltipState
import app.keyboard.ui2.Toolbar2 as Toolbar
import app.keyboard.ui2.ToolbarButton
import app.keyboard.ui2.ToolbarHandler

import gifs.providers.KeyboardConfigRepository

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch

import overlay.OverlayCallback
import overlay.OverlayPlugin

import preferencestore.PreferenceStore

import resourceprovider.ResourceProvider

import viewcontrol.ViewController

import java.util.Collections
import java.util.Locale
import java.util.concurrent.ConcurrentHashMap

/**
 * ServiceProvider is implemented by delegation to a ServiceProviderStub instance, while the
 * KeyboardComponent getters near the end of the class hand out the inner objects declared below.
 */
open class MochaIME : LatinIME(), KeyboardComponent, ServiceProvider by ServiceProviderStub() {

    private companion object {

        /**
         * Pixels added below the input view's height when onComputeInsets sets the touchable
         * region, so touches slightly under the view still reach it.
         */
        const val EXTENDED_TOUCHABLE_REGION_HEIGHT = 100
    }

    /** The keyboard's editor, which also watches the clipboard (ClipboardChangeListener). */
    abstract class KeyboardClipboardWatcher : app.keyboard.ui2.ClipboardWatcher(), KeyboardEditor {
        /**
         * Exposes the clipboard's first text item through getClipText; currentClipboardContent
         * itself is supplied by the concrete editor object below.
         */
        override fun getClipText(): String? = currentClipboardContent
    }

    /** The keyboard's views; [update] sets the content's height as an animation runs. */
    abstract class InputViewController : KeyboardViews {
        /**
         * Forwards straight to setToolbarHeight, so the same rules hold: a negative height throws,
         * and the first call after a detach re-anchors the toolbar to the content.
         */
        fun update(height: Int, adjustInsets: Boolean) = setToolbarHeight(height, adjustInsets)
    }

    /**
     * Holds the text subscription made in onStart; onStop disposes it.
     */
    private var compositeDisposable: io.reactivex.disposables.CompositeDisposable? = null

    /**
     * Receives the field text on each selection update and on a restart into the same field;
     * onStart subscribes through distinctUntilChanged, so identical text arriving twice refreshes
     * the toolbar only once.
     */
    private val textUpdatedSubject = io.reactivex.subjects.PublishSubject.create<CharSequence>()

    /**
     * Called with the field text by editor.notifyTextChanged; checkInitialToolbarState registers
     * updateToolbarState and onKeyPressed here.
     */
    internal val textTypeCallbacks: MutableList<(CharSequence) -> Unit> = ArrayList()

    /**
     * Set by attachFullScreenView and cleared by detachFullScreenView; while non-null,
     * onComputeInsets makes the whole input view touchable and onRefresh attaches it again to a
     * rebuilt input view.
     */
    private var fullScreenView: View? = null

    /**
     * Visible only while the wrapper from replaceKeyboardOverlay is attached, stretched over that
     * wrapper; detachKeyboardOverlay hides it again. initializeView throws if the layout lacks it.
     */
    lateinit var keyboardClickConsumer: View

    /**
     * Assigned in onCreate; the lazy plugins, the analytics hooks and every cast to
     * ImeComponentImpl read it, so none of them may run earlier.
     */
    internal lateinit var imeComponent: ImeComponent
    /**
     * Read from SdkComponent.component on every access rather than cached here.
     */
    internal val dependenciesContainer: DependenciesContainer
        get() = SdkComponent.component

    /**
     * Created in initializeView and handed the final insets at each return from onComputeInsets.
     */
    private lateinit var insetsUpdater: ViewOutlineProviderCompatUtils.InsetsUpdater
    /**
     * The root ConstraintLayout from initializeView; every attach method returns without adding
     * anything while it is null.
     */
    private var inputView: ConstraintLayout? = null
    /**
     * The FrameLayout wrapper made by replaceKeyboardOverlay, or null when the keys themselves are
     * the content; getKeyboardContent then falls back to keyboardView.
     */
    private var keyboardContent: View? = null

    /**
     * Found by id in initializeView and given the keyboard analytics there.
     */
    internal var keyboardView: MainKeyboardView? = null

    /**
     * The view placed by showOverlayView; while non-null, onComputeInsets makes the whole input
     * view touchable.
     */
    private var overlay: View? = null

    /**
     * While set by mockInputConnection, getCurrentInputEditorInfo returns this instead of the
     * framework's editor info.
     */
    private var replacedEditorInfo: EditorInfo? = null
    /**
     * Overrides what getCurrentInputConnection returns, so every write made by editor goes to the
     * replacing view until undoMockInputConnection clears it.
     */
    private var replacedInputConnection: InputConnection? = null
    private var _replacedInputConnectionView: View? = null
    val replacedInputConnectionView: View?
        get() = _replacedInputConnectionView
    /**
     * The toolbar view's state captured by initializeView before it looks up a new toolbar view;
     * onRefresh applies it last.
     */
    private var restoredToolbarState: Toolbar.ToolbarItem? = null

    /**
     * Each flag pairs with one of the views below; onComputeInsets counts that view's top only
     * while its flag is true, and each detach sets it back to false.
     */
    private var shouldAdjustInsetsByViewAboveKeyboard: Boolean = false
    private var shouldAdjustInsetsByViewAboveKeyboardContent: Boolean = false
    private var shouldAdjustInsetsByViewAboveToolbar: Boolean = false

    // A field, as ClipboardChangeListener (Java) sets it.
    @JvmField
    internal var showToolbarClipboard: Boolean = false

    /**
     * Replaced on every initializeView; code that may run before the first input view exists
     * checks isInitialized first, as checkInitialToolbarState does.
     */
    private lateinit var toolbarView: ToolbarView

    private lateinit var vibesKeyboardComponent: VibesKeyboardComponent

    /**
     * The views attached through viewsHandler, kept so onRefresh can attach each one again after
     * the input view is rebuilt.
     */
    private var viewAboveKeyboard: View? = null
    private var viewAboveKeyboardContent: View? = null
    private var viewAboveToolbar: View? = null
    private var viewBelowKeyboard: View? = null
    private var viewOverKeyboardAndToolbar: View? = null
    private var viewOverToolbar: View? = null

    /**
     * Backed by a ConcurrentHashMap key set; every dispatch iterates a toSet copy, so an observer
     * may add or remove observers while it is being called.
     */
    val lifecycleEventListeners: MutableSet<KeyboardLifecycle> =
        Collections.newSetFromMap(ConcurrentHashMap<KeyboardLifecycle, Boolean>())

    /**
     * When false and a panel wrapper is attached, onComputeInsets derives the top from the key
     * view instead of the toolbar's top; setToolbarHeight sets it.
     */
    private var shouldAdjustInsetsByToolbar = true
    /**
     * Default lets updateToolbarState pick the toolbar item from typing and clipboard; any other
     * value freezes the toolbar on that item. checkInitialToolbarState resets it per field and
     * toolbar.setState overwrites it.
     */
    private var forcedToolbarState: Toolbar.ToolbarItem = Toolbar.ToolbarItem.Default
    internal var toolbarButtons: List<ToolbarButton> = emptyList()
    /**
     * True from the first onStartInputView until onFinishInputView; it chooses between the full
     * start path and the restart paths.
     */
    private var isStarted = false

    /**
     * Built on first read, which happens while plugins is built during onCreate.
     */
    private val keyboardPlugins: Set<@JvmSuppressWildcards Any> by lazy {
        KeyboardExtensions.createKeyboardPlugins(this)
    }

    /**
     * Each callback gets the key code and output code; checkKeyEvent stops at the first one
     * returning true, and the key is then consumed. Filled through keysHandler.
     */
    private val keyPressedCallbacks: MutableSet<(code: Int, outputCode: Int) -> Boolean> =
        mutableSetOf()

    /**
     * MainScope uses the main dispatcher, so each launch here runs after the calling service
     * callback has returned, not inside it.
     */
    private val imeScope: CoroutineScope by lazy { MainScope() }

    /**
     * The EditorInfo of the previous onStartInputView, compared field by field on a restart.
     */
    private var currentEditorInfo: EditorInfo? = null

    /**
     * The KeyboardEditor handed out by getEditor; all its writes go through
     * currentInputConnection, so they follow a replacement set by mockInputConnection.
     */
    private val editor = object : KeyboardClipboardWatcher() {

        // Set true by onKeyPressed on typed text, and false on a clipboard change, on a clipboard
        // tap and on every callback add or remove; updateToolbarState reads it to choose between
        // the clipboard and batch items.
        override var textChanged = false

        // Lazy, so the clipboard listener is registered only on the first read of
        // currentClipboardContent, and only once.
        private val clipboardManager by lazy {
            (getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager).apply {
                addPrimaryClipChangedListener(clipboardListener)
            }
        }

        // Built with both this editor and the service, so it can reach showToolbarClipboard and
        // the text-getter callbacks.
        private val clipboardListener = ClipboardChangeListener(this, this@MochaIME)

        // Looks the service up afresh, so removing does not trigger the lazy registration above.
        fun removeClipboardListener() {
            (getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager)
                .removePrimaryClipChangedListener(clipboardListener)
        }

        // Asks the connection for extracted text on every read; yields an empty string when there
        // is no connection or the request returns null.
        override val text: CharSequence
            get() = currentInputConnection?.getExtractedText(ExtractedTextRequest(), 0)?.text ?: ""

        // Follows the current subtype, so it changes when the user switches language.
        override val currentLocale: Locale
            get() = currentSubtype.locale

        // Goes through the service's overridden getter, so it reflects a mocked connection's
        // editor info.
        override val currentInputEditorInfo: EditorInfo?
            get() = this@MochaIME.currentInputEditorInfo

        // The first item's text of the primary clip; null when there is no clip, no item, or the
        // item carries no text.
        override val currentClipboardContent: String?
            get() = clipboardManager.primaryClip?.let {
                if (it.itemCount > 0) {
                    it.getItemAt(0)?.text?.toString()
                } else {
                    null
                }
            }

        override fun addOnInputConnectionTextChangedCallback(
            callback: (CharSequence) -> Unit
        ) {
            // Adding or removing resets textChanged, so the batch item waits for the next typed
            // text to set it again.
            textChanged = false
            textTypeCallbacks.add(callback)
        }

        override fun removeOnInputConnectionTextChangedCallback(
            callback: (CharSequence) -> Unit
        ) {
            textChanged = false
            textTypeCallbacks.remove(callback)
        }

        // These go to the textCallbacks list of the ClipboardWatcher base; onStart registers
        // onClipboardChanged through here.
        override fun addOnInputConnectionTextGetterChangedCallback(
            callback: (text: String) -> Unit
        ) {
            textCallbacks.add(callback)
        }

        override fun removeOnInputConnectionTextGetterChangedCallback(
            callback: (text: String) -> Unit
        ) {
            textCallbacks.remove(callback)
        }

        override fun notifyTextChanged() {
            // Walks a copy, so a callback may remove itself or add another while the others are
            // being called.
            textTypeCallbacks.toList().forEach { it(text) }
        }

        // Sends rich content such as an image URI to the field; returns without committing when
        // there is no connection or no editor info.
        override fun commitContent(contentUri: Uri, mimeType: String, linkUri: Uri?) {
            val description = ClipDescription("", arrayOf(mimeType))
            val inputContentInfo = InputContentInfoCompat(contentUri, description, linkUri)
            val inputConnection = currentInputConnection ?: return
            val editorInfo = this@MochaIME.currentInputEditorInfo ?: return
            var flags = 0
            // From API 25 the read grant travels with the commit as a flag; older versions grant
            // read access to the target package directly beforehand.
            if (Build.VERSION.SDK_INT >= 25) {
                flags = flags or InputConnectionCompat.INPUT_CONTENT_GRANT_READ_URI_PERMISSION
            } else {
                grantUriPermission(editorInfo.packageName, contentUri, Intent.FLAG_GRANT_READ_URI_PERMISSION)
            }
            InputConnectionCompat.commitContent(inputConnection, editorInfo, inputContentInfo, flags, null)
        }

        // Replaces the whole field: the composing text is finished, everything before and after
        // the cursor is deleted, then the text is committed. Throws when there is no connection.
        override fun commitText(text: String) {
            currentInputConnection!!.apply {
                finishComposingText()
                deleteSurroundingText(Int.MAX_VALUE, Int.MAX_VALUE)
                commitText(text, text.length)
            }
        }

        // Inserts at the cursor without deleting anything; the toolbar's clipboard tap uses this.
        override fun appendText(text: String) {
            currentInputConnection!!.apply {
                finishComposingText()
                commitText(text, text.length)
            }
        }

        // The panel commits from a worker thread: the emoji goes in on the main thread through the
        // keys' text path, which tells the text-change callbacks (the typing session) of it.
        override fun commitEmoji(emoji: String) {
            imeScope.launch { this@MochaIME.onTextInput(emoji) }
        }

        // Returns unchanged when the current keyboard has no key with that uid; otherwise the key
        // is redrawn with its new active flag.
        override fun setStateForKeyUid(keyUid: Int, state: Boolean) {
            val key = keyboardView?.keyboard?.getKey(keyUid) ?: return

            key.isActive = state
            keyboardView?.invalidateKey(key)
        }

        // A fresh listener on every call, wired back to this service as its keyboard action
        // listener.
        override fun getDeleteKeyOnTouchListener(): DeleteKeyOnTouchListener {
            return DeleteKeyOnTouchListener(this@MochaIME).also {
                it.keyboardActionListener = this@MochaIME
            }
        }

        // Routes the editor into a view inside the keyboard: the view builds its own connection
        // from an EditorInfo naming this package, and the overridden getters return it until
        // undoMockInputConnection. onReplaceInputConnection then re-checks the toolbar for the new
        // field.
        override fun mockInputConnection(view: View) {
            val outAttrs = EditorInfo()
            outAttrs.packageName = packageName
            replacedInputConnection = view.onCreateInputConnection(outAttrs)
            replacedEditorInfo = outAttrs
            _replacedInputConnectionView = view
            this@MochaIME.onReplaceInputConnection()

            if (view is TextView) {
                // The previous selection, carried across events so each report gives both old and
                // new ranges; the -1 composing bounds report no composing span.
                var selectionStart = view.selectionStart
                var selectionEnd = view.selectionEnd

                // Reports selection changes of the replacing view as selection updates of the IME
                view.accessibilityDelegate = object : View.AccessibilityDelegate() {
                    override fun sendAccessibilityEvent(host: View, eventType: Int) {
                        super.sendAccessibilityEvent(host, eventType)
                        if (eventType == AccessibilityEvent.TYPE_VIEW_TEXT_SELECTION_CHANGED) {
                            this@MochaIME.onUpdateSelection(
                                selectionStart,
                                selectionEnd,
                                view.selectionStart,
                                view.selectionEnd,
                                -1,
                                -1
                            )
                            selectionStart = view.selectionStart
                            selectionEnd = view.selectionEnd
                        }
                    }
                }
            }
        }

        // Clears the replacement, lets the base restore its connection, then re-checks the toolbar
        // for the framework's field.
        override fun undoMockInputConnection() {
            replacedInputConnection = null
            replacedEditorInfo = null
            _replacedInputConnectionView = null
            this@MochaIME.onRestoreInputConnection()
            this@MochaIME.onReplaceInputConnection()
        }
    }

    /**
     * Adds and removes entries of keyPressedCallbacks, which checkKeyEvent consults before any key
     * is handled.
     */
    private val keysHandler = object : SizeChangedRegistry {

        override fun addSizeChangedListener(listener: (code: Int, outputCode: Int) -> Boolean) {
            keyPressedCallbacks.add(listener)
        }

        override fun removeSizeChangedListener(listener: (code: Int, outputCode: Int) -> Boolean) {
            keyPressedCallbacks.remove(listener)
        }
    }

    /**
     * The service's own observer; each relay calls it before the registered observers.
     */
    private val baseLifecycleListener = object : KeyboardLifecycle {

        // Recomputes the forced toolbar state for the field and drops any open toolbar page.
        override fun onResume() {
            checkInitialToolbarState()
            navigator.reset()
        }

        override fun onConfigurationUpdated() {
        }

        // Subscribes the toolbar to text updates, points the shared keyboard hider at
        // hideKeyboard, and registers theme and clipboard callbacks; onStop undoes each of these.
        override fun onStart() {
            val disposables = io.reactivex.disposables.CompositeDisposable()
            val hidden = textUpdatedSubject.distinctUntilChanged()
            // When the field already holds text at start, the first value emitted afterwards is
            // dropped.
            val initialText: io.reactivex.Observable<CharSequence> = if (editor.text.isNotEmpty()) {
                hidden.skip(1)
            } else {
                hidden
            }
            // Values are observed on the main thread, where updateToolbarState touches the toolbar
            // view.
            disposables.add(initialText.subscribeOn(io.reactivex.schedulers.Schedulers.io()).observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread()).subscribe(::updateToolbarState))
            compositeDisposable = disposables

            dependenciesContainer.keyboardHider().instance = viewsHandler::hideKeyboard

            dependenciesContainer.themeManager().addOnThemeChangedListener(this@MochaIME::onThemeUpdated)

            editor.addOnInputConnectionTextGetterChangedCallback(this@MochaIME::onClipboardChanged)
        }

        // Removing the text-change callbacks here pairs with their registration in
        // checkInitialToolbarState.
        override fun onStop() {
            compositeDisposable?.dispose()
            editor.removeOnInputConnectionTextChangedCallback(::updateToolbarState)
            editor.removeOnInputConnectionTextChangedCallback(::onKeyPressed)
            navigator.reset()

            dependenciesContainer.keyboardHider().instance = null

            dependenciesContainer.themeManager().removeOnThemeChangedListener(this@MochaIME::onThemeUpdated)

            editor.removeOnInputConnectionTextGetterChangedCallback(this@MochaIME::onClipboardChanged)
        }

        override fun onThemeChanged() {
        }

        override fun onDestroy() {
        }

        // Runs after the input view was rebuilt: each stored view is attached again to the new
        // layout with its insets flag, the panel inside the old wrapper is wrapped again, and the
        // saved toolbar state is applied last.
        override fun onRefresh() {
            viewAboveKeyboard?.let { viewsHandler.attachViewAboveKeyboard(it, shouldAdjustInsetsByViewAboveKeyboard) }

            viewAboveKeyboardContent?.let {
                viewsHandler.attachViewAboveKeyboardContent(it, shouldAdjustInsetsByViewAboveKeyboardContent)
            }

            viewAboveToolbar?.let { viewsHandler.attachViewAboveToolbar(it, shouldAdjustInsetsByViewAboveToolbar) }
            // showOverlayView detaches the current overlay first and then adds the same view back.
            overlay?.let(::showOverlayView)

            (keyboardContent as? ViewGroup)?.getChildAt(0)?.let(viewsHandler::replaceKeyboardOverlay)
            viewOverKeyboardAndToolbar?.let(viewsHandler::attachViewOverKeyboardAndToolbar)
            viewOverToolbar?.let(viewsHandler::attachViewOverToolbar)
            viewBelowKeyboard?.let(viewsHandler::attachViewBelowKeyboard)
            fullScreenView?.let(viewsHandler::attachFullScreenView)
            restoredToolbarState?.let { toolbarView.state = it }
        }

        override fun onPause() {
        }
    }

    /**
     * Both availability and loss post the same KeyboardTask to the service handler with a
     * one-second delay.
     */
    private val networkCallback = object : ConnectivityManager.NetworkCallback() {
        override fun onAvailable(network: Network) {
            mHandler.postDelayed(KeyboardTask(this@MochaIME, 7), 1000L)
            super.onAvailable(network)
        }

        override fun onLost(network: Network) {
            mHandler.postDelayed(KeyboardTask(this@MochaIME, 7), 1000L)
            super.onLost(network)
        }
    }

    /**
     * The registry behind getLifecycleOwner; an observer added after a start receives no onStart
     * until the next start.
     */
    private val lifecycleOwner = object : LifecycleObserverRegistry {

        override fun addLifecycleObserver(listener: KeyboardLifecycle) {
            lifecycleEventListeners.add(listener)
        }

        override fun removeLifecycleObserver(listener: KeyboardLifecycle) {
            lifecycleEventListeners.remove(listener)
        }
    }

    /**
     * Returned by getViewsHandler. Each attach removes the view it replaces, gives the new view an
     * id if it lacks one, adds it to inputView and clones the layout's current constraints before
     * adding its own, so earlier constraints are kept.
     */
    private val viewsHandler = object : InputViewController() {

        // Set once setToolbarHeight has hung the toolbar on the content's top;
        // detachKeyboardOverlay clears it so the next call re-anchors.
        private var alignToolbarWithKeyboard = false

        override fun hideKeyboard() {
            requestHideSelf(0)
        }

        // Removes only the stored view, and its insets flag goes false so onComputeInsets stops
        // counting it.
        override fun detachViewAboveKeyboard() {
            val viewToRemove = viewAboveKeyboard ?: return
            (viewToRemove.parent as? ViewGroup)?.removeView(viewToRemove)
            this@MochaIME.viewAboveKeyboard = null
            if (shouldAdjustInsetsByViewAboveKeyboard) {
                shouldAdjustInsetsByViewAboveKeyboard = false
            }
        }

        override fun bringKeyboardViewToFront() {
            keyboardView?.bringToFront()
        }

        // The content's measured height; 0 before layout or when there is no content.
        override fun getKeyboardContentHeight(): Int {
            return getKeyboardContent()?.height ?: 0
        }

        // Stretches the view from the toolbar's top to the key view's bottom, so it covers both.
        override fun attachViewOverKeyboardAndToolbar(view: View) {
            detachViewOverKeyboardAndToolbar()

            val parentView = inputView ?: return

            // The view's own params are kept when present. Otherwise it spans the width with its
            // height set by constraints; given a height of its own (the browser's growing page), it
            // rests on the keys' bottom.
            val lp = view.layoutParams ?: ConstraintLayout.LayoutParams(
                ConstraintLayout.LayoutParams.MATCH_PARENT,
                ConstraintLayout.LayoutParams.MATCH_CONSTRAINT
            ).apply { verticalBias = 1f }

            this@MochaIME.assignIdIfNeeded(view)

            parentView.addView(view, lp)

            ConstraintSet()
                .apply {
                    clone(parentView)
                    connect(view.id, ConstraintSet.BOTTOM, R.id.keyboard_view, ConstraintSet.BOTTOM)
                    connect(view.id, ConstraintSet.TOP, R.id.toolbar, ConstraintSet.TOP)
                }
                .applyTo(parentView)

            viewOverKeyboardAndToolbar = view
        }

        // Lays the view exactly over the toolbar by tying its top and bottom to the toolbar's.
        override fun attachViewOverToolbar(view: View) {
            viewOverToolbar?.let { viewToRemove ->
                (viewToRemove.parent as? ViewGroup)?.removeView(viewToRemove)
                viewOverToolbar = null
            }

            val parentView = inputView ?: return

            val lp = view.layoutParams ?: ConstraintLayout.LayoutParams(
                ConstraintLayout.LayoutParams.MATCH_PARENT,
                ConstraintLayout.LayoutParams.MATCH_CONSTRAINT
            )

            this@MochaIME.assignIdIfNeeded(view)

            parentView.addView(view, lp)

            ConstraintSet()
                .apply {
                    clone(parentView)
                    connect(view.id, ConstraintSet.BOTTOM, R.id.toolbar, ConstraintSet.BOTTOM)
                    connect(view.id, ConstraintSet.TOP, R.id.toolbar, ConstraintSet.TOP)
                }
                .applyTo(parentView)

            viewOverToolbar = view
        }

        // The content under the toolbar: the panel's wrapper that replaced the keys, else the keys.
        override fun getKeyboardContent(): View? {
            return this@MochaIME.keyboardContent ?: keyboardView
        }

        // Grows the content under the toolbar by the height of the view above the toolbar over 300
        // ms; e.g. 650 px keys and a 200 px view animate from 650 to 850. Returns at once without
        // a view above the toolbar; onEnd goes to AnimationEndListener.
        override fun attachToolbarAndKeyboardOverlay(onEnd: OverlayCallback) {
            val view = getViewAboveToolbar() ?: return
            // The view's current position becomes fixed margins and its bottom constraint is
            // cleared, so it stays put while the area below changes height. The view must already
            // carry ConstraintLayout params for this cast.
            val lp = view.layoutParams as ConstraintLayout.LayoutParams
            lp.leftMargin = view.x.toInt()
            lp.topMargin = view.y.toInt()

            toolbarView.bringToFront()

            ConstraintSet()
                .apply {
                    clone(inputView)
                    clear(view.id, ConstraintSet.BOTTOM)
                }
                .applyTo(inputView)

            // First value is the key view's height, second is that height plus the view above the
            // toolbar.
            val keyboardAndToolbarHeight = IntArray(2)
            keyboardAndToolbarHeight[0] = keyboardView?.height.orZero()
            val keyboardHeight = keyboardView?.height.orZero()
            keyboardAndToolbarHeight[1] = getViewAboveToolbar()?.height.orZero() + keyboardHeight

            val handler = this
            ValueAnimator.ofInt(*keyboardAndToolbarHeight).apply {
                duration = 300L
                // The animated values go to AnimatedValueListener together with this handler.
                addUpdateListener(AnimatedValueListener(handler, 0))
                addListener(AnimationEndListener(onEnd))
            }.start()
        }

        // The keyboard model's height, else the view's measured height.
        override fun getKeyboardHeight(): Int {
            return keyboardView?.keyboard?.keyboardHeight ?: getKeyboardViewHeight()
        }

        // Undoes replaceKeyboardOverlay: the toolbar sits on the keys again, the wrapper leaves
        // the layout and is emptied, the keys show and the click consumer hides. Returns at once
        // when no wrapper is attached.
        override fun detachKeyboardOverlay() {
            val viewToRemove = this@MochaIME.keyboardContent ?: return

            ConstraintSet()
                .apply {
                    clone(inputView)
                    connect(R.id.toolbar, ConstraintSet.BOTTOM, R.id.keyboard_view, ConstraintSet.TOP)
                }
                .applyTo(inputView)

            (viewToRemove.parent as? ViewGroup)?.removeView(viewToRemove)
            (viewToRemove as? ViewGroup)?.removeAllViews()

            this@MochaIME.keyboardContent = null
            keyboardView?.visibility = View.VISIBLE
            keyboardClickConsumer.visibility = View.GONE
            // So the next setToolbarHeight re-anchors the toolbar to whatever content exists then.
            alignToolbarWithKeyboard = false
        }

        // In fullscreen mode the input view and its parent grow to fill the window;
        // detachFullScreenView sets both back to WRAP_CONTENT.
        override fun attachFullScreenView(view: View) {
            detachFullScreenView()

            val parentView = inputView ?: return
            if (isFullscreenMode) {
                parentView.layoutParams.height = ViewGroup.LayoutParams.MATCH_PARENT
                val extractArea = parentView.parent as View
                extractArea.layoutParams.height =
                    ViewGroup.LayoutParams.MATCH_PARENT
            }

            // Fills the input view in both directions.
            val lp = FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT
            )
            parentView.addView(view, lp)
            this@MochaIME.fullScreenView = view
        }

        override fun getInputViewHeight(): Int {
            return inputView?.height ?: 0
        }

        // Removes only the view placed by showOverlayView.
        override fun detachViewFromOverlay() {
            val viewToRemove = overlay ?: return
            (viewToRemove.parent as? ViewGroup)?.removeView(viewToRemove)
            overlay = null
        }

        // Places the view directly above the keys at full width; being clickable, it consumes
        // touches instead of letting them reach views behind it.
        override fun attachViewAboveKeyboard(view: View, shouldAdjustInsets: Boolean) {
            detachViewAboveKeyboard()
            val parentView = inputView ?: return
            val lp = view.layoutParams ?: ConstraintLayout.LayoutParams(
                ConstraintLayout.LayoutParams.MATCH_PARENT,
                ConstraintLayout.LayoutParams.WRAP_CONTENT
            )

            this@MochaIME.assignIdIfNeeded(view)

            parentView.addView(view, lp)

            view.isClickable = true

            ConstraintSet()
                .apply {
                    clone(parentView)

                    connect(view.id, ConstraintSet.BOTTOM, R.id.keyboard_view, ConstraintSet.TOP)
                    connect(view.id, ConstraintSet.LEFT, ConstraintSet.PARENT_ID, ConstraintSet.LEFT)
                    connect(view.id, ConstraintSet.RIGHT, ConstraintSet.PARENT_ID, ConstraintSet.RIGHT)
                }
                .applyTo(parentView)

            this@MochaIME.viewAboveKeyboard = view
            shouldAdjustInsetsByViewAboveKeyboard = shouldAdjustInsets
        }

        override fun getViewAboveToolbar(): View? {
            return this@MochaIME.viewAboveToolbar
        }

        override fun getViewAboveKeyboard(): View? {
            return this@MochaIME.viewAboveKeyboard
        }

        override fun getViewAboveKeyboardContent(): View? {
            return this@MochaIME.viewAboveKeyboardContent
        }

        // Clears both the stored view and its insets flag.
        override fun detachViewAboveKeyboardContent() {
            val viewToRemove = viewAboveKeyboardContent ?: return
            (viewToRemove.parent as? ViewGroup)?.removeView(viewToRemove)
            this@MochaIME.viewAboveKeyboardContent = null
            shouldAdjustInsetsByViewAboveKeyboardContent = false
        }

        // A previous view below the keys is removed first and the keys' bottom goes back to the
        // parent's bottom, so the keys never stay tied to a removed view.
        override fun attachViewBelowKeyboard(view: View) {
            viewBelowKeyboard?.let { viewToRemove ->
                inputView?.let { inputView ->
                    (viewToRemove.parent as? ViewGroup)?.removeView(viewToRemove)
                    viewBelowKeyboard = null

                    ConstraintSet()
                        .apply {
                            clone(inputView)
                            clear(R.id.keyboard_view, ConstraintSet.BOTTOM)
                            connect(R.id.keyboard_view, ConstraintSet.BOTTOM, ConstraintSet.PARENT_ID, ConstraintSet.BOTTOM)
                        }
                        .applyTo(inputView)
                }
            }

            val parentView = inputView ?: return

            val lp = view.layoutParams ?: ConstraintLayout.LayoutParams(
                ConstraintLayout.LayoutParams.MATCH_PARENT,
                ConstraintLayout.LayoutParams.MATCH_CONSTRAINT
            )

            this@MochaIME.assignIdIfNeeded(view)

            parentView.addView(view, lp)

            // The new view sits on the parent's bottom and the keys' bottom rests on its top,
            // lifting the keys by its height.
            ConstraintSet()
                .apply {
                    clone(parentView)
                    connect(view.id, ConstraintSet.BOTTOM, ConstraintSet.PARENT_ID, ConstraintSet.BOTTOM)
                    connect(R.id.keyboard_view, ConstraintSet.BOTTOM, view.id, ConstraintSet.TOP)
                }
                .applyTo(parentView)

            viewBelowKeyboard = view
        }

        override fun getKeyboardViewHeight(): Int {
            return keyboardView?.height.orZero()
        }

        // Outside fullscreen mode only the view is removed; the heights set by
        // attachFullScreenView are restored only when fullscreen.
        override fun detachFullScreenView() {
            val viewToRemove = this@MochaIME.fullScreenView ?: return
            (viewToRemove.parent as? ViewGroup)?.removeView(viewToRemove)

            if (isFullscreenMode) {
                inputView?.let { parentView ->
                    parentView.layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT
                    val extractArea = parentView.parent as View
                    extractArea.layoutParams.height =
                        ViewGroup.LayoutParams.WRAP_CONTENT
                }
            }

            this@MochaIME.fullScreenView = null
        }

        // Puts a panel in place of the keys: any earlier wrapper is removed, then the view goes
        // into a black, clickable FrameLayout pinned to the parent's bottom, with the toolbar on
        // its top and the click consumer stretched over it. Returns unchanged without a keyboard
        // model or input view.
        override fun replaceKeyboardOverlay(view: View) {
            detachKeyboardOverlay()
            val content = keyboardView?.keyboard ?: return
            val parentView = inputView ?: return
            this@MochaIME.assignIdIfNeeded(view)

            val wrapper = FrameLayout(view.context)
            wrapper.id = View.generateViewId()
            // Wrapper height is the key view's top padding plus the model height plus its bottom
            // padding; e.g. 8 + 600 + 12 = 620 px.
            val wrapperHeight = keyboardView?.paddingTop.orZero() + content.keyboardHeight
            val wrapperMaxHeight = keyboardView?.paddingBottom.orZero() + wrapperHeight
            wrapper.apply {
                layoutParams = ConstraintLayout.LayoutParams(ConstraintLayout.LayoutParams.MATCH_PARENT, wrapperMaxHeight)
                setBackgroundColor(Color.BLACK)
                // Clickable and focusable, so touches on the panel are consumed there rather than
                // passed to the keys behind it.
                isClickable = true
                isFocusable = true
                addView(view)
            }

            parentView.addView(wrapper)

            ConstraintSet()
                .apply {
                    clone(parentView)
                    connect(wrapper.id, ConstraintSet.BOTTOM, ConstraintSet.PARENT_ID, ConstraintSet.BOTTOM)
                    connect(R.id.keyboardClickConsumer, ConstraintSet.TOP, wrapper.id, ConstraintSet.TOP)
                    connect(R.id.keyboardClickConsumer, ConstraintSet.BOTTOM, wrapper.id, ConstraintSet.BOTTOM)
                    connect(toolbarView.id, ConstraintSet.BOTTOM, wrapper.id, ConstraintSet.TOP)
                }
                .applyTo(parentView)

            // Stored so getKeyboardContent, onComputeInsets and detachKeyboardOverlay now act on
            // the wrapper.
            this@MochaIME.keyboardContent = wrapper
            keyboardClickConsumer.visibility = View.VISIBLE
        }

        override fun detachViewOverKeyboardAndToolbar() {
            val viewToRemove = viewOverKeyboardAndToolbar ?: return
            (viewToRemove.parent as? ViewGroup)?.removeView(viewToRemove)
            viewOverKeyboardAndToolbar = null
        }

        // The content first, then the view over keys and toolbar, so the latter ends on top.
        override fun bringKeyboardAreaToFront() {
            getKeyboardContent()?.bringToFront()
            viewOverKeyboardAndToolbar?.bringToFront()
        }

        override fun detachViewAboveToolbar() {
            val viewToRemove = this@MochaIME.viewAboveToolbar ?: return
            (viewToRemove.parent as? ViewGroup)?.removeView(viewToRemove)
            this@MochaIME.viewAboveToolbar = null

            if (shouldAdjustInsetsByViewAboveToolbar) {
                shouldAdjustInsetsByViewAboveToolbar = false
            }
        }

        // Places the view between the parent's top and the toolbar's top; the 1.0 horizontal bias
        // pins it to the right when it is narrower than the width.
        override fun attachViewAboveToolbar(view: View, shouldAdjustInsets: Boolean) {
            detachViewAboveToolbar()
            val parentView = inputView ?: return
            this@MochaIME.assignIdIfNeeded(view)

            (view.parent as? ViewGroup)?.removeView(view)
            val lp = view.layoutParams ?: ConstraintLayout.LayoutParams(
                ConstraintLayout.LayoutParams.MATCH_PARENT,
                ConstraintLayout.LayoutParams.WRAP_CONTENT
            )
            parentView.addView(view, lp)

            view.isClickable = true

            // ConstraintSet.clone throws when any child of the layout lacks an id, so every child,
            // not only the new view, gets one first.
            parentView.children.forEach {
                this@MochaIME.assignIdIfNeeded(it)
            }

            ConstraintSet()
                .apply {
                    clone(parentView)
                    connect(view.id, ConstraintSet.BOTTOM, R.id.toolbar, ConstraintSet.TOP)
                    connect(view.id, ConstraintSet.LEFT, ConstraintSet.PARENT_ID, ConstraintSet.LEFT)
                    connect(view.id, ConstraintSet.RIGHT, ConstraintSet.PARENT_ID, ConstraintSet.RIGHT)
                    connect(view.id, ConstraintSet.TOP, ConstraintSet.PARENT_ID, ConstraintSet.TOP)
                    getConstraint(view.id).layout.horizontalBias = 1f
                }
                .applyTo(parentView)

            this@MochaIME.viewAboveToolbar = view
            shouldAdjustInsetsByViewAboveToolbar = shouldAdjustInsets
        }

        // Sets the content's height; throws IllegalArgumentException for a negative height and
        // returns when there is no content. The first call after each detach clears the content's
        // top constraint and hangs the toolbar's bottom on it, so the toolbar moves with the
        // content's height.
        override fun setToolbarHeight(height: Int, adjustInsets: Boolean) {
            if (height < 0) {
                throw IllegalArgumentException()
            }

            val content = getKeyboardContent() ?: return
            val lp = content.layoutParams

            shouldAdjustInsetsByToolbar = adjustInsets
            if (!alignToolbarWithKeyboard) {
                alignToolbarWithKeyboard = true
                ConstraintSet()
                    .apply {
                        clone(inputView)
                        clear(content.id, ConstraintSet.TOP)
                        connect(R.id.toolbar, ConstraintSet.BOTTOM, content.id, ConstraintSet.TOP)
                    }
                    .applyTo(inputView)
            }

            lp.height = height
            content.requestLayout()
        }

        // Places the view right above the current content. Throws IllegalStateException when there
        // is neither a wrapper nor a key view, even before inputView is checked.
        override fun attachViewAboveKeyboardContent(view: View, shouldAdjustInsets: Boolean) {
            viewAboveKeyboardContent?.let { viewToRemove ->
                (viewToRemove.parent as? ViewGroup)?.removeView(viewToRemove)
                this@MochaIME.viewAboveKeyboardContent = null
                shouldAdjustInsetsByViewAboveKeyboardContent = false
            }

            val content = getKeyboardContent() ?: throw IllegalStateException()

            val parentView = inputView ?: return
            this@MochaIME.assignIdIfNeeded(view)

            val lp = view.layoutParams ?: ConstraintLayout.LayoutParams(
                ConstraintLayout.LayoutParams.MATCH_PARENT,
                ConstraintLayout.LayoutParams.WRAP_CONTENT
            )

            parentView.addView(view, lp)

            view.isClickable = true

            ConstraintSet()
                .apply {
                    clone(parentView)
                    connect(view.id, ConstraintSet.BOTTOM, content.id, ConstraintSet.TOP)
                }
                .applyTo(parentView)

            this@MochaIME.viewAboveKeyboardContent = view
            shouldAdjustInsetsByViewAboveKeyboardContent = shouldAdjustInsets
        }
    }

    /**
     * Keeps at most one page: navigateTo presses and drops the current page before pushing the new
     * one, and reset presses and clears it. Back is enabled exactly while a page is shown.
     */
    private val navigator = object : Navigator {

        private val stack = arrayListOf<ToolbarHandler>()
        private val listeners = arrayListOf<Navigator.OnStateChangedListener>()
        // Listeners hear only real changes. On a change to false, a screen-shown event is tracked
        // for the current keyboard mode when AnalyticsScreen maps that mode to a screen.
        private var state = false
            set(value) {
                if (value != field) {
                    field = value
                    listeners.toList().forEach { it.onStateChanged(value) }
                    if (!value) {
                        this@MochaIME.keyboardView?.keyboard?.id?.let { keyboardId ->
                            AnalyticsScreen.fromKeyboardMode(keyboardId.mode)?.let { screen ->
                                val tracker = dependenciesContainer.analyticsTracker()
                                val event = AnalyticsEvent("ui_screen_shown", 4)
                                event.put("name", screen.screenName)
                                screen.type?.let { event.put("type", it) }
                                tracker.track(event)
                            }
                        }
                    }
                }
            }

        override fun currentPage(): ToolbarHandler? {
            return stack.lastOrNull()
        }

        override fun navigateTo(page: ToolbarHandler) {
            stack.lastOrNull()?.let {
                it.onPress()
                stack.removeAt(stack.size - 1)
            }
            stack.add(page)
            page.onShow()
            updateState()
        }

        override fun isBackEnabled(): Boolean = state

        override fun addListener(listener: Navigator.OnStateChangedListener) {
            listeners.add(listener)
        }

        override fun removeListener(listener: Navigator.OnStateChangedListener) {
            listeners.remove(listener)
        }

        // Also recomputes the toolbar for the field's text, so leaving a page shows the clipboard,
        // batch or auto item again.
        override fun reset() {
            stack.lastOrNull()?.onPress()
            stack.clear()
            updateState()
            updateToolbarState(editor.text)
        }

        private fun updateState() {
            val newState = stack.isNotEmpty()
            state = newState
        }
    }

    /**
     * Forcing a state also writes forcedToolbarState, which stops updateToolbarState from changing
     * the toolbar. Default is not pushed to the view, which keeps its item until the next
     * updateToolbarState.
     */
    private val toolbar = object : Toolbar {

        private var state: Toolbar.ToolbarItem = Toolbar.ToolbarItem.Default

        override fun getCurrentItem(): Toolbar.ToolbarItem {
            return state
        }

        override fun setState(item: Toolbar.ToolbarItem) {
            state = item
            forcedToolbarState = item
            if (item != Toolbar.ToolbarItem.Default) {
                toolbarView.state = item
            }
        }
    }

    /**
     * Built on first read in onCreate, after imeComponent is set; the casts throw if imeComponent
     * is not an ImeComponentImpl. Every element must implement KeyboardLifecycle, since onCreate
     * and onDestroy cast each one.
     */
    private val plugins: Set<@JvmSuppressWildcards Any> by lazy {
        val keyboardPlugins = keyboardPlugins
        val basicComponent = imeComponent as ImeComponentImpl
        val basicPlugin = BasicPlugin(
            basicComponent.editor,
            basicComponent.viewsHandler,
            basicComponent.sdkComponentImpl.context,
            basicComponent.navigator
        )
        val component = imeComponent as ImeComponentImpl
        val sdkComponent = component.sdkComponentImpl
        val overlayPlugin = OverlayPlugin(
            component.editor,
            component.viewsHandler,
            sdkComponent.context,
            component.navigator,
            sdkComponent.contentRepositoryProvider.get(),
            ViewController(
                component.viewsHandler,
                sdkComponent.context,
                sdkComponent.keyboardEnvironment,
                sdkComponent.overlayRepositoryProvider.get()
            ),
            ResourceProvider(sdkComponent.context),
            PreferenceStore(sdkComponent.context)
        )
        // setOfNotNull drops the monetization plugin when its factory returns null.
        keyboardPlugins + setOfNotNull(basicPlugin, overlayPlugin, monetization.createMonetizationPlugin(component.editor, component.viewsHandler, sdkComponent.context, component.navigator))
    }

    /** The more suggestions closed: the ad slot's plugin attaches its provider's view anew (the quick links with their links). */
    override fun restoreViewAboveToolbar() = plugins.filterIsInstance<monetization.MonetizationPlugin>().forEach { it.onRefresh() }

    /**
     * Created in onCreate; the suggestion interceptors below use its emoji bank, emoji repository,
     * analytics and last-word state.
     */
    internal lateinit var mochaEmojiProcessor: MochaEmojiProcessor

    /**
     * The theme is set before super; imeComponent is built before the emoji processor and plugins
     * that read it; plugin observers are registered last. initializeComponents is launched, so it
     * runs after onCreate returns.
     */
    override fun onCreate() {
        setTheme(R.style.MochaBaseImeTheme)
        super.onCreate()

        // Cleared again in onDestroy.
        ImeHolder.ime = this

        imeComponent = ImeComponentImpl(SdkComponent.component.sdkComponentImpl, this)

        vibesKeyboardComponent = VibesKeyboardComponent.create(this)
        mochaEmojiProcessor = MochaEmojiProcessor(
            editor,
            vibesKeyboardComponent.emojiBank.get(),
            vibesKeyboardComponent.emojiRepo.get(),
            mInputLogic::getLastComposedWord,
            keyboardAnalytics,
        )

        // Analytics observes lifecycle events like any plugin.
        lifecycleOwner.addLifecycleObserver(imeComponent.keyboardAnalytics)

        listenForInternetConnectivity()
        // Sends the night mode state once at creation; onConfigurationChanged sends it again.
        broadcastNightModeState(resources.configuration)

        imeScope.launch {
            initializeComponents(this@MochaIME)
        }

        // Iterates a copy of the plugin set while registering each as an observer.
        plugins.toSet().forEach { lifecycleOwner.addLifecycleObserver(it as KeyboardLifecycle) }
    }

    /**
     * Four paths. The first start since onFinishInputView loads toolbar buttons and sends onStart
     * then onResume to every observer. A restart into the same field only pushes its text; a
     * restart into another field sends onResume. A non-restart start while started reloads buttons
     * and sends onRefresh.
     */
    override fun onStartInputView(editorInfo: EditorInfo, restarting: Boolean) {
        super.onStartInputView(editorInfo, restarting)

        if (isStarted.not()) {
            isStarted = true

            imeScope.launch {
                val buttons = KeyboardExtensions.loadToolbarButtons(this@MochaIME)
                val buttonsToShow = KeyboardExtensions.transformToolbarButtons(this@MochaIME, buttons)
                toolbarView.setButtons(buttonsToShow, Int.MAX_VALUE, 0)
                val listener: KeyboardLifecycle = baseLifecycleListener
                // The service's own listener starts and resumes before any registered observer.
                listener.onStart()
                listener.onResume()
                lifecycleEventListeners.toSet().forEach {
                    it.onStart()
                    it.onResume()
                }
            }

            // The space bar tooltip is considered only on a first start with a key view present;
            // it is posted when more than one subtype is enabled and the tooltip state says it was
            // not shown.
            val keyboardView: View? = this.keyboardView
            if (keyboardView != null) {
                val component = imeComponent as ImeComponentImpl
                val tooltipState = SpaceBarTooltipState(
                    component.sdkComponentImpl.context,
                    component.imeLanguagesProvider
                )
                val onShowTooltip = viewsHandler::attachViewOverKeyboardAndToolbar
                val onHideTooltip = viewsHandler::detachViewOverKeyboardAndToolbar
                timber.log.Timber.tag("tooltip")
                timber.log.Timber.v("onKeyboardStart")
                // e.g. two enabled subtypes give 2, which passes the greater-than-one test below.
                val activeLanguages = tooltipState.languagesProvider.getSubtypes().count { it.isEnabled }
                timber.log.Timber.tag("tooltip")
                timber.log.Timber.d("active languages = $activeLanguages")
                if (activeLanguages > 1 && !tooltipState.wasShown) {
                    keyboardView.post(i8.r(onShowTooltip, tooltipState, keyboardView, onHideTooltip, 1))
                }
            }
        } else {
            if (restarting) {
                val lastInput = currentEditorInfo
                // Same field means equal fieldId, imeOptions, actionId, inputType and packageName;
                // only then is the restart treated as a text refresh.
                if (lastInput != null &&
                    editorInfo.fieldId == lastInput.fieldId &&
                    editorInfo.imeOptions == lastInput.imeOptions &&
                    editorInfo.actionId == lastInput.actionId &&
                    editorInfo.inputType == lastInput.inputType &&
                    editorInfo.packageName == lastInput.packageName
                ) {
                    textUpdatedSubject.onNext(editor.text)
                } else {
                    imeScope.launch {
                        baseLifecycleListener.onResume()
                        lifecycleEventListeners.toSet().forEach { it.onResume() }
                    }
                }
            } else {
                imeScope.launch {
                    val buttons = KeyboardExtensions.loadToolbarButtons(this@MochaIME)
                    val buttonsToShow = KeyboardExtensions.transformToolbarButtons(this@MochaIME, buttons)
                    toolbarView.setButtons(buttonsToShow, Int.MAX_VALUE, 0)
                    baseLifecycleListener.onRefresh()
                    lifecycleEventListeners.toSet().forEach { it.onRefresh() }
                }
            }
        }
        // Updated on every path, so the next restart compares against this field.
        currentEditorInfo = editorInfo
    }

    /**
     * Clearing isStarted makes the next onStartInputView take the full start path; onStop is
     * dispatched later on the scope.
     */
    override fun onFinishInputView(finishingInput: Boolean) {
        super.onFinishInputView(finishingInput)
        isStarted = false
        imeScope.launch {
            baseLifecycleListener.onStop()
            lifecycleEventListeners.toSet().forEach { it.onStop() }
        }
    }

    /**
     * Each swap of the input connection re-checks the toolbar for the field now in use.
     */
    override fun onReplaceInputConnection() {
        super.onReplaceInputConnection()
        checkInitialToolbarState()
    }

    /**
     * Returns before the first input view exists. Forces Auto for password fields, fields without
     * suggestions, number or phone fields and a CustomInputConnection; otherwise the toolbar
     * follows typing and clipboard through the text callbacks.
     */
    private fun checkInitialToolbarState() {
        if (!::toolbarView.isInitialized) return
        // updateToolbarState and onKeyPressed are removed before they may be re-added below, so
        // repeated checks keep each registered at most once.
        editor.removeOnInputConnectionTextChangedCallback(::updateToolbarState)
        editor.removeOnInputConnectionTextChangedCallback(::onKeyPressed)
        forcedToolbarState = Toolbar.ToolbarItem.Default
        val defaultState = forcedToolbarState
        // 0 when there is no editor info, which matches neither forced class.
        val inputClass = editor.currentInputEditorInfo?.let {
            it.inputType and InputType.TYPE_MASK_CLASS
        } ?: 0

        val attributes = Settings.getInstance().current.inputAttributes
        if (attributes.isPasswordField ||
            !attributes.shouldShowSuggestions ||
            inputClass == InputType.TYPE_CLASS_NUMBER ||
            inputClass == InputType.TYPE_CLASS_PHONE ||
            currentInputConnection is CustomInputConnection
        ) {
            forcedToolbarState = Toolbar.ToolbarItem.Auto
        }

        // True only when none of the checks above forced Auto.
        if (forcedToolbarState == defaultState) {
            updateToolbarState(editor.text)
            // Tracks a clipboard screen-shown event when the toolbar lands on the clipboard item.
            if (toolbarView.state is Toolbar.ToolbarItem.ClipboardItem) {
                val tracker = dependenciesContainer.analyticsTracker()
                val screen = AnalyticsScreen.CLIPBOARD
                val event = AnalyticsEvent("ui_screen_shown", 4)
                event.put("name", screen.screenName)
                screen.type?.let { event.put("type", it) }
                tracker.track(event)
            }
            editor.addOnInputConnectionTextChangedCallback(::updateToolbarState)
            editor.addOnInputConnectionTextChangedCallback(::onKeyPressed)
        } else {
            toolbarView.state = forcedToolbarState
        }
    }

    /**
     * Marks the clipboard as freshly changed so updateToolbarState may offer it; the argument is
     * ignored and the clip is read again.
     */
    internal fun onClipboardChanged(@Suppress("UNUSED_PARAMETER") content: String?) {
        showToolbarClipboard = true
        editor.textChanged = false
        updateToolbarState(editor.text)
    }

    /**
     * Called with the field text on every text change; non-empty text marks the field as typed in
     * and withdraws the clipboard offer.
     */
    internal fun onKeyPressed(key: CharSequence) {
        if (key.isNotEmpty()) {
            editor.textChanged = true
            showToolbarClipboard = false
        }
    }

    /**
     * Unregistering a callback that is not registered throws, and the empty catch swallows it;
     * listenForInternetConnectivity calls this first so the callback is registered at most once.
     */
    private fun unregisterListenerForInternetConnectivity() {
        val connectivityManager =
            getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        try {
            connectivityManager.unregisterNetworkCallback(networkCallback)
        } catch (e: Throwable) {
        }
    }

    private fun listenForInternetConnectivity() {
        unregisterListenerForInternetConnectivity()
        val connectivityManager =
            getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        // API 24 and up follows the default network; older versions request any network with the
        // internet capability.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            connectivityManager.registerDefaultNetworkCallback(networkCallback)
        } else {
            val request = NetworkRequest.Builder()
                .addCapability(
                    NetworkCapabilities.NET_CAPABILITY_INTERNET
                )
                .build()
            connectivityManager.registerNetworkCallback(request, networkCallback)
        }
    }

    /**
     * Reloads the theme before redrawing keys and toolbar, then relays onThemeChanged on the
     * scope.
     */
    internal fun onThemeUpdated() {
        dependenciesContainer.themeManager().reload()

        keyboardView?.onThemeUpdated()

        toolbarView.onThemeUpdated()

        imeScope.launch {
            baseLifecycleListener.onThemeChanged()
            lifecycleEventListeners.toSet().forEach { it.onThemeChanged() }
        }
    }

    /**
     * Inserted at index 0, so it is drawn beneath the other children, with its bottom on the
     * toolbar's top.
     */
    private fun showOverlayView(overlay: View) {
        viewsHandler.detachViewFromOverlay()
        val inputView = inputView ?: return
        val constraintSet = ConstraintSet()
        inputView.addView(
            overlay,
            0,
            ConstraintLayout.LayoutParams(
                ConstraintLayout.LayoutParams.MATCH_PARENT,
                ConstraintLayout.LayoutParams.WRAP_CONTENT
            )
        )
        constraintSet.clone(inputView)
        constraintSet.connect(overlay.id, ConstraintSet.BOTTOM, toolbarView.id, ConstraintSet.TOP)
        constraintSet.applyTo(inputView)
        this.overlay = overlay
    }

    /**
     * Keeps an existing id; ConstraintSet addresses views only by id.
     */
    private fun assignIdIfNeeded(view: View) {
        if (view.id == View.NO_ID) {
            view.id = View.generateViewId()
        }
    }

    /**
     * Returns while a state is forced. Clipboard wins when offered, non-empty and not typed over;
     * else batch when text is present, typed and suggestions are on; else auto. Example: clip
     * "abc", offer on, textChanged false gives ClipboardItem("abc"); typing "h" then sets
     * textChanged and clears the offer, giving Batch.
     */
    internal fun updateToolbarState(sequence: CharSequence) {
        if (forcedToolbarState != Toolbar.ToolbarItem.Default) {
            return
        }
        val clipboardContent = editor.currentClipboardContent
        toolbarView.state = if (showToolbarClipboard && !clipboardContent.isNullOrEmpty() && !editor.textChanged) {
            Toolbar.ToolbarItem.ClipboardItem(clipboardContent)
        } else if (sequence.isNotEmpty() && editor.textChanged && getSettingsValues().showSuggestions) {
            Toolbar.ToolbarItem.Batch
        } else {
            Toolbar.ToolbarItem.Auto
        }
    }

    /**
     * onCreateInputView already ran initializeView on the view the framework then passes here, so
     * the same view is not set up twice.
     */
    override fun setInputView(view: View) {
        super.setInputView(view)
        if (view == inputView) return

        initializeView(view)
    }

    /**
     * Called when configuration changes.
     *
     * @param conf The new configuration
     */
    override fun onConfigurationChanged(conf: Configuration) {
        // The mocked connection is dropped before super runs, so the new configuration starts on
        // the framework's field.
        dependenciesContainer.themeManager().reload()
        editor.undoMockInputConnection()
        imeScope.launch {
            baseLifecycleListener.onConfigurationUpdated()
            lifecycleEventListeners.toSet().forEach { it.onConfigurationUpdated() }
        }
        broadcastNightModeState(conf)
        super.onConfigurationChanged(conf)
    }

    /**
     * Only the night bits of uiMode go into the STATE extra.
     */
    private fun broadcastNightModeState(configuration: Configuration) {
        val nightModeIntent = Intent("com.qualeren.sdk.search.UI_MODE_NIGHT")
        nightModeIntent.putExtra(
            "STATE",
            configuration.uiMode and Configuration.UI_MODE_NIGHT_MASK
        )
        sendBroadcast(nightModeIntent)
    }

    /**
     * Binds fields to the new layout and throws if the keyboard view, click consumer or toolbar
     * ids are missing. The toolbar state is captured before the toolbar view is replaced, and the
     * tooltip container hides when its layout fails to inflate.
     */
    private fun initializeView(view: View) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            v0_2.c(view)
        }

        inputView = view as ConstraintLayout
        keyboardView = (view.findViewById<View>(R.id.keyboard_view) as MainKeyboardView).apply {
            setKeyboardAnalytics(imeComponent.keyboardAnalytics)
        }
        keyboardClickConsumer = view.findViewById<View>(R.id.keyboardClickConsumer)!!

        // Null for the first view, so onRefresh then restores no state.
        restoredToolbarState = if (::toolbarView.isInitialized) toolbarView.state else null
        toolbarView = view.findViewById<ToolbarView>(R.id.toolbar)!!

        try {
            val inflater = LayoutInflater.from(this)
            MochaGarmeRiaTooltipToolbarBinding.inflate(inflater, toolbarView, true)
            toolbarView.suggestionsView.garmeRiaTooltipContainer.visibility = View.VISIBLE
        } catch (e: InflateException) {
            toolbarView.suggestionsView.garmeRiaTooltipContainer.visibility = View.GONE
        }

        toolbarView.apply {
            expandButton = (imeComponent as ImeComponentImpl).expandButtonProvider.get()
            expandedButtonScreenState = (imeComponent as ImeComponentImpl).expandedButtonScreenStateProvider.get()
            setMochaToolbar(this@MochaIME.navigator, this@MochaIME.lifecycleOwner)
            // The switcher button resets only while a page is shown.
            onSwitcherButtonPressed = {
                if (this@MochaIME.navigator.isBackEnabled()) {
                    this@MochaIME.navigator.reset()
                }
            }
            onExpandPressed = {
                // Opens the overflow grid ("more"), or goes back from it.
                BackOrMoreAction(this@apply, this@MochaIME).invoke()
                this@MochaIME.updateToolbarState(this@MochaIME.editor.text)
            }
            // Appends the clip at the cursor and withdraws the clipboard offer.
            onClipboardClicked = {
                this@MochaIME.editor.currentClipboardContent?.let(this@MochaIME.editor::appendText)
                showToolbarClipboard = false
                this@MochaIME.editor.textChanged = false
            }
        }

        insetsUpdater = ViewOutlineProviderCompatUtils.setInsetsOutlineProvider(view)
    }

    /**
     * Called by the framework when your view for creating input needs to be generated.
     *
     *
     * This will be called the first time your input method is displayed, and
     * every time it needs to be re-created such as due to a configuration change.
     */
    override fun onCreateInputView(): View {
        // The theme is reloaded before super builds the view.
        dependenciesContainer.themeManager().reload()
        return super.onCreateInputView().also { initializeView(it) }
    }

    /**
     * Observers get onDestroy directly rather than on the scope; plugin observers are then removed
     * and the static holder cleared.
     */
    override fun onDestroy() {
        super.onDestroy()
        unregisterListenerForInternetConnectivity()
        editor.removeClipboardListener()
        lifecycleEventListeners.toSet().forEach { it.onDestroy() }
        plugins.toSet().forEach { lifecycleOwner.removeLifecycleObserver(it as KeyboardLifecycle) }
        ImeHolder.ime = null
    }

    /**
     * Content and visible tops take the highest top among the toolbar (or the keys' derived top)
     * and the flagged views. The touchable region spans the full width from that top, or from 0
     * when a gesture preview, overlay or full-screen view is showing, down to 100 px below the
     * input view.
     */
    override fun onComputeInsets(outInsets: InputMethodService.Insets) {
        super.onComputeInsets(outInsets)

        val inputView = inputView ?: return

        val inputViewHeight = inputView.height

        if (isImeSuppressedByHardwareKeyboard) {
            // If there's a hardware keyboard available, the insets should simply be the size
            // of this view
            outInsets.contentTopInsets = inputViewHeight
            outInsets.visibleTopInsets = inputViewHeight
            insetsUpdater.setInsets(outInsets)
            return
        }

        val topY = ArrayList<Int>()

        if (shouldAdjustInsetsByViewAboveKeyboard) {
            viewAboveKeyboard?.let { topY.add(it.top) }
        }
        if (shouldAdjustInsetsByViewAboveKeyboardContent) {
            viewAboveKeyboardContent?.let { topY.add(it.top) }
        }
        // A view above the toolbar counts only while visible.
        if (shouldAdjustInsetsByViewAboveToolbar && viewAboveToolbar?.visibility == View.VISIBLE) {
            viewAboveToolbar?.let { topY.add(it.top) }
        }
        // With a panel wrapper and insets not set by the toolbar, the top comes from the key view.
        // Example: keys at top 120, toolbar 100, equal heights give 120 - 100 = 20; a 600 model in
        // a 650 view gives offset -50 and top 20, so 20 - (-50) = 70.
        if (keyboardContent != null && !shouldAdjustInsetsByToolbar) {
            keyboardView?.let {
                val keyboardHeight = it.keyboard?.keyboardHeight
                val viewHeight = it.height
                val offset: Int
                val top: Int
                if (keyboardHeight != null && keyboardHeight != viewHeight) {
                    offset = keyboardHeight - viewHeight
                    top = it.top - toolbarView.height
                } else {
                    top = it.top
                    offset = toolbarView.height
                }
                topY.add(top - offset)
            }
        } else {
            topY.add(toolbarView.top)
        }

        // e.g. tops 150 and 200 give 150; the branch above always adds one entry, so the list is
        // never empty here.
        val topOfView = topY.minOrNull() ?: 0

        // The more-suggestions panel is sized from the same top.
        toolbarView.suggestionsView.setMoreSuggestionsHeight(topOfView)

        val touchTopOfView =
            if (keyboardView?.hasGestureFloatingPreviewText() != true && overlay == null && fullScreenView == null) {
                // A view over keys and toolbar sets the touch top; otherwise the higher of the
                // toolbar's top and topOfView.
                viewOverKeyboardAndToolbar?.top ?: Math.min(toolbarView.top, topOfView)
            } else {
                0
            }
        val touchBottomOfView = inputViewHeight + EXTENDED_TOUCHABLE_REGION_HEIGHT

        outInsets.touchableInsets = InputMethodService.Insets.TOUCHABLE_INSETS_REGION
        outInsets.touchableRegion.set(0, touchTopOfView, inputView.width, touchBottomOfView)

        // Set the top of the content area to be the top of the keyboard
        outInsets.contentTopInsets = topOfView
        // Set the top of the visible part of the keyboard to be the top of the keyboard.
        outInsets.visibleTopInsets = topOfView
        insetsUpdater.setInsets(outInsets)
    }

    /**
     * A keyboard theme change is relayed as onConfigurationUpdated, the same as a configuration
     * change.
     */
    override fun onKeyboardThemeChanged() {
        imeScope.launch {
            baseLifecycleListener.onConfigurationUpdated()
            lifecycleEventListeners.toSet().forEach { it.onConfigurationUpdated() }
        }
    }

    fun getSettingsValues(): SettingsValues {
        return mSettings.current
    }

    /**
     * Builds a new repository on every call from the SDK component's providers.
     */
    open fun getKeyboardConfigRepository(): KeyboardConfigRepository {
        val sdkComponent = (imeComponent as ImeComponentImpl).sdkComponentImpl
        val json = sdkComponent.jsonProvider.get()
        val dispatcher = sdkComponent.dispatcherProvider.get()
        return KeyboardConfigRepository(sdkComponent.context, json, dispatcher)
    }

    override fun getViewsHandler(): KeyboardViews {
        return viewsHandler
    }

    override fun getToolbar(): Toolbar {
        return toolbar
    }

    override fun getKeyboardAnalytics(): KeyboardAnalytics {
        return imeComponent.keyboardAnalytics
    }

    override fun getEditor(): KeyboardEditor {
        return editor
    }

    override fun getNavigator(): Navigator {
        return navigator
    }

    override fun getKeysHandler(): SizeChangedRegistry {
        return keysHandler
    }

    override fun getLifecycleOwner(): LifecycleObserverRegistry {
        return lifecycleOwner
    }

    override fun onStartBatchInput() {
        if (forcedToolbarState == Toolbar.ToolbarItem.Default) {
            toolbarView.state = Toolbar.ToolbarItem.Batch
        }
        super.onStartBatchInput()
    }

    /**
     * The callbacks in keyPressedCallbacks see the key first and can consume it. Codes -11 and -14
     * open the emoji page and reset the navigator without reaching super, and Enter in a field
     * with an action reports the text to the search submit emitter and sets the toolbar to auto
     * before super handles it.
     */
    override fun onEvent(event: Event) {
        val code = event.mKeyCode
        val type = event.mCodePoint

        if (checkKeyEvent(code, type)) {
            return
        }

        val ei = currentInputEditorInfo
        var action = 0
        if (ei != null) {
            // The no-enter-action flag forces NONE; otherwise the action bits of imeOptions are
            // used.
            if ((ei.imeOptions and EditorInfo.IME_FLAG_NO_ENTER_ACTION) != 0) {
                action = EditorInfo.IME_ACTION_NONE
            } else {
                action = ei.imeOptions and EditorInfo.IME_MASK_ACTION
            }
        }
        if (code == -11) {
            val item = vibesKeyboardComponent.emojiScreen.get()
            navigator.navigateTo(item)
            return
        }

        if (code == -14) {
            navigator.reset()
            return
        }

        if (type == '\n'.code && action > EditorInfo.IME_ACTION_NONE) {
            MochaSdk.Search().onSubmitPressedEmitter.tryEmit(editor.text.toString())
            toolbarView.state = Toolbar.ToolbarItem.Auto
        }

        super.onEvent(event)
    }

    private fun checkKeyEvent(code: Int, outputCode: Int): Boolean =
        keyPressedCallbacks.any { it.invoke(code, outputCode) }

    /**
     * Hardware keys pass through the same callbacks, with output code 0.
     */
    override fun onKeyDown(keyCode: Int, keyEvent: KeyEvent?): Boolean {
        return checkKeyEvent(keyCode, 0) || super.onKeyDown(keyCode, keyEvent)
    }

    /**
     * The replacement set by mockInputConnection wins over the framework's connection.
     */
    override fun getCurrentInputConnection(): InputConnection? {
        return replacedInputConnection ?: super.getCurrentInputConnection()
    }

    override fun getCurrentInputEditorInfo(): EditorInfo? {
        return replacedEditorInfo ?: super.getCurrentInputEditorInfo()
    }

    override fun showSuggestionStrip(suggestions: SuggestedWords) {
        super.showSuggestionStrip(suggestions)
        // On an empty field the alternative strip shows in place of the suggestions strip.
        if (editor.text.isEmpty()) {
            val stripVisibilityGroup = toolbarView.suggestionsView.stripVisibilityGroup
            stripVisibilityGroup.suggestionsStripView.visibility = View.INVISIBLE
            stripVisibilityGroup.alternativeStripView.visibility = View.VISIBLE
        }
    }

    override fun onPressKey(primaryCode: Int, repeatCount: Int, isrep: Boolean) {
        imeComponent.keyboardAnalytics.onPressKey(primaryCode)
        super.onPressKey(primaryCode, repeatCount, isrep)
    }

    override fun onReleaseKey(primaryCode: Int, withSliding: Boolean) {
        imeComponent.keyboardAnalytics.onReleaseKey(primaryCode)
        super.onReleaseKey(primaryCode, withSliding)
    }

    override fun onUpdateSelection(
        oldSelStart: Int,
        oldSelEnd: Int,
        newSelStart: Int,
        newSelEnd: Int,
        composingSpanStart: Int,
        composingSpanEnd: Int
    ) {
        super.onUpdateSelection(
            oldSelStart,
            oldSelEnd,
            newSelStart,
            newSelEnd,
            composingSpanStart,
            composingSpanEnd
        )
        // Each selection change also pushes the field text to textUpdatedSubject.
        textUpdatedSubject.onNext(editor.text)
    }

    /**
     * Adds emoji suggestions to non-empty suggestion lists in fields that allow them, then passes
     * the list on to super.
     */
    override fun interceptSuggestedWords(suggestedWords: SuggestedWords): SuggestedWords {
        with(mochaEmojiProcessor) {
            if (!suggestedWords.isEmpty()) {
                val info = editor.currentInputEditorInfo
                val isCurrentFieldEligibleForEmoji = if (info != null) {
                    val variation = info.inputType and InputType.TYPE_MASK_VARIATION
                    // URI fields with an action, sensitive text variations and numeric passwords
                    // are excluded; any other field passes unless its variation is on the excluded
                    // list.
                    if (variation == InputType.TYPE_TEXT_VARIATION_URI &&
                        (info.imeOptions and EditorInfo.IME_MASK_ACTION) != EditorInfo.IME_ACTION_NONE
                    ) {
                        false
                    } else {
                        val inputClass = info.inputType and InputType.TYPE_MASK_CLASS
                        if (inputClass == InputType.TYPE_CLASS_TEXT && InputTypeLists.sensitiveTextVariations.contains(variation) ||
                            inputClass == InputType.TYPE_CLASS_NUMBER && variation == InputType.TYPE_NUMBER_VARIATION_PASSWORD
                        ) {
                            false
                        } else {
                            !InputTypeLists.excludedVariations.contains(info.inputType and InputType.TYPE_MASK_VARIATION)
                        }
                    }
                } else {
                    false
                }

                if (isCurrentFieldEligibleForEmoji) {
                    // Lowercased with the root locale, so matching does not depend on the device
                    // language.
                    val typedWord = (suggestedWords.typedWordInfo?.word ?: "").lowercase(Locale.ROOT)
                    lastWord = typedWord

                    // With no typed word the result is pendingSuggestions, after asking the bank
                    // for the committed word when the composed word changed on commit or nothing
                    // is pending. The pending list is cleared once read, so it is used only once.
                    val emojis: List<String>? = if (typedWord.isEmpty()) {
                        val composedWord = lastComposedWordProvider()
                        val committedWord = composedWord.mCommittedWord
                        if ((composedWord.mTypedWord.isNotEmpty() && committedWord != composedWord.mTypedWord) ||
                            emojiBank.pendingSuggestions == null
                        ) {
                            emojiBank.getSuggestions(committedWord.toString().lowercase(Locale.ROOT))
                        }
                        val pending = emojiBank.pendingSuggestions
                        emojiBank.pendingSuggestions = null
                        pending
                    } else {
                        emojiBank.getSuggestions(lastWord)
                    }

                    // Each emoji becomes a suggestion scored Int.MAX_VALUE from the hardcoded
                    // dictionary.
                    val emojiSuggestions = emojis?.map { emoji ->
                        SuggestedWordInfo(emoji, "", Int.MAX_VALUE, 5, Dictionary.DICTIONARY_HARDCODED, -1, -1)
                    }

                    suggestedWords.emojiSuggestions = emojiSuggestions
                    // The counter rises once per emoji suggested.
                    emojiSuggestions?.forEach {
                        keyboardAnalytics.incrementCounter("emoji_suggested_count")
                    }
                }
            }
        }

        return super.interceptSuggestedWords(suggestedWords)
    }

    /**
     * The word must be non-empty, since codePointAt throws on an empty string. It counts as an
     * emoji when both end code points are valid and it starts or ends outside the BMP, starts in
     * Miscellaneous Symbols or Technical, or ends with a variation selector.
     */
    override fun interceptPickedSuggestedWordInfo(suggestionInfo: SuggestedWordInfo): SuggestedWordInfo {
        with(mochaEmojiProcessor) {
            val word = suggestionInfo.word
            val firstCodePoint = Character.codePointAt(word, 0)
            val lastCodePoint = Character.codePointBefore(word, word.length)
            if (Character.isValidCodePoint(firstCodePoint) && Character.isValidCodePoint(lastCodePoint) &&
                (Character.isSupplementaryCodePoint(firstCodePoint) ||
                    Character.isSupplementaryCodePoint(lastCodePoint) ||
                    Character.UnicodeBlock.of(firstCodePoint) == Character.UnicodeBlock.MISCELLANEOUS_SYMBOLS ||
                    Character.UnicodeBlock.of(firstCodePoint) == Character.UnicodeBlock.MISCELLANEOUS_TECHNICAL ||
                    Character.UnicodeBlock.of(lastCodePoint) == Character.UnicodeBlock.VARIATION_SELECTORS)
            ) {
                // Picking an emoji clears pending suggestions and records it as recent.
                emojiBank.pendingSuggestions = null
                val saveRecent = emojiRepo.markUsed(EmojiRepository.Emoji(word, "recent"))
                val scheduler = io.reactivex.schedulers.Schedulers.io() ?: throw NullPointerException("scheduler is null")
                val observer = io.reactivex.internal.observers.BlockingMultiObserver<Any?>()
                val subscribed: io.reactivex.Completable = saveRecent.subscribeOn(scheduler)
                subscribed.subscribe(observer)
                // Blocks the calling thread until the recent-emoji save completes on the io
                // scheduler.
                observer.blockingGet()
                // An empty lastWord means the emoji was added after a word rather than replacing a
                // typed one.
                val isAppendingEmoji = lastWord.isEmpty()
                if (isAppendingEmoji) {
                    keyboardAnalytics.incrementCounter("emoji_appended_count")
                } else {
                    keyboardAnalytics.incrementCounter("emoji_replacement_count")
                }
            }
        }

        return super.interceptPickedSuggestedWordInfo(suggestionInfo)
    }
}
