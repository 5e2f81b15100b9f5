/*
 * Drives the spec-selection list of the product dialog, where each row is a HashMap whose
 * "item_type" picks a title row, a row of spec tags or a separator row. Tag taps update
 * mapNotChoose, which maps each selected tag to the tags that cannot combine with it. They also
 * update otherNotChoose, which holds the tags ruled out by two or three selections together. Both
 * are worked out from the entity's spec1, spec2 and spec3 tag groups and its list of SKU
 * combinations. After every tap the whole list is redrawn so getView pushes both sets into each
 * tag group.
 */
package com.adapter;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.activity.ActivityProductDetail;
import com.common.CommonUtil;
import com.custom.ListTagGroup;
import com.entity.ProductDetailNewEntity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.obvaren.ihuihao.R;
import org.obvaren.ihuihao.databinding.ActivityProductDetailsDialogBinding;

public class ProductDetailTagAdapter extends BaseAdapter {
    private List<HashMap<String, Object>> data;
    private Context context;

    public static final int TITLE_TYPE = 0;
    public static final int TAG_TYPE = 1;
    public static final int LINE_TYPE = 2;


    /**
     * Key is a selected tag and value is the list checkedUpdate built for it; a spec group holds
     * at most one key, because selecting a tag first drops the keys from its own group.
     */
    private HashMap<String, List<String>> mapNotChoose;
    //存放不可选定的标签
    private List<String> otherNotChoose;

    private ProductDetailNewEntity mEntity;

    /**
     * Each entry is one spec1/spec2/spec3 combination the product offers; every availability check
     * walks this list.
     */
    private List<ProductDetailNewEntity.ListBean.SpecBean> specBean;

    ActivityProductDetailsDialogBinding dialogBinding;

    public ProductDetailTagAdapter(List<HashMap<String, Object>> data, Context context, ProductDetailNewEntity mEntity) {
        super();
        this.data = data;
        this.context = context;
        this.mEntity = mEntity;

        specBean = mEntity.getList().getSpec();

        mapNotChoose = new HashMap<>();
        otherNotChoose = new ArrayList<>();

    }

    @Override
    public int getItemViewType(int position) {
        // A missing item_type is treated as a title row and logged with a stack trace. Any other
        // value is parsed from its string form, so 1 and "1" both give TAG_TYPE, and a non-numeric
        // value throws NumberFormatException.
        Object obj = data.get(position).get("item_type");
        int type;
        if (obj == null) {
            type = TITLE_TYPE;
            Log.e("item_type", "", new RuntimeException("不应该啊"));
        } else {
            type = Integer.parseInt(obj + "");
        }
        return type;
    }

    @Override
    public int getViewTypeCount() {
        // Matches the three type constants, so getItemViewType must return 0, 1 or 2 for row
        // recycling to work.
        return 3;
    }

    @Override
    public int getCount() {
        return data.size();
    }

