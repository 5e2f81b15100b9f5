/*
 * A single-field text editor: it shows the title and current text passed in the extras, then
 * returns the edited text under "content" with result code -2.
 */
package hd.java.activity;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.view.View;

import com.base.BaseActivity;

import org.obvaren.ihuihao.R;
import org.obvaren.ihuihao.databinding.ActivityEditShopInfoSettingBinding;

public class EditShopInfoSettingActivity extends BaseActivity {
    private ActivityEditShopInfoSettingBinding mBinding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_edit_shop_info_setting);
        init();
    }

    private void init() {
        initToolBar(mBinding.toolbar);
        Bundle bundle = getIntent().getExtras();

        assert bundle != null;
        mBinding.tvTitle.setText(bundle.getString("title"));
        String content = bundle.getString("content");
        mBinding.etContent.setText(content);
        // Puts the cursor at the end. The "content" extra must be present, because its length is
        // read.
        mBinding.etContent.setSelection(content.length());

    }


    public void submit(View view) {
        Intent intent = new Intent();
        intent.putExtra("content", mBinding.etContent.getText().toString());
        // -2 is the value EditShopInfoActivity.onActivityResult matches before applying the text.
        setResult(-2, intent);
        finish();
    }
}
