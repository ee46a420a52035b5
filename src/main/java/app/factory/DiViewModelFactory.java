package app.factory;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

public final class DiViewModelFactory implements ViewModelProvider.Factory {
    public final org.kodein.di.DI di;
    public DiViewModelFactory(org.kodein.di.DI di) { this.di = di; }
    @Override public final <T extends ViewModel> T create(Class<T> modelClass) {
        try {
            // The model class must declare a constructor taking exactly one org.kodein.di.DI; otherwise
            // NoSuchMethodException escapes create unwrapped.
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
