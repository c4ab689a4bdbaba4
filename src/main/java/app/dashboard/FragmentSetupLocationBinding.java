/*
 * Inflates fragment_setup_location and gathers the automatic-region text, the recommendation text,
 * the flag image, the region RecyclerView and a wait view. inflate does the lookups, and the
 * public constructor stores them. The caller supplies the adapter and the data for rvLocations;
 * this binding only holds the view.
 */
package app.dashboard;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.pelmerio.mdm.mkadosh.R;

/**
 * Binding for fragment_setup_location: the detected region with its flag, and the region list.
 */
public final class FragmentSetupLocationBinding implements ViewBinding {
    public final View rootView;
    public final TextView tvAutomatic;
    public final TextView tvLocationRecomandation;
    public final ImageView ivLocationFlag;
    public final RecyclerView rvLocations;
    /**
     * Typed as a plain View, so a caller can change only generic properties such as visibility
     * without casting.
     */
    public final View waitView;

    /**
     * Stores the arguments as given, with no checks. Building a binding by hand with null views is
     * possible.
     */
    public FragmentSetupLocationBinding(View rootView, TextView tvAutomatic, TextView tvLocationRecomandation,
                                        ImageView ivLocationFlag, RecyclerView rvLocations, View waitView) {
        this.rootView = rootView;
        this.tvAutomatic = tvAutomatic;
        this.tvLocationRecomandation = tvLocationRecomandation;
        this.ivLocationFlag = ivLocationFlag;
        this.rvLocations = rvLocations;
        this.waitView = waitView;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentSetupLocationBinding inflate(@NonNull LayoutInflater inflater) {
        // Delegates with a null parent and no attachment.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentSetupLocationBinding inflate(@NonNull LayoutInflater inflater,
                                                       @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent supplies layout params. Attaching waits for the explicit addView below.
        View root = inflater.inflate(R.layout.fragment_setup_location, parent, false);
        if (attachToParent) {
            // This throws NullPointerException if attachToParent is true while parent is null.
            parent.addView(root);
        }
        // findViewById infers each target type from the constructor parameter. A view of another
        // type at one of these ids throws ClassCastException here.
        return new FragmentSetupLocationBinding(root, root.findViewById(R.id.tv_automatic),
                root.findViewById(R.id.tv_location_recomandation), root.findViewById(R.id.iv_location_flag),
                root.findViewById(R.id.rv_locations), root.findViewById(R.id.wait_view));
    }
}
