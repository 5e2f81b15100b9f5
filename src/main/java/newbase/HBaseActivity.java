package newbase;

import android.app.Activity;
import android.content.Context;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.os.Bundle;

import com.base.BaseActivity;

/**
 * Base of the data-bound screens: it sets getLayoutId() as the content, keeps the binding in
 * mBinding, then calls init. All of BaseActivity's helpers are available.
 *
 * @param <B> the layout's binding
 * @param <P> the screen's presenter type (NullPresenter when it has none)
 */
public abstract class HBaseActivity<B extends ViewDataBinding, P extends TBasePresenter> extends BaseActivity {

    protected B mBinding;
    protected Context mContext;
    protected Activity mActivity;

    protected abstract int getLayoutId();

    protected abstract void init(Bundle savedInstanceState);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mContext = this;
        mActivity = this;
        mBinding = DataBindingUtil.setContentView(this, getLayoutId());
        init(savedInstanceState);
    }
}
