package app.factory;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

public final class DiViewModelFactoryOther implements ViewModelProvider.Factory {
    public final org.kodein.di.DI di;
    public DiViewModelFactoryOther(org.kodein.di.DI di) { this.di = di; }
    @Override public final <T extends ViewModel> T create(Class<T> modelClass) {
        try {
            // The model class needs a public or private constructor taking one org.kodein.di.DI; reflection
            // failures propagate unwrapped.
            Object o = modelClass.getDeclaredConstructor(org.kodein.di.DI.class).newInstance(di);
            return (T) o;
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    // Rethrows the reflection exception unchanged, without wrapping it
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
