// Stand-in for the class the DataBinding annotation processor generates into a Gradle app (no processor runs here).
package androidx.databinding;

public interface DataBindingComponent {
}
