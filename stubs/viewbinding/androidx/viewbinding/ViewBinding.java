// Stand-in of androidx.viewbinding (no registry here serves it): the interface the generated bindings implement.
package androidx.viewbinding;

import android.view.View;

public interface ViewBinding {
    View getRoot();
}
