/*
 * Keeps a LiveData of the adverts that apply now, and recomputes it whenever the keyboard context
 * changes. Setup runs asynchronously. It takes the database holder, the keyboard context source
 * and the condition evaluator from the SDK component. It then subscribes to context changes and
 * installs the evaluator's update hook. Each update reads the active triggers and adverts for the
 * current time, keeps the matching adverts and posts them.
 */
package com.qualeren.sdk.internal.repository.adverts

import android.annotation.SuppressLint
import androidx.lifecycle.MutableLiveData
import evaluation.CollectionUtils2
import com.qualeren.sdk.Advert
import com.qualeren.sdk.AdvertResults
import com.qualeren.sdk.MochaSdkException
import com.qualeren.sdk.internal.framework.database.DatabaseHolder
import com.qualeren.sdk.internal.framework.database.DateTimeFormats
import com.qualeren.sdk.internal.framework.database.TriggerEntity
import com.qualeren.sdk.internal.framework.di.SdkComponent
import com.qualeren.sdk.internal.framework.ime.ImeContext
import com.qualeren.sdk.internal.framework.triggers.ConditionAnd
import com.qualeren.sdk.internal.framework.triggers.ConditionEvaluator
import com.qualeren.sdk.internal.runAsync
import com.qualeren.sdk.internal.runAsyncWithCallback
import di.modules.AppComponents
import org.threeten.bp.LocalDateTime
import filters.ViewsHandler

@SuppressLint("CheckResult")
internal class AdvertsRepository {
	val adverts = MutableLiveData<AdvertResults>()
	private val advertFilter = ViewsHandler()

	private lateinit var imeContext: ImeContext
	private lateinit var proxy: DatabaseHolder
	private lateinit var triggerConditionsState: ConditionEvaluator

	/**
	 * The fields are assigned inside runAsync, so reading them before that block runs throws
	 * UninitializedPropertyAccessException.
	 */
	init {
		runAsync {
			val sdkComponent = AppComponents.framework
			val dependencies = sdkComponent as SdkComponent
			proxy = dependencies.settings
			imeContext = dependencies.imeProvider.get()
			triggerConditionsState = dependencies.triggersProvider.get()

			val scheduler = io.reactivex.android.schedulers.AndroidSchedulers.mainThread()

			// Every keyboard context change is handed to the trigger conditions state
			imeContext.observe().observeOn(scheduler).subscribeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread()).subscribe {
				triggerConditionsState.keyboardContext = it
				// onUpdate is assigned below, after this subscription. Because of the safe call, a
				// context that arrives before then only updates keyboardContext.
				triggerConditionsState.onUpdate?.invoke()
			}

			triggerConditionsState.onUpdate = {
				timber.log.Timber.d("Trigger conditions update")
				runAsyncWithCallback({
					try {
						val now = DateTimeFormats.dateTimeFormatter.format(LocalDateTime.now())
						// Triggers must be active at the time string now and also pass the
						// ViewsHandler eligibility check before their conditions are evaluated.
						val triggers = proxy.database.triggerDao().getActiveTriggers(now).filterTo(ArrayList<TriggerEntity>()) { advertFilter.isEligible(it) }
						val activeAdvertIds = triggers.collectMatchingIds()
						val adverts = proxy.database.advertDao().getActiveAdverts(now, activeAdvertIds).map {
							Advert(it.image, it.imageWidth, it.imageHeight, it.link, it.uid, it.title)
						}
						adverts
					}
					catch (e: Exception) {
						timber.log.Timber.e(MochaSdkException("Exception in AdvertsRepository/triggerUpdate: ${e.message}", e))
						// Any failure is logged and yields an empty list, so observers receive an
						// empty AdvertResults that replaces the previous value.
						emptyList()
					}
				}) { adverts ->
					timber.log.Timber.d("Post adverts: $adverts")
					this.adverts.setValue(AdvertResults(adverts))
				}
			}
		}
	}

	/**
	 * All of a trigger's conditions must hold, because they are wrapped in ConditionAnd. For
	 * example, three triggers where two pass and one of those has a null advertId give one id.
	 * Duplicate ids are kept.
	 */
	private fun ArrayList<TriggerEntity>.collectMatchingIds(): ArrayList<String> {
		val advertIds = ArrayList<String>()
		for (it in this) {
			val evaluator = triggerConditionsState
			val condition = ConditionAnd(it.conditions)
			val result = CollectionUtils2.evaluate(condition, evaluator)
			if (result) it.advertId?.let { adId ->
				advertIds.add(adId)
			}
		}
		return advertIds
	}

	/** The name MochaSdk.advertResultsLiveData reads the adverts under. */
	val advertResults: MutableLiveData<AdvertResults> get() = adverts
}
