package app.paging;

/**
 * An item of a page as the list shows it, with the view type that picks its PagingAdapter.
 */
public final class PageElement<T> {
    private final Page page;
    private final T item;
    private final int viewType;

    public PageElement(Page page, T item, int viewType) {
        this.page = page;
        this.item = item;
        this.viewType = viewType;
    }

    public Page getPage() {
        return page;
    }

    public T getItem() {
        return item;
    }

    public int getViewType() {
        return viewType;
    }
}