    @Override
    public Object getItem(int position) {
        Object object = data.get(position);
        return object;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, final ViewGroup parent) {
        MyHodler myHodler = null;
        final int item_type = getItemViewType(position);
        if (convertView == null) {
            myHodler = new MyHodler();

            // All row types share this one layout; the holder stored in the tag lets recycled rows
            // skip the view lookups.
            convertView = LayoutInflater.from(context).inflate(R.layout.productdetail_tag_adapter_item, parent, false);
            myHodler.title = (TextView) convertView.findViewById(R.id.title);
            myHodler.viewTag = (ListTagGroup) convertView.findViewById(R.id.viewTag);
            myHodler.viewline = convertView.findViewById(R.id.viewline);
            convertView.setTag(myHodler);
        } else {
            myHodler = (MyHodler) convertView.getTag();
        }
        final Map<String, Object> data_item = data.get(position);


        if (item_type == TITLE_TYPE) {
            // Concatenating with "" turns a missing title into the text "null".
            myHodler.title.setText(data_item.get("title") + "");
            myHodler.title.setVisibility(View.VISIBLE);
        } else if (item_type == TAG_TYPE) {
            List<String> spec = (List<String>) data_item.get("spec");
            myHodler.viewTag.setTags(spec);
            myHodler.viewTag.setVisibility(View.VISIBLE);
//            刷新标签
            for (Map.Entry<String, List<String>> entry : mapNotChoose.entrySet()) {
                myHodler.viewTag.CanNotChooseList(entry.getKey(), entry.getValue());
            }
            myHodler.viewTag.CanNotChooseList(otherNotChoose);
            //不能选择的标签，传入不可选择的标签

            myHodler.viewTag.setTagViewOnClick((isChecked, key, position1) -> {
                if (isChecked) {
                    //被选中
                    List<String> keyname = new ArrayList<>();

                    for (Map.Entry<String, List<String>> entrys : mapNotChoose.entrySet()) {

                        // Collects earlier selections from the same spec group as the new key, so
                        // picking a second size, say, replaces the first instead of adding to it.
                        if (mEntity.getList().getSpec1().contains(entrys.getKey()) && mEntity.getList().getSpec1().contains(key)) {
                            keyname.add(entrys.getKey());
                        } else if (mEntity.getList().getSpec2().contains(entrys.getKey()) && mEntity.getList().getSpec2().contains(key)) {
                            keyname.add(entrys.getKey());
                        } else if (mEntity.getList().getSpec3().contains(entrys.getKey()) && mEntity.getList().getSpec3().contains(key)) {
                            keyname.add(entrys.getKey());
                        }
                    }
                    for (String key1 : keyname) {
                        if (mapNotChoose.containsKey(key1)) {
                            mapNotChoose.remove(key1);
                        }
                    }
                    checkedUpdate(key);

                } else {
                    // Unchecking a tag that was never recorded changes nothing. Otherwise
                    // otherNotChoose is rebuilt for the count that remains. With one selection
                    // left it is cleared, and with none left it stays as it was.
                    if (mapNotChoose.containsKey(key)) {
                        mapNotChoose.remove(key);
                        if (mapNotChoose.size() == 1) {
                            otherNotChoose.clear();
                        } else if (mapNotChoose.size() == 2) {
                            chooseListSize2();
                        } else if (mapNotChoose.size() == 3) {
                            chooseListSize3();
                        }
                    }
                }
                // Redraws every row so getView reapplies the updated lists to each tag group.
                notifyDataSetChanged();

                // Reports the row count and the current selections to the product page hosting it.
                if (context instanceof ActivityProductDetail) ((ActivityProductDetail) context).setCheckText2(getCount(), mapNotChoose);
            });
        }
        return convertView;
    }

    /**
     * Starts from every tag of the three groups. For each SKU whose value in the key's group
     * equals key, it calls CommonUtil.remove with that whole group and the SKU's other two specs.
     * E.g. with spec1 [Red, Blue], spec2 [S, M], spec3 [X] and SKUs (Red, S, X) and (Blue, M, X),
     * selecting Red hands over Red, Blue, S and X. That makes M the only tag not passed to remove,
     * and the result is stored under Red.
     */
    private void checkedUpdate(String key) {
        List<String> notChooseList = new ArrayList<>();
        notChooseList.addAll(mEntity.getList().getSpec1());
        notChooseList.addAll(mEntity.getList().getSpec2());
        notChooseList.addAll(mEntity.getList().getSpec3());

        for (int i = 0; i < specBean.size(); i++) {
            String specname1 = specBean.get(i).getSpec1();
            String specname2 = specBean.get(i).getSpec2();
            String specname3 = specBean.get(i).getSpec3();
            if (specname1.equals(key)) {
                CommonUtil.remove(notChooseList, mEntity.getList().getSpec1());
                CommonUtil.remove(notChooseList, specname2);
                CommonUtil.remove(notChooseList, specname3);
            } else if (specname2.equals(key)) {
                CommonUtil.remove(notChooseList, mEntity.getList().getSpec2());
                CommonUtil.remove(notChooseList, specname1);
                CommonUtil.remove(notChooseList, specname3);
            } else if (specname3.equals(key)) {
                CommonUtil.remove(notChooseList, mEntity.getList().getSpec3());
                CommonUtil.remove(notChooseList, specname1);
                CommonUtil.remove(notChooseList, specname2);
            }
            // The store and recount run on the last loop pass, so an empty specBean records
            // nothing for key; an existing entry for key is kept rather than replaced.
            if (i == specBean.size() - 1) {
                if (!mapNotChoose.containsKey(key)) {
                    mapNotChoose.put(key, notChooseList);
                }
                if (mapNotChoose.size() == 2) {
                    chooseListSize2();
                } else if (mapNotChoose.size() == 3) {
                    chooseListSize3();
                }
            }
        }
    }

