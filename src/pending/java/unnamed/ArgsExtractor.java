/*
 * Reads the typed Parcelable arguments for six screens out of a Bundle. Each method passes that
 * screen's Args class to the class-taking getParcelable overload, so the stored value is checked
 * against that class. The caller supplies the key, and the result comes back as Object, so the
 * caller must cast it.
 */
package unnamed;

import android.os.Bundle;

import kz.zenleria.arbuzkz.address.presentation.suggestionList.SuggestionListFragment;
import kz.zenleria.arbuzkz.main.dialog.UpdateApplicationAlertBottomSheet;
import kz.zenleria.arbuzkz.order.payment.web.WebPaymentFragment;
import kz.zenleria.arbuzkz.reviews.presentation.write.WriteReviewFragment;
import kz.zenleria.arbuzkz.subscription.presentation.info.SubscriptionInfoFragment;
import kz.zenleria.arbuzkz.subscription.presentation.payment.SubscriptionPaymentBottomSheet;

public abstract class ArgsExtractor {
    /**
     * The class-taking getParcelable overload exists from API 33, so callers on older platforms
     * must not reach these methods. When the key is absent, the result is null.
     */
    public static Object readSubscriptionInfoArgs(Bundle bundle, String key) {
        return bundle.getParcelable(key, SubscriptionInfoFragment.Args.class);
    }

    public static Object readSubscriptionPaymentArgs(Bundle bundle, String key) {
        return bundle.getParcelable(key, SubscriptionPaymentBottomSheet.Args.class);
    }

    public static Object readSuggestionListArgs(Bundle bundle, String key) {
        return bundle.getParcelable(key, SuggestionListFragment.Args.class);
    }

    public static Object readUpdateAlertArgs(Bundle bundle, String key) {
        return bundle.getParcelable(key, UpdateApplicationAlertBottomSheet.Args.class);
    }

    public static Object readWebPaymentArgs(Bundle bundle, String key) {
        return bundle.getParcelable(key, WebPaymentFragment.Args.class);
    }

    public static Object readWriteReviewArgs(Bundle bundle, String key) {
        return bundle.getParcelable(key, WriteReviewFragment.Args.class);
    }
}
