package adapters;

import android.view.ViewGroup;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

/**
 * A RecyclerView adapter whose rows are data bindings: the subclass inflates a row's binding for a
 * view type and binds a position to it.
 */
public abstract class BaseBindingAdapter<T> extends RecyclerView.Adapter<BaseBindingAdapter.BindingHolder> {

    public abstract ViewDataBinding getCellLayoutBinding(ViewGroup parent, int viewType);

    public abstract void onBindViewHolderBinding(ViewDataBinding binding, int position);

    @Override
    public final BindingHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new BindingHolder(getCellLayoutBinding(parent, viewType));
    }

    @Override
    public final void onBindViewHolder(BindingHolder holder, int position) {
        onBindViewHolderBinding(holder.binding, position);
        holder.binding.executePendingBindings();
    }

    /** A row: its binding and the binding's root view. */
    public static final class BindingHolder extends RecyclerView.ViewHolder {
        public final ViewDataBinding binding;

        public BindingHolder(ViewDataBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
