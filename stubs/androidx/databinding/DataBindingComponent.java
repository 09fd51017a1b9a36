// Stands in for the DataBindingComponent that the data-binding compiler generates per app.
package androidx.databinding;

public interface DataBindingComponent {
}
