/*
 * Lets the user uninstall the app from the dashboard, started by a button or by the keyboard's
 * done or enter key. When credentials are registered, an empty code field asks the server through
 * Retrofit, and the app uninstalls only on a success status. A typed code must instead equal the
 * stored uninstall key. With no registered credentials, the app uninstalls at once.
 * performUninstall runs only after one of these checks passes. The binding is inflated in
 * onAttach, and listeners are attached on each resume.
 */
package com.pelmerio.mdm.ui.fragments;

import android.content.Context;
import android.os.Bundle;
import android.text.Editable;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

import app.backoffice.EventBus;
import app.backoffice.Helper;
import app.backoffice.AppLogger;
import app.backoffice.ReturnHideCredentialsResult;
import app.dashboard.DashboardUninstallBinding;
import app.network.MdmApiClient;
import app.network.api.MdmClientApi;

import com.pelmerio.mdm.PelmerioApp;
import com.pelmerio.mdm.db.AppDatabase;
import com.pelmerio.mdm.mkadosh.R;

import java.util.HashMap;

import kotlin.text.StringsKt;
import kotlin.jvm.internal.Intrinsics;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;

public final class DashboardFragmentUninstall extends Fragment {
    public HashMap viewCache;
    public DashboardUninstallBinding binding;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Relies on the binding from onAttach, which runs before onCreateView.
        return this.binding.getRoot();
    }

    @Override
    public void onResume() {
        super.onResume();
        EventBus.INSTANCE.post(new ReturnHideCredentialsResult(false));
        // Listeners are set on every resume; the setters replace older ones, so each view keeps
        // only one.
        this.setupListeners();
    }

    public final void performUninstall() {
        // Both flags are switched to true before uninstallApp is called; the null second argument
        // is passed through to Helper as it stands.
        new Helper().setAdminRemovable(true, null);
        new Helper().setUninstallAllowed(true, null);
        new Helper().uninstallApp();
    }

    public final void confirmUninstall() {
        Call<Void> uninstallCall = null;
        EditText codeEditText = this.binding.etUninstallCode;
        Editable text = codeEditText.getText();
        // Surrounding whitespace is removed, so "  1234 " is checked as "1234", and a field of
        // only spaces counts as empty.
        CharSequence code = StringsKt.trim(text).toString();
        AppLogger logger;
        String tag;
        String message;
        if (new Helper().isCredentialsRegistered()) {
            if (code.length() == 0) {
                // Without a code the server decides whether uninstalling is allowed
                Retrofit retrofit = MdmApiClient.INSTANCE.getRetrofit();
                MdmClientApi apiService;
                // Without a Retrofit instance there is no service and no call is made, so the
                // method returns without any message to the user.
                if (retrofit != null) {
                    apiService = retrofit.create(MdmClientApi.class);
                } else {
                    apiService = null;
                }
                if (apiService != null) {
                    String accountName = new Helper().getAccountName();
                    // The device's Android ID from the stored app details goes into the request
                    // along with the account name; a null ID throws before the call is built.
                    String deviceId = AppDatabase.companion.getAppDetailsRepository().getAppDetails().getAndroidID();
                    Intrinsics.checkNotNull(deviceId);
                    uninstallCall = apiService.requestUninstall(accountName, deviceId);
                }
                if (uninstallCall != null) {
                    // enqueue runs the request in the background; Retrofit on Android delivers the
                    // callbacks on the main thread, so Toast and performUninstall run there.
                    uninstallCall.enqueue(new Callback<Void>() {
                        @Override
                        public void onResponse(Call<Void> call, Response<Void> response) {
                            AppLogger responseLogger = AppLogger.INSTANCE;
                            responseLogger.debug(responseLogger.callerTag(), "Uninstall resp code: " + call.request().url() + " - " + response.code());
                            int statusCode = response.code();
                            // Statuses from 200 to 300 inclusive lead to uninstalling. 401 shows
                            // the wrong-credentials toast and 404 the permission-denied toast. Any
                            // other status, such as 500, returns without a message.
                            if (200 > statusCode || 300 < statusCode) {
                                Context context;
                                int messageId;
                                if (statusCode == 401) {
                                    context = PelmerioApp.Companion.getContext();
                                    messageId = R.string.wrongCredentials;
                                } else {
                                    if (statusCode != 404) {
                                        return;
                                    }
                                    context = PelmerioApp.Companion.getContext();
                                    messageId = R.string.uninst_permission_denied;
                                }
                                Toast.makeText(context, messageId, Toast.LENGTH_LONG).show();
                            } else {
                                DashboardFragmentUninstall.this.performUninstall();
                            }
                        }

                        @Override
                        public void onFailure(Call<Void> call, Throwable error) {
                            AppLogger failureLogger = AppLogger.INSTANCE;
                            failureLogger.error(failureLogger.callerTag(), "Error while fetching uninstall policy!");
                            // A network or parsing failure is treated like a refusal: the
                            // permission-denied toast appears and nothing is removed.
                            Toast.makeText(PelmerioApp.Companion.getContext(), R.string.uninst_permission_denied, Toast.LENGTH_LONG).show();
                        }
                    });
                }
                // Ends the empty-code path here; its outcome arrives later in the callback, so the
                // key check below never runs for it.
                return;
            }
            // areEqual compares with equals, so the typed code must match the stored key exactly,
            // including case; a null stored key never matches.
            if (!Intrinsics.areEqual(code, AppDatabase.companion.getAppDetailsRepository().getAppDetails().getUKey())) {
                Toast.makeText(PelmerioApp.Companion.getContext(), R.string.uninst_permission_denied_wrong_code, Toast.LENGTH_LONG).show();
                return;
            }
            logger = AppLogger.INSTANCE;
            tag = logger.callerTag();
            message = "Uninstall key detected";
        } else {
            logger = AppLogger.INSTANCE;
            tag = logger.callerTag();
            // Without registered credentials, no code or server check applies and the app is
            // uninstalled directly.
            message = "Debug or no username";
        }
        logger.debug(tag, message);
        this.performUninstall();
    }

    public final void setupListeners() {
        this.binding.btnDashUninstall.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View it) {
                DashboardFragmentUninstall.this.confirmUninstall();
            }
        });
        this.binding.etUninstallCode.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public final boolean onEditorAction(TextView view, int actionId, KeyEvent event) {
                // Accepts the IME done action, or any action that carries an Enter key event, down
                // or up; otherwise it returns false so the editor handles the key as usual.
                // Example: actionId DONE with a null event still confirms.
                if(actionId != EditorInfo.IME_ACTION_DONE) {
                    if(event == null || event.getKeyCode() != KeyEvent.KEYCODE_ENTER) {
                        return false;
                    }
                }

                DashboardFragmentUninstall.this.confirmUninstall();
                return true;
            }
        });
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        this.clearViewCache();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Inflated at attach time so onCreateView only returns the root; the binding then lasts
        // while the fragment is attached.
        DashboardUninstallBinding inflated = DashboardUninstallBinding.inflate(this.getLayoutInflater());
        this.binding = inflated;
    }

    public void clearViewCache() {
        // Clears the map only when it has been set.
        HashMap cache = this.viewCache;
        if(cache != null) {
            cache.clear();
        }

    }

}
