/*
 * Listener that calls prefetch when the element at a chosen position is bound and the page reports
 * more data.
 */
package app.paging.prefetch;

import app.paging.PageElement;
import app.paging.Page;
import app.paging.PageListener;
import app.paging.PagingAdapter;

/**
 * PageListener实现类，当特定的元素绑定时触发预加载请求
 */
public class PrefetchTrigger extends PageListener {

    public final int count;

    public PrefetchTrigger(int count) {
        this.count = count;
    }

    @Override
    public void onPageBound(Page page, PageElement<?> element, PagingAdapter<?> presenter, int viewType, int position) {
        // With count 5 the trigger position is 4, while a count of 0 or less gives position 0.
        int max = count - 1;
        if (position == Math.max(max, 0) && page.hasMore()) prefetch();
    }
}
