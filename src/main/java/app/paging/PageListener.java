package app.paging;

/**
 * Hears an element of a page being bound. prefetch asks for the page after it; the sources here
 * load all their items on the first page, so there is never one to ask for.
 */
public abstract class PageListener {

    public void onPageBound(Page page, PageElement<?> element, PagingAdapter<?> presenter, int viewType, int position) {
    }

    protected void prefetch() {
    }
}
