/*
 * Shows a non-cancelable dialog whose content is an AlertDialogLayout, either built from an
 * activity or passed in ready-made. Both constructors run the same steps: resolve a style by name,
 * block cancelling, set the layout as content, then make the view with id 10004 report success to
 * the platform's exit notifier, if one is set.
 */
package com.qk.plugin.qkfx;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;

import com.lorderen.Platform;

public class AlertDialog extends Dialog {

    private Button closeButton;

    public AlertDialog(Activity act) {
        // The style is looked up by name at runtime; if the name is missing the lookup returns 0
        // and Dialog uses the context's default dialog theme.
        super(act, act.getResources().getIdentifier("qk_game_style_loading", "style", act.getPackageName()));

        setCancelable(false);
        setOnCancelListener(new OnCancelListener() {
            @Override
            public void onCancel(DialogInterface arg0) {
            }
        });
        setOnKeyListener(new OnKeyListener() {
            @Override
            public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                // Returning false leaves keys to default handling, and with cancel disabled Back
                // does not close the dialog.
                return false;
            }
        });

        AlertDialogLayout view = new AlertDialogLayout(act);
        setContentView(view, view.getMyLayoutParams());

        // This lookup comes after setContentView so that the new content is searched; without such
        // a view no click handler is attached.
        closeButton = findViewById(10004);
        if (closeButton != null) {
            closeButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (Platform.getInstance().getExitNotifier() != null) {
                        Platform.getInstance().getExitNotifier().onSuccess();
                    }
                }
            });
        }
    }

    public AlertDialog(AlertDialogLayout layout) {
        super(layout.getContext(), layout.getContext().getResources().getIdentifier("qk_game_style_loading", "style", layout.getContext().getPackageName()));

        setCancelable(false);
        setOnCancelListener(new OnCancelListener() {
            @Override
            public void onCancel(DialogInterface arg0) {
            }
        });
        setOnKeyListener(new OnKeyListener() {
            @Override
            public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                return false;
            }
        });

        setContentView(layout, layout.getMyLayoutParams());

        closeButton = findViewById(10004);
        if (closeButton != null) {
            closeButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (Platform.getInstance().getExitNotifier() != null) {
                        Platform.getInstance().getExitNotifier().onSuccess();
                    }
                }
            });
        }
    }

    @Override
    public void show() {
        super.show();
    }
}
