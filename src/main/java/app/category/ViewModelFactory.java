package app.category;

import di.DiContainer;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

public final class ViewModelFactory implements ViewModelProvider.Factory {
    public final DiContainer diContainer;

    public ViewModelFactory(DiContainer di) {
        this.diContainer = di;
    }

    /**
     * Ignores modelClass and always builds a CategoryListViewModel, so callers must request that
     * class.
     */
    @Override
    public <T extends ViewModel> T create(Class<T> modelClass) {
        return (T) (new CategoryListViewModel(this.diContainer));
    }
}
