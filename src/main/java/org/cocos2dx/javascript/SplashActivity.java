/*
 * On each creation it stores itself in a static field and shows the consent dialog unless the
 * saved agreed flag is true. UserAgreementConfirm sets that flag.
 */
package org.cocos2dx.javascript;

import android.app.Activity;
import android.os.Bundle;

public class SplashActivity extends Activity {
    public static SplashActivity instance;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        instance = this;
        if (!getPreferences(MODE_PRIVATE).getBoolean("agreed", false)) {
            PrivacyDialogStyle2Util.openAlertDialog(this);
        }
    }

    public void UserAgreementConfirm() {
        getPreferences(MODE_PRIVATE).edit().putBoolean("agreed", true).apply();
    }
}
