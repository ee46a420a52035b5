/*
 * Footer row holder for ProductAdapter, keeping the loading/retry binding that its binding step
 * toggles.
 */
package app.product.list;

import app.product.binding.LoadingStateBinding;

public final class LoadingViewHolder extends BaseProductViewHolder {
    public final LoadingStateBinding binding;

    public LoadingViewHolder(LoadingStateBinding loadingStateBinding) {
        super(loadingStateBinding.getRoot());
        this.binding = loadingStateBinding;
    }
}
