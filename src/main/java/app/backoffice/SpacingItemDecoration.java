package app.backoffice;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import k.z.d.k_2;

public final class SpacingItemDecoration extends RecyclerView.ItemDecoration {
    public final int spacing;

    public SpacingItemDecoration(int spacing) {
        this.spacing = spacing;
    }

    @Override
    public void getItemOffsets(Rect rect, View view, RecyclerView recyclerView, RecyclerView.State state) {
        k_2.e(rect, "outRect");
        k_2.e(view, "view");
        k_2.e(recyclerView, "parent");
        k_2.e(state, "state");
        super.getItemOffsets(rect, view, recyclerView, state);
        // Only the bottom offset is set, so every item, the last included, gets spacing pixels
        // below it and none on other sides.
        rect.bottom = this.spacing;
    }
}
