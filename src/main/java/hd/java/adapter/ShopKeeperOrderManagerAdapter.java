/*
 * Declares an empty class with no fields, constructors or methods.
 */
package hd.java.adapter;

public class ShopKeeperOrderManagerAdapter {
}
