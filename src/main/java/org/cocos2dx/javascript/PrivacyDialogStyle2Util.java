/*
 * Builds and shows a consent dialog whose body text comes from a string resource. Two
 * six-character ranges in that text become tinted, non-underlined links that open web pages
 * through ACTION_VIEW. The dialog is shown before it is made non-cancelable. Declining dismisses
 * it and ends the process. Accepting dismisses it and hands control to the splash activity's
 * static instance, which must be set before any link or button is used.
 */
package org.cocos2dx.javascript;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.util.Log;
import android.view.View;

import androidx.annotation.NonNull;

public class PrivacyDialogStyle2Util {
    public static void openAlertDialog(Context context) {
        String content = context.getString(R.string.alert_protocol_content);
        // The content must contain this marker and at least four characters after it, because the
        // spans cover the marker plus four more; a start of 10 gives the range 10 to 16, end
        // exclusive.
        int userStartIndex = content.indexOf("《用");
        SpannableStringBuilder privacyBuilder = new SpannableStringBuilder(content);
        // The color span sets the tint, and the clickable span below sets the same color in
        // updateDrawState, so the link keeps it when drawn.
        ForegroundColorSpan userSpan = new ForegroundColorSpan(Color.parseColor("#62839A"));
        privacyBuilder.setSpan(userSpan, userStartIndex, userStartIndex + 6, Spannable.SPAN_INCLUSIVE_INCLUSIVE);
        ClickableSpan clickUser = new ClickableSpan() {
            @Override
            public void onClick(@NonNull View widget) {
                Log.i("PrivacyDialog", "user!");
                Uri uri = Uri.parse("https://www.game-studio.example/license_cn/%E5%B0%8F%E7%B1%B3%E7%94%A8%E6%88%B7%E6%9C%8D%E5%8A%A1.html");
                Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                SplashActivity.instance.startActivity(intent);
            }

            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                // Removes the default link underline, so color is the only visual cue.
                ds.setUnderlineText(false);
                ds.setColor(Color.parseColor("#62839A"));
            }
        };
        privacyBuilder.setSpan(clickUser, userStartIndex, userStartIndex + 6, Spannable.SPAN_INCLUSIVE_INCLUSIVE);
        // The same six-character rule applies here, and indexOf finds only the first occurrence.
        int privateStartIndex = content.indexOf("《隐");
        ForegroundColorSpan privateSpan = new ForegroundColorSpan(Color.parseColor("#62839A"));
        privacyBuilder.setSpan(privateSpan, privateStartIndex, privateStartIndex + 6, Spannable.SPAN_INCLUSIVE_INCLUSIVE);
        ClickableSpan clickPrivate = new ClickableSpan() {
            @Override
            public void onClick(@NonNull View widget) {
                Log.i("PrivacyDialog", "private!");
                Uri uri = Uri.parse("https://www.game-studio.example/license_cn/%E9%BE%99%E5%85%BD%E4%BA%89%E9%9C%B83%E9%BE%99%E5%85%BD%E4%BA%89%E9%9C%B83%E7%8C%9B%E7%A6%BD%E5%B0%8F%E9%98%9F.html");
                Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                SplashActivity.instance.startActivity(intent);
            }

            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                ds.setUnderlineText(false);
                ds.setColor(Color.parseColor("#62839A"));
            }
        };
        privacyBuilder.setSpan(clickPrivate, privateStartIndex, privateStartIndex + 6, Spannable.SPAN_INCLUSIVE_INCLUSIVE);
        PrivacyDialogStyle2 dialog = new PrivacyDialogStyle2(context, "用户协议和隐私条款提示",
                privacyBuilder, "同意",
                new SpannableStringBuilder("不同意并退出游戏") );
        dialog.show();
        // After this call, back presses and outside taps cannot close the dialog, so only the two
        // buttons can.
        dialog.setCancelable(false);
        dialog.setClickListener(new PrivacyDialogStyle2.ClickInterface() {
            @Override
            public void doCancel() {
                //取消操作
                dialog.dismiss();
                // Ends the whole process after the dismiss, so nothing after the dialog runs.
                System.exit(0);
            }

            @Override
            public void doCofirm() {
                dialog.dismiss();
                // On consent, the splash activity continues once the dialog is gone.
                SplashActivity.instance.UserAgreementConfirm();
            }
        });

    }

}
