/*
 * Page source that loads a page from a LiveData list whenever that page changes without an error,
 * assigning one view type to every item. Item identity relies on equals, and the source refuses
 * merging.
 */
package app.paging.binding;

import androidx.annotation.NonNull;
import androidx.lifecycle.LiveData;

import app.paging.Page;
import app.paging.PageElement;
import app.paging.PageSource;

import java.util.List;

/**
 * PageSource实现类，通过LiveData包装实现数据变更监听
 *
 * @param <T> 数据类型
 */
public class LiveDataPageSource<T> extends PageSource<T> {

    public final LiveData<List<T>> data;
    public final int viewType;

    public LiveDataPageSource(@NonNull LiveData<List<T>> data, int viewType) {
        this.data = data;
        this.viewType = viewType;
    }

    @Override
    public void onPageChanged(@NonNull Page page, @NonNull List<? extends PageElement<?>> dependencies) {
        // A page that carries an error is not reloaded from the LiveData.
        if (page.getError() == null)
            loadLiveData(page, data);
    }

    /**
     * equals is called on item1, so a null first item throws NullPointerException.
     */
    @Override
    public boolean areItemsTheSame(T item1, T item2) {
        // 数据来源于Android架构组件，Model类建议复写equals方法
        return item1.equals(item2);
    }

    @Override
    public int getViewType(T data) {
        // 固定返回一种类型视图
        return viewType;
    }

    @Override
    public boolean canMerge(@NonNull PageSource<?> other) {
        // 单数据流不允许被合并
        return false;
    }
}
