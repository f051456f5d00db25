/*
 * Wraps one undecorated, non-cancellable dialog that holds a spinner. show builds the dialog on
 * first use and reuses it after that. dismiss closes it only if it is showing.
 */
package x3;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Window;
import android.widget.ProgressBar;

/**
 * The blocking progress an activity shows while a request runs.
 */
public class LoadingDialog {

    private final Context context;
    private Dialog dialog;

    private LoadingDialog(Context context) {
        this.context = context;
    }

    public static LoadingDialog getInstance(Context context) {
        // Each call makes a new wrapper with its own dialog, so a screen must keep the instance it
        // showed in order to dismiss it.
        return new LoadingDialog(context);
    }

    public void show() {
        // Showing a window for an activity that is finishing would fail, so the call does nothing
        // in that case.
        if (context instanceof Activity && ((Activity) context).isFinishing()) {
            return;
        }
        if (dialog == null) {
            dialog = new Dialog(context);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            dialog.setContentView(new ProgressBar(context));
            dialog.setCancelable(false);
        }
        // This check keeps repeated show calls from stacking windows.
        if (!dialog.isShowing()) {
            dialog.show();
        }
    }

    public void dismiss() {
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }
}
