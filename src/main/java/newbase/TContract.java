/*
 * Groups three empty marker interfaces for the model, view and presenter roles.
 */
package newbase;

public interface TContract {
    interface Model{}
    interface View{}
    interface Presenter{}
}
