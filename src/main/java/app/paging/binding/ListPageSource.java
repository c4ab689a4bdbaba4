/*
 * Page source that hands a fixed list to the first page only and tags every item with one view
 * type. Items never compare as the same, and the source never merges with another.
 */
package app.paging.binding;

import androidx.annotation.NonNull;

import app.paging.Page;
import app.paging.PageElement;
import app.paging.PageSource;

import java.util.List;

/**
 * PageSource实现类，通过List列表提供数据源
 *
 * @param <T> 数据类型
 */
public class ListPageSource<T> extends PageSource<T> {

    public final List<T> items;
    public final int viewType;

    public ListPageSource(@NonNull List<? extends T> list, int viewType) {
        this.items = (List<T>) list;
        this.viewType = viewType;
    }

    @Override
    public void onPageChanged(@NonNull Page page, @NonNull List<? extends PageElement<?>> dependencies) {
        // Later pages add nothing, so the list appears once no matter how many pages follow.
        if (page.isFirst()) addPage(page, items);
    }

    @Override
    public boolean areItemsTheSame(T item1, T item2) {
        // 始终视为不同的元素
        return false;
    }

    @Override
    public int getViewType(T item) {
        // 固定返回一种类型视图
        return viewType;
    }

    @Override
    public boolean canMerge(@NonNull PageSource<?> other) {
        // 列表数据不允许被合并
        return false;
    }
}
