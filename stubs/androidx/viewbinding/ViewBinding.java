/*
 * Stand-in for androidx.viewbinding (not served by the registries): the interface that the
 * committed view-binding classes implement.
 */
package androidx.viewbinding;

import android.view.View;

import androidx.annotation.NonNull;

public interface ViewBinding {
    @NonNull
    View getRoot();
}
