package app.paging;

import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * The list's RecyclerView adapter: shows the items of its PageSources, in the order the sources
 * were added, each row made by the PagingAdapter of the item's view type. Build it with builder().
 */
public final class Adapter extends RecyclerView.Adapter<PagingAdapter.ViewHolder> {
    private final LifecycleOwner owner;
    private final List<PagingAdapter<?>> presenters;
    private final Map<PageSource<?>, List<PageElement<?>>> pages = new LinkedHashMap<>();
    private final List<PageElement<?>> elements = new ArrayList<>();

    private Adapter(LifecycleOwner owner, List<PageSource<?>> sources, List<PagingAdapter<?>> presenters) {
        this.owner = owner;
        this.presenters = presenters;
        for (PageSource<?> source : sources) {
            pages.put(source, Collections.emptyList());
        }
    }

    public static Builder builder(@NonNull LifecycleOwner owner) {
        return new Builder(owner);
    }

    LifecycleOwner getOwner() {
        return owner;
    }

    <T> void showPage(PageSource<T> source, Page page, List<T> items) {
        List<PageElement<?>> shown = new ArrayList<>();
        for (T item : items) {
            shown.add(new PageElement<>(page, item, source.getViewType(item)));
        }
        pages.put(source, shown);
        elements.clear();
        for (List<PageElement<?>> sourceElements : pages.values()) {
            elements.addAll(sourceElements);
        }
        notifyDataSetChanged();
    }

    private PagingAdapter<?> presenterFor(int viewType) {
        for (PagingAdapter<?> presenter : presenters) {
            if (presenter.getViewTypes().contains(viewType)) {
                return presenter;
            }
        }
        throw new IllegalStateException("No PagingAdapter for view type " + viewType);
    }

    @Override
    public int getItemViewType(int position) {
        return elements.get(position).getViewType();
    }

    @Override
    public int getItemCount() {
        return elements.size();
    }

    @NonNull
    @Override
    public PagingAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return presenterFor(viewType).createViewHolder(parent, viewType);
    }

    @Override
    @SuppressWarnings("unchecked")
    public void onBindViewHolder(@NonNull PagingAdapter.ViewHolder holder, int position) {
        PageElement<Object> element = (PageElement<Object>) elements.get(position);
        ((PagingAdapter<Object>) presenterFor(element.getViewType())).bindItem(element.getPage(), holder, element);
    }

    public static final class Builder {
        private final LifecycleOwner owner;
        private final List<PageSource<?>> sources = new ArrayList<>();
        private final List<PagingAdapter<?>> presenters = new ArrayList<>();

        private Builder(LifecycleOwner owner) {
            this.owner = owner;
        }

        public Builder addSource(@NonNull PageSource<?> source) {
            sources.add(source);
            return this;
        }

        public Builder addPresenter(@NonNull PagingAdapter<?> presenter) {
            presenters.add(presenter);
            return this;
        }

        /** Shows the list in the RecyclerView and asks each source for its first page. */
        public Adapter into(@NonNull RecyclerView recyclerView) {
            Adapter adapter = new Adapter(owner, sources, presenters);
            if (recyclerView.getLayoutManager() == null) {
                recyclerView.setLayoutManager(new LinearLayoutManager(recyclerView.getContext()));
            }
            recyclerView.setAdapter(adapter);
            for (PageSource<?> source : sources) {
                source.attach(adapter);
                source.onPageChanged(new Page(0, null), Collections.emptyList());
            }
            return adapter;
        }
    }
}
