package com.activity;

import android.annotation.SuppressLint;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.widget.GridLayoutManager;
import android.view.View;

import com.MyApplication;
import com.adapter.homeadapter.HomeBottomAdapter;
import com.alibaba.fastjson.JSON;
import com.base.BaseActivity;
import com.base.swipeback.SwipeBackLayout;
import com.blankj.utilcode.utils.AppUtils;
import com.common.LSharePreference;
import com.common.UserUtil;
import com.custom.ApkUpdate;
import com.custom.ApkUpdateTwo;
import com.custom.Loger;
import com.quarevex.Fragment1;
import com.quarevex.Fragment2;
import com.quarevex.Fragment3;
import com.quarevex.Fragment4;
import com.quarevex.FragmentAsktoBuyList;
import com.quarevex.FragmentClassifyProduct;
import com.quarevex.FragmentMyNew;
import com.quarevex.FragmentNear;
import com.quarevex.FragmentShopClassifyList;
import com.quarevex.FragmentShoppingCart;
import com.quarevex.FragmentSupply;
import com.dorvifen.RefreshDorviFenEvent;
import com.dorvifen.interfaces.OnSoftKeyboardChangeListener;
import com.dorvifen.utils.UIHelper;
import com.belretix.RongYun;

import hd.java.activity.LoginSelectActivity;
import hd.java.entity.HottomEntity;
import hd.java.fragment.HomeStoreNoFragment;

import io.rong.eventbus.EventBus;
import io.rong.imkit.RongIM;
import io.rong.imlib.RongIMClient;

import java.util.ArrayList;
import java.util.List;

import org.obvaren.ihuihao.R;
import org.obvaren.ihuihao.databinding.ActivityMainHomeBinding;

public class ActivityMainHome extends BaseActivity implements OnSoftKeyboardChangeListener {

