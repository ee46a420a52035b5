package app.factory;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

public final class DiViewModelFactoryOther implements ViewModelProvider.Factory {
    public final ad.e_2 di;
    public DiViewModelFactoryOther(ad.e_2 di) { this.di = di; }
    @Override public final <T extends ViewModel> T create(Class<T> modelClass) {
        try {
            // The model class needs a public or private constructor taking one ad.e_2; reflection
            // failures propagate unwrapped.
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
