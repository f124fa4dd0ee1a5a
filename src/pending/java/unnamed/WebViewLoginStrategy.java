/*
 * Login strategy that reports login type 3 and starts the auth SDK's web-view login activity for a
 * result. It passes the SDK options and login options as intent extras.
 */
package unnamed;

import android.content.Intent;

import com.yandex.authsdk.internal.AuthSdkActivity;
import com.yandex.authsdk.internal.WebViewLoginActivity;

public final class WebViewLoginStrategy extends JsonParser {
    @Override
    public final int getLoginType() {
        return 3;
    }

    @Override
    public final void startLogin(AuthSdkActivity authSdkActivity, SdkOptions sdkOptions, LoginOptions loginOptions) {
        Intent intent = new Intent(authSdkActivity, (Class<?>) WebViewLoginActivity.class);
        intent.putExtra("com.yandex.authsdk.EXTRA_OPTIONS", sdkOptions);
        intent.putExtra("com.yandex.authsdk.EXTRA_LOGIN_OPTIONS", loginOptions);
        // The result returns to the calling activity with request code 312, which that activity
        // must recognize in order to handle the login result.
        authSdkActivity.startActivityForResult(intent, 312);
    }
}
