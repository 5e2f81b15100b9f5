package com.telbelix.presenter.modifyspec;

/**
 * 购物车修改规格：what ModifySpecPresenter reports to the cart.
 */
public interface ModifySpecInterface {

    /**
     * The sku now chosen in the dialog: its spec text, id, picture, price and stock. All empty
     * while the choice is incomplete.
     */
    void setModifySpecData(String spectitle, String specid, String specimg, String specprice, String specnum);

    /**
     * The dialog is filled in and can be shown.
     */
    void showModifyDialog();

    /**
     * The dialog could not be filled in; the loading indicator stops.
     */
    void stopLoadModify();
}
