package onboarding

/** What the welcome ("enable") page's click reads: the analytics backend and the page navigator. */
class WelcomePresenter(
  @JvmField val analytics: Any,
  @JvmField val navigator: Any,
)
