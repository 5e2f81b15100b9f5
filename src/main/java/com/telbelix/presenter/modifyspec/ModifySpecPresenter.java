/*
 * Holds the chosen value of each spec and turns a full choice into one sku for the cart.
 * dataProcessing must run first: it loads the skus and value lists, binds the views and hooks each
 * tag group's clicks to mChosen. The first draw and every click then go through refresh, which
 * uses findSku to grey out values and to report the matching sku. Any setup failure stops the
 * loading and shows a toast instead of the dialog.
 */
package com.telbelix.presenter.modifyspec;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.common.CommonUtil;
import com.custom.ListTagGroup;
import com.entity.ShoppingCarChildEntity;
import com.entity.ShoppingCarTypeEntityNew;

import java.util.ArrayList;
import java.util.List;

import org.obvaren.ihuihao.R;

/**
 * 购物车修改规格：fills the cart's change-spec dialog (dialog_shopping_changetype) from the goods'
 * skus. Each spec (up to three) becomes a tag group of its values, the cart row's sku starts
 * checked, values that no sku combines with the other choices are greyed out, and every change
 * reports the chosen sku (or none) to the cart.
 */
public class ModifySpecPresenter {

    private Context mContext;
    private ModifySpecInterface mInterface;

    /**
     * Replaced by the goods' list in dataProcessing; findSku scans it in order, so the earliest
     * sku wins.
     */
    private List<ShoppingCarTypeEntityNew.ListBean.SpecListBean> mSkus = new ArrayList<>();
    /** Per spec: its title and its values in order of first appearance. */
    private final String[] mTitles = new String[3];
    private final List<List<String>> mValues = new ArrayList<>();
    /** Per spec: the chosen value, or null. */
    private final String[] mChosen = new String[3];
    /**
     * Number of leading non-empty titles on the first sku; refresh and findSku look only at specs
     * below it.
     */
    private int mSpecCount;

    /**
     * Null until dataProcessing binds them, so refresh and the tag listeners rely on that call.
     */
    private ListTagGroup[] mGroups;
    private TextView tvType, tvSize, tvNum;

    public ModifySpecPresenter(Context context, ModifySpecInterface modifySpecInterface) {
        mContext = context;
        mInterface = modifySpecInterface;
    }

    public void dataProcessing(ShoppingCarTypeEntityNew typeEntity, ViewGroup dialogView, ShoppingCarChildEntity child) {
        try {
            mSkus = typeEntity.getList().getSpec_list();
            // An empty sku list throws here; the catch below then stops the loading and shows the
            // error toast.
            ShoppingCarTypeEntityNew.ListBean.SpecListBean first = mSkus.get(0);
            mTitles[0] = first.getTitle1();
            mTitles[1] = first.getTitle2();
            mTitles[2] = first.getTitle3();
            // Counts titles up to the first empty one: titles 颜色, 尺寸 and empty give 2, and an
            // empty first title gives 0 whatever follows.
            mSpecCount = CommonUtil.isEmpty(mTitles[0]) ? 0 : CommonUtil.isEmpty(mTitles[1]) ? 1 : CommonUtil.isEmpty(mTitles[2]) ? 2 : 3;
            mValues.clear();
            // All three lists are built, even past mSpecCount, skipping empty and repeated values
            // in first-appearance order: skus (红,S), (蓝,S), (红,M) give [红,蓝] and [S,M].
            for (int g = 0; g < 3; g++) {
                List<String> values = new ArrayList<>();
                for (ShoppingCarTypeEntityNew.ListBean.SpecListBean sku : mSkus) {
                    String v = value(sku, g);
                    if (!CommonUtil.isEmpty(v) && !values.contains(v)) {
                        values.add(v);
                    }
                }
                mValues.add(values);
            }

            mGroups = new ListTagGroup[]{dialogView.findViewById(R.id.tag_spec_1),
                    dialogView.findViewById(R.id.tag_spec_2), dialogView.findViewById(R.id.tag_spec_3)};
            TextView[] labels = {dialogView.findViewById(R.id.yanse), dialogView.findViewById(R.id.sducr),
                    dialogView.findViewById(R.id.tv_spec3)};
            tvType = dialogView.findViewById(R.id.tv_type);
            tvSize = dialogView.findViewById(R.id.tv_size);
            tvNum = dialogView.findViewById(R.id.tv_num);
            ((TextView) dialogView.findViewById(R.id.tv_titleName)).setText(child.getTitle());
            dialogView.findViewById(R.id.lin_spec3).setVisibility(mSpecCount > 2 ? View.VISIBLE : View.GONE);

            // The cart row's sku starts checked.
            ShoppingCarTypeEntityNew.ListBean.SpecListBean current = null;
            // There is no break, so if several skus share the id the last one is used; with no
            // match every group starts unchosen.
            for (ShoppingCarTypeEntityNew.ListBean.SpecListBean sku : mSkus) {
                if (sku.getId().equals(child.getSku_id())) {
                    current = sku;
                }
            }
            for (int g = 0; g < 3; g++) {
                final int group = g;
                boolean shown = g < mSpecCount;
                labels[g].setVisibility(shown ? View.VISIBLE : View.GONE);
                mGroups[g].setVisibility(shown ? View.VISIBLE : View.GONE);
                labels[g].setText(shown ? mTitles[g] : "");
                mChosen[g] = shown && current != null ? value(current, g) : null;
                mGroups[g].setTagViewOnClick((isChecked, key, position) -> {
                    // Unchecking a tag clears that spec, turning it back into a wildcard for
                    // findSku.
                    mChosen[group] = isChecked ? key : null;
                    refresh();
                });
            }
            refresh();
            mInterface.showModifyDialog();
        } catch (RuntimeException e) {
            e.printStackTrace();
            mInterface.stopLoadModify();
            CommonUtil.Toast(mContext, mContext.getString(R.string.tips_shoppingcar_error));
        }
    }

