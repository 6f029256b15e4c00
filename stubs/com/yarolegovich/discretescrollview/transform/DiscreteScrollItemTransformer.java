// Stand-in for DiscreteScrollView's DiscreteScrollItemTransformer: styles an item by its distance from the centre.
package com.yarolegovich.discretescrollview.transform;

import android.view.View;

public interface DiscreteScrollItemTransformer {
    /** position: 0 = centred, -1/1 = one item to the left/right (clamped). */
    void transformItem(View item, float position);
}
