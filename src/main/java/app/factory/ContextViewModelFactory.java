/*
 * Builds ContextViewModel instances for AndroidX ViewModelProvider, passing each the stored
 * Context and DI container; it rejects every other requested class.
 */
package app.factory;

import android.content.Context;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

public final class ContextViewModelFactory implements ViewModelProvider.Factory {
    public final Context context;
    public final org.kodein.di.DI di;
    public ContextViewModelFactory(Context context, org.kodein.di.DI di) { this.context = context; this.di = di; }
    @Override public final <T extends ViewModel> T create(Class<T> modelClass) {
        // This is also true when modelClass is a supertype such as ViewModel itself, so such a
        // request still receives a ContextViewModel.
        if (modelClass.isAssignableFrom(ContextViewModel.class)) {
            Context context2 = context;
            return (T) new ContextViewModel(context2, di);
        }
        throw new IllegalArgumentException("Unknown ViewModel class: " + modelClass.getName());
    }
}
