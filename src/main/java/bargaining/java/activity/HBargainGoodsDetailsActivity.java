/*
 * Shows a bargain item screen whose layout comes from getLayoutId and whose views are filled in
 * init through the mBinding that HBaseActivity provides. initView sets the toolbar title and loads
 * two fixed HTML snippets into rich-text views. No request is made, so the prices and counts shown
 * never change.
 */
package bargaining.java.activity;

import android.os.Bundle;

import newbase.HBaseActivity;
import newbase.NullPresenter;

import org.obvaren.ihuihao.R;
import org.obvaren.ihuihao.databinding.ActivityHBargainGoodsDetailsBinding;

public class HBargainGoodsDetailsActivity extends HBaseActivity<ActivityHBargainGoodsDetailsBinding,NullPresenter> {
    @Override
    protected int getLayoutId() {
        return R.layout.activity_h_bargain_goods_details;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        initView();
    }

    private void initView() {
        initToolBar(mBinding.toolbar,"砍价低价拿");
        // Centred line in which the two figures are bold, red and 18px, with smaller grey-free
        // labels around them.
        mBinding.mEditor.setHtml("<div style=\"text-align: center;\">\n" +
                "<span style=\"font-size: 12px;\">\n" +
                "现价</span><span  style='font-size: 18px; color: #FF0000;'>\n" +
                "<b>117</b></span><span style=\"font-size: 12px;\">\n" +
                "元，已砍</span><span style='color:#FF0000; font-size:18px'>\n" +
                "<b>50.77</b></span><span style=\"font-size: 12px;\">元</span></div>");
        // A red current price, a struck-through grey price and a grey count floated to the right,
        // all within one div.
        mBinding.includeHBargainGoodsDescribe.tvPrice1.setHtml("<div><b style=\"font-size: 16px; color: #FF0000;\">$117</b>\n" +
                "\t\t\t<span style=\"font-size: 12px; color: #999999;\">\n" +
                "\t\t<s>$11123</s></span>\n" +
                "\t\t<span style=\"font-size: 12px; color: #999999; float: right;\" >已抢23413份</span></div>");
    }
}
