package newbase;

/**
 *
 *
 * 空P层
 */

public class NullPresenter extends TBasePresenter{
}
