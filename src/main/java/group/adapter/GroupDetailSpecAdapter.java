/*
 * Drives a ListView of spec-selection rows built from maps whose "item_type" picks a title, a tag
 * group or a line. Selection state lives in two shared structures. mapNotChoose maps each checked
 * value to the values it cannot be combined with, and otherNotChoose holds values blocked by the
 * current combination of checked values. Both are rebuilt from the entity's spec combinations:
 * each combination has one value from each of three dimensions, and getSpec1/2/3 list every value
 * of each dimension. A tag click updates the state, redraws every row so all tag groups show the
 * disabled values, and reports the result to ActivityGroupBuyDetail.
 */
package group.adapter;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.common.CommonUtil;
import com.custom.ListTagGroup;

import group.activity.ActivityGroupBuyDetail;
import group.entity.GroupBuyDetailEntity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.obvaren.ihuihao.R;
import org.obvaren.ihuihao.databinding.ActivityProductDetailsDialogBinding;

public class GroupDetailSpecAdapter extends BaseAdapter {
    private List<HashMap<String, Object>> data;
    private Context context;
    private GroupBuyDetailEntity mEntity;
    private List<GroupBuyDetailEntity.ListBean.SpecBean> specBean;

    public static final int TITLE_TYPE = 0;
    public static final int TAG_TYPE = 1;
    public static final int LINE_TYPE = 2;

    /**
     * Holds at most one checked value per dimension, because a new check first evicts any key from
     * the same dimension. Its size therefore selects which recomputation of otherNotChoose runs.
     */
    private HashMap<String, List<String>> mapNotChoose;
    private List<String> otherNotChoose;
    ActivityProductDetailsDialogBinding dialogBinding;

    public GroupDetailSpecAdapter(List<HashMap<String, Object>> data, Context context, GroupBuyDetailEntity entity) {
        this.data = data;
        this.context = context;
        mEntity = entity;
        specBean = entity.getList().getSpec();
        mapNotChoose = new HashMap<>();
        otherNotChoose = new ArrayList<>();
    }

    @Override
    public int getItemViewType(int position) {
        // Concatenating with "" lets both Integer and String values parse. A missing value falls
        // back to TITLE_TYPE and logs an exception so the stack trace shows where it came from.
        Object item_type = data.get(position).get("item_type");
        int item_ture_type;
        if (item_type == null) {
            item_ture_type = 0;
            Log.e("item_type", "", new RuntimeException("不应该啊"));
        } else {
            item_ture_type = Integer.parseInt(item_type + "");
        }
        return item_ture_type;
    }

    @Override
    public int getViewTypeCount() {
        // Must cover TITLE_TYPE, TAG_TYPE and LINE_TYPE. ListView only hands back a convertView of
        // the same type, so a recycled title row is never rebound as a tag row.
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
        MyHodler myHodler;
        if (convertView == null) {
            myHodler = new MyHodler();
            convertView = LayoutInflater.from(context).inflate(R.layout.productdetail_tag_adapter_item, parent, false);
            myHodler.title = (TextView) convertView.findViewById(R.id.title);
            myHodler.viewTag = (ListTagGroup) convertView.findViewById(R.id.viewTag);
            myHodler.viewline = convertView.findViewById(R.id.viewline);
            convertView.setTag(myHodler);
        } else {
            myHodler = (MyHodler) convertView.getTag();
        }
        Map<String, Object> data_item;
        data_item = data.get(position);
        if (item_type == TITLE_TYPE) {
            myHodler.title.setText(data_item.get("title") + "");
            myHodler.title.setVisibility(View.VISIBLE);
        } else if (item_type == TAG_TYPE) {
            // The "spec" entry must be a List<String>. The cast is unchecked and fails only when
            // an element is used.
            List<String> spec = (List<String>) data_item.get("spec");
            myHodler.viewTag.setTags(spec);
            myHodler.viewTag.setVisibility(View.VISIBLE);
            // Disabled values are reapplied on every bind: first each checked value's own blocked
            // list, then the combination-wide list. This is why notifyDataSetChanged after a click
            // is enough to refresh every tag group.
            for (Map.Entry<String, List<String>> entry : mapNotChoose.entrySet()) {
                myHodler.viewTag.CanNotChooseList(entry.getKey(), entry.getValue());
            }
            myHodler.viewTag.CanNotChooseList(otherNotChoose);
            // The listener is replaced on each bind, so it always reads the current mapNotChoose
            // and otherNotChoose.
            myHodler.viewTag.setTagViewOnClick((ischecked, name, index) -> {
                // On a check, every checked key in the same dimension as name is dropped, name
                // included, before checkedUpdate re-adds name. For example, with spec1 = [Red,
                // Blue] and Red checked, checking Blue removes Red and records Blue.
                if (ischecked) {
                    List<String> keyname = new ArrayList<>();
                    for (Map.Entry<String, List<String>> entrys : mapNotChoose.entrySet()) {
                        if (mEntity.getList().getSpec1().contains(entrys.getKey()) && mEntity.getList().getSpec1().contains(name)) {
                            keyname.add(entrys.getKey());
                        } else if (mEntity.getList().getSpec2().contains(entrys.getKey()) && mEntity.getList().getSpec2().contains(name)) {
                            keyname.add(entrys.getKey());
                        } else if (mEntity.getList().getSpec3().contains(entrys.getKey()) && mEntity.getList().getSpec3().contains(name)) {
                            keyname.add(entrys.getKey());
                        }
                    }
                    for (String key : keyname
                            ) {
                        if (mapNotChoose.containsKey(key)) {
                            mapNotChoose.remove(key);
                        }
                    }

                    checkedUpdate(name);
                } else {
                    // Unchecking removes that value's entry and rebuilds otherNotChoose from the
                    // values still checked. With one left there is no pairwise blocking, so the
                    // list is cleared.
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
                }
                notifyDataSetChanged();
                // The context must be an ActivityGroupBuyDetail, or this cast throws
                // ClassCastException.
                ActivityGroupBuyDetail activity = (ActivityGroupBuyDetail) context;
                activity.setCheckText2(data.size(), mapNotChoose);
            });
        }
        return convertView;
    }

