package app.category.ui;

import com.pelvivio.link.category.CategoryDIComponentsProvider;
import com.pelvivio.link.category.webview.WebViewLauncher;

import org.kodein.di.bindings.NoArgBindingDI;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

/**
 * Function1 used as a factory with a NoArgBindingDI receiver. Throws on a null receiver and
 * otherwise returns a new WebViewLauncher on every call.
 */
public final class CategoryWebViewProvider implements Function1 {
    @Override
    public final Object invoke(Object obj) {
        NoArgBindingDI provider = (NoArgBindingDI) obj;
        int i = CategoryDIComponentsProvider.version;
        Intrinsics.checkNotNullParameter(provider, "$this$provider");
        return new WebViewLauncher();
    }
}
