package androidx.databinding;

/**
 * The app's binding component. The data-binding compiler generates it with a getter for each class
 * whose instance binding adapters the layouts use; the app's adapters are all static, so it
 * declares none.
 */
public interface DataBindingComponent {
}
