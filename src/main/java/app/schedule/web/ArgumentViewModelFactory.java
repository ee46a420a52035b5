/*
 * Builds ViewModels by reflection, passing the one stored string to a constructor that takes
 * exactly one String parameter. If the class has no such constructor, create throws the reflection
 * exception itself, unwrapped.
 */
package app.schedule.web;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

public final class ArgumentViewModelFactory implements ViewModelProvider.Factory {
    public final String argument;

    public ArgumentViewModelFactory(String str) {
        this.argument = str;
    }

    @Override
    public <T extends ViewModel> T create(Class<T> cls) {
        try {
            // A constructor that takes a String plus other parameters does not match this lookup.
            T tNewInstance = cls.getDeclaredConstructor(new Class[]{String.class}).newInstance(new Object[]{this.argument});
            return tNewInstance;
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    // Rethrows reflection failures unchanged without declaring them.
    @SuppressWarnings("unchecked")
    private static <E extends Throwable> RuntimeException rethrow(Throwable throwable) throws E {
        throw (E) throwable;
    }
}
