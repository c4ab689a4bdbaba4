/*
 * Setup-screen fragment with one checkbox that shows and requests the phone-call permission
 * setting. The checkbox follows the shared setup view model's LiveData. Tapping it runs
 * checkCallPermission, which either saves the setting as granted or requests phone permissions;
 * the answer comes back in onRequestPermissionsResult under request code 12345. Both paths end in
 * updateSettings, which writes the extraPermCalls flag into currentSettings and stores it through
 * the view model. currentSettings is loaded in onResume, so updateSettings works only after the
 * fragment has resumed.
 */
package com.pelmerio.mdm;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentViewModelLazyKt;
import androidx.lifecycle.Observer;
import androidx.viewbinding.ViewBinding;

import java.util.HashMap;

import kotlin.Lazy;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;

import mdm.client.core.R;
import app.backoffice.Helper;
import app.backoffice.AppLogger;
import app.backoffice.SettingsHolder;
import app.dashboard.SetupMissingPermissionsBinding;
import app.data.model.SetupSettings;
import com.pelmerio.mdm.ui.fragments.FragmentOwnerProducer;
import com.pelmerio.mdm.ui.fragments.FragmentViewModelStoreProducer;
import ui.viewmodel.SetupSharedViewModel;

public final class SetupMissingPermissions extends Fragment {

    /**
     * Creates the view model on the first getViewModel call; its store comes from whatever owner
     * FragmentOwnerProducer supplies for this fragment.
     */
    public final Lazy viewModelLazy;
    /**
     * Set in onAttach and returned by onCreateView; every later access throws if it was never set.
     */
    public ViewBinding binding;
    /**
     * Loaded from the view model in onResume; updateSettings changes this same object and saves it
     * again.
     */
    public SetupSettings currentSettings;
    public HashMap _$_findViewCache;

    public SetupMissingPermissions() {
        Function0 ownerProducer = new FragmentOwnerProducer(this);
        this.viewModelLazy = FragmentViewModelLazyKt.createViewModelLazy(this, Reflection.getOrCreateKotlinClass(SetupSharedViewModel.class), new FragmentViewModelStoreProducer(ownerProducer), null);
    }

    /**
     * Returns true and saves the setting as granted when the check passes. It returns false after
     * starting a request, whose result arrives later in onRequestPermissionsResult.
     */
    public final boolean checkCallPermission() {
        boolean granted = true;
        // Below API 23 (M), permissions are granted at install time, so the else branch runs and
        // true is saved without asking. The check looks at CALL_PHONE alone.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && ContextCompat.checkSelfPermission(PelmerioApp.Companion.getContext(), Manifest.permission.CALL_PHONE) != PackageManager.PERMISSION_GRANTED) {
            AppLogger logger = AppLogger.INSTANCE;
            String callerTag = logger.callerTag();
            logger.debug(callerTag, "Permission is revoked");
            // Requests all four phone permissions together; the code 12345 must match the case
            // handled in onRequestPermissionsResult.
            String[] permissions = new String[]{"android.permission.READ_PHONE_STATE", "android.permission.CALL_PHONE", "android.permission.PROCESS_OUTGOING_CALLS", "android.permission.MODIFY_PHONE_STATE"};
            this.requestPermissions(permissions, 12345);
            granted = false;
        } else {
            AppLogger logger = AppLogger.INSTANCE;
            String callerTag = logger.callerTag();
            logger.debug(callerTag, "Permission is granted");
            updateSettings(true);
        }

