/*
 * Shows a company's detail page: it reads the company id from the launching intent, fetches the
 * details with a GET request and parses them with fastjson. A handler message then fills the
 * header and builds two popup menus and two fragment tabs. Every request carries a code that
 * responseSucceed uses to route its reply: 0 is the first load, 1 is follow or unfollow, and 2 is
 * the status refresh. A successful follow or unfollow (code 1) triggers a refresh GET (code 2)
 * that updates the follower count and the button label. The popups and the tab adapter stay null
 * until the first load succeeds, so the click, scroll and fling callbacks that use them check for
 * that first.
 */
package com.activity;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.design.widget.TabLayout;
import android.support.v4.app.FragmentManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.adapter.MyViewPagerAdapter;
import com.adapter.PopupwindowCompanyHomeNewAdapter;
import com.base.BaseActivity;
import com.base.BaseCompanyFragment;
import com.base.http.IHttpRequest;
import com.common.CommonUtil;
import com.common.Constant;
import com.common.UserUtil;
import com.entity.CompanyNewEntity;
import com.quarevex.FragmentCompanyHome;
import com.quarevex.FragmentCompanyProductList;
import com.telbelix.presenter.SharePresenter;
import com.telbelix.view.IShare;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import okhttp3.FormBody;
import okhttp3.Request;

import org.json.JSONException;
import org.json.JSONObject;
import org.obvaren.ihuihao.R;
import org.obvaren.ihuihao.databinding.ActivityCompanyNewBinding;

import ru.noties.scrollable.CanScrollVerticallyDelegate;
import ru.noties.scrollable.OnFlingOverListener;
import ru.noties.scrollable.OnScrollChangedListener;

/**
 * 新的企业详情
 */

