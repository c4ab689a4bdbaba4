package app.paging;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Makes and fills the rows of the view types it lists. A click on a row goes to onItemClick when
 * one is given.
 */
public abstract class PagingAdapter<T> {
    private final Context context;
    private final Function1<T, Unit> onItemClick;

    protected PagingAdapter(Context context, Function1<T, Unit> onItemClick) {
        this.context = context;
        this.onItemClick = onItemClick;
    }

    public LayoutInflater getLayoutInflater() {
        return LayoutInflater.from(context);
    }

    @NonNull
    public abstract ViewHolder createViewHolder(@NonNull ViewGroup parent, int viewType);

    public abstract List<Integer> getViewTypes();

    public void bindItem(Page page, ViewHolder holder, PageElement<T> element) {
        if (onItemClick != null) {
            holder.itemView.setOnClickListener(view -> onItemClick.invoke(element.getItem()));
        }
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        public ViewHolder(@NonNull View itemView) {
            super(itemView);
        }
    }
}
