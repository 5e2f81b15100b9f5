package com.custom;

import android.content.Context;
import android.util.AttributeSet;

/**
 * Spec 1 of the cart's change-spec dialog (dialog_shopping_changetype): a ListTagGroup.
 */
public class TagGroupSpec_1_Shoppingcar extends ListTagGroup {

    public TagGroupSpec_1_Shoppingcar(Context context) {
        super(context);
    }

    public TagGroupSpec_1_Shoppingcar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
