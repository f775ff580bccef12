// Stand-in for the unserved data-binding runtime: the component type handed through the mappers.
package androidx.databinding;

public interface DataBindingComponent {
}
