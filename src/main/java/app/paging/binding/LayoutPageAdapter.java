/*
 * Adapter for lists with a single layout. Every view holder is inflated from the same layout
 * resource. After the base class binds an element, the optional binder callback receives the item
 * view and the element's item. The adapter reports exactly one view type, the one passed to the
 * constructor.
 */
package app.paging.binding;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;

import app.paging.Page;
import app.paging.PageElement;
import app.paging.PagingAdapter;

import java.util.List;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function2;

/**
 * PagingAdapter实现类，用于支持只有单一布局的场景，避免多余类的创建
 *
 * @param <T> 数据类型
 */
public class LayoutPageAdapter<T> extends PagingAdapter<T> {

    public final int layout;
    public final int viewType;
    public final List<Integer> viewTypes;
    public final Function2<View, T, Unit> binder;

    public LayoutPageAdapter(Context context, @LayoutRes int layout, int viewType, Function2<? super View, ? super T, Unit> binder) {
        super(context, null);

        this.layout = layout;
        this.viewType = viewType;
        // Unchecked cast narrows the binder's wildcard types so it can be invoked with a View and
        // a T.
        this.binder = (Function2<View, T, Unit>)binder;
        this.viewTypes = CollectionsKt.listOf(viewType);
    }

    @Override
    public void bindItem(Page page, ViewHolder holder, PageElement<T> element) {
        super.bindItem(page, holder, element);
        if (binder != null) {
            T item = element.getItem();
            // A null item throws before the binder runs, so binder code can treat its second
            // argument as non-null.
            if (item == null) throw new NullPointerException();
            binder.invoke(holder.itemView, item);
        }
    }

    @NonNull
    @Override
    public ViewHolder createViewHolder(@NonNull ViewGroup parent, int viewType) {
        // The viewType argument is not consulted, since every item uses the same layout.
        View view = getLayoutInflater().inflate(layout, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public List<Integer> getViewTypes() {
        return viewTypes;
    }
}
