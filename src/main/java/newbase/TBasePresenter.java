package newbase;

/**
 * Base of the presenters named as the second type argument of HBaseActivity (NullPresenter for a
 * screen without one).
 */
public abstract class TBasePresenter {
}
