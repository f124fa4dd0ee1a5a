/*
 * Adapts Kotlin's no-argument function type to three static handlers on
 * ProfileInfoFragment$collectViewModelEvents$1, choosing one by an id fixed at construction and
 * passing the stored fragment.
 */
package kz.zenleria.arbuzkz.profile.details.presentation;

import kotlin.jvm.functions.Function0;

public final class ProfileInfoEventInvoker implements Function0 {
    public final int id;
    public final ProfileInfoFragment fragment;

    public ProfileInfoEventInvoker(ProfileInfoFragment profileInfoFragment, int id) {
        this.id = id;
        this.fragment = profileInfoFragment;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.id) {
            case 0:
                return ProfileInfoFragment$collectViewModelEvents$1.onEventAction(this.fragment);
            case 1:
                return ProfileInfoFragment$collectViewModelEvents$1.onEventSecondaryAction(this.fragment);
            // Any id other than 0 or 1, such as 2 or -1, lands here, so an unexpected id never
            // throws.
            default:
                return ProfileInfoFragment$collectViewModelEvents$1.onEventDefaultAction(this.fragment);
        }
    }
}
