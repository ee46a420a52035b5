/*
 * Supplies view models to a ViewModelProvider: whatever class is requested, it returns a new
 * CategoryListViewModel built from the stored DI container.
 */
package app.category;

import org.kodein.di.DI;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

public final class ViewModelFactory implements ViewModelProvider.Factory {
    public final DI diContainer;

    public ViewModelFactory(DI di) {
        this.diContainer = di;
    }

    @Override
    public <T extends ViewModel> T create(Class<T> modelClass) {
        return (T) (new CategoryListViewModel(this.diContainer));
    }
}
