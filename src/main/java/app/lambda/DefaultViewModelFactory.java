/*
 * Creates view models by calling the requested class's no-argument constructor through reflection.
 * Any throwable, checked or not, goes to rethrow, which throws it unchanged instead of wrapping
 * it.
 */
package app.lambda;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import kotlin.jvm.internal.Intrinsics;

public final class DefaultViewModelFactory implements ViewModelProvider.Factory {
    @Override
    public final <T extends ViewModel> T create(Class<T> modelClass) {
        try {
            Intrinsics.checkNotNullParameter(modelClass, "modelClass");
            Object instance = modelClass.newInstance();
            Intrinsics.checkNotNullExpressionValue(instance, "newInstance(...)");
            return (T) instance;
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    // Rethrows checked exceptions unchanged
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast to an erased type parameter does no check at runtime, and the RuntimeException
        // return type only lets callers write throw rethrow(...).
        throw (T) thrown;
    }
}