    private ActivityMainHomeBinding mBinding;
    private SwipeBackLayout mSwip;//禁止滑动返回
    private ApkUpdate mApkUpdate = null;
    private ApkUpdateTwo mApkUpdateTwo = null;
    private FragmentMyNew mFragmentMyNew = null;//我的
    private Fragment1 mFragment1 = null;//首页
    private Fragment2 mFragment2 = null;//资讯
    private Fragment3 mFragment3 = null;//供求
    private Fragment4 mFragment4 = null;//商城圈子
    private FragmentShopClassifyList fragmentShopClassifyList = null;//供应厂商
    private FragmentNear mFragmentNear = null;//身边人
    private FragmentAsktoBuyList fragmentAsktoBuyList = null;//求购
    private FragmentShoppingCart mFragmentShoppingCart = null;//购物车
    private FragmentClassifyProduct mFragmentClassifyProduct = null;//分类
    private FragmentSupply mFragmentSupply = null;//入驻
    private HomeStoreNoFragment mHomeStoreNoFragment = null;//门店
    /**
     * TAB 底部数据集合
     */
    private HottomEntity mEntity = null;
    private HomeBottomAdapter mAdapter = null;
    private List<Fragment> mFragment = null;//fragment集合
    private int mHome = 0;//默认页面
    private int mFlag = 0;//判断页面
    private FragmentManager mFragmentManager;
    private FragmentTransaction mFragmentTransaction;
    private String hiedTag;
    private long exitTime = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_main_home);
        initView();
        initDatas();
        initClick();
        initApk();
        UIHelper.observeSoftKeyboard(context, this);
        EventBus.getDefault().register(this);
    }

    private void initDatas() {
        mAdapter = new HomeBottomAdapter(context, mEntity.getList().getFooter_data());
        mBinding.rvView.setLayoutManager(new GridLayoutManager(context, mEntity.getList().getFooter_data().size()));
        mBinding.rvView.setAdapter(mAdapter);
        //循环判断出应该默认显示哪个fragment
        for (int i = 0; i < mEntity.getList().getFooter_data().size(); i++) {
            if (mEntity.getList().getFooter_data().get(i).getHref().equals("home")) {
                mFragment1 = new Fragment1();
                mFragment.add(mFragment1);
                mHome = i;
                mFlag = i;
                mEntity.getList().getFooter_data().get(i).setIcon_true(0);
            } else if (mEntity.getList().getFooter_data().get(i).getHref().equals("product_list")) {
                mFragment3 = new Fragment3();
                mFragment.add(mFragment3);
            } else if (mEntity.getList().getFooter_data().get(i).getHref().equals("circle_list")) {
                mFragment4 = new Fragment4();
                mFragment.add(mFragment4);
            } else if (mEntity.getList().getFooter_data().get(i).getHref().equals("cart")) {
                mFragmentShoppingCart = new FragmentShoppingCart();
                mFragment.add(mFragmentShoppingCart);
            } else if (mEntity.getList().getFooter_data().get(i).getHref().equals("mine")) {
                mFragmentMyNew = new FragmentMyNew();
                mFragment.add(mFragmentMyNew);
            } else if (mEntity.getList().getFooter_data().get(i).getHref().equals("company_list")) {
                fragmentShopClassifyList = new FragmentShopClassifyList();
                mFragment.add(fragmentShopClassifyList);
            } else if (mEntity.getList().getFooter_data().get(i).getHref().equals("news_list")) {
                mFragment2 = new Fragment2();
                mFragment.add(mFragment2);
            } else if (mEntity.getList().getFooter_data().get(i).getHref().equals("need_list")) {
                fragmentAsktoBuyList = new FragmentAsktoBuyList();
                mFragment.add(fragmentAsktoBuyList);
            } else if (mEntity.getList().getFooter_data().get(i).getHref().equals("near_list")) {
                mFragmentNear = new FragmentNear();
                mFragment.add(mFragmentNear);
            } else if (mEntity.getList().getFooter_data().get(i).getHref().equals("category_list")) {
                mFragmentClassifyProduct = new FragmentClassifyProduct();
                mFragment.add(mFragmentClassifyProduct);
            } else if (mEntity.getList().getFooter_data().get(i).getHref().equals("apply_list")) {
                mFragmentSupply = new FragmentSupply();
                mFragment.add(mFragmentSupply);
            } else if (mEntity.getList().getFooter_data().get(i).getHref().equals("store")) {
                mHomeStoreNoFragment = new HomeStoreNoFragment();
                mFragment.add(mHomeStoreNoFragment);
            } else {
                mFragment2 = new Fragment2();
                mFragment.add(mFragment2);
            }
        }
        switchFragment(mHome);
    }

    private void initApk() {
        //有下载地址且保存的版本号与当前版本不同时提示更新
        if (!LSharePreference.getInstance(context).getString("download_android").equals("") && !LSharePreference.getInstance(context).getString("android_code").equals(AppUtils.getAppVersionName(context))) {
            mApkUpdateTwo = new ApkUpdateTwo(context);
            mApkUpdateTwo.doNewVersionUpdate();
        }
    }

    private void initView() {
        mFragment = new ArrayList<>();
        mEntity = new HottomEntity();
        String back = "";
        if (LSharePreference.getInstance(context).getString("refreshhottom", "").equals("2")) {
            back = "{\n" +
                    "    \"code\": \"40000\",\n" +
                    "    \"hint\": \"\",\n" +
                    "    \"list\": {\n" +
                    "        \"footer_data\": [\n" +
                    "            {\n" +
                    "                \"check_login\": \"0\",\n" +
                    "                \"href\": \"home\",\n" +
                    "                \"icon_normal\": \"https://static.example/static/images/footer/footer_home_normal.png\",\n" +
                    "                \"icon_selected\": \"https://static.example/static/images/footer/footer_home_selected.png\",\n" +
                    "                \"title\": \"首页\",\n" +
                    "                \"title_color_normal\": \"#151618\",\n" +
                    "                \"title_color_selected\": \"#FF5000\"\n" +
                    "            },\n" +
                    "            {\n" +
                    "                \"check_login\": \"0\",\n" +
                    "                \"href\": \"category_list\",\n" +
                    "                \"icon_normal\": \"https://static.example/static/images/footer/footer_category_normal.png\",\n" +
                    "                \"icon_selected\": \"https://static.example/static/images/footer/footer_category_selected.png\",\n" +
                    "                \"title\": \"分类\",\n" +
                    "                \"title_color_normal\": \"#151618\",\n" +
                    "                \"title_color_selected\": \"#FF5000\"\n" +
                    "            },\n" +
                    "            {\n" +
                    "                \"check_login\": \"0\",\n" +
                    "                \"href\": \"cart\",\n" +
                    "                \"icon_normal\": \"https://static.example/static/images/footer/footer_cart_normal.png\",\n" +
                    "                \"icon_selected\": \"https://static.example/static/images/footer/footer_cart_selected.png\",\n" +
                    "                \"title\": \"购物车\",\n" +
                    "                \"title_color_normal\": \"#151618\",\n" +
                    "                \"title_color_selected\": \"#FF5000\"\n" +
                    "            },\n" +
                    "            {\n" +
                    "                \"check_login\": \"0\",\n" +
                    "                \"href\": \"mine\",\n" +
                    "                \"icon_normal\": \"https://static.example/static/images/footer/footer_mine_normal.png\",\n" +
                    "                \"icon_selected\": \"https://static.example/static/images/footer/footer_mine_selected.png\",\n" +
                    "                \"title\": \"我的\",\n" +
                    "                \"title_color_normal\": \"#151618\",\n" +
                    "                \"title_color_selected\": \"#FF5000\"\n" +
                    "            }\n" +
                    "        ]\n" +
                    "    }\n" +
                    "}";
        } else {
            if (LSharePreference.getInstance(context).getString("refreshhottom", "").equals("1")) {
                back = "{\n" +
                        "    \"code\": \"40000\",\n" +
                        "    \"hint\": \"\",\n" +
                        "    \"list\": {\n" +
                        "        \"footer_data\": [\n" +
                        "            {\n" +
                        "                \"check_login\": \"0\",\n" +
                        "                \"href\": \"home\",\n" +
                        "                \"icon_normal\": \"https://static.example/static/images/footer/footer_home_normal.png\",\n" +
                        "                \"icon_selected\": \"https://static.example/static/images/footer/footer_home_selected.png\",\n" +
                        "                \"title\": \"首页\",\n" +
                        "                \"title_color_normal\": \"#151618\",\n" +
                        "                \"title_color_selected\": \"#FF5000\"\n" +
                        "            },\n" +
                        "            {\n" +
                        "                \"check_login\": \"0\",\n" +
                        "                \"href\": \"category_list\",\n" +
                        "                \"icon_normal\": \"https://static.example/static/images/footer/footer_category_normal.png\",\n" +
                        "                \"icon_selected\": \"https://static.example/static/images/footer/footer_category_selected.png\",\n" +
                        "                \"title\": \"分类\",\n" +
                        "                \"title_color_normal\": \"#151618\",\n" +
                        "                \"title_color_selected\": \"#FF5000\"\n" +
                        "            },\n" +
                        "            {\n" +
                        "                \"check_login\": \"0\",\n" +
                        "                \"href\": \"cart\",\n" +
                        "                \"icon_normal\": \"https://static.example/static/images/footer/footer_cart_normal.png\",\n" +
                        "                \"icon_selected\": \"https://static.example/static/images/footer/footer_cart_selected.png\",\n" +
                        "                \"title\": \"购物车\",\n" +
                        "                \"title_color_normal\": \"#151618\",\n" +
                        "                \"title_color_selected\": \"#FF5000\"\n" +
                        "            },\n" +
                        "            {\n" +
                        "                \"check_login\": \"0\",\n" +
                        "                \"href\": \"mine\",\n" +
                        "                \"icon_normal\": \"https://static.example/static/images/footer/footer_mine_normal.png\",\n" +
                        "                \"icon_selected\": \"https://static.example/static/images/footer/footer_mine_selected.png\",\n" +
                        "                \"title\": \"我的\",\n" +
                        "                \"title_color_normal\": \"#151618\",\n" +
                        "                \"title_color_selected\": \"#FF5000\"\n" +
                        "            }\n" +
                        "        ]\n" +
                        "    }\n" +
                        "}";
            } else {
                back = "{\n" +
                        "    \"code\": \"40000\",\n" +
                        "    \"hint\": \"\",\n" +
                        "    \"list\": {\n" +
                        "        \"footer_data\": [\n" +
                        "            {\n" +
                        "                \"check_login\": \"0\",\n" +
                        "                \"href\": \"home\",\n" +
                        "                \"icon_normal\": \"https://static.example/static/images/footer/footer_home_normal.png\",\n" +
                        "                \"icon_selected\": \"https://static.example/static/images/footer/footer_home_selected.png\",\n" +
                        "                \"title\": \"首页\",\n" +
                        "                \"title_color_normal\": \"#151618\",\n" +
                        "                \"title_color_selected\": \"#FF5000\"\n" +
                        "            },\n" +
                        "            {\n" +
                        "                \"check_login\": \"0\",\n" +
                        "                \"href\": \"store\",\n" +
                        "                \"icon_normal\": \"https://static.example/static/images/footer/footer_store_normal.png\",\n" +
                        "                \"icon_selected\": \"https://static.example/static/images/footer/footer_store_selected.png\",\n" +
                        "                \"title\": \"升级权益\",\n" +
                        "                \"title_color_normal\": \"#151618\",\n" +
                        "                \"title_color_selected\": \"#FF5000\"\n" +
                        "            },\n" +
                        "            {\n" +
                        "                \"check_login\": \"0\",\n" +
                        "                \"href\": \"cart\",\n" +
                        "                \"icon_normal\": \"https://static.example/static/images/footer/footer_cart_normal.png\",\n" +
                        "                \"icon_selected\": \"https://static.example/static/images/footer/footer_cart_selected.png\",\n" +
                        "                \"title\": \"购物车\",\n" +
                        "                \"title_color_normal\": \"#151618\",\n" +
                        "                \"title_color_selected\": \"#FF5000\"\n" +
                        "            },\n" +
                        "            {\n" +
                        "                \"check_login\": \"0\",\n" +
                        "                \"href\": \"mine\",\n" +
                        "                \"icon_normal\": \"https://static.example/static/images/footer/footer_mine_normal.png\",\n" +
                        "                \"icon_selected\": \"https://static.example/static/images/footer/footer_mine_selected.png\",\n" +
                        "                \"title\": \"我的\",\n" +
                        "                \"title_color_normal\": \"#151618\",\n" +
                        "                \"title_color_selected\": \"#FF5000\"\n" +
                        "            }\n" +
                        "        ]\n" +
                        "    }\n" +
                        "}";
            }
        }
        mEntity = JSON.parseObject(back, HottomEntity.class);
        mSwip = getSwipeBackLayout();
        mSwip.setEnableGesture(false);
        //有融云 token 时连接融云
        Loger.e("融云Token--" + !UserUtil.getRToken(context).equals(""));
        if (!UserUtil.getRToken(context).equals("")) {
            Loger.e("进来了");
            RongYun rongYun = new RongYun(context);
            rongYun.connect(UserUtil.getRToken(context));
            rongYun.setReceive();
        }
    }

    private void initClick() {
        mAdapter.setOnRecyclerViewItemClickListener((view, position) -> {
            if (mFlag != position) {
                boolean ss = true;
                if (mEntity.getList().getFooter_data().get(position).getCheck_login().equals("1")) {
                    if (!UserUtil.isLogin(context)) {
                        //未登录时不切换页面
                        ss = false;
                    } else {
                        ss = initClickAdapter(position);
                    }
                } else {
                    ss = initClickAdapter(position);
                }
                if (!ss) {
                    //刷新融云未读消息角标
                    if (UserUtil.getLogin(context)) {
                        RongIM.getInstance().getRongIMClient().getTotalUnreadCount(new RongIMClient.ResultCallback<Integer>() {
                            @Override
                            public void onSuccess(Integer integer) {
                                Log("" + integer);
                                if (integer > 0) {
                                    mAdapter.textView.setVisibility(View.VISIBLE);
                                } else {
                                    mAdapter.textView.setVisibility(View.GONE);

                                }
                            }

                            @Override
                            public void onError(RongIMClient.ErrorCode errorCode) {

                            }
                        });
                    }
                }
            }
        });
    }

    /**
     * @describe initClick adapter中的fragment更换
     */
    private boolean initClickAdapter(int position) {
        initClickFragment(position);
        return false;
    }


    /**
     * @describe initClickFragment 更换相应的fragment
     */
    private void initClickFragment(int position) {
        mFlag = position;
        for (int i = 0; i < mEntity.getList().getFooter_data().size(); i++) {
            mEntity.getList().getFooter_data().get(i).setIcon_true(1);
        }
        mEntity.getList().getFooter_data().get(position).setIcon_true(0);
        mAdapter.notifyDataSetChanged();
        switchFragment(position);//开始切换
    }

    public void switchFragment(int position) {
        mFragmentManager = getSupportFragmentManager();
        mFragmentTransaction = mFragmentManager.beginTransaction();
        Fragment tag = mFragmentManager.findFragmentByTag(position + "");
        if (tag == null) {
            mFragmentTransaction.add(R.id.tabcontent, mFragment.get(position), position + "");
        } else {
            mFragmentTransaction.show(tag);
        }
        tag = mFragmentManager.findFragmentByTag(hiedTag);
        if (tag != null) {
            mFragmentTransaction.hide(tag);
        }
        hiedTag = position + "";
        mFragmentTransaction.commitAllowingStateLoss();

    }


    /**
     * @describe 双击退出应用程序
     */
    @Override
    public void onBackPressed() {
        if (System.currentTimeMillis() - exitTime > 2000) {
            Toast(getString(R.string.tips_exit));
            exitTime = System.currentTimeMillis();
        } else {
            MyApplication.getInstance().finishAllActivity();
            super.onBackPressed();
        }
    }

    @Override
    @SuppressLint("MissingSuperCall")
    public void onSaveInstanceState(Bundle outState) {
    }

    @Override
    public void onSoftKeyBoardChange(int softKeybardHeight, boolean visible) {
        if (visible == true) {
            mBinding.rvView.setVisibility(View.GONE);
        } else {
            mBinding.rvView.setVisibility(View.VISIBLE);
        }
    }

    //==================注册消息接受者
    public void onEventMainThread(RefreshDorviFenEvent event) {
        if (event.getMsg().equals("fragment_hide")) {
            if (mBinding.rvView.getVisibility() == View.VISIBLE) {
                mBinding.rvView.setVisibility(View.GONE);
            }
        } else if (event.getMsg().equals("fragment_show")) {
            if (mBinding.rvView.getVisibility() == View.GONE) {
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        mBinding.rvView.setVisibility(View.VISIBLE);
                    }
                }, 200);
            }
        } else if (event.getMsg().equals("1")) {
            mAdapter.textView.setVisibility(View.VISIBLE);
        } else if (event.getMsg().equals("0")) {
            mAdapter.textView.setVisibility(View.GONE);
        } else if (event.getMsg().equals("home_finish")) {
            finish();
        } else if (event.getMsg().equals("gotohome")) {
            RongIM.getInstance().logout();
            UserUtil.OutLogin(context);
            Toast("您的账号在其他设备登录，请重新登录");
            StartActivity(LoginSelectActivity.class);
            LSharePreference.getInstance(context).setString("refreshhottom", "");
            finish();
        } else if (event.getMsg().equals("refreshhottom")) {
            String back = "";
            if (LSharePreference.getInstance(context).getString("refreshhottom", "").equals("2")) {
                back = "{\n" +
                        "    \"code\": \"40000\",\n" +
                        "    \"hint\": \"\",\n" +
                        "    \"list\": {\n" +
                        "        \"footer_data\": [\n" +
                        "            {\n" +
                        "                \"check_login\": \"0\",\n" +
                        "                \"href\": \"home\",\n" +
                        "                \"icon_normal\": \"https://static.example/static/images/footer/footer_home_normal.png\",\n" +
                        "                \"icon_selected\": \"https://static.example/static/images/footer/footer_home_selected.png\",\n" +
                        "                \"title\": \"首页\",\n" +
                        "                \"title_color_normal\": \"#151618\",\n" +
                        "                \"title_color_selected\": \"#FF5000\"\n" +
                        "            },\n" +
                        "            {\n" +
                        "                \"check_login\": \"0\",\n" +
                        "                \"href\": \"category_list\",\n" +
                        "                \"icon_normal\": \"https://static.example/static/images/footer/footer_category_normal.png\",\n" +
                        "                \"icon_selected\": \"https://static.example/static/images/footer/footer_category_selected.png\",\n" +
                        "                \"title\": \"分类\",\n" +
                        "                \"title_color_normal\": \"#151618\",\n" +
                        "                \"title_color_selected\": \"#FF5000\"\n" +
                        "            },\n" +
                        "            {\n" +
                        "                \"check_login\": \"0\",\n" +
                        "                \"href\": \"cart\",\n" +
                        "                \"icon_normal\": \"https://static.example/static/images/footer/footer_cart_normal.png\",\n" +
                        "                \"icon_selected\": \"https://static.example/static/images/footer/footer_cart_selected.png\",\n" +
                        "                \"title\": \"购物车\",\n" +
                        "                \"title_color_normal\": \"#151618\",\n" +
                        "                \"title_color_selected\": \"#FF5000\"\n" +
                        "            },\n" +
                        "            {\n" +
                        "                \"check_login\": \"0\",\n" +
                        "                \"href\": \"mine\",\n" +
                        "                \"icon_normal\": \"https://static.example/static/images/footer/footer_mine_normal.png\",\n" +
                        "                \"icon_selected\": \"https://static.example/static/images/footer/footer_mine_selected.png\",\n" +
                        "                \"title\": \"我的\",\n" +
                        "                \"title_color_normal\": \"#151618\",\n" +
                        "                \"title_color_selected\": \"#FF5000\"\n" +
                        "            }\n" +
                        "        ]\n" +
                        "    }\n" +
                        "}";
            } else {
                if (LSharePreference.getInstance(context).getString("refreshhottom", "").equals("1")) {
                    back = "{\n" +
                            "    \"code\": \"40000\",\n" +
                            "    \"hint\": \"\",\n" +
                            "    \"list\": {\n" +
                            "        \"footer_data\": [\n" +
                            "            {\n" +
                            "                \"check_login\": \"0\",\n" +
                            "                \"href\": \"home\",\n" +
                            "                \"icon_normal\": \"https://static.example/static/images/footer/footer_home_normal.png\",\n" +
                            "                \"icon_selected\": \"https://static.example/static/images/footer/footer_home_selected.png\",\n" +
                            "                \"title\": \"首页\",\n" +
                            "                \"title_color_normal\": \"#151618\",\n" +
                            "                \"title_color_selected\": \"#FF5000\"\n" +
                            "            },\n" +
                            "            {\n" +
                            "                \"check_login\": \"0\",\n" +
                            "                \"href\": \"category_list\",\n" +
                            "                \"icon_normal\": \"https://static.example/static/images/footer/footer_category_normal.png\",\n" +
                            "                \"icon_selected\": \"https://static.example/static/images/footer/footer_category_selected.png\",\n" +
                            "                \"title\": \"分类\",\n" +
                            "                \"title_color_normal\": \"#151618\",\n" +
                            "                \"title_color_selected\": \"#FF5000\"\n" +
                            "            },\n" +
                            "            {\n" +
                            "                \"check_login\": \"0\",\n" +
                            "                \"href\": \"cart\",\n" +
                            "                \"icon_normal\": \"https://static.example/static/images/footer/footer_cart_normal.png\",\n" +
                            "                \"icon_selected\": \"https://static.example/static/images/footer/footer_cart_selected.png\",\n" +
                            "                \"title\": \"购物车\",\n" +
                            "                \"title_color_normal\": \"#151618\",\n" +
                            "                \"title_color_selected\": \"#FF5000\"\n" +
                            "            },\n" +
                            "            {\n" +
                            "                \"check_login\": \"0\",\n" +
                            "                \"href\": \"mine\",\n" +
                            "                \"icon_normal\": \"https://static.example/static/images/footer/footer_mine_normal.png\",\n" +
                            "                \"icon_selected\": \"https://static.example/static/images/footer/footer_mine_selected.png\",\n" +
                            "                \"title\": \"我的\",\n" +
                            "                \"title_color_normal\": \"#151618\",\n" +
                            "                \"title_color_selected\": \"#FF5000\"\n" +
                            "            }\n" +
                            "        ]\n" +
                            "    }\n" +
                            "}";
                } else {
                    back = "{\n" +
                            "    \"code\": \"40000\",\n" +
                            "    \"hint\": \"\",\n" +
                            "    \"list\": {\n" +
                            "        \"footer_data\": [\n" +
                            "            {\n" +
                            "                \"check_login\": \"0\",\n" +
                            "                \"href\": \"home\",\n" +
                            "                \"icon_normal\": \"https://static.example/static/images/footer/footer_home_normal.png\",\n" +
                            "                \"icon_selected\": \"https://static.example/static/images/footer/footer_home_selected.png\",\n" +
                            "                \"title\": \"首页\",\n" +
                            "                \"title_color_normal\": \"#151618\",\n" +
                            "                \"title_color_selected\": \"#FF5000\"\n" +
                            "            },\n" +
                            "            {\n" +
                            "                \"check_login\": \"0\",\n" +
                            "                \"href\": \"store\",\n" +
                            "                \"icon_normal\": \"https://static.example/static/images/footer/footer_store_normal.png\",\n" +
                            "                \"icon_selected\": \"https://static.example/static/images/footer/footer_store_selected.png\",\n" +
                            "                \"title\": \"升级权益\",\n" +
                            "                \"title_color_normal\": \"#151618\",\n" +
                            "                \"title_color_selected\": \"#FF5000\"\n" +
                            "            },\n" +
                            "            {\n" +
                            "                \"check_login\": \"0\",\n" +
                            "                \"href\": \"cart\",\n" +
                            "                \"icon_normal\": \"https://static.example/static/images/footer/footer_cart_normal.png\",\n" +
                            "                \"icon_selected\": \"https://static.example/static/images/footer/footer_cart_selected.png\",\n" +
                            "                \"title\": \"购物车\",\n" +
                            "                \"title_color_normal\": \"#151618\",\n" +
                            "                \"title_color_selected\": \"#FF5000\"\n" +
                            "            },\n" +
                            "            {\n" +
                            "                \"check_login\": \"0\",\n" +
                            "                \"href\": \"mine\",\n" +
                            "                \"icon_normal\": \"https://static.example/static/images/footer/footer_mine_normal.png\",\n" +
                            "                \"icon_selected\": \"https://static.example/static/images/footer/footer_mine_selected.png\",\n" +
                            "                \"title\": \"我的\",\n" +
                            "                \"title_color_normal\": \"#151618\",\n" +
                            "                \"title_color_selected\": \"#FF5000\"\n" +
                            "            }\n" +
                            "        ]\n" +
                            "    }\n" +
                            "}";
                }
            }
            mEntity = JSON.parseObject(back, HottomEntity.class);
            FragmentTransaction old = getSupportFragmentManager().beginTransaction();
            for (Fragment f : mFragment) old.remove(f);
            old.commitNowAllowingStateLoss();
            mFragment.clear();
            initDatas();
            initClick();
        }
    }

    @Override
    protected void onDestroy() {
        mAdapter = null;
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }
}
