/*
 * Builds a consent alert whose message can hold tappable links. The constructor sets the title,
 * text and two buttons, onCreate enables link taps, and each button press goes to the listener
 * given by setClickListener.
 */
package org.cocos2dx.javascript;

import android.app.AlertDialog;
import android.content.Context;
import android.os.Bundle;
import android.text.method.LinkMovementMethod;
import android.widget.TextView;

public class PrivacyDialogStyle2 extends AlertDialog {
    private ClickInterface clickInterface;

    public PrivacyDialogStyle2(Context context, String title, CharSequence content, String confirmText, CharSequence cancelText) {
        super(context);
        setTitle(title);
        setMessage(content);
        // Both handlers read the field only when pressed, so setClickListener must be called
        // before the dialog is answered.
        setButton(BUTTON_POSITIVE, confirmText, (dialog, which) -> clickInterface.doCofirm());
        setButton(BUTTON_NEGATIVE, cancelText, (dialog, which) -> clickInterface.doCancel());
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The message view exists only after super.onCreate installs the layout.
        // LinkMovementMethod lets clickable spans in the content react to taps.
        super.onCreate(savedInstanceState);
        ((TextView) findViewById(android.R.id.message)).setMovementMethod(LinkMovementMethod.getInstance());
    }

    public void setClickListener(ClickInterface clickInterface) {
        this.clickInterface = clickInterface;
    }

    public interface ClickInterface {
        void doCancel();

        void doCofirm();
    }
}
