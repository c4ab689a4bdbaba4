/*
 * Broadcast receiver that turns Knox license results into toasts, log lines and a
 * ReturnKnoxActivationResult event on the app's EventBus. Two actions are handled in parallel
 * branches. KNOX_LICENSE_STATUS posts events with type 0 and LICENSE_STATUS posts them with type
 * 1; each branch reads its own error-code and result-type extras. An error code of 0 with a
 * matching result type posts activated true or false. A nonzero code maps to a string resource
 * that is toasted and logged before false is posted. Any other action does nothing.
 */
package com.pelmerio.mdm.backoffice.receivers;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.Toast;

import com.pelmerio.mdm.mkadosh.R;

import kotlin.jvm.internal.Intrinsics;

import app.backoffice.EventBus;
import app.backoffice.AppLogger;
import app.backoffice.ReturnKnoxActivationResult;

public final class ReceiverLicense extends BroadcastReceiver {

    /**
     * getIntExtra returns this when the error-code extra is absent. -1 is not a case in either
     * switch, so a missing code ends in the default branch.
     */
    public final int defaultErrorCode = -1;


    /**
     * Looks up the string resource and shows it for the short duration; 0 is Toast.LENGTH_SHORT.
     */
    public final void showToast(Context context, int msg) {
        Toast toast = Toast.makeText(context, context.getResources().getString(msg), 0);
        toast.show();
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        Intrinsics.checkNotNullParameter(context, "context");

        // A null intent only shows a toast and posts no event, so a listener waiting for a result
        // gets none.
        if (intent == null) {
            showToast(context, R.string.no_intent);
        } else {

            String action_code = intent.getAction();
            // A missing action shows a toast and posts a failed result with type 0.
            if (action_code == null) {
                showToast(context, R.string.no_intent_action);
                EventBus.INSTANCE.post(new ReturnKnoxActivationResult(false, 0));
            } else {
                boolean activated;
                int msg;
                if (Intrinsics.areEqual(action_code, "com.samsung.android.knox.intent.action.KNOX_LICENSE_STATUS")) {

                    // The error code drives the outcome. The result type is read from the extras
                    // bundle as an untyped Object and stays null when there are no extras.
                    int note = intent.getIntExtra("com.samsung.android.knox.intent.extra.KNOX_LICENSE_ERROR_CODE", this.defaultErrorCode);
                    Bundle extras = intent.getExtras();
                    Object resultType = null;
                    if (extras != null) {
                        resultType = extras.get("com.samsung.android.knox.intent.extra.KNOX_LICENSE_RESULT_TYPE");
                    }

                    // All three values are logged at error level whatever the outcome.
                    AppLogger logger = AppLogger.INSTANCE;
                    String caller_tag = logger.callerTag();
                    StringBuilder builder = (new StringBuilder()).append("actionCode: ");
                    builder.append(action_code);
                    String msg1 = builder.toString();
                    logger.error(caller_tag, msg1);
                    caller_tag = logger.callerTag();
                    builder = (new StringBuilder()).append("errCode: ");
                    builder.append(note);
                    msg1 = builder.toString();
                    logger.error(caller_tag, msg1);
                    caller_tag = logger.callerTag();
                    builder = (new StringBuilder()).append("errResult: ");
                    builder.append(resultType);
                    msg1 = builder.toString();
                    logger.error(caller_tag, msg1);
                    // With code 0, only result types 800 and 802 post an event; any other or
                    // missing type posts nothing. The comparison is equals on the boxed value, so
                    // the extra must be stored as an Integer to match.
                    if (note == 0) {
                        if (Intrinsics.areEqual(resultType, 800)) {
                            logger = AppLogger.INSTANCE;
                            caller_tag = logger.callerTag();
                            msg1 = context.getString(R.string.license_key_activated_successfully);
                            Intrinsics.checkNotNullExpressionValue(msg1, "context.getString(R.stri\u2026y_activated_successfully)");
                            logger.debug(caller_tag, msg1);
                            activated = true;
                            EventBus.INSTANCE.post(new ReturnKnoxActivationResult(activated, 0));
                        }

                        if (Intrinsics.areEqual(resultType, 802)) {
                            logger = AppLogger.INSTANCE;
                            caller_tag = logger.callerTag();
                            msg1 = context.getString(R.string.license_key_deactivated_successfully);
                            Intrinsics.checkNotNullExpressionValue(msg1, "context.getString(R.stri\u2026deactivated_successfully)");
                            logger.debug(caller_tag, msg1);
                            activated = false;
                            EventBus.INSTANCE.post(new ReturnKnoxActivationResult(activated, 0));
                        }
                    } else {
                        // Each listed code maps to a message resource. For example, 205 toasts
                        // err_license_not_current_date, logs it and posts false with type 0.
                        switch(note) {
                            case 101:
                                msg = R.string.err_license_null_params;
                                break;
                            case 102:
                                msg = R.string.err_license_unknown;
                                break;
                            case 201:
                                msg = R.string.err_licence_invalid_license;
                                break;
                            case 203:
                                msg = R.string.err_license_licence_terminated;
                                break;
                            case 204:
                                msg = R.string.err_license_invalid_package_name;
                                break;
                            case 205:
                                msg = R.string.err_license_not_current_date;
                                break;
                            case 301:
                                msg = R.string.err_license_internal;
                                break;
                            case 401:
                                msg = R.string.err_license_internal_server;
                                break;
                            case 501:
                                msg = R.string.err_license_network_disconnected;
                                break;
                            case 502:
                                msg = R.string.err_license_network_general;
                                break;
                            case 601:
                                msg = R.string.err_license_user_disagrees_license_agreement;
                                break;
                            // Unlisted codes, including the -1 default for a missing extra, skip
                            // the toast and log and return right after posting false.
                            default:
                                EventBus.INSTANCE.post(new ReturnKnoxActivationResult(false, 0));
                                return;
                        }

                        // For listed codes the order is toast, then debug log, then the failed
                        // event.
                        showToast(context, msg);
                        logger = AppLogger.INSTANCE;
                        caller_tag = logger.callerTag();
                        String message = context.getString(msg);
                        Intrinsics.checkNotNullExpressionValue(message, "context.getString(msgRes)");
                        logger.debug(caller_tag, message);
                        EventBus.INSTANCE.post(new ReturnKnoxActivationResult(false, 0));
                    }
                } else if (Intrinsics.areEqual(action_code, "com.samsung.android.knox.intent.action.LICENSE_STATUS")) {
                    int note = intent.getIntExtra("com.samsung.android.knox.intent.extra.LICENSE_ERROR_CODE", this.defaultErrorCode);
                    Bundle extras = intent.getExtras();
                    Object resultType = null;
                    if (extras != null) {
                        resultType = extras.get("com.samsung.android.knox.intent.extra.LICENSE_RESULT_TYPE");
                    }

                    AppLogger logger = AppLogger.INSTANCE;
                    String caller_tag1 = logger.callerTag();
                    StringBuilder builder = (new StringBuilder()).append("actionCode: ");
                    builder.append(action_code);
                    String msg1 = builder.toString();
                    logger.error(caller_tag1, msg1);
                    caller_tag1 = logger.callerTag();
                    builder = (new StringBuilder()).append("errCode: ");
                    builder.append(note);
                    msg1 = builder.toString();
                    logger.error(caller_tag1, msg1);
                    caller_tag1 = logger.callerTag();
                    builder = (new StringBuilder()).append("errResult: ");
                    builder.append(resultType);
                    msg1 = builder.toString();
                    logger.error(caller_tag1, msg1);
                    // In this branch, deactivation is matched on result type 801 and activation on
                    // 800; other types with code 0 post nothing.
                    if (note == 0) {
                        if (Intrinsics.areEqual(resultType, 800)) {
                            logger = AppLogger.INSTANCE;
                            caller_tag1 = logger.callerTag();
                            msg1 = context.getString(R.string.license_key_activated_successfully);
                            Intrinsics.checkNotNullExpressionValue(msg1, "context.getString(R.stri\u2026y_activated_successfully)");
                            logger.debug(caller_tag1, msg1);
                            activated = true;
                            EventBus.INSTANCE.post(new ReturnKnoxActivationResult(activated, 1));
                        }

                        if (Intrinsics.areEqual(resultType, 801)) {
                            logger = AppLogger.INSTANCE;
                            caller_tag1 = logger.callerTag();
                            msg1 = context.getString(R.string.license_key_deactivated_successfully);
                            Intrinsics.checkNotNullExpressionValue(msg1, "context.getString(R.stri\u2026deactivated_successfully)");
                            logger.debug(caller_tag1, msg1);
                            activated = false;
                            EventBus.INSTANCE.post(new ReturnKnoxActivationResult(activated, 1));
                        }
                    } else {
                        // This switch adds codes 206 and 207 and uses a different message for 201
                        // than the branch above.
                        switch(note) {
                            case 101:
                                msg = R.string.err_license_null_params;
                                break;
                            case 102:
                                msg = R.string.err_license_unknown;
                                break;
                            case 201:
                                msg = R.string.err_licence_invalid_secondary_license;
                                break;
                            case 203:
                                msg = R.string.err_license_licence_terminated;
                                break;
                            case 204:
                                msg = R.string.err_license_invalid_package_name;
                                break;
                            case 205:
                                msg = R.string.err_license_not_current_date;
                                break;
                            case 206:
                                msg = R.string.err_license_sig_mismatch;
                                break;
                            case 207:
                                msg = R.string.err_license_ver_code_mismatch;
                                break;
                            case 301:
                                msg = R.string.err_license_internal;
                                break;
                            case 401:
                                msg = R.string.err_license_internal_server;
                                break;
                            case 501:
                                msg = R.string.err_license_network_disconnected;
                                break;
                            case 502:
                                msg = R.string.err_license_network_general;
                                break;
                            case 601:
                                msg = R.string.err_license_user_disagrees_license_agreement;
                                break;
                            // Unlisted or missing codes post false with type 1 and show no toast.
                            default:
                                EventBus.INSTANCE.post(new ReturnKnoxActivationResult(false, 1));
                                return;
                        }

                        // Listed codes toast and log their message before posting false with type
                        // 1.
                        showToast(context, msg);
                        logger = AppLogger.INSTANCE;
                        caller_tag1 = logger.callerTag();
                        String message = context.getString(msg);
                        Intrinsics.checkNotNullExpressionValue(message, "context.getString(msgRes)");
                        logger.debug(caller_tag1, message);
                        EventBus.INSTANCE.post(new ReturnKnoxActivationResult(false, 1));
                    }
                }

            }
        }
    }
}
