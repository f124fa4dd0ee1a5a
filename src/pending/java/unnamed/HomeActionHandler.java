/*
 * Two-argument Kotlin callback that takes a result key and a Bundle and routes them to one of
 * seven HomeFragment result handlers, chosen by kind.
 */
package unnamed;

import android.os.Bundle;

import kotlin.jvm.functions.Function2;

import kz.zenleria.arbuzkz.home.presentation.HomeFragment;

public final class HomeActionHandler implements Function2 {

	public final int kind;
	public final HomeFragment fragment;

	public HomeActionHandler(HomeFragment fragment, int kind) {
		this.kind = kind;
		this.fragment = fragment;
	}

	@Override  // kotlin.jvm.functions.Function2
	public final Object invoke(Object key, Object bundle) {
		String fragmentKey = (String)key;
		Bundle result = (Bundle)bundle;
		HomeFragment fragment = this.fragment;
		// Kinds 0 to 5 go to the product click, friends, product details, collection, article and
		// referral handlers, and any other kind goes to subscription management. Both arguments
		// are cast first, so a key or value of another type throws ClassCastException.
		switch (this.kind) {
			case 0:
				return HomeFragment.onProductClickedResult(fragment, fragmentKey, result);
			case 1:
				return HomeFragment.onFriendsResult(fragment, fragmentKey, result);
			case 2:
				return HomeFragment.onProductDetailsResult(fragment, fragmentKey, result);
			case 3:
				return HomeFragment.onCollectionResult(fragment, fragmentKey, result);
			case 4:
				return HomeFragment.onArticleResult(fragment, fragmentKey, result);
			case 5:
				return HomeFragment.onReferralResult(fragment, fragmentKey, result);
			default:
				return HomeFragment.onSubscriptionManagementResult(fragment, fragmentKey, result);
		}
	}
}
