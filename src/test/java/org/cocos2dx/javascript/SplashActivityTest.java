/*
 * Drives the splash consent flow under Robolectric. The dialog must survive a back press, and both
 * titles must be colored links that open different pages. Agreeing must close the dialog and keep
 * it from appearing on the next launch.
 */
package org.cocos2dx.javascript;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Looper;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.widget.TextView;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class SplashActivityTest {
    @Test
    public void consentDialogOpensBothPagesAndRemembersAgreement() {
        SplashActivity activity = Robolectric.setupActivity(SplashActivity.class);
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        // A back press must not close it, so the dialog is expected to be non-cancelable.
        dialog.onBackPressed();
        assertTrue(dialog.isShowing());
        TextView message = dialog.findViewById(android.R.id.message);
        assertTrue(message.getMovementMethod() instanceof LinkMovementMethod);
        Spanned text = (Spanned) message.getText();
        String[] pages = new String[2];
        for (int i = 0; i < 2; i++) {
            int start = text.toString().indexOf(i == 0 ? "《用户协议》" : "《隐私政策》");
            // Each title is six characters including its brackets, so start to start + 6 covers
            // exactly its spans.
            assertEquals(0xFF62839A, text.getSpans(start, start + 6, ForegroundColorSpan.class)[0].getForegroundColor());
            text.getSpans(start, start + 6, ClickableSpan.class)[0].onClick(message);
            Intent intent = shadowOf(activity).getNextStartedActivity();
            assertEquals(Intent.ACTION_VIEW, intent.getAction());
            pages[i] = intent.getDataString();
        }
        assertNotEquals(pages[0], pages[1]);
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        // The button's dismissal is posted to the main looper, so idling the looper lets the
        // dialog close before the check.
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(dialog.isShowing());
        Robolectric.setupActivity(SplashActivity.class);
        // A new instance of the same activity class reads the same preferences, so the saved flag
        // means no dialog is added and the count stays at one.
        assertEquals(1, ShadowDialog.getShownDialogs().size());
    }
}
