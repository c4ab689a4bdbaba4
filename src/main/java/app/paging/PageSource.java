package app.paging;

import androidx.annotation.NonNull;
import androidx.lifecycle.LiveData;

import java.util.List;

/**
 * Where a list's items come from. The Adapter asks it for its first page; it answers with
 * addPage, at once or, through loadLiveData, every time the data changes.
 */
public abstract class PageSource<T> {
    private Adapter host;

    void attach(Adapter host) {
        this.host = host;
    }

    public abstract void onPageChanged(@NonNull Page page, @NonNull List<? extends PageElement<?>> dependencies);

    public abstract boolean areItemsTheSame(T item1, T item2);

    public abstract int getViewType(T item);

    public abstract boolean canMerge(@NonNull PageSource<?> other);

    /** Shows these items as the page's content, in place of what the page showed before. */
    protected void addPage(@NonNull Page page, @NonNull List<T> items) {
        host.showPage(this, page, items);
    }

    /** Shows the data's items as the page's content while the list's owner is alive. */
    protected void loadLiveData(@NonNull Page page, @NonNull LiveData<List<T>> data) {
        data.observe(host.getOwner(), items -> addPage(page, items));
    }
}
