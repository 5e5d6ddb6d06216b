/*
 * Hosts the main app screen: a toolbar over fragments plus a bottom bar with one icon per
 * configured tab. Each menu item's id is its tab's ordinal, so tabs and items map both ways.
 * onTabSelected turns an item id back into a tab and asks Navigator to show it.
 * syncNavigationWithFragment moves the bar's selection to the tab whose fragment is on top. The
 * navigatingProgrammatically flag links these two, so a selection made to follow a fragment does
 * not navigate again. Each resume re-checks activation and data collection before asking for a
 * config fetch. An ad-click listener closes the whole task.
 */
package com.calsara.keyboard.features.mainApp

import analytics.AnalyticsBackend
import android.content.Context
import android.content.Intent
import android.content.res.ColorStateList
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.Menu
import android.view.View
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.core.graphics.ColorUtils
import androidx.databinding.DataBindingUtil
import app.activation.ActivationLauncher
import di.ActivationAwareFragment
import app.config.BackStackListener
import app.config.ConfigHolder
import app.config.Configuration2
import app.config.RecentsProvider
import app.datacollection.CollectDataCheck
import app.navigation.Navigator
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.google.android.material.navigation.NavigationBarView
import app.content.ContentKey
import app.content.MainAppToolbar
import app.content.ContentTab as ScreenType
import app.content.TabEntry
import com.qualeren.keyboard.framework.activation.internal.collectData.CollectDataActivity
import com.qualeren.keyboard.framework.vibes.internal.vibes.stickers.StickerPackDownloadService
import com.qualeren.sdk.MochaSdk
import com.jalbedor.keyboard.R
import com.jalbedor.keyboard.databinding.MainAppActivityBinding
import dagger.android.AndroidInjector
import dagger.android.DispatchingAndroidInjector
import dagger.android.HasAndroidInjector
import javax.inject.Inject

