/*
 * Activity that starts an app update each time it starts and shows the progress in a bar from its
 * layout. Helper.updateApp runs the update and receives a callback. When that callback runs, an
 * error dialog appears, and closing the dialog finishes the activity.
 */
package com.pelmerio.mdm.ui.activities;

import android.content.DialogInterface;
import android.os.Bundle;
import android.widget.ProgressBar;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;

import com.pelmerio.mdm.mkadosh.R;

import app.dashboard.ActivityUpdatePopupBinding;
import app.backoffice.Helper;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class UpdatePopUp extends AppCompatActivity {
    public ActivityUpdatePopupBinding binding;
    public ProgressBar progressBar;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.overridePendingTransition(R.anim.fadein, R.anim.fadeout);

        ActivityUpdatePopupBinding inflatedBinding = ActivityUpdatePopupBinding.inflate(this.getLayoutInflater());
        this.binding = inflatedBinding;

        this.setContentView(inflatedBinding.getRoot());
    }

    @Override
    public void onStart() {
        super.onStart();
        // The bar may be absent from the layout, hence the null check; it is reset to 0 so each
        // start begins from an empty bar.
        this.progressBar = (ProgressBar) this.findViewById(R.id.pb_update_init);
        ProgressBar bar = this.progressBar;
        if (bar != null) {
            bar.setProgress(0);
        }

        // the third argument, the release file, is left null: the stored update check names it
        new Helper().updateApp(this, this.progressBar, null, new UpdateFailedCallback());

    }

    /**
     * Zero-argument Kotlin function handed to updateApp; invoking it shows the failure dialog and
     * returns Unit.
     */
    final class UpdateFailedCallback extends Lambda<Unit> implements Function0<Unit> {
        public UpdateFailedCallback() {
            super(0);
        }

        @Override
        public Unit invoke() {
            this.showErrorDialog();
            return Unit.INSTANCE;
        }

        public final void showErrorDialog() {
            // The outer activity is the dialog's context, so the dialog is tied to this popup's
            // window.
            AlertDialog.Builder builder = new AlertDialog.Builder(UpdatePopUp.this);
            builder.setTitle(R.string.txt_generic_error_title);
            builder.setMessage(R.string.txt_update_app_failed_message);
            builder.setPositiveButton(android.R.string.ok, DialogDismissClickListener.INSTANCE);
            // Fires on any dismissal, whether by OK or by cancelling, so the popup activity always
            // closes once the error dialog goes away.
            builder.setOnDismissListener(new DialogInterface.OnDismissListener() {
                @Override
                public final void onDismiss(DialogInterface dialog) {
                    UpdatePopUp.this.finish();
                }
            });
            builder.create().show();
        }
    }
}
