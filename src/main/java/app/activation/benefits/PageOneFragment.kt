/*
 * Shows the activation benefit slides in a pager with a page indicator and a Next button, and acts
 * as the BenefitsView the view model drives. Each time the fragment reaches STARTED, a lifecycle
 * coroutine loads the slides through the view model's repository, restarts auto-advance and
 * attaches this fragment as the view. Page changes update the indicator, record the selected slide
 * and restart the timer. onNextClicked picks the next screen from consent and keyboard state.
 * viewModelFactory must be assigned before onCreateView, because the view model is created there.
 */
package app.activation.benefits

import analytics.AnalyticsScreen
import analytics.events.toAnalyticsEvent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewModelScope
import androidx.lifecycle.whenStarted
import di.ActivationAwareFragment
import com.qualeren.keyboard.framework.kbconfig.internal.KeyboardActivationConfig
import com.qualeren.keyboard.inputmethod.latin.databinding.MochaActivationBenefitsFragmentBinding
import home.SearchActionClickListener
import kotlinx.coroutines.launch

class PageOneFragment : Fragment(), ActivationAwareFragment, BenefitsView {

    /**
     * Left unset, onCreateView throws UninitializedPropertyAccessException.
     */
    lateinit var viewModelFactory: BenefitsViewModel.Factory

    lateinit var viewModel: BenefitsViewModel
    lateinit var binding: MochaActivationBenefitsFragmentBinding

    lateinit var slidesAdapter: SlidesPagerAdapter

    /**
     * The block runs at construction but waits in whenStarted until STARTED, by which time
     * onCreateView has assigned viewModel.
     */
    init {
        // Each time the fragment is started: load the slides once, restart auto-advance and attach the view
        lifecycleScope.launch {
            whenStarted {
                viewModel.run {
                    // First start for this view model: load and show the slides, then track the
                    // screen-shown analytics event once.
                    if (!slidesLoaded) {
                        viewModelScope.launch {
                            val slides = kbConfigRepository.loadActivationSlides()
                            // The slides reach this fragment only if view is attached by the time
                            // loading returns; the attach below runs after this launch is issued.
                            view?.showSlides(slides)
                            val screen = AnalyticsScreen.MARKETING_SLIDES
                            val event = screen.toAnalyticsEvent("screen", "ui_screen_shown")
                            event.addParam("name", screen.screenName)
                            screen.type?.let { event.addParam("type", it) }
                            analytics.track(event)
                        }
                        slidesLoaded = true
                    } else if (!this@PageOneFragment::slidesAdapter.isInitialized) {
                        viewModelScope.launch {
                            view?.showSlides(kbConfigRepository.loadActivationSlides())
                        }
                    }
                    // Runs on every start, so returning to the screen resumes auto-advance unless
                    // it is paused.
                    startAutoAdvance()
                }
                viewModel.view = this@PageOneFragment
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = MochaActivationBenefitsFragmentBinding.inflate(inflater, container, false)
        // Scoped to this fragment and built by viewModelFactory.
        viewModel = ViewModelProvider(this, viewModelFactory)[BenefitsViewModel::class.java]
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // A page change restarts the timer only for a new slide, so a page reported twice does not
        // reset the countdown.
        binding.imagePager.onPageChanged = { position ->
            binding.slidesIndicator.setSelection(position)
            viewModel.run {
                val slide = slidesAdapter.slides[position]
                if (slide != selectedSlide) {
                    selectedSlide = slide
                    // Disposing here also cancels the pending advance when auto-advance is paused,
                    // since startAutoAdvance then returns before touching the timer.
                    autoAdvanceTimer?.dispose()
                    startAutoAdvance()
                }
            }
        }

        binding.imagePager.setOnTouchListener(PauseOnTouchListener(this))

        binding.button.setOnClickListener(SearchActionClickListener(this, 1))
    }

    /**
     * The "Next" button (SearchActionClickListener 1): the consent page while its question is due,
     * else the step the keyboard's state asks for (enable, select, or the last page).
     */
    fun onNextClicked() {
        viewModel.analytics.track(analytics.AnalyticsEvent.buttonTapped("next", AnalyticsScreen.MARKETING_SLIDES))
        val navigator = viewModel.navigator
        val checker = viewModel.activationExtensions.activationState
        // Branches are tested from top to bottom, so a keyboard that is both selected and enabled
        // goes to onKeyboardSelected, never onKeyboardEnabled.
        when {
            consent.ConsentChecker(app.activation2.OnboardingPreferences(requireContext())).hasConsent(null) -> navigator.showStepTwo()
            checker.isKeyboardSelectedAndEnabled() -> navigator.onKeyboardSelected()
            checker.isKeyboardEnabled() -> navigator.onKeyboardEnabled()
            else -> navigator.onKeyboardDisabled()
        }
    }

    override fun goToNextSlide() {
        // Steps one page forward; the pager adapter maps each position back to a slide through
        // getRealPosition.
        binding.imagePager.currentItem++
    }

    /**
     * Each call makes a new adapter and resets the indicator, so a reload shows the list from the
     * start.
     */
    override fun showSlides(slides: List<KeyboardActivationConfig.Slide>) {
        val binding = this.binding
        slidesAdapter = SlidesPagerAdapter(slides)

        binding.imagePager.adapter = slidesAdapter
        binding.slidesIndicator.apply {
            count = slides.size
            setSelected(INITIAL_PAGE)
        }
    }

    companion object {

        /**
         * Indicator position highlighted whenever a new slide list is shown.
         */
        const val INITIAL_PAGE = 0
    }

}
