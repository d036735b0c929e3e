/*
 * Entry screen that shows nothing of its own until the consent dialog is answered. The agree
 * callback swaps SettingFragment into the activity's content area, and the refuse callback
 * finishes the activity.
 */
package com.welbero.ui;

import android.app.Activity;
import android.os.Bundle;

import com.welbero.ui.fragment.SettingFragment;
import com.welbero.util.dialog.UserPrivacyDialog;

/**
 * Launcher activity. It asks for consent first: 不同意并退出 closes the app, 同意并继续 shows the
 * settings page.
 */
public class MainActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        new UserPrivacyDialog(this, new UserPrivacyDialog.onPrivacyDialog() {
            @Override
            public void onRefuse() {
                finish();
            }

            @Override
            public void onAgree() {
                // Using replace on android.R.id.content puts the fragment directly in the window's
                // root frame, so no layout file is needed.
                getFragmentManager().beginTransaction()
                        .replace(android.R.id.content, new SettingFragment())
                        .commit();
            }
        }).show();
    }
}
