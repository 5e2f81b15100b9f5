/*
 * Declares an empty class with no fields or methods.
 */
package hd.java.fragment;

public class ShopKeeperSpectialDistrictGoodsFragment {
}
