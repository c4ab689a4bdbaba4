/*
 * Screen that checks typed credentials against the portal through the filtering proxy before
 * storing them. onCreate fills the two fields from the stored default user, or only shows it as
 * hints when the username contains the configured server host. onStart wires the buttons. Login
 * sends a basic-auth GET to the portal URL through the proxy, and on a 200 saves the trimmed
 * credentials and marks them registered; other outcomes show a toast. Skip opens SetupManager and
 * finishes this screen.
 */
package com.pelmerio.mdm.ui.activities;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.text.Editable;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import app.backoffice.AppLogger;
import app.backoffice.Helper;
import app.backoffice.SettingsHolder;
import app.dashboard.ActivityMasterLoginBinding;

import com.google.android.material.snackbar.Snackbar;
import com.pelmerio.mdm.PelmerioApp;
import com.pelmerio.mdm.db.AppDatabase;
import com.pelmerio.mdm.mkadosh.R;

import com.loopj.android.http.AsyncHttpClient;
import com.loopj.android.http.AsyncHttpResponseHandler;

import cz.msebera.android.httpclient.Header;

import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

public final class MasterLogin extends AppCompatActivity {
   /**
    * Set in onCreate. Any read through the Kotlin null checks before then throws an
    * uninitialized-property exception.
    */
   public ActivityMasterLoginBinding binding;
   /**
    * One client serves every login attempt, so each attempt overwrites the basic auth, proxy and
    * timeout left by the previous one.
    */
   public final AsyncHttpClient authenticator = new AsyncHttpClient();

   /**
    * Used by the anonymous listeners. It throws rather than returning null if onCreate has not yet
    * set binding.
    */
   public static final ActivityMasterLoginBinding getBinding(MasterLogin login) {
      ActivityMasterLoginBinding current = login.binding;
      if (current != null) {
         return current;
      } else {
         Intrinsics.throwUninitializedPropertyAccessException("binding");
         throw null;
      }
   }

   /**
    * Routes through getAuthenticator so the looper check runs on the thread that will issue the
    * request.
    */
   public static final AsyncHttpClient getAuthenticatorOf(MasterLogin login) {
      return login.getAuthenticator();
   }

   // The HTTP client needs a looper on the calling thread.
   public final AsyncHttpClient getAuthenticator() {
      // Preparing only when no looper exists avoids the exception Looper.prepare throws on a
      // second call in the same thread.
      if (Looper.myLooper() == null) {
         Looper.prepare();
      }

      return this.authenticator;
   }

   @Override
   public void onCreate(Bundle savedInstanceState) {
      super.onCreate(savedInstanceState);
      ActivityMasterLoginBinding current = ActivityMasterLoginBinding.inflate(this.getLayoutInflater());
      Intrinsics.checkNotNullExpressionValue(current, "ActivityMasterLoginBinding.inflate(layoutInflater)");
      this.binding = current;
      if (current != null) {
         this.setContentView(current.getRoot());
         // The default user is read from the DAO twice, once for each field.
         String username = AppDatabase.Companion.getCredentialsDao().getDefaultUser().getUsername();
         String pwd = AppDatabase.Companion.getCredentialsDao().getDefaultUser().getPassword();
         // This is a case-sensitive containment test. If the host were "abc", a username
         // "user@abc" would take this branch: the fields stay empty and only show hints, so the
         // user has to type the values.
         if (StringsKt.contains(username, SettingsHolder.settings.getServerConfig().getHost(), false)) {
            current = this.binding;
            if (current != null) {
               EditText field = current.etUsernameSetup;
               Intrinsics.checkNotNullExpressionValue(field, "binding.etUsernameSetup");
               field.setHint((CharSequence)username);
               current = this.binding;
               if (current != null) {
                  field = current.etPasswordSetup;
                  Intrinsics.checkNotNullExpressionValue(field, "binding.etPasswordSetup");
                  // Each character other than a line break becomes a bullet, so a six-character
                  // password shows six bullets and reveals only its length.
                  field.setHint((CharSequence)pwd.replaceAll(".", "\u2022"));
               } else {
                  Intrinsics.throwUninitializedPropertyAccessException("binding");
               }
            } else {
               Intrinsics.throwUninitializedPropertyAccessException("binding");
            }
         } else {
            // Otherwise the stored values are put in as real text, so pressing login submits them
            // unchanged.
            current = this.binding;
            if (current != null) {
               current.etUsernameSetup.setText((CharSequence)username);
               current = this.binding;
               if (current != null) {
                  current.etPasswordSetup.setText((CharSequence)pwd);
               } else {
                  Intrinsics.throwUninitializedPropertyAccessException("binding");
               }
            } else {
               Intrinsics.throwUninitializedPropertyAccessException("binding");
            }
         }

         return;
      } else {
         Intrinsics.throwUninitializedPropertyAccessException("binding");
         throw null;
      }
   }

