/*
 * A warning screen with back, close and dismiss buttons. Back and close finish it, while dismiss
 * hands off to the shared DismissClickListener, which opens the set-new-password screen. The
 * screen also finishes itself whenever it is paused, so it never stays in the back stack after
 * leaving the foreground.
 */
package com.pelmerio.mdm.ui.activities;

import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import app.dashboard.ActivityCertificateConfigBinding;

import com.pelmerio.mdm.mkadosh.R;

import kotlin.jvm.internal.Intrinsics;

public final class SecurityWarning extends AppCompatActivity {
   public ActivityCertificateConfigBinding binding;

   @Override
   public void onBackPressed() {
      // Back only finishes the activity. The system back key and the two buttons routed here
      // therefore all exit the same way.
      this.finish();
   }

   @Override
   public void onCreate(Bundle savedInstanceState) {
      super.onCreate(savedInstanceState);
      // Applies the fade-in and fade-out animations to the transition that opens this screen.
      this.overridePendingTransition(R.anim.fadein, R.anim.fadeout);
      ActivityCertificateConfigBinding current = ActivityCertificateConfigBinding.inflate(this.getLayoutInflater());
      Intrinsics.checkNotNullExpressionValue(current, "ActivityCertificateConfi\u2026g.inflate(layoutInflater)");
      this.binding = current;
      if (current != null) {
         this.setContentView(current.getRoot());
         current = this.binding;
         if (current != null) {
            // btnBack and btnClose both call onBackPressed, so changing that method changes all
            // three exits at once.
            current.btnBack.setOnClickListener(new android.view.View.OnClickListener() {
               @Override
               public final void onClick(View v) {
                  SecurityWarning.this.onBackPressed();
               }
            });
            current = this.binding;
            if (current != null) {
               ((ActivityCertificateConfigBinding)current).btnClose.setOnClickListener(new android.view.View.OnClickListener() {
                  @Override
                  public final void onClick(View v) {
                     SecurityWarning.this.onBackPressed();
                  }
               });
               // Dismiss uses the shared singleton listener and does not finish this screen
               // itself. If the screen it opens covers this one, onPause below does the finishing.
               current = this.binding;
               if (current != null) {
                  ((ActivityCertificateConfigBinding)current).btnDismiss.setOnClickListener((android.view.View.OnClickListener)DismissClickListener.INSTANCE);
                  return;
               } else {
                  Intrinsics.throwUninitializedPropertyAccessException("binding");
                  throw null;
               }
            } else {
               Intrinsics.throwUninitializedPropertyAccessException("binding");
               throw null;
            }
         } else {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
         }
      } else {
         Intrinsics.throwUninitializedPropertyAccessException("binding");
         throw null;
      }
   }

   @Override
   public void onPause() {
      super.onPause();
      // Finishing on pause means any interruption, such as another activity or the home key,
      // closes the warning. It must be started again to be seen.
      this.finish();
   }
}
