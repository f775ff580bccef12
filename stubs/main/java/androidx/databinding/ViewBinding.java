// Stand-in for androidx.viewbinding, which no registry serves: the interface the bindings implement.
package androidx.databinding;

import android.view.View;

public interface ViewBinding {
    View getRoot();
}