    /**
     * Rebuilds otherNotChoose from all tags. For each SKU matching two selected tags, it passes
     * both of those groups to CommonUtil.remove and keeps the SKU's third spec in canchoose, which
     * is passed to remove after the loop. E.g. with Red and S selected, SKU (Red, S, X) hands over
     * the spec1 and spec2 groups during the loop, and X at the end.
     */
    private void chooseListSize2() {
        otherNotChoose.clear();
        otherNotChoose.addAll(mEntity.getList().getSpec1());
        otherNotChoose.addAll(mEntity.getList().getSpec2());
        otherNotChoose.addAll(mEntity.getList().getSpec3());
        List<String> canchoose = new ArrayList<>();
        for (int i = 0; i < specBean.size(); i++) {
            String specname1 = specBean.get(i).getSpec1();
            String specname2 = specBean.get(i).getSpec2();
            String specname3 = specBean.get(i).getSpec3();
            if (mapNotChoose.containsKey(specname1) && mapNotChoose.containsKey(specname2)) {
                CommonUtil.remove(otherNotChoose, mEntity.getList().getSpec1());
                CommonUtil.remove(otherNotChoose, mEntity.getList().getSpec2());
                canchoose.add(specname3);
            }
            if (mapNotChoose.containsKey(specname1) && mapNotChoose.containsKey(specname3)) {
                CommonUtil.remove(otherNotChoose, mEntity.getList().getSpec1());
                CommonUtil.remove(otherNotChoose, mEntity.getList().getSpec3());
                canchoose.add(specname2);
            }
            if (mapNotChoose.containsKey(specname2) && mapNotChoose.containsKey(specname3)) {
                CommonUtil.remove(otherNotChoose, mEntity.getList().getSpec2());
                CommonUtil.remove(otherNotChoose, mEntity.getList().getSpec3());
                canchoose.add(specname1);
            }
        }
        CommonUtil.remove(otherNotChoose, canchoose);
    }

    /**
     * Walks the SKUs like chooseListSize2 but never hands the matched groups to remove; only the
     * third specs of SKUs that match any two selections are taken from the full list.
     */
    private void chooseListSize3() {
        otherNotChoose.clear();
        otherNotChoose.addAll(mEntity.getList().getSpec1());
        otherNotChoose.addAll(mEntity.getList().getSpec2());
        otherNotChoose.addAll(mEntity.getList().getSpec3());
        List<String> canchoose = new ArrayList<>();
        for (int i = 0; i < specBean.size(); i++) {
            String specname1 = specBean.get(i).getSpec1();
            String specname2 = specBean.get(i).getSpec2();
            String specname3 = specBean.get(i).getSpec3();
            if (mapNotChoose.containsKey(specname1) && mapNotChoose.containsKey(specname2)) {
                canchoose.add(specname3);
            }
            if (mapNotChoose.containsKey(specname1) && mapNotChoose.containsKey(specname3)) {
                canchoose.add(specname2);
            }
            if (mapNotChoose.containsKey(specname2) && mapNotChoose.containsKey(specname3)) {
                canchoose.add(specname1);
            }
        }
        CommonUtil.remove(otherNotChoose, canchoose);
    }

    /**
     * Holds the views of one recycled row and is stored in that row's tag.
     */
    private class MyHodler {
        TextView title;
        ListTagGroup viewTag;
        View viewline;
    }
}