public class ActivityCompanyNew  extends BaseActivity	 implements IHttpRequest, IShare {
    /**
     * Inflated in onCreate before anything else touches the views; every other method reaches its
     * views through it.
     */
    private ActivityCompanyNewBinding binding = null;
    /**
     * Null until initFragment runs after a successful load; the scroll delegate and the fling
     * listener both check for null.
     */
    private TabAdapterMy tabAdapter;
    /**
     * Bundle key for the outer layout's scroll offset, written in onSaveInstanceState and read
     * back in onCreate.
     */
    private static final String ARG_LAST_SCROLL_Y = "arg.LastScrollY";
    /**
     * Tab titles. Its length is the adapter's page count, so two pages are shown.
     */
    private String[] mTitleSelect;
    /**
     * Tab icons indexed by page position in getTabView; it has four entries while getCount reports
     * two pages.
     */
    private int[] mIconSelect = {
            R.mipmap.dianpushouye,
            R.mipmap.quanbubaobei,
            R.mipmap.shangjiaqiugou,
            R.mipmap.dianpudongtai
    };
    /**
     * Starts empty and is replaced by the parsed reply on codes 0 and 2; the share click treats a
     * null getList() as "not loaded yet".
     */
    private CompanyNewEntity entity=new CompanyNewEntity();
    /**
     * The empty default makes initData show a toast and close the screen when no id is supplied.
     */
    private String mCompanyId="";//企业id
    private String cicle_id="";
    /**
     * The same list is handed to TabAdapterMy; initFragment appends to it rather than replacing
     * it.
     */
    private List<BaseCompanyFragment> fragmentList = new ArrayList<>();
    /**
     * Holds the literal "guideurl" when the screen was opened from the guide page; back navigation
     * then opens ActivityMainHome before finishing.
     */
    private String guideurl="";
    private PopupWindow popupWindowinfo;//公司简介弹出
    private PopupWindow popupWindowcontact;//联系我们弹出
    private int popupinfoWidth;
    /**
     * Measured content height of the info popup, used to place the popup above the tapped row.
     */
    private int popupinfoHeight;
    private int popupcontactWidth;
    /**
     * Measured content height of the contact popup, used the same way for the contact row.
     */
    private int popupcontactHeight;
    private List<String> listinfo=new ArrayList<>();
    private List<String> listcontact=new ArrayList<>();
    /**
     * Screen coordinates of the tapped row, filled by getLocationOnScreen on each click.
     */
    private int[] locationinfo;
    private int[] locationcontact;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding=DataBindingUtil.setContentView(context, R.layout.activity_company_new);
        initToolBar(binding.toolbar, "", binding.btnsearch);
        mTitleSelect = new String[]{getString(R.string.tips_company_home), getString(R.string.tips_company_product_list)};
        mSharePresenter = new SharePresenter(context, this);
        // initBundle must run before initData, because initData reads mCompanyId from it.
        initBundle();
        initClick();
        initData();
        // Restores the saved outer scroll offset. Posting defers the scroll until after the
        // pending layout pass, when the layout has a scroll range.
        if (savedInstanceState != null) {
            final int y = savedInstanceState.getInt(ARG_LAST_SCROLL_Y);
            binding.mScrollableLayout.post(new Runnable() {
                @Override
                public void run() {
                    binding.mScrollableLayout.scrollTo(0, y);
                }
            });
        }
    }

    private void initBundle() {
        Intent intent = getIntent();
        Bundle bundle = intent.getExtras();
        if (bundle != null) {
            // Defaults to "" so a missing id reaches initData's empty check; cicle_id and guideurl
            // default to null, hence the null check at the back button.
            mCompanyId = bundle.getString("id","");
            cicle_id=bundle.getString("cicle_id");
            guideurl=bundle.getString("guideurl");

        }
        //工具栏返回按键
        binding.toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Either branch finishes this screen; the guide-page case also starts the home
                // screen first.
                if(guideurl!=null&&guideurl.equals("guideurl")){//从引导页进入时返回首页
                    Log("guide");
                    StartActivity(ActivityMainHome.class);
                }
                finish();
            }
        });
    }

    /**
     * Builds both popups from the same layout and adapter class, each half the screen wide. The
     * adapters receive the entity as it is now, so this runs only after the detail reply has been
     * parsed.
     */
    private void initPopupWindow() {

        //公司简介的PopupWindow
        listinfo.clear();
        listinfo.add(getString(R.string.tips_company_photo_album));
        listinfo.add(getString(R.string.tips_company_summary));
        View viewinfo = View.inflate(context, R.layout.popupwindow_company_home_new, null);
        popupWindowinfo = new PopupWindow(viewinfo, CommonUtil.getScreenWidth(context) / 2, LinearLayout.LayoutParams.WRAP_CONTENT);
        RecyclerView rvinfo= (RecyclerView) viewinfo.findViewById(R.id.recyclerview);
        PopupwindowCompanyHomeNewAdapter adapterinfo=new PopupwindowCompanyHomeNewAdapter(context,listinfo,entity,popupWindowinfo);
        rvinfo.setLayoutManager(new LinearLayoutManager(context));
        rvinfo.setAdapter(adapterinfo);//设置适配器
        popupWindowinfo.setAnimationStyle(R.style.popwin_anim_style);
        // measure(0, 0) passes an unspecified spec for both axes, so the measured height is the
        // list's natural height.
        viewinfo.measure(0, 0);
        popupWindowinfo.setFocusable(true);
        popupinfoWidth=viewinfo.getMeasuredWidth();
        popupinfoHeight=viewinfo.getMeasuredHeight();
        // A non-null background together with outside-touchable lets a tap outside the popup
        // dismiss it.
        popupWindowinfo.setBackgroundDrawable(new BitmapDrawable());
        popupWindowinfo.setOutsideTouchable(true);

        //联系我们的PopupWindow
        listcontact.clear();
        listcontact.add(getString(R.string.tips_contact_us));
        listcontact.add(getString(R.string.tips_contact_kefu));
        View viewcontact = View.inflate(context, R.layout.popupwindow_company_home_new, null);
        popupWindowcontact = new PopupWindow(viewcontact, CommonUtil.getScreenWidth(context) / 2,  LinearLayout.LayoutParams.WRAP_CONTENT);
        RecyclerView rvcontact= (RecyclerView) viewcontact.findViewById(R.id.recyclerview);
        PopupwindowCompanyHomeNewAdapter adaptercontact=new PopupwindowCompanyHomeNewAdapter(context,listcontact,entity,popupWindowcontact);
        rvcontact.setLayoutManager(new LinearLayoutManager(context));
        rvcontact.setAdapter(adaptercontact);//设置适配器
        popupWindowcontact.setAnimationStyle(R.style.popwin_anim_style);
        viewcontact.measure(0, 0);
        popupcontactWidth=viewcontact.getMeasuredWidth();
        popupcontactHeight=viewcontact.getMeasuredHeight();
        popupWindowcontact.setBackgroundDrawable(new BitmapDrawable());
        popupWindowcontact.setOutsideTouchable(true);
        popupWindowcontact.setFocusable(true);


    }

    private void initClick() {
        binding.btnShare.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Sharing is ignored until the detail reply has filled the entity.
                if (entity.getList() == null) return;
                mSharePresenter.initShare(entity.getList().getShareInfo().getShareTitle(), entity.getList().getShareInfo().getShareDesc(), entity.getList().getShareInfo().getShareUrl(), entity.getList().getShareInfo().getShareImg(), false);
            }
        });
        //点击重新加载
        binding.include.btnOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startLoad(1);
                initData();
            }
        });
        binding.imgBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        //点击搜索产品
        binding.linTopCenter.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Bundle bundle = new Bundle();
                bundle.putString("cid","");//搜索产品
                bundle.putString("company_id",mCompanyId);
                StartActivity(ActivitySecondaryClassify.class,bundle);
            }
        });
        //关注企业
                binding.btnCollect.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Nothing happens unless the user is logged in. Code "40005" sends a
                        // follow request and "40006" sends an unfollow; any other code does
                        // nothing.
                        if(UserUtil.isLogin(context)){
                            if(entity.getList().getCompany_info().getCollect_code().equals("40005")){
                                collect();
                            }else if(entity.getList().getCompany_info().getCollect_code().equals("40006")){
                                alreadyCollected();
                            }
                        }
                    }
                });
        binding.mScrollableLayout.setCanScrollVerticallyDelegate(new CanScrollVerticallyDelegate() {
            @Override
            public boolean canScrollVertically(int direction) {
                // The outer layout asks whether the current tab's content can still scroll in this
                // direction; it answers false while the tabs are not built yet.
                return tabAdapter != null && tabAdapter.canScrollVertically(binding.viewpager.getCurrentItem(), direction);
            }
        });

        binding.mScrollableLayout.setOnFlingOverListener(new OnFlingOverListener() {
            @Override
            public void onFlingOver(int y, long duration) {
                if (tabAdapter != null) {
                    // Passes the remaining fling velocity to the visible fragment so its list
                    // continues the scroll.
                    tabAdapter.getItem(binding.viewpager.getCurrentItem()).onFlingOver(y, duration);
                }
            }
        });

        binding.mScrollableLayout.setOnScrollChangedListener(new OnScrollChangedListener() {
            @Override
            public void onScrollChanged(int y, int oldY, int maxY) {
                float tabsTranslationY;
                // Keeps the tabs pinned once the header has fully scrolled away. For example, with
                // maxY 300 and y 350 the tabs shift down by 50, cancelling the extra scroll.
                if (y < maxY) {
                    tabsTranslationY = .0f;
                } else {
                    tabsTranslationY = y - maxY;
                }
                binding.tabs.setTranslationY(tabsTranslationY);
                // Integer division: y = 351 moves the header by 175.
                binding.header.setTranslationY(y/2);
                //视差效果，头部以一半的速度滚动
            }
        });
        //点击查看产品分类
        binding.rel1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Bundle bundle=new Bundle();
                bundle.putString("title",getString(R.string.tips_product_category));//标题
                bundle.putString("type","false");
                bundle.putString("id",mCompanyId);//企业id
                StartActivity(ActivityProductManageGroupSetting.class,bundle);

            }
        });
        //单击弹出公司简介
        binding.rel2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Both popups exist only after the first successful load.
                if (popupWindowinfo == null || popupWindowcontact == null) {
                    return;
                }
                locationinfo = new int[2];
                view.getLocationOnScreen(locationinfo);
                // Places the popup above the row. For example, a row top at 1800 and a popup
                // height of 200 give y = 1800 − 200 − 10 = 1590. Opening one popup closes the
                // other.
                popupWindowinfo.showAtLocation(view, Gravity.NO_GRAVITY, locationinfo[0], locationinfo[1] - popupinfoHeight - 10);
                if(popupWindowcontact.isShowing()){
                    popupWindowcontact.dismiss();
                }
            }
        });
        //单击弹出联系我们
        binding.rel3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (popupWindowinfo == null || popupWindowcontact == null) {
                    return;
                }
                locationcontact = new int[2];
                view.getLocationOnScreen(locationcontact);
                // The same placement rule as the info popup, using the contact popup's measured
                // height.
                popupWindowcontact.showAtLocation(view, Gravity.NO_GRAVITY, locationcontact[0], locationcontact[1] - popupcontactHeight - 10);
                if(popupWindowinfo.isShowing()){
                    popupWindowinfo.dismiss();
                }
            }
        });
    }

    private SharePresenter mSharePresenter;

    /**
     * 获取网络数据，如果id不存在则关闭界面
     */
    private void initData() {
        startLoad(1);
        if(mCompanyId.equals("")){
            Toast("企业不存在");
            new Handler().postDelayed(()-> {
                finish();
            }, 2000);
        }else{
            String url = "companys/detail?id=" + mCompanyId + "&token=" + UserUtil.getToken(context);
            // Request code 0 marks the initial load, which responseSucceed renders through the
            // handler.
            httpGetRequest(this, url + "&project_id=" + Constant.getProjectId(context), CompanyNewEntity.class, null, 0);
        }
    }

    //刷新关注状态
    private void refreshPraise() {
        String url = "companys/detail?id=" + mCompanyId + "&token=" + UserUtil.getToken(context);
        // Same URL as initData but with code 2, so only the follower count and button label are
        // updated.
        httpGetRequest(this, url + "&project_id=" + Constant.getProjectId(context), CompanyNewEntity.class, null, 2);
    }

    @Override
    public void responseSucceed(int ac, String serverJson, Object bean) {
        // The reload layout is hidden first and shown again below on any failure. A "code" of
        // "40000" means success.
        binding.include.layout.setVisibility(View.GONE);
        try {
            JSONObject json = new JSONObject(serverJson);
            if (json.getString("code").equals("40000")) {
                stopLoad();
                if (ac == 0) {
                    entity = com.alibaba.fastjson.JSONObject.parseObject(serverJson, CompanyNewEntity.class);
                    // Rendering is deferred to the handler as message 1, which also builds the
                    // popups and the fragments.
                    handler.sendEmptyMessage(1);

                } else if (ac == 1) {// 关注/取消关注
                    Toast(json.getString("hint"));
                    // The follow or unfollow reply carries no new state, so the details are
                    // fetched again to get the new count and collect code.
                    refreshPraise();
                } else if (ac == 2) {
                    entity = com.alibaba.fastjson.JSONObject.parseObject(serverJson, CompanyNewEntity.class);//刷新关注数
                    binding.tvFocus.setText(entity.getList().getCompany_info().getCollect_count());
                    // Code "40005" (not yet followed) shows the follow label; any other code shows
                    // the unfollow label.
                    if(entity.getList().getCompany_info().getCollect_code().equals("40005")){
                        //关注
                        binding.btnCollect.setText(getString(R.string.tips_focus_false));
                    }else{
                        //取消关注
                        binding.btnCollect.setText(getString(R.string.tips_focus_true));
                    }
                }
            } else {
                stopLoad();
                // A server error shows the reload layout only for the initial load; follow and
                // refresh errors only show a toast.
                if (ac == 0) {
                    binding.include.layout.setVisibility(View.VISIBLE);
                }
                Toast(json.getString("hint"));
            }
        } catch (JSONException e) {
            e.printStackTrace();
            stopLoad();
            // A JSON parse failure shows the reload layout whatever the request code was.
            binding.include.layout.setVisibility(View.VISIBLE);
        }
    }
    /**
     *加载成功，显示数据
     */
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // 显示数据
            if (msg.what == 1) {
                binding.tvTitle.setText(entity.getList().getCompany_info().getName());
                binding.tvTips.setText(entity.getList().getCompany_info().getBusiness());
                binding.tvFocus.setText(entity.getList().getCompany_info().getCollect_count());
                LoadImage(binding.imgCompanyBg, entity.getList().getCompany_info().getBgimg());
                LoadImage(binding.imgHead, entity.getList().getCompany_info().getLogo());
                if(entity.getList().getCompany_info().getCollect_code().equals("40005")){
                    //关注
                    binding.btnCollect.setText(getString(R.string.tips_focus_false));
                }else{
                    //取消关注
                    binding.btnCollect.setText(getString(R.string.tips_focus_true));
                }
                binding.btnCollect.setVisibility(View.VISIBLE);
                // Each successful initial load reaches this point, and every call appends two more
                // fragments to fragmentList.
                initPopupWindow();
                initFragment();
            }
        }
    };

    /**
     * 初始化fragment
     */

    private void initFragment() {
        // One bundle carrying the company id is shared by both fragments as their arguments.
        Bundle bundle = new Bundle();
        bundle.putString("id", mCompanyId);
        FragmentCompanyHome fragmentCompanyHome = new FragmentCompanyHome();
        fragmentCompanyHome.setArguments(bundle);
        fragmentList.add(fragmentCompanyHome);
        FragmentCompanyProductList fragmentCompanyProductList = new FragmentCompanyProductList();
        fragmentCompanyProductList.setArguments(bundle);
        fragmentList.add(fragmentCompanyProductList);

        // Assigning tabAdapter here turns on the scroll delegate and fling forwarding set up in
        // initClick.
        tabAdapter = new TabAdapterMy(getSupportFragmentManager(),fragmentList);
        binding.viewpager.setAdapter(tabAdapter);
        binding.tabs.setupWithViewPager(binding.viewpager);


    }

    @Override
    public void shareIndustryCircle() {

    }

    @Override
    public void requestFailure(Request request, IOException e) {
        // Any network failure, whatever its request code, shows the reload layout.
        stopLoad();
        binding.include.layout.setVisibility(View.VISIBLE);
    }

    /*********************************************************************************
     *功能描述    关注企业
     *********************************************************************************/
    private void collect() {
        // Type "1" follows and type "2" (in alreadyCollected) unfollows. Both use category "3" and
        // request code 1, whose success triggers refreshPraise.
        FormBody.Builder builder = new FormBody.Builder();
        builder.add("type", "1");
        builder.add("category_id", "3");
        builder.add("data_id", mCompanyId);
        builder.add("token", UserUtil.getToken(context));
        builder.add("project_id", Constant.getProjectId(context));
        String url = "collect/write";
        httpPostRequest(this, url, builder, null, null, 1);
    }
    /*********************************************************************************
     *功能描述    取消关注
     *********************************************************************************/
    private void alreadyCollected() {
        FormBody.Builder builder = new FormBody.Builder();
        builder.add("type", "2");
        builder.add("data_id", mCompanyId);
        builder.add("category_id", "3");
        builder.add("token", UserUtil.getToken(context));
        builder.add("project_id", Constant.getProjectId(context));
        String url = "collect/write";
        httpPostRequest(this, url, builder, null, null, 1);
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        // Saves the outer scroll offset that onCreate restores with a posted scrollTo.
        outState.putInt(ARG_LAST_SCROLL_Y, binding.mScrollableLayout.getScrollY());
        super.onSaveInstanceState(outState);
    }

    /**
     *修改tab状态
     */
    //改变选中tab的标题颜色并切换页面
    private void changeTabSelect(TabLayout.Tab tab) {
        // Maps the tab's title text to a page index: the home title gives 0 and the product-list
        // title gives 1. The need-list and circle-list titles give 2 and 3, but those titles are
        // not in mTitleSelect.
        TextView txt_title = (TextView) tab.getCustomView().findViewById(R.id.title_tv);
        txt_title.setTextColor(getResources().getColor(R.color.app_indicator));
        if (txt_title.getText().toString().equals(getString(R.string.tips_company_home))) {
            binding.viewpager.setCurrentItem(0);
        } else if (txt_title.getText().toString().equals(getString(R.string.tips_company_product_list))) {
            binding.viewpager.setCurrentItem(1);
        } else if (txt_title.getText().toString().equals(getString(R.string.tips_company_need_list))) {
            binding.viewpager.setCurrentItem(2);
        } else if (txt_title.getText().toString().equals(getString(R.string.tips_company_cicle_list))) {
            binding.viewpager.setCurrentItem(3);
        }
    }
    //恢复正常tab的标题颜色并切换页面
    private void changeTabNormal(TabLayout.Tab tab) {
        //修改文字颜色
        TextView txt_title = (TextView) tab.getCustomView().findViewById(R.id.title_tv);
        // Same title-to-page mapping as changeTabSelect, but it resets the text colour to black.
        txt_title.setTextColor(getResources().getColor(R.color.black));
        if (txt_title.getText().toString().equals(getString(R.string.tips_company_home))) {
            binding.viewpager.setCurrentItem(0);
        } else if (txt_title.getText().toString().equals(getString(R.string.tips_company_product_list))) {
            binding.viewpager.setCurrentItem(1);
        } else if (txt_title.getText().toString().equals(getString(R.string.tips_company_need_list))) {
            binding.viewpager.setCurrentItem(2);
        } else if (txt_title.getText().toString().equals(getString(R.string.tips_company_cicle_list))) {
            binding.viewpager.setCurrentItem(3);
        }
    }

    /**
     *重写父类的键盘事件
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The back key finishes the screen, first opening the home screen when it was reached from
        // the guide page; the event is then still passed to the superclass.
        if(keyCode==KeyEvent.KEYCODE_BACK){
            if(guideurl!=null&&guideurl.equals("guideurl")){//从引导页进入时返回首页
                StartActivity(ActivityMainHome.class);
            }
            finish();
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * tab适配器，将position与title绑定在一起
     */
    class TabAdapterMy extends MyViewPagerAdapter {
        /**
         * getItem reads from this list while the count comes from mTitleSelect, so the list must
         * hold at least as many fragments as there are titles.
         */
        private List<BaseCompanyFragment> fragmentList = new ArrayList<>();

        public TabAdapterMy(FragmentManager fm, List<BaseCompanyFragment> fragmentList) {
            super(fm,fragmentList);
            this.fragmentList = fragmentList;
        }
        @Override
        public BaseCompanyFragment getItem(int position) {
            return fragmentList.get(position);
        }

        @Override
        public int getCount() {
            return mTitleSelect.length;
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return mTitleSelect[position];
        }
        public View getTabView(int position) {
            // Builds a custom tab view from icon_layout, using the icon and title at this
            // position.
            View view = context.getLayoutInflater().inflate(R.layout.icon_layout, null);
            TextView textView = (TextView) view.findViewById(R.id.title_tv);
            ImageView img = (ImageView) view.findViewById(R.id.img);
            img.setImageResource(mIconSelect[position]);
            textView.setText(mTitleSelect[position]);
            return view;
        }


    }


}
