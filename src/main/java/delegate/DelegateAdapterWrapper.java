package delegate;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

/** A module list's adapter together with its module adapters, as library code receives them. */
public class DelegateAdapterWrapper {
    private final RecyclerView.Adapter<?> adapter;
    private final List<?> adapters;

    public DelegateAdapterWrapper(RecyclerView.Adapter<?> adapter, List<?> adapters) {
        this.adapter = adapter;
        this.adapters = adapters;
    }

    public RecyclerView.Adapter<?> getAdapter() {
        return adapter;
    }

    public List<?> getAdapters() {
        return adapters;
    }
}