class MainAppActivity : AppCompatActivity(),
    ActivationAwareFragment,
    HasAndroidInjector,
    MainAppToolbar {

    /**
     * Built with this activity at construction; registered with the fragment manager in onCreate
     * and removed in onDestroy.
     */
    private val fragmentListener: BackStackListener = BackStackListener(this)
    /**
     * finishAffinity closes this activity and every activity below it in the task that shares its
     * affinity.
     */
    private val exitListener: () -> Unit = {
        finishAffinity()
    }

    @Inject
    lateinit var navigator: Navigator
    @Inject
    lateinit var configuration: Configuration2
    @Inject
    lateinit var androidInjector: DispatchingAndroidInjector<Any>
    @Inject
    lateinit var screens: Map<ScreenType, @JvmSuppressWildcards TabEntry>
    @Inject
    lateinit var notifications: AnalyticsBackend
    @Inject
    lateinit var collectData: CollectDataCheck

    /**
     * Set just before a programmatic selectedItemId change and cleared by the next onTabSelected
     * call, which then opens nothing.
     */
    private var navigatingProgrammatically = false
    lateinit var bottomNavigationView: BottomNavigationView

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.main_app_activity)
        DataBindingUtil.setContentView<MainAppActivityBinding>(this, R.layout.main_app_activity).apply {
            // Bottom navigation view
            bottomNavigationView = bottomNavigation
            bottomNavigation.labelVisibilityMode = NavigationBarView.LABEL_VISIBILITY_UNLABELED

            // The first matching state set wins: checked items use the full color, and the empty
            // set matches all others, which get half alpha, e.g. alpha 255 gives 255 × 50 × 0.01 =
            // 127.5, truncated to 127.
            bottomNavigation.itemIconTintList = ColorStateList(
                arrayOf(
                    intArrayOf(android.R.attr.state_checked),
                    intArrayOf()
                ),
                intArrayOf(
                    getColor(R.color.mocha_ma7),

                    // Same color from icon but with 50% opacity
                    getColor(R.color.mocha_ma7).let { color ->
                        ColorUtils.setAlphaComponent(color, (Color.alpha(color) * 50 * 0.01f).toInt())
                    }
                )
            )

            // Items follow the order of configuration.items; a configured tab with no TabEntry
            // throws during onCreate.
            configuration.items.forEachIndexed { index, it ->
                val tabEntry = screens[it] ?: throw NotImplementedError("$it is not implemented")
                // Item id is the tab's ordinal and menu order is its position in the
                // configuration.
                bottomNavigation.menu.add(Menu.NONE, it.ordinal, index, null).setIcon(tabEntry.titleResId)
            }

            bottomNavigation.setOnItemSelectedListener(RecentsProvider(this@MainAppActivity))
            // With a reselect listener set, NavigationBarView does not call the selection listener
            // when the current item is tapped again, so a repeat tap does nothing.
            bottomNavigation.setOnItemReselectedListener {}

            setSupportActionBar(toolbar)

            supportActionBar?.apply {
                // Starts without a title; showTitleToolbar sets one when needed.
                setTitle(null)

                elevation = 0f
                setHomeButtonEnabled(false)
                setBackgroundDrawable(ColorDrawable(getColor(R.color.mocha_ma4)))
            }

            toolbar.setTitleTextColor(getColor(R.color.mocha_ma5))

            supportFragmentManager.run {
                addOnBackStackChangedListener(fragmentListener)
            }
            // On a fresh start the default tab is shown first, with any tab requested by the
            // intent on top. When the activity is recreated the fragment manager restores
            // fragments itself, so only the bar's selection is re-synced.
            when (savedInstanceState) {
                null -> {
                    navigator.navigate(configuration.defaultSelectedType, null)
                    if (intent.hasExtra(EXTRA_SCREEN_TYPE)) {
                        val contentTab = intent.getSerializableExtra(EXTRA_SCREEN_TYPE) as ScreenType
                        // A missing key or a value of another type becomes null.
                        val contentKey = intent.getSerializableExtra(EXTRA_KEY) as? ContentKey

                        navigator.navigate(contentTab, contentKey)
                        // Only the tab extra is removed; the key extra is read only together with
                        // it.
                        intent.removeExtra(EXTRA_SCREEN_TYPE)
                    }
                }

                else -> {
                    syncNavigationWithFragment()
                }
            }

            StickerPackDownloadService.bindToastOn(lifecycle) { count ->
                Toast.makeText(
                    this@MainAppActivity,
                    count, Toast.LENGTH_SHORT
                ).show()
            }

            // Paired with removeListener in onDestroy; an ad click closes the app's task through
            // exitListener.
            MochaSdk.Adverts().adClickedListener.addListener(exitListener)
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        MochaSdk.Adverts().adClickedListener.removeListener(exitListener)
        supportFragmentManager.removeOnBackStackChangedListener(fragmentListener)
    }

    override fun onResume() {
        super.onResume()

        // Checked first: a deactivated app goes to activation and this screen closes before the
        // other checks run.
        if (!ActivationLauncher.activationState.isActivated()) {
            ActivationLauncher.launchActivation()
            finish()
            return
        }

        // On the resume that opens data collection, the config fetch is skipped; it runs on a
        // later resume once isRequired returns false.
        if (collectData.isRequired(null)) {
            startActivity(Intent(applicationContext, CollectDataActivity::class.java))
            return
        }

        // fetch config if available
        ConfigHolder.configSource?.invoke()
    }

    private fun syncNavigationWithFragment() {
        // The fragment last in the manager's list is treated as the one shown.
        val currentFragment = supportFragmentManager.fragments
            .lastOrNull()

        if (currentFragment != null) {
            // Every TabEntry gets the fragment, including entries that do not own it.
            screens.forEach {
                it.value.bindFragment(currentFragment)
            }

            // Matches the exact class only; a subclass of a tab's fragment class belongs to no
            // tab.
            val activeFragmentTab = screens.entries.find { entry ->
                entry.value.fragmentClass == currentFragment::class.java
            }

            if (activeFragmentTab != null) {
                val selectedContentTab = activeFragmentTab.key
                // The selection changes only when it differs. For example, if the top fragment
                // belongs to the tab with ordinal 2 while item 0 is selected, the flag is set and
                // item 2 is selected. The selection callback that follows then opens nothing.
                if (bottomNavigationView.selectedItemId != selectedContentTab.ordinal) {
                    navigatingProgrammatically = true
                    bottomNavigationView.selectedItemId = selectedContentTab.ordinal
                }
            }
        }
    }

    /**
     * A tab picked in the bottom bar (item id = the tab's ordinal). A selection made to follow the
     * shown fragment (syncNavigationWithFragment) opens nothing.
     */
    fun onTabSelected(itemId: Int): Boolean {
        if (navigatingProgrammatically) {
            navigatingProgrammatically = false
            return true
        }
        // Relies on item ids being tab ordinals, as set in onCreate; an id outside the enum's
        // range throws.
        navigator.navigate(ScreenType.values()[itemId], null)
        return true
    }

    /** The back stack changed (BackStackListener): the bottom bar follows the fragment shown. */
    fun handleBackStackChanged() {
        syncNavigationWithFragment()
    }

    override fun showDefaultToolbar() {
        supportActionBar?.run {
            setDisplayHomeAsUpEnabled(false)
            setDisplayShowHomeEnabled(false)
            setDisplayShowTitleEnabled(false)
        }

        // Default mode shows the bottom bar; showTitleToolbar hides it again.
        bottomNavigationView.visibility = View.VISIBLE
    }

    override fun showTitleToolbar(title: String) {
        supportActionBar?.run {
            this.setTitle(title)

            setDisplayHomeAsUpEnabled(true)
            setDisplayShowHomeEnabled(true)
            setDisplayShowTitleEnabled(true)
        }

        // Title mode shows the up arrow and hides the bottom bar.
        bottomNavigationView.visibility = View.GONE
    }

    override fun onSupportNavigateUp(): Boolean {
        // The toolbar's up arrow behaves exactly like the back button.
        onBackPressedDispatcher.onBackPressed()
        return true
    }

    object IntentBuilder {

        /**
         * The tab and key travel as serializable extras and are read back in onCreate only on a
         * fresh start; the key may be null.
         */
        fun createIntent(context: Context, screen: ScreenType, key: ContentKey?): Intent {
            return Intent(context, MainAppActivity::class.java).apply {
                putExtra(EXTRA_SCREEN_TYPE, screen)
                putExtra(EXTRA_KEY, key)
            }
        }
    }

    override fun androidInjector(): AndroidInjector<Any> {
        return androidInjector
    }

    companion object {
        /**
         * These names must match the reads in onCreate.
         */
        private const val EXTRA_SCREEN_TYPE = "EXTRA_SCREEN_TYPE"
        private const val EXTRA_KEY = "parameter"

        /**
         * Same as IntentBuilder.createIntent, callable on the class itself.
         */
        fun createIntent(context: Context, screen: ScreenType, key: ContentKey?): Intent =
            IntentBuilder.createIntent(context, screen, key)
    }
}
