/*
 * Wraps the inflated fragment_server_location root and its recycler list. inflate finds the list
 * by id, while the public constructor takes both views as given.
 */
package app.core.client.dashboard;

import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.pelmerio.mdm.mkadosh.R;

/**
 * Binding for fragment_server_location: the list of server regions.
 */
public final class ServerLocationBinding implements ViewBinding {
    public final View rootView;
    public final RecyclerView recyclerView;

    public ServerLocationBinding(View rootView, RecyclerView recyclerView) {
        this.rootView = rootView;
        this.recyclerView = recyclerView;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static ServerLocationBinding inflate(@NonNull LayoutInflater inflater) {
        View root = inflater.inflate(R.layout.fragment_server_location, null, false);
        // The list is looked up under the root and is null if the layout lacks recycler_view.
        return new ServerLocationBinding(root, root.findViewById(R.id.recycler_view));
    }
}
