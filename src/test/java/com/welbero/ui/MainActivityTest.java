/*
 * Robolectric tests that drive MainActivity through its consent dialog and then through the rows
 * of the settings page. setUp starts the activity and captures the dialog it shows, and agree()
 * clicks consent so a test can reach the settings page. Each started activity is taken from the
 * shadow's queue in order. Web pages are then launched from the captured intent to check their
 * title and the address they loaded.
 */
package com.welbero.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import com.welbero.R;
import com.welbero.config.Constants;
import com.welbero.util.dialog.CommonHintDialog;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

/**
 * The app as it starts: the consent dialog, then the settings page and the screens it opens.
 */
@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    private ActivityController<MainActivity> controller;
    private MainActivity activity;
    private Dialog consentDialog;

    @Before
    public void setUp() {
        // setup() runs create, start, resume and visible, so the consent dialog opened in onCreate
        // is already showing.
        controller = Robolectric.buildActivity(MainActivity.class).setup();
        activity = controller.get();
        // getLatestDialog returns the most recently created dialog, which is the consent dialog
        // because nothing else has been shown yet.
        consentDialog = ShadowDialog.getLatestDialog();
    }

    private void click(View view) {
        view.performClick();
        // Idling the main looper runs posted work, such as the fragment commit after agreeing,
        // before the caller asserts.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private void agree() {
        click(consentDialog.findViewById(R.id.btn_agree_privacy));
    }

    private Intent nextStarted(Class<?> expected) {
        // getNextStartedActivity consumes the queue in start order, so each call checks the next
        // launch.
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(expected.getName(), intent.getComponent().getClassName());
        return intent;
    }

    private void assertWebPage(String title, String url, Intent intent) {
        assertEquals(title, intent.getStringExtra("title"));
        assertEquals(url, intent.getStringExtra("url"));
        // The page is built from the captured intent itself, so the test checks that the extras
        // are actually consumed and not only sent.
        CommonWebTitleActivity page = Robolectric.buildActivity(CommonWebTitleActivity.class, intent).setup().get();
        assertEquals(title, page.getTitle().toString());
        // The WebView is the only child of the content frame because CommonWebTitleActivity passes
        // it straight to setContentView.
        WebView webView = (WebView) ((ViewGroup) page.findViewById(android.R.id.content)).getChildAt(0);
        // getLastLoadedUrl records loadUrl calls without network access.
        assertEquals(url, shadowOf(webView).getLastLoadedUrl());
    }

    @Test
    public void consentTextsLinkToAgreementAndPolicy() {
        assertTrue(consentDialog.isShowing());
        for (int id : new int[]{R.id.tv_privacy_content, R.id.tv_privacy_content2}) {
            TextView text = consentDialog.findViewById(id);
            assertTrue(text.getMovementMethod() instanceof LinkMovementMethod);
            Spanned spanned = (Spanned) text.getText();
            // The ranges 23 to 29 and 30 to 36 each cover six characters: the two bracketed names,
            // with one character between them.
            assertEquals("《用户协议》", spanned.subSequence(23, 29).toString());
            assertEquals("《隐私政策》", spanned.subSequence(30, 36).toString());

            // Calling the span's onClick directly bypasses touch handling, which is why
            // LinkMovementMethod is checked separately above.
            spanned.getSpans(23, 29, ClickableSpan.class)[0].onClick(text);
            assertWebPage("用户协议", Constants.USER_PROTOCOL_URL_VIVO, nextStarted(CommonWebTitleActivity.class));
            spanned.getSpans(30, 36, ClickableSpan.class)[0].onClick(text);
            assertWebPage("隐私政策", Constants.PRIVACY_POLICY_URL_VIVO, nextStarted(CommonWebTitleActivity.class));
        }
    }

    @Test
    public void refusingClosesTheApp() {
        click(consentDialog.findViewById(R.id.tv_refuse_privacy));
        assertFalse(consentDialog.isShowing());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void agreeingShowsTheSettingsPageWithTheVersion() {
        agree();
        assertFalse(consentDialog.isShowing());
        // The activity stays alive and SettingFragment's view is in place, since its version label
        // is found through the activity.
        assertFalse(activity.isFinishing());
        assertEquals("v1.0", ((TextView) activity.findViewById(R.id.tv_app_version)).getText().toString());
    }

    @Test
    public void settingRowsOpenTheirWebPages() {
        agree();
        // rows, titles and urls are parallel arrays, where entry i of each describes one row.
        int[] rows = {R.id.layout_user_info, R.id.layout_sdk_info, R.id.layout_privacy_info, R.id.layout_user_protocol};
        String[] titles = {"个人信息清单", "SDK共享清单", "隐私政策", "用户协议"};
        String[] urls = {Constants.USER_INFO_LIST, Constants.SDK_INFO_LIST,
                Constants.PRIVACY_POLICY_URL_VIVO, Constants.USER_PROTOCOL_URL_VIVO};
        for (int i = 0; i < rows.length; i++) {
            click(activity.findViewById(rows[i]));
            assertWebPage(titles[i], urls[i], nextStarted(CommonWebTitleActivity.class));
        }
    }

    @Test
    public void courseRowShowsTheDeviceInstructions() {
        agree();
        click(activity.findViewById(R.id.layout_course));
        CourseActivity course = Robolectric.buildActivity(CourseActivity.class, nextStarted(CourseActivity.class)).setup().get();
        assertEquals("设备使用教程", course.getTitle().toString());
        TextView text = (TextView) ((ViewGroup) course.findViewById(android.R.id.content)).getChildAt(0);
        assertEquals(Constants.LINK_HINT_CONTENT, text.getText().toString());
    }

    @Test
    public void supportRowShowsTheSupportDialog() {
        agree();
        click(activity.findViewById(R.id.layout_service));
        Dialog support = ShadowDialog.getLatestDialog();
        // A GONE cancel button shows that the row passes an empty or null cancel text.
        assertTrue(support instanceof CommonHintDialog);
        assertTrue(support.isShowing());
        assertEquals("联系客服", ((TextView) support.findViewById(R.id.tv_hint_title)).getText().toString());
        assertTrue(((TextView) support.findViewById(R.id.tv_hint_content)).getText().toString().startsWith("客服QQ"));
        assertEquals(View.GONE, support.findViewById(R.id.btn_hint_cancel).getVisibility());
        TextView confirm = support.findViewById(R.id.btn_hint_confirm);
        assertEquals("我知道了", confirm.getText().toString());
        // Confirm dismisses before calling any listener, so the dialog is closed right after the
        // click.
        click(confirm);
        assertFalse(support.isShowing());

        click(activity.findViewById(R.id.layout_service));
        Dialog stillOpen = ShadowDialog.getLatestDialog();
        assertTrue(stillOpen.isShowing());
        // destroy() runs the activity teardown, and the next assertion requires the still-open
        // dialog to close with it.
        controller.destroy();
        assertFalse(stillOpen.isShowing());
    }
}
