/*
 * Field bound to one Android view, with an emptiness check on its value.
 */
package unnamed;

import android.view.View;

public interface ViewField extends Accessor {

    View getView();

    boolean isEmpty();
}
