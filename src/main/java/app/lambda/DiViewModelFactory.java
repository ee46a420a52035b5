/*
 * Creates view models through reflection, passing one shared DiContainer to each class's
 * constructor that takes exactly a DiContainer parameter. The container is checked non-null once
 * and reused for every model, and any failure is rethrown as it arrives.
 */
package app.lambda;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import di.DiContainer;

import kotlin.jvm.internal.Intrinsics;

public final class DiViewModelFactory implements ViewModelProvider.Factory {
    public final DiContainer dependencies;

    public DiViewModelFactory(DiContainer di) {
        Intrinsics.checkNotNullParameter(di, "di");
        this.dependencies = di;
    }

    @Override
    public final <T extends ViewModel> T create(Class<T> modelClass) {
        try {
            Intrinsics.checkNotNullParameter(modelClass, "modelClass");
            // A class without such a constructor fails with NoSuchMethodException. An exception
            // thrown inside the constructor arrives wrapped in InvocationTargetException.
            Object objNewInstance = modelClass.getDeclaredConstructor(DiContainer.class).newInstance(this.dependencies);
            Intrinsics.checkNotNullExpressionValue(objNewInstance, "newInstance(...)");
            return (T) objNewInstance;
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    // Rethrows checked exceptions unchanged
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
