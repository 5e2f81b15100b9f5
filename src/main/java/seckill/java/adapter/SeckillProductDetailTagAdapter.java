/*
 * Renders the spec picker for a product as a list of title, tag-group and divider rows, and tracks
 * which spec values the user has picked and which become unavailable under the product's valid
 * spec combinations. Each row map's "item_type" decides how it is drawn. Tag rows get a
 * ListTagGroup whose click callback updates shared selection state. After each click that state is
 * rebuilt, every row is redrawn with the unavailable values applied, and the product detail
 * activity is handed the row count and the selection map.
 */
package seckill.java.adapter;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.common.CommonUtil;
import com.custom.ListTagGroup;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.obvaren.ihuihao.R;
import org.obvaren.ihuihao.databinding.ActivitySeckillProductDetailsDialogBinding;

import seckill.java.activity.ActivitySeckillProductDetail;
import seckill.java.entity.SeckillGoodsDetailEntity;

/**
 * 商品详情spec选择适配器
 */
public class SeckillProductDetailTagAdapter extends BaseAdapter {

    /**
     * Row maps, each holding "item_type" plus "title" for title rows or "spec" (a List<String>)
     * for tag rows.
     */
    private List<HashMap<String, Object>> data;
    private Context context;
    public final static int TITLE_TYPE = 0;
    public final static int TAG_TYPE = 1;

    public final static int LINE_TYPE = 2;

    /**
     * Valid combinations, each pairing one spec1, one spec2 and one spec3 value; the unavailable
     * sets are worked out from these.
     */
    private List<SeckillGoodsDetailEntity.ListBean.SpecBean> specBean;
    ActivitySeckillProductDetailsDialogBinding dialogBinding;
    /**
     * Also supplies the full value lists of each dimension (getSpec1/2/3), used to tell which
     * dimension a value belongs to.
     */
    private SeckillGoodsDetailEntity mEntity;

    /**
     * 存放可已选 数据
     **/
    private HashMap<String, List<String>> mapNotChoose = null;

    /**
     * 如果选中的是spec1或是spec2或spec3，用这个
     */
    private List<String> otherNotChoose = null;

    /**
     * The entity must already hold its list and spec data, since the spec combinations are read
     * here once.
     */
    public SeckillProductDetailTagAdapter(List<HashMap<String, Object>> data, Context context, SeckillGoodsDetailEntity entity) {
        this.data = data;
        this.context = context;
        this.mEntity = entity;
        this.specBean = entity.getList().getSpec();
        mapNotChoose = new HashMap<>();
        otherNotChoose = new ArrayList<>();
    }

    @Override
    public int getItemViewType(int position) {
        // Values are parsed through their string form, so an Integer or a numeric String both
        // work; anything non-numeric throws NumberFormatException.
        Object object = data.get(position).get("item_type");
        int type = TITLE_TYPE;
        // A row without "item_type" is logged and drawn as a title row.
        if (object == null) {
            Log.e("item_type", "", new RuntimeException("不应该啊"));
        } else {
            type = Integer.parseInt(object + "");
        }
        return type;
    }

    @Override
    public int getViewTypeCount() {
        // Matches the three row types TITLE_TYPE, TAG_TYPE and LINE_TYPE.
        return 3;
    }

    @Override
    public int getCount() {
        return data.size();
    }

    @Override
    public Object getItem(int position) {
        return data.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        final int item_type = getItemViewType(position);
        // All row types share one layout; a divider row sets nothing, so it shows whatever
        // visibility the inflated or recycled view already has.
        MyHodler myHodler = null;
        if (convertView == null) {
            myHodler = new MyHodler();
            convertView = LayoutInflater.from(context).inflate(R.layout.seckill_productdetail_tag_adapter_item, parent, false);
            myHodler.title = convertView.findViewById(R.id.title);
            myHodler.viewTag = convertView.findViewById(R.id.viewTag);
            myHodler.viewline = convertView.findViewById(R.id.viewline);
            convertView.setTag(myHodler);
        } else {
            myHodler = (MyHodler) convertView.getTag();
        }
        Map<String, Object> data_item = data.get(position);
        if (item_type == TITLE_TYPE) {
            myHodler.title.setText(data_item.get("title") + "");
            myHodler.title.setVisibility(View.VISIBLE);
        } else if (item_type == TAG_TYPE) {
            // Every tag row gets the current unavailable sets, so a redraw after a click disables
            // values across all dimensions.
            final List<String> spec = (List<String>) data_item.get("spec");
            myHodler.viewTag.setTags(spec);
            myHodler.viewTag.setVisibility(View.VISIBLE);
            for (Map.Entry<String, List<String>> entry : mapNotChoose.entrySet()) {
                myHodler.viewTag.CanNotChooseList(entry.getKey(), entry.getValue());
            }
            // Applied after the per-selection lists, covering values ruled out by two or three
            // picks together.
            myHodler.viewTag.CanNotChooseList(otherNotChoose);
            /**
             * @param "ischecked" 是否选中
             * @param "name"      选中的内容
             * @param "index"     选中内容索引
             */
            myHodler.viewTag.setTagViewOnClick((ischecked, name, index) -> {
                // On uncheck, dropping the pick is enough for single-pick state; the combined set
                // is rebuilt for the picks that remain (one pick clears it). With zero picks left
                // the combined set is not touched.
                if (!ischecked) {
                    //取消选中  把对应的去掉
                    if (mapNotChoose.containsKey(name)) {
                        mapNotChoose.remove(name);
                        if (mapNotChoose.size() == 1) {
                            otherNotChoose.clear();
                        } else if (mapNotChoose.size() == 2) {
                            chooseListSize2();
                        } else if (mapNotChoose.size() == 3) {
                            chooseListSize3();
                        }
                    }
                } else {
                    //选中的
                    List<String> keyname = new ArrayList<String>();
                    // A value in the same dimension as the new one is unpicked first, so each
                    // dimension holds at most one pick.
                    for (Map.Entry<String, List<String>> entrys : mapNotChoose.entrySet()) {
                        if (mEntity.getList().getSpec1().contains(entrys.getKey()) && mEntity.getList().getSpec1().contains(name)) {
                            keyname.add(entrys.getKey());
                        } else if (mEntity.getList().getSpec2().contains(entrys.getKey()) && mEntity.getList().getSpec2().contains(name)) {
                            keyname.add(entrys.getKey());
                        } else if (mEntity.getList().getSpec3().contains(entrys.getKey()) && mEntity.getList().getSpec3().contains(name)) {
                            keyname.add(entrys.getKey());
                        }
                    }
                    for (String key : keyname) {
                        if (mapNotChoose.containsKey(key)) {
                            mapNotChoose.remove(key);
                        }
                    }
                    // Adds the new pick's own unavailable list and rebuilds the combined set.
                    checkedUpdate(name);
                }
                // Redraws all rows so the new unavailable values show on every tag group.
                notifyDataSetChanged();
                // Reaches the activity through its static field, so that field must be set while
                // this adapter is in use.
                ActivitySeckillProductDetail.activity.setCheckText2(getCount(), mapNotChoose);
            });
        }
        return convertView;
    }


