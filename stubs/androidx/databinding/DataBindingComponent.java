// Stand-in for the interface that the data binding compiler generates for an app (no binding adapter of this app
// needs an instance, so it declares nothing). The generated *Binding classes name it.
package androidx.databinding;

public interface DataBindingComponent {
}
