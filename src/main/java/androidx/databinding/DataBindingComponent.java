package androidx.databinding;

/**
 * The component binding classes receive. Every binding adapter of the app is static, so it has no
 * members.
 */
public interface DataBindingComponent {
}