    /**
     * Works out which values never appear in a combination with name. Example: combinations
     * (Red,S,Cotton) and (Blue,M,Cotton), name Red: start from [Red,Blue,S,M,Cotton]; the first
     * combination drops the spec1 values and S and Cotton, leaving [M], which is stored under Red.
     */
    private void checkedUpdate(String name) {
        // Starts from every value in all three dimensions; whatever no matching combination strips
        // out stays unavailable.
        List<String> notChooseList = new ArrayList<>();
        notChooseList.addAll(mEntity.getList().getSpec1());
        notChooseList.addAll(mEntity.getList().getSpec2());
        notChooseList.addAll(mEntity.getList().getSpec3());
        for (int i = 0; i < specBean.size(); i++) {
            String specname1 = specBean.get(i).getSpec1();
            String specname2 = specBean.get(i).getSpec2();
            String specname3 = specBean.get(i).getSpec3();
            // Values in name's own dimension are stripped, so picking a value never disables its
            // alternatives.
            if (specname1.equals(name)) {
                CommonUtil.remove(notChooseList, mEntity.getList().getSpec1());
                CommonUtil.remove(notChooseList, specname2);
                CommonUtil.remove(notChooseList, specname3);
            } else if (specname2.equals(name)) {
                CommonUtil.remove(notChooseList, mEntity.getList().getSpec2());
                CommonUtil.remove(notChooseList, specname1);
                CommonUtil.remove(notChooseList, specname3);
            } else if (specname3.equals(name)) {
                CommonUtil.remove(notChooseList, mEntity.getList().getSpec3());
                CommonUtil.remove(notChooseList, specname1);
                CommonUtil.remove(notChooseList, specname2);
            }
            // The map and the combined set are only updated on the last pass, so an empty
            // combination list leaves both unchanged.
            if (i == specBean.size() - 1) {
                // A value that is already picked keeps its earlier list.
                if (!mapNotChoose.containsKey(name)) {
                    mapNotChoose.put(name, notChooseList);
                }
                if (mapNotChoose.size() == 2) {
                    chooseListSize2();
                } else if (mapNotChoose.size() == 3)
                    chooseListSize3();
            }
        }
    }


    /**
     * With two picks, for every combination that holds both, both picked dimensions are fully
     * cleared and that combination's third value is marked choosable; what remains is
     * third-dimension values that complete no combination with the pair.
     */
    private void chooseListSize2() {
        otherNotChoose.clear();
        otherNotChoose.addAll(mEntity.getList().getSpec1());
        otherNotChoose.addAll(mEntity.getList().getSpec2());
        otherNotChoose.addAll(mEntity.getList().getSpec3());
        List canchoose = new ArrayList();
        for (int i = 0; i < specBean.size(); i++) {
            String specname1 = specBean.get(i).getSpec1();
            String specname2 = specBean.get(i).getSpec2();
            String specname3 = specBean.get(i).getSpec3();
            // Each pair test matches a pick to a dimension by name only, checking the two picks in
            // either order of dimensions.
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
        // Takes out every value that completes a combination with the two picks.
        CommonUtil.remove(otherNotChoose, canchoose);
    }

    /**
     * With three picks, each pair among them that shares a combination marks that combination's
     * remaining value choosable; all other values, picked ones included unless marked, are left in
     * the set.
     */
    private void chooseListSize3() {
        otherNotChoose.clear();
        otherNotChoose.addAll(mEntity.getList().getSpec1());
        otherNotChoose.addAll(mEntity.getList().getSpec2());
        otherNotChoose.addAll(mEntity.getList().getSpec3());
        List canchoose = new ArrayList();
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
     * Cached child views of one inflated row, kept as the row's tag for reuse.
     */
    private class MyHodler {
        /**
         * 最左边标题
         */
        TextView title;
        /**
         * 右边规格
         */
        ListTagGroup viewTag;
        /**
         * 下划线
         */
        View viewline;
    }
}
