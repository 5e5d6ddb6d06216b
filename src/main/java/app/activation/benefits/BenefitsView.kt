/*
 * Lets the benefits view model advance the pager and render the loaded slides.
 */
package app.activation.benefits

import com.qualeren.keyboard.framework.kbconfig.internal.KeyboardActivationConfig

interface BenefitsView {

    fun goToNextSlide()

    fun showSlides(slides: List<KeyboardActivationConfig.Slide>)
}