    /**
     * The list starts with every value of all three dimensions. For each combination containing
     * name, CommonUtil.remove is applied with name's own dimension and with that combination's
     * other two values. What stays are the values in the other dimensions that never appear with
     * name. Siblings in name's dimension stay selectable.
     */
    private void checkedUpdate(String name) {
        //mapNotChoose 当前不能选择 otherNotChoose 其他不能选择
        List<String> notChooseList = new ArrayList<>();
        notChooseList.addAll(mEntity.getList().getSpec1());
        notChooseList.addAll(mEntity.getList().getSpec2());
        notChooseList.addAll(mEntity.getList().getSpec3());

        for (int i = 0; i < specBean.size(); i++) {
            String specname1 = specBean.get(i).getSpec1();
            String specname2 = specBean.get(i).getSpec2();
            String specname3 = specBean.get(i).getSpec3();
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

            // The result is stored only on the last iteration. With an empty spec list the loop
            // body never runs, so nothing is recorded. A value already in the map keeps its
            // earlier list.
            if (i == specBean.size() - 1) {
                if (!mapNotChoose.containsKey(name)) {
                    mapNotChoose.put(name, notChooseList);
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
     * With two values checked, every combination containing both of them removes their two
     * dimensions from the blocked list and marks its third value as choosable. For example, with
     * Red and L checked and combinations (Red, L, Cotton) and (Red, M, Silk), only the first
     * matches, so Cotton is freed and Silk stays blocked.
     */
    private void chooseListSize2() {
        otherNotChoose.clear();
        otherNotChoose.addAll(mEntity.getList().getSpec1());
        otherNotChoose.addAll(mEntity.getList().getSpec2());
        otherNotChoose.addAll(mEntity.getList().getSpec3());
        List canchoose = new ArrayList<>();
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
        CommonUtil.remove(otherNotChoose, (List<String>) canchoose);
    }

    /**
     * With three values checked, whole dimensions are not freed. Only a value that forms a listed
     * combination together with two checked values from the other dimensions is removed from the
     * blocked list.
     */
    private void chooseListSize3() {
        otherNotChoose.clear();
        otherNotChoose.addAll(mEntity.getList().getSpec1());
        otherNotChoose.addAll(mEntity.getList().getSpec2());
        otherNotChoose.addAll(mEntity.getList().getSpec3());
        List canchoose = new ArrayList<>();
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
        CommonUtil.remove(otherNotChoose, (List<String>) canchoose);
    }

    private class MyHodler {
        TextView title;
        ListTagGroup viewTag;
        View viewline;
    }
}
