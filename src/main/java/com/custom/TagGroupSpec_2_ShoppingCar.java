package com.custom;

import android.content.Context;
import android.util.AttributeSet;

/**
 * Spec 2 of the cart's change-spec dialog (dialog_shopping_changetype): a ListTagGroup.
 */
public class TagGroupSpec_2_ShoppingCar extends ListTagGroup {

    public TagGroupSpec_2_ShoppingCar(Context context) {
        super(context);
    }

    public TagGroupSpec_2_ShoppingCar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
