/*
 * Binds the support screen's layout and exposes its call, chat and email buttons and the
 * support_call_extension text view as fields. inflate builds the view tree from
 * fragment_dashboard_support and hands it to bind. bind requires ten IDs and a ConstraintLayout
 * root, and throws at the first ID it cannot find.
 */
package app.dashboard;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;

import com.pelmerio.mdm.mkadosh.R;

public final class DashboardSupportBinding implements ViewBinding {
    public final ConstraintLayout rootView;
    public final Button btnDashSupportCall;
    public final Button btnDashSupportChat;
    public final Button btnDashSupportEmail;
    public final TextView supportCallExtension;

    /**
     * Keeps rootView, the three buttons and supportCallExtension. The AppCompatTextView,
     * guideline, supportChatDescription and supportChatIcon arguments are required by bind but not
     * stored, so reaching them later needs getRoot().findViewById.
     */
    public DashboardSupportBinding(ConstraintLayout rootView, AppCompatTextView appCompatTextView,
            Button btnDashSupportCall, Button btnDashSupportChat, Button btnDashSupportEmail,
            Guideline guidelineEnd, Guideline guidelineStart, Guideline guidelineTop,
            TextView supportCallExtension, AppCompatTextView supportChatDescription,
            ImageView supportChatIcon) {
        this.rootView = rootView;
        this.btnDashSupportCall = btnDashSupportCall;
        this.btnDashSupportChat = btnDashSupportChat;
        this.btnDashSupportEmail = btnDashSupportEmail;
        this.supportCallExtension = supportCallExtension;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    public static DashboardSupportBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * If attached is true, parent must not be null. The root is inflated against parent for its
     * LayoutParams without attaching, then added explicitly so that the root, not parent, reaches
     * bind.
     */
    public static DashboardSupportBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attached) {
        View root = inflater.inflate(R.layout.fragment_dashboard_support, parent, false);
        if (attached) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Ten lookups run in the order below, each nested in the previous one's null check, and id
     * always holds the ID being tried. For example, if only support_chat_icon is missing, the
     * first nine succeed and the message names support_chat_icon.
     */
    public static DashboardSupportBinding bind(View rootView) {
        int id;

        // appCompatTextView is the resource's literal ID. If a view with this ID exists but is not
        // an AppCompatTextView, the assignment throws a ClassCastException.
        id = R.id.appCompatTextView;
        AppCompatTextView appCompatTextView = rootView.findViewById(id);
        if (appCompatTextView != null) {

            id = R.id.btn_dash_support_call;
            Button btnDashSupportCall = rootView.findViewById(id);
            if (btnDashSupportCall != null) {

                id = R.id.btn_dash_support_chat;
                Button btnDashSupportChat = rootView.findViewById(id);
                if (btnDashSupportChat != null) {

                    id = R.id.btn_dash_support_email;
                    Button btnDashSupportEmail = rootView.findViewById(id);
                    if (btnDashSupportEmail != null) {

                        id = R.id.guideline_end;
                        Guideline guidelineEnd = rootView.findViewById(id);
                        if (guidelineEnd != null) {

                            id = R.id.guideline_start;
                            Guideline guidelineStart = rootView.findViewById(id);
                            if (guidelineStart != null) {

                                id = R.id.guideline_top;
                                Guideline guidelineTop = rootView.findViewById(id);
                                if (guidelineTop != null) {

                                    id = R.id.support_call_extension;
                                    TextView supportCallExtension = rootView.findViewById(id);
                                    if (supportCallExtension != null) {

                                        id = R.id.support_chat_description;
                                        AppCompatTextView supportChatDescription = rootView.findViewById(id);
                                        if (supportChatDescription != null) {

                                            id = R.id.support_chat_icon;
                                            ImageView supportChatIcon = rootView.findViewById(id);
                                            if (supportChatIcon != null) {

                                                // The root must be a ConstraintLayout. Any other
                                                // root type throws a ClassCastException here after
                                                // all ten lookups pass.
                                                return new DashboardSupportBinding((ConstraintLayout) rootView,
                                                        appCompatTextView, btnDashSupportCall, btnDashSupportChat,
                                                        btnDashSupportEmail, guidelineEnd, guidelineStart,
                                                        guidelineTop, supportCallExtension,
                                                        supportChatDescription, supportChatIcon);
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Only reached after a null lookup. getResourceName yields a package:id/entry string that
        // is appended to the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
