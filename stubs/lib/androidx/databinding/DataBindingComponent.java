// Stand-in for the DataBindingComponent interface that Android's data binding compiler generates
// into an app (no registry serves it; databinding-runtime only refers to it). This app's bindings
// use no instance binding adapters, so the interface has no members.
package androidx.databinding;

public interface DataBindingComponent {
}
