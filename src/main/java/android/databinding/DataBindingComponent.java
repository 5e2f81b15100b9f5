package android.databinding;

/**
 * The component generated bindings receive when they are made. This app declares no binding
 * adapters of its own, so the interface has no methods and the default component is null.
 */
public interface DataBindingComponent {
}