   @Override
   public void onStart() {
      super.onStart();
      ActivityMasterLoginBinding current = this.binding;
      if (current == null) {
         Intrinsics.throwUninitializedPropertyAccessException("binding");
         throw null;
      }
      // Validates both fields, then starts the asynchronous credential test. The dialog at the end
      // is reached only when a field is empty.
      current.btnLogin.setOnClickListener(new View.OnClickListener() {
         @Override
         public final void onClick(View v) {
            EditText field = MasterLogin.getBinding(MasterLogin.this).etUsernameSetup;
            Intrinsics.checkNotNullExpressionValue(field, "binding.etUsernameSetup");
            CharSequence text = field.getText();
            Intrinsics.checkNotNullExpressionValue(text, "binding.etUsernameSetup.text");
            boolean empty;
            // The test is on raw text, so a field holding only spaces passes. That value is
            // trimmed later and goes out as an empty string.
            if (text.length() == 0) {
               empty = true;
            } else {
               empty = false;
            }

            if (!empty) {
               field = MasterLogin.getBinding(MasterLogin.this).etPasswordSetup;
               Intrinsics.checkNotNullExpressionValue(field, "binding.etPasswordSetup");
               text = field.getText();
               Intrinsics.checkNotNullExpressionValue(text, "binding.etPasswordSetup.text");
               if (text.length() != 0) {
                  empty = false;
               } else {
                  empty = true;
               }

               if (!empty) {
                  // Using the accessor prepares a looper on the click thread if it lacks one,
                  // before the request is queued.
                  AsyncHttpClient authenticator = MasterLogin.getAuthenticatorOf(MasterLogin.this);
                  String proxyHost = (new Helper()).getFilteringProxyHost();
                  int proxyPort = (new Helper()).getFilteringProxyPort();
                  AppLogger logger = AppLogger.INSTANCE;
                  String tag = logger.callerTag();
                  StringBuilder message = new StringBuilder();
                  message.append("Trying auth with: ");
                  EditText input = MasterLogin.getBinding(MasterLogin.this).etUsernameSetup;
                  Intrinsics.checkNotNullExpressionValue(input, "binding.etUsernameSetup");
                  Editable inputText = input.getText();
                  Intrinsics.checkNotNullExpressionValue(inputText, "binding.etUsernameSetup.text");
                  message.append(StringsKt.trim(inputText));
                  // Only the trimmed username and the proxy address are logged, at error level.
                  // The password is never written to the log.
                  logger.error(tag, message.toString());
                  String gatewayTag = logger.callerTag();
                  StringBuilder gatewayMessage = new StringBuilder();
                  gatewayMessage.append("Trying auth gateway: ");
                  gatewayMessage.append(proxyHost).append(':').append(proxyPort);
                  logger.error(gatewayTag, gatewayMessage.toString());
                  input = MasterLogin.getBinding(MasterLogin.this).etUsernameSetup;
                  Intrinsics.checkNotNullExpressionValue(input, "binding.etUsernameSetup");
                  inputText = input.getText();
                  Intrinsics.checkNotNullExpressionValue(inputText, "binding.etUsernameSetup.text");
                  String username = StringsKt.trim(inputText).toString();
                  input = MasterLogin.getBinding(MasterLogin.this).etPasswordSetup;
                  Intrinsics.checkNotNullExpressionValue(input, "binding.etPasswordSetup");
                  inputText = input.getText();
                  Intrinsics.checkNotNullExpressionValue(inputText, "binding.etPasswordSetup.text");
                  String password = StringsKt.trim(inputText).toString();
                  // Trimmed values are sent, which matches what onSuccess saves.
                  authenticator.setBasicAuth(username, password);
                  // The request goes through the filtering proxy, so a proxy rejection (407)
                  // reaches onFailure just as a server 401 does.
                  authenticator.setProxy(proxyHost, proxyPort);
                  // Timeout of 3000 ms. A request that fails this way lands in onFailure with a
                  // status other than 401 or 407, so it gets the try-again toast.
                  authenticator.setTimeout(3000);
                  // The call returns at once and the handler runs later. The handler reads the
                  // fields again at that point, so edits made while waiting change what gets
                  // saved.
                  authenticator.get((Context)PelmerioApp.Companion.getContext(), SettingsHolder.settings.getPortalUrl(), (AsyncHttpResponseHandler)(new AsyncHttpResponseHandler() {
                     @Override
                     public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
                        // The library calls onSuccess for any 2xx status. Only 200 saves
                        // credentials; codes such as 204 show the wrong-credentials toast.
                        if (statusCode == 200) {
                           AppLogger logger = AppLogger.INSTANCE;
                           logger.debug(logger.callerTag(), "Credentials ok! Reached endpoint. 200");
                           Helper helper = new Helper();
                           EditText field = MasterLogin.getBinding(MasterLogin.this).etUsernameSetup;
                           Intrinsics.checkNotNullExpressionValue(field, "binding.etUsernameSetup");
                           Editable input = field.getText();
                           Intrinsics.checkNotNullExpressionValue(input, "binding.etUsernameSetup.text");
                           String username = StringsKt.trim(input).toString();
                           field = MasterLogin.getBinding(MasterLogin.this).etPasswordSetup;
                           Intrinsics.checkNotNullExpressionValue(field, "binding.etPasswordSetup");
                           input = field.getText();
                           Intrinsics.checkNotNullExpressionValue(input, "binding.etPasswordSetup.text");
                           // Credentials are saved first, and the registered flag is raised only
                           // after saveCredentials returns.
                           helper.saveCredentials(username, StringsKt.trim(input).toString());
                           (new Helper()).setCredentialsRegistered(true);
                        } else {
                           Toast.makeText(PelmerioApp.Companion.getContext(), "Username or password incorrect", Toast.LENGTH_LONG).show();
                        }
                     }

                     @Override
                     public void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error) {
                        // Both 401 and 407 count as wrong credentials. Every other failure status
                        // gets the retry message.
                        if (statusCode != 401) {
                           if (statusCode == 407) {
                              Toast.makeText(PelmerioApp.Companion.getContext(), "Username or password incorrect", Toast.LENGTH_LONG).show();
                           } else {
                              Toast.makeText(PelmerioApp.Companion.getContext(), "Could not test credentials. Try again!", Toast.LENGTH_LONG).show();
                           }
                        } else {
                           Toast.makeText(PelmerioApp.Companion.getContext(), "Username or password incorrect", Toast.LENGTH_LONG).show();
                        }

                     }
                  }));
                  // Returning here skips the fill-both-fields dialog below, which only an empty
                  // field reaches.
                  return;
               }
            }

            (new Helper()).showStyledDialog(MasterLogin.this, "Please fill both fields or press SKIP to continue!", Snackbar.LENGTH_SHORT, R.color.colorPrimary, R.color.colorTextWhite);
         }
      });
      current = this.binding;
      if (current == null) {
         Intrinsics.throwUninitializedPropertyAccessException("binding");
         throw null;
      }
      // Skip leaves without testing or saving anything.
      current.btnSkip.setOnClickListener(new View.OnClickListener() {
         @Override
         public final void onClick(View v) {
            Intent intent = new Intent((Context)MasterLogin.this, SetupManager.class);
            // CLEAR_TOP, NO_HISTORY and NEW_TASK start SetupManager in a new task and keep it out
            // of history once left. finish then removes this screen, so Back cannot return to the
            // login.
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            intent.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            MasterLogin.this.startActivity(intent);
            MasterLogin.this.finish();
         }
      });
   }
}
