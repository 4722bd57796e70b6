// Stand-in for the data-binding runtime: the component handed to generated bindings (unused here).
package androidx.databinding;

public interface DataBindingComponent {
}