        return granted;
    }

    public final SetupSharedViewModel getViewModel() {
        return (SetupSharedViewModel) this.viewModelLazy.getValue();
    }

    /**
     * Both null checks throw UninitializedPropertyAccessException if onResume has not loaded
     * currentSettings yet. The flag is set on the object, and that same object is then passed to
     * insertSettings.
     */
    public final void updateSettings(boolean status) {
        SetupSettings settings = this.currentSettings;
        String propertyName = "currentSettings";
        if (settings == null) {
            Intrinsics.throwUninitializedPropertyAccessException(propertyName);
        }

        settings.setExtraPermCalls(status);
        SetupSharedViewModel viewModel = this.getViewModel();
        settings = this.currentSettings;
        if (settings == null) {
            Intrinsics.throwUninitializedPropertyAccessException(propertyName);
        }

        viewModel.insertSettings(settings);
    }

    /**
     * Empties the view lookup cache if one exists; onDestroyView calls this.
     */
    public void clearViewCache() {
        HashMap viewCache = this._$_findViewCache;
        if (viewCache != null) {
            viewCache.clear();
        }

    }

    @Override
    public void onAttach(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        super.onAttach(context);

        int fragmentLayout = Helper.setupPath.getFragmentLayout();
        // The binding is inflated here with the fragment's own layout inflater, so onCreateView
        // can return its root without inflating anything.
        SetupMissingPermissionsBinding inflated = SetupMissingPermissionsBinding.inflate(getLayoutInflater());
        Intrinsics.checkNotNullExpressionValue(inflated, "FragmentSetupMissingPerm\u2026g.inflate(layoutInflater)");

        this.binding = inflated;
        AppLogger logger = AppLogger.INSTANCE;
        String callerTag = logger.callerTag();
        StringBuilder builder = (new StringBuilder()).append("ATTACHED DEVICE API SCREEN with fragment layout ");
        builder.append(fragmentLayout);
        logger.info(callerTag, builder.toString());
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");

        // Returns the root of the binding built in onAttach.
        ViewBinding currentBinding = this.binding;
        if (currentBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
        }

        return currentBinding.getRoot();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        this.clearViewCache();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        Intrinsics.checkNotNullParameter(permissions, "permissions");
        Intrinsics.checkNotNullParameter(grantResults, "grantResults");
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        switch (requestCode) {

            case 12345: {
                AppLogger logger = AppLogger.INSTANCE;
                String callerTag = logger.callerTag();
                StringBuilder builder = (new StringBuilder()).append("Got result: ");
                // The result array is empty when the request was cancelled
                if (grantResults.length > 0) {
                    builder.append(grantResults[0]);
                }
                logger.error(callerTag, builder.toString());
                // Only the first result decides. If it is granted, the checkbox is ticked and true
                // is saved. If it is denied, or the array is empty because the request was
                // cancelled, the checkbox is unticked, a toast is shown and false is saved.
                if (!(grantResults.length == 0) && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    ViewBinding currentBinding = this.binding;
                    if (currentBinding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                    }

                    View root = currentBinding.getRoot();
                    Intrinsics.checkNotNullExpressionValue(root, "binding.root");
                    AppCompatCheckBox checkBox = (AppCompatCheckBox) root.findViewById(R.id.cb_missing_perm);
                    Intrinsics.checkNotNullExpressionValue(checkBox, "binding.root.cb_missing_perm");
                    checkBox.setChecked(true);
                    updateSettings(true);
                } else {
                    ViewBinding currentBinding = this.binding;
                    if (currentBinding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                    }

                    View root = currentBinding.getRoot();
                    Intrinsics.checkNotNullExpressionValue(root, "binding.root");
                    AppCompatCheckBox checkBox = (AppCompatCheckBox) root.findViewById(R.id.cb_missing_perm);
                    Intrinsics.checkNotNullExpressionValue(checkBox, "binding.root.cb_missing_perm");
                    checkBox.setChecked(false);
                    Toast.makeText(PelmerioApp.Companion.getContext(), "Permission denied", Toast.LENGTH_SHORT).show();
                    updateSettings(false);
                }
            }
        }

    }

    @Override
    public void onResume() {
        super.onResume();
        // Settings are reloaded on every resume, before the click listener below can reach
        // updateSettings.
        this.currentSettings = this.getViewModel().getSetupSettings();
        // Observed with the view lifecycle owner, so updates stop when the view is destroyed; each
        // change resets the checkbox to the stored flag.
        this.getViewModel().getSettingsLiveData().observe(this.getViewLifecycleOwner(), new Observer<SetupSettings>() {
            @Override
            public final void onChanged(SetupSettings settings) {
                ViewBinding currentBinding = SetupMissingPermissions.this.binding;
                if (currentBinding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                }

                View root = currentBinding.getRoot();
                Intrinsics.checkNotNullExpressionValue(root, "binding.root");
                AppCompatCheckBox checkBox = (AppCompatCheckBox) root.findViewById(R.id.cb_missing_perm);
                Intrinsics.checkNotNullExpressionValue(checkBox, "binding.root.cb_missing_perm");
                Boolean extraPermCalls = settings.getExtraPermCalls();
                // A null stored flag falls back to the SettingsHolder defaults, which must supply
                // a non-null value or checkNotNull throws.
                if (extraPermCalls == null) {
                    extraPermCalls = SettingsHolder.Companion.getDefaults().getExtraPermCalls();
                    Intrinsics.checkNotNull(extraPermCalls);
                }

                checkBox.setChecked(extraPermCalls.booleanValue());
            }
        });
        ViewBinding currentBinding = this.binding;
        if (currentBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
        }

        View root = currentBinding.getRoot();
        Intrinsics.checkNotNullExpressionValue(root, "binding.root");
        AppCompatCheckBox checkBox = (AppCompatCheckBox) root.findViewById(R.id.cb_missing_perm);
        // Tapping runs the permission check instead of saving the toggled state. If the permission
        // is held, true is saved; otherwise the request result sets both the checkbox and the
        // setting.
        checkBox.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View it) {
                SetupMissingPermissions.this.checkCallPermission();
            }
        });
    }
}
