/*
 * Shows the help page in a WebView, loading the support website that Helper gives for this app's
 * package name. Each resume reconfigures the WebView with JavaScript on and a transparent
 * background. It installs a client that reveals the page and hides the progress views once loading
 * ends, then reloads the page. Mail and phone links open in other apps through openLink; every
 * other link loads inside the WebView.
 */
package com.pelmerio.mdm.ui.fragments;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import app.backoffice.EventBus;
import app.backoffice.Helper;
import app.backoffice.AppLogger;
import app.backoffice.ReturnHideCredentialsResult;
import app.dashboard.DashboardHelpBinding;

import com.pelmerio.mdm.PelmerioApp;

import java.util.HashMap;

import kotlin.jvm.internal.Intrinsics;

public final class DashboardFragmentHelp extends Fragment {
    public HashMap viewCache;
    /**
     * Set in onCreateView and read in onResume and in the WebView callbacks.
     */
    public DashboardHelpBinding binding;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        DashboardHelpBinding inflated = DashboardHelpBinding.inflate(this.getLayoutInflater());
        this.binding = inflated;
        return this.binding.getRoot();
    }

    @Override
    @SuppressLint("SetJavaScriptEnabled")
    public void onResume() {
        super.onResume();
        // Posts false on each resume, as the uninstall screen does; the account actions screen
        // posts true.
        EventBus.INSTANCE.post(new ReturnHideCredentialsResult(false));
        this.binding.wvGtHelp.setScrollBarStyle(WebView.SCROLLBARS_OUTSIDE_OVERLAY);
        WebSettings scriptSettings = this.binding.wvGtHelp.getSettings();
        scriptSettings.setJavaScriptEnabled(true);
        WebSettings windowSettings = this.binding.wvGtHelp.getSettings();
        windowSettings.setJavaScriptCanOpenWindowsAutomatically(true);
        WebView backgroundView = this.binding.wvGtHelp;
        Context context = PelmerioApp.Companion.getContext();
        int transparentColor = android.R.color.transparent;
        // getColor resolves the resource id to an actual color through the application context;
        // setBackgroundColor takes a color value, not a resource id.
        backgroundView.setBackgroundColor(ContextCompat.getColor(context, transparentColor));
        this.binding.wvGtHelp.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                AppLogger logger = AppLogger.INSTANCE;
                logger.debug(logger.callerTag(), "Page loaded!");
                ProgressBar progressBar = DashboardFragmentHelp.this.binding.wvGtProgress;
                progressBar.setVisibility(View.GONE);
                TextView progressText = DashboardFragmentHelp.this.binding.wvGtProgressText;
                progressText.setVisibility(View.GONE);
                WebView helpView = DashboardFragmentHelp.this.binding.wvGtHelp;
                helpView.setVisibility(View.VISIBLE);
            }

            @Override
            @TargetApi(24)
            public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
                Uri uri = request.getUrl();
                String address = uri.toString();
                if(address.startsWith("mailto:")) {
                    DashboardFragmentHelp.this.openLink(new Intent(Intent.ACTION_SENDTO, uri));
                } else {
                    // Reads the URL again from the same Uri; the value matches the one tested
                    // above.
                    address = uri.toString();
                    if(address.startsWith("tel:")) {
                        DashboardFragmentHelp.this.openLink(new Intent(Intent.ACTION_DIAL, uri));
                    } else {
                        view.loadUrl(uri.toString());
                    }
                }

                return true;
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                if(url.startsWith("mailto:")) {
                    DashboardFragmentHelp.this.openLink(new Intent(Intent.ACTION_SENDTO, Uri.parse(url)));
                } else if(url.startsWith("tel:")) {
                    DashboardFragmentHelp.this.openLink(new Intent(Intent.ACTION_DIAL, Uri.parse(url)));
                } else {
                    view.loadUrl(url);
                }

                return true;
            }
        });
        WebView helpView = this.binding.wvGtHelp;
        Helper helper = new Helper();
        PelmerioApp.Companion app = PelmerioApp.Companion;
        Context appContext = app.getContext();
        String packageName = appContext.getPackageName();
        // The support website is looked up by this app's package name; checkNotNull throws before
        // any load if Helper returns no website.
        String helpUrl = helper.getSupportInfo(packageName).getSupportWebsite();
        Intrinsics.checkNotNull(helpUrl);
        helpView.loadUrl(helpUrl);
    }

    /** Opens a mail or phone link in the app that handles it; with none, the help page stays. */
    private void openLink(Intent intent) {
        try {
            // Only ActivityNotFoundException is caught, and it is logged with the link's URI.
            startActivity(intent);
        } catch (ActivityNotFoundException e) {
            AppLogger.INSTANCE.error(AppLogger.INSTANCE.callerTag(), "No app opens " + intent.getData());
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        this.clearViewCache();
    }

    public void clearViewCache() {
        // Reads the field once and clears the map only when it has been set.
        HashMap cache = this.viewCache;
        if(cache != null) {
            cache.clear();
        }

    }

}
