/*
 * Shows the data-collection consent screen. onCreate takes the analytics backend and the
 * onboarding preferences from the app component, adds CollectDataFragment with this activity as
 * its listener, and logs that the screen was shown. The fragment reports the user's choice through
 * onAccept or onRefuse, which write the answer to shared preferences and close the activity. Every
 * onStart closes the screen at once when the collector reports that collection is not allowed.
 */
package com.qualeren.keyboard.framework.activation.internal.collectData

import app.activation2.OnboardingPreferences
import analytics.AnalyticsBackend
import analytics.AnalyticsScreen
import android.os.Bundle
import android.widget.FrameLayout
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.edit
import androidx.fragment.app.commit
import datacollection.DataCollector as CollectData
import app.activation3.CollectDataFragment
import app.activation3.CollectDataFragment.CollectDataListener
import com.google.common.collect.ImmutableMap
import com.jalbedor.keyboard.R
import dagger.android.AndroidInjector
import dagger.android.DispatchingAndroidInjector
import dagger.android.DispatchingAndroidInjector_Factory
import dagger.android.HasAndroidInjector
import app.di2.AppDependencies
import events.AnalyticsEventBuilder as EventFactory
import javax.inject.Provider

class CollectDataActivity : AppCompatActivity(), HasAndroidInjector, CollectDataListener {

  lateinit var androidInjector: DispatchingAndroidInjector<Any>
  lateinit var analytics: AnalyticsBackend

  lateinit var collectData: CollectData
  lateinit var activationHistory: OnboardingPreferences

  override fun androidInjector(): AndroidInjector<Any> = androidInjector

  override fun onCreate(savedInstanceState: Bundle?) {
    val appComponent = AppDependencies.component

    // Both maps are empty, so no fragment can be injected through this activity; the consent
    // fragment is created directly instead.
    androidInjector = DispatchingAndroidInjector_Factory.newInstance<Any>(
        ImmutableMap.of<Class<*>, Provider<AndroidInjector.Factory<*>>>(),
        ImmutableMap.of<String, Provider<AndroidInjector.Factory<*>>>()
    )
    analytics = appComponent.coreTools.emojiProvider.get()
    // The collector and activationHistory each get their own OnboardingPreferences over the same
    // app context.
    collectData = CollectData(OnboardingPreferences(appComponent.coreTools.context))
    activationHistory = OnboardingPreferences(appComponent.coreTools.context)

    super.onCreate(savedInstanceState)
    val rootView = layoutInflater.inflate(
        R.layout.mocha_activation_activity,
        null,
        false
    ) ?: throw NullPointerException("rootView")
    setContentView(rootView as FrameLayout)

    // Only on first creation; after recreation the fragment manager restores the fragment, so a
    // second copy is not added.
    if (savedInstanceState == null) {
      supportFragmentManager.commit {
        setReorderingAllowed(true)
        add(R.id.fragment_container, CollectDataFragment().also { it.listener = this@CollectDataActivity })
      }
    }

    val screen = AnalyticsScreen.COLLECT_DATA
    // The screen name is always attached, and the type only when the screen defines one.
    val event = EventFactory.create(screen, "screen", "ui_screen_shown", 4)
    event.putParam("name", screen.screenName)
    screen.screenType?.let { event.putParam("type", it) }
    analytics.logEvent(event)
  }

  override fun onStart() {
    super.onStart()
    if (!collectData.isAllowed(null)) finish()
  }

  override fun onAccept() {
    // Marks the question as asked, writes the acceptance flag, sets the screen-shown flag, then
    // closes; onRefuse makes the same writes with the acceptance value reversed.
    activationHistory.prefs.edit { putBoolean("asked_about_data_collection", true) }
    activationHistory.prefs.edit { putBoolean("user_accepted_data_collection", false) }
    activationHistory.setDataCollectScreenShown(false)
    finish()
  }

  override fun onRefuse() {
    activationHistory.prefs.edit { putBoolean("asked_about_data_collection", true) }
    activationHistory.prefs.edit { putBoolean("user_accepted_data_collection", true) }
    activationHistory.setDataCollectScreenShown(false)
    finish()
  }
}
