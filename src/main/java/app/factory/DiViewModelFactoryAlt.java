package app.factory;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

public final class DiViewModelFactoryAlt implements ViewModelProvider.Factory {
    public final ad.e_2 di;
    public DiViewModelFactoryAlt(ad.e_2 di) { this.di = di; }
    @Override public final <T extends ViewModel> T create(Class<T> modelClass) {
        try {
            // Requested model classes need a single-argument ad.e_2 constructor; any reflection
            // failure escapes create unwrapped.
            Object o = modelClass.getDeclaredConstructor(ad.e_2.class).newInstance(di);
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