    /**
     * Redraws the groups for the current choice and reports the chosen sku.
     */
    private void refresh() {
        // A value stays selectable if some sku has it here and agrees with the other chosen
        // values; this spec's own choice is swapped out, so it never greys its siblings. With 红
        // and M chosen and no (蓝,M) sku, 蓝 is greyed.
        for (int g = 0; g < mSpecCount; g++) {
            List<String> notChoose = new ArrayList<>();
            for (String v : mValues.get(g)) {
                if (findSku(g, v) == null) {
                    notChoose.add(v);
                }
            }
            mGroups[g].setTags(mValues.get(g));
            if (mChosen[g] != null) {
                mGroups[g].CanNotChooseList(mChosen[g], notChoose);
            } else {
                mGroups[g].CanNotChooseList(notChoose);
            }
        }

        // missing gets a leading space per unchosen title, e.g. " 颜色 尺寸" after the please-select
        // text; chosen joins values with single spaces.
        StringBuilder missing = new StringBuilder();
        StringBuilder chosen = new StringBuilder();
        for (int g = 0; g < mSpecCount; g++) {
            if (mChosen[g] == null) {
                missing.append(" ").append(mTitles[g]);
            } else {
                chosen.append(chosen.length() == 0 ? "" : " ").append(mChosen[g]);
            }
        }
        // Index -1 matches no spec, so every chosen value applies. With mSpecCount 0 nothing is
        // missing and the first sku is reported with empty spec text.
        ShoppingCarTypeEntityNew.ListBean.SpecListBean sku = missing.length() == 0 ? findSku(-1, null) : null;
        if (sku == null) {
            tvType.setText(mContext.getString(R.string.please_select) + missing);
            // With no complete sku, empty fields and stock "0" tell the cart that nothing is
            // chosen.
            mInterface.setModifySpecData("", "", "", "", "0");
        } else {
            tvType.setText("已选: " + chosen);
            tvSize.setText("￥：" + sku.getPrice());
            tvNum.setText(sku.getStock());
            mInterface.setModifySpecData(chosen.toString(), sku.getId(), sku.getImg(), sku.getPrice(), sku.getStock());
        }
    }

    /**
     * A sku matching the chosen values, with spec g taken as v instead (g = -1: as chosen).
     */
    private ShoppingCarTypeEntityNew.ListBean.SpecListBean findSku(int g, String v) {
        for (ShoppingCarTypeEntityNew.ListBean.SpecListBean sku : mSkus) {
            boolean match = true;
            for (int i = 0; i < mSpecCount && match; i++) {
                String want = i == g ? v : mChosen[i];
                // A null wanted value matches any value on the sku.
                match = want == null || want.equals(value(sku, i));
            }
            if (match) {
                return sku;
            }
        }
        return null;
    }

    private static String value(ShoppingCarTypeEntityNew.ListBean.SpecListBean sku, int g) {
        return g == 0 ? sku.getSpec1() : g == 1 ? sku.getSpec2() : sku.getSpec3();
    }
}
