/*
 * A zero-argument callback that runs one of five actions on a ProfileInfoFragment. The action is
 * chosen by the id given at construction, and the callback returns that action's result.
 */
package unnamed;

import kotlin.jvm.functions.Function0;

import kz.zenleria.arbuzkz.profile.details.presentation.ProfileInfoFragment;

public final class ProfileInfoActionRouter implements Function0 {
    public final int actionId;
    public final ProfileInfoFragment fragment;

    public ProfileInfoActionRouter(ProfileInfoFragment fragment, int i) {
        this.actionId = i;
        this.fragment = fragment;
    }

    @Override
    public final Object invoke() {
        // Ids 0 to 3 each pick a specific action; any other value, such as 4 or -1, opens the
        // secondary details.
        switch (this.actionId) {
            case 0:
                return ProfileInfoFragment.readSource(this.fragment);
            case 1:
                return ProfileInfoFragment.closeScreen(this.fragment);
            case 2:
                return ProfileInfoFragment.logout(this.fragment);
            case 3:
                return ProfileInfoFragment.openPrimaryDetails(this.fragment);
            default:
                return ProfileInfoFragment.openSecondaryDetails(this.fragment);
        }
    }
}
