/*
 * Creates view models by reflection, giving each one the DI container, web view arguments and
 * retained flag held by the factory. create looks up a constructor taking exactly those three
 * types, with a primitive boolean last, and calls it; any failure is rethrown unchanged.
 */
package com.pelvivio.link.category.webview;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import java.lang.reflect.Constructor;

public final class WebViewModelFactory implements ViewModelProvider.Factory {
    public final org.kodein.di.DI di;
    public final ActiveWebViewFragment.WebViewArgs args;
    public final boolean retained;

    public WebViewModelFactory(org.kodein.di.DI diContainer, ActiveWebViewFragment.WebViewArgs args, boolean retained) {
        this.di = diContainer;
        this.args = args;
        this.retained = retained;
    }

    @Override
    public final <T extends ViewModel> T create(Class<T> modelClass) {
        try {
            // Boolean.TYPE selects a primitive boolean parameter, so a constructor declared with
            // Boolean does not match and NoSuchMethodException is rethrown.
            Constructor<T> declaredConstructor = modelClass.getDeclaredConstructor(new Class[]{org.kodein.di.DI.class, ActiveWebViewFragment.WebViewArgs.class, Boolean.TYPE});
            Object[] constructorArgs = new Object[3];
            constructorArgs[0] = this.di;
            constructorArgs[1] = this.args;
            constructorArgs[2] = Boolean.valueOf(this.retained);
            Object newInstance = declaredConstructor.newInstance(constructorArgs);
            return (T) newInstance;
        } catch (Throwable throwable) {
            throw sneakyThrow(throwable);
        }
    }

    // Rethrows any reflection failure unchanged, without wrapping checked exceptions.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // T is inferred as RuntimeException at the call site and the cast is erased, so checked
        // exceptions pass through; a constructor's own failure arrives wrapped in
        // InvocationTargetException.
        throw (T) thrown;
    }
}
