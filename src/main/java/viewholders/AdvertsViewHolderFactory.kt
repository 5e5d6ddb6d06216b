package viewholders

import app.admob.ClickListenerSet

/**
 * The app's ad-click listeners as the adverts component is built with them (MochaSdk.start passes
 * the app component's adClickedListener); MochaSdk.Adverts().adClickedListener hands them out.
 */
class AdvertsViewHolderFactory : ClickListenerSet()
