/*
 * Turns taps on banners, on the splash advert and on copied links into navigation. Each entry
 * point reads a link type, a route name and an id or URL, then puts them in a Bundle. It then
 * opens a detail, web or image-preview screen through CommonUtil.StartActivity or
 * GoToActivity.gotoCompany. Routes are tried in a fixed if-else order, so the first match wins.
 * The "score" route opens only when UserUtil.isLogin reports a signed-in user. CommonCarouse fills
 * a Banner and sends its clicks to setImageClick.
 */
package com.common;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import com.activity.ActivityAdvertisement;
import com.activity.ActivityApplyDetail;
import com.activity.ActivityAsToBuyDetail;
import com.activity.ActivityImageWebPerview;
import com.activity.ActivityInformationsDetails;
import com.activity.ActivityProductDetail;
import com.activity.ActivityWeb;
import com.custom.GlideImageLoader;
import com.entity.HomeNewEntity;
import com.entity.WelcomeEntity;
import com.module.SignIn.activity.ActivityWyqProductDetail;
import com.youth.banner.Banner;
import com.youth.banner.listener.OnBannerClickListener;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Timer;

public class ClassUtils {
    /**
     * banner点击事件
     * @param context
     * @param list
     * @param postion
     */

    public static void ivCarousel(Context context, ArrayList<Map<String, String>> list, int postion) {
        // Entries are maps read through the keys "id", "href_type", "href_model", "href" and
        // "image". Each key that is compared must be present, because equals is called on the
        // value it returns.
        String id = list.get(postion).get("id");
        // href_type "2" chooses between the image preview and the web screen. Any other value
        // routes by href_model.
        if (list.get(postion).get("href_type").equals("2")) {
            if (list.get(postion).get("href_model").equals("")) {
                // The preview gets every entry's image, not only the tapped one. The position
                // makes it open on the tapped image.
                List<String> mlist = new ArrayList<>();
                for (int i = 0; i < list.size(); i++) {
                    mlist.add(list.get(i).get("image"));
                }
                Bundle bundle = new Bundle();
                bundle.putStringArrayList("list", (ArrayList<String>) mlist);
                bundle.putInt("position", postion);
                bundle.putString("flag", "flagthree");

                // An empty href_model leads here. A non-empty one sends that entry's href to the
                // web screen instead.
                CommonUtil.StartActivity(context, ActivityImageWebPerview.class, bundle);
            } else {

                Bundle bundle = new Bundle();
                bundle.putString("url", list.get(postion).get("href"));
                CommonUtil.StartActivity(context, ActivityWeb.class, bundle);
            }
        } else {
            Bundle bundle = new Bundle();
            String hrefModel = list.get(postion).get("href_model");
            // The detail routes below all pass the entry's "id" under the bundle key "id".
            if (hrefModel.equals("news_detail")) {
                bundle.putString("id", id);
                CommonUtil.StartActivity(context, ActivityInformationsDetails.class, bundle);

            } else if (hrefModel.equals("need_detail")) {
                bundle.putString("id", id);
                CommonUtil.StartActivity(context, ActivityAsToBuyDetail.class, bundle);
            } else if (hrefModel.equals("apply_detail")) {
                bundle.putString("id", id);
                CommonUtil.StartActivity(context, ActivityApplyDetail.class, bundle);

            } else if (hrefModel.equals("company_home")) {//跳到公司
                bundle.putString("id", id);
                GoToActivity.gotoCompany(context,bundle);

            } else if (hrefModel.equals("product_detail")) {
                bundle.putString("id", id);
                CommonUtil.StartActivity(context, ActivityProductDetail.class, bundle);


            } else if (hrefModel.equals("score")) {
                if (UserUtil.isLogin(context)) {
                    bundle.putString("id", id);
                    CommonUtil.StartActivity(context, ActivityWyqProductDetail.class, bundle);
                }

            } else if (list.get(postion).get("id").toString().equals("")) {
                List<String> mlist = new ArrayList<>();
                for (int i = 0; i < list.size(); i++) {
                    mlist.add(list.get(i).get("image").toString());
                }

                bundle.putStringArrayList("list", (ArrayList<String>) mlist);
                bundle.putInt("position", postion);
                bundle.putString("flag", "flagthree");
                CommonUtil.StartActivity(context, ActivityImageWebPerview.class, bundle);
            }
        }
    }
    /**
     * Routes the same way as ivCarousel but reads entity getters: getData_id for the id, getImg
     * for images and getHref for the URL. "goods_detail" also opens the product screen here.
     */
    public static void ivCarouselHome(Context context, List<HomeNewEntity.ListBean.SectionBean.SectionDatasBean> mHomeShopEntity, int postion) {

        String id = mHomeShopEntity.get(postion).getData_id();
        if (mHomeShopEntity.get(postion).getHref_type().equals("2")) {
            if (mHomeShopEntity.get(postion).getHref_model().equals("")) {
                List<String> mlist = new ArrayList<>();
                for (int i = 0; i < mHomeShopEntity.size(); i++) {
                    mlist.add(mHomeShopEntity.get(i).getImg());
                }
                Bundle bundle = new Bundle();
                bundle.putStringArrayList("list", (ArrayList<String>) mlist);
                bundle.putInt("position", postion);
                bundle.putString("flag", "flagthree");

                CommonUtil.StartActivity(context, ActivityImageWebPerview.class, bundle);
            } else {

                Bundle bundle = new Bundle();
                bundle.putString("url", mHomeShopEntity.get(postion).getHref());
                CommonUtil.StartActivity(context, ActivityWeb.class, bundle);
            }
        } else {
            Bundle bundle = new Bundle();
            String hrefModel = mHomeShopEntity.get(postion).getHref_model();
            if (hrefModel.equals("news_detail")) {
                bundle.putString("id", id);
                CommonUtil.StartActivity(context, ActivityInformationsDetails.class, bundle);

            } else if (hrefModel.equals("need_detail")) {
                bundle.putString("id", id);
                CommonUtil.StartActivity(context, ActivityAsToBuyDetail.class, bundle);
            } else if (hrefModel.equals("apply_detail")) {
                bundle.putString("id", id);
                CommonUtil.StartActivity(context, ActivityApplyDetail.class, bundle);

            } else if (hrefModel.equals("company_home")) {//跳到公司
                bundle.putString("id", id);
                GoToActivity.gotoCompany(context,bundle);

            } else if (hrefModel.equals("product_detail")||hrefModel.equals("goods_detail")) {
                bundle.putString("id", id);
                CommonUtil.StartActivity(context, ActivityProductDetail.class, bundle);


            } else if (hrefModel.equals("score")) {
                if (UserUtil.isLogin(context)) {
                    bundle.putString("id", id);
                    CommonUtil.StartActivity(context, ActivityWyqProductDetail.class, bundle);
                }

            } else if (mHomeShopEntity.get(postion).getData_id().equals("")) {
                List<String> mlist = new ArrayList<>();
                for (int i = 0; i < mHomeShopEntity.size(); i++) {
                    mlist.add(mHomeShopEntity.get(i).getImg());
                }

                bundle.putStringArrayList("list", (ArrayList<String>) mlist);
                bundle.putInt("position", postion);
                bundle.putString("flag", "flagthree");
                CommonUtil.StartActivity(context, ActivityImageWebPerview.class, bundle);
            }
        }
    }
    /**
     * @param mWelcome  实体类
     * @param countDownTimer  定时器
     * @param context  广告页
     * 闪屏页点击事件
     */
    public static void ToGuide(WelcomeEntity mWelcome, Timer countDownTimer, ActivityAdvertisement context) {
        Bundle bundle = new Bundle();
        // Every bundle from the splash screen carries "guideurl", whether it opens a detail page
        // or a web page.
        bundle.putString("guideurl", "guideurl");

        // Each check is a contains test on the whole start URL, made in this order. A URL naming
        // two routes goes to the one tested first.
        if (mWelcome.getList().getStart_url().contains("news_detail")) {
            // The id is the text between the first "id=" and any later "id=". For example
            // ".../news_detail?id=42" gives "42". The URL must contain "id=", because element 1 of
            // the split is read.
            String id = mWelcome.getList().getStart_url().toString().split("id=")[1];
            bundle.putString("id", id);
            CommonUtil.StartActivity(context, ActivityInformationsDetails.class, bundle);
            // Once the target screen starts, the countdown is cancelled and the splash activity is
            // finished.
            countDownTimer.cancel();
            context.finish();

        } else if (mWelcome.getList().getStart_url().contains("need_detail")) {
            String id = mWelcome.getList().getStart_url().toString().split("id=")[1];
            bundle.putString("id", id);
            CommonUtil.StartActivity(context, ActivityAsToBuyDetail.class, bundle);
            countDownTimer.cancel();
            context.finish();
        } else if (mWelcome.getList().getStart_url().contains("company_home")) {//跳到公司
            String id = mWelcome.getList().getStart_url().toString().split("id=")[1];
            bundle.putString("id", id);
            GoToActivity.gotoCompany(context,bundle);
            countDownTimer.cancel();
            context.finish();

        } else if (mWelcome.getList().getStart_url().contains("product_detail")||mWelcome.getList().getStart_url().contains("goods_detail")) {

            String id = mWelcome.getList().getStart_url().toString().split("id=")[1];
            bundle.putString("id", id);
            CommonUtil.StartActivity(context, ActivityProductDetail.class, bundle);
            countDownTimer.cancel();
            context.finish();


        } else  if (mWelcome.getList().getStart_url().contains("apply_detail")) {

            String id = mWelcome.getList().getStart_url().toString().split("id=")[1];
            bundle.putString("id", id);
            CommonUtil.StartActivity(context, ActivityApplyDetail.class, bundle);
            countDownTimer.cancel();
            context.finish();


        } else if (mWelcome.getList().getStart_url().contains("score")) {
            // Unlike the other branches, this one leaves the timer running and the advert open. It
            // does nothing when the user is signed out.
            if (UserUtil.isLogin(context)) {
                String id = mWelcome.getList().getStart_url().toString().split("id=")[1];
                bundle.putString("id", id);
                CommonUtil.StartActivity(context, ActivityWyqProductDetail.class, bundle);
            }

        } else if (!mWelcome.getList().getStart_url().equals("")) {//如url不为空则跳转至webview页面

            // The whole start URL is passed as "url", not an id taken from it. An empty start URL
            // leaves the splash screen as it is.
            String id = mWelcome.getList().getStart_url().toString();
            bundle.putString("url", id);
            CommonUtil.StartActivity(context, ActivityWeb.class, bundle);
            countDownTimer.cancel();
            context.finish();

        }
    }

    /**
     * 截取url字段逻辑判读
     *
     * @param context
     */
    public static void toCopy(Context context) {
        // getCopy is called again for each check. The text must contain the portal prefix and an
        // id before any route is tried.
        if (CommonUtil.getCopy(context).contains("m.portal.example/") && copyId(CommonUtil.getCopy(context)) != null) {
            //调转至产品
            if (CommonUtil.getCopy(context).contains("product_detail")) {
                // The id is read after "?id=" or "&id=".
                String s = copyId(CommonUtil.getCopy(context));
                // Every route in this method passes the id taken by copyId under the bundle key
                // "id".
                Bundle bundle = new Bundle();
                bundle.putString("id", s);
                CommonUtil.StartActivity(context, ActivityProductDetail.class, bundle);
            }

            //调转至资讯
            else if (CommonUtil.getCopy(context).contains("news_detail")) {
                String s = copyId(CommonUtil.getCopy(context));
                Bundle bundle = new Bundle();
                bundle.putString("id", s);
                CommonUtil.StartActivity(context, ActivityInformationsDetails.class, bundle);
            }
            //调转至需求
            else if (CommonUtil.getCopy(context).contains("need_detail")) {
                String s = copyId(CommonUtil.getCopy(context));
                Bundle bundle = new Bundle();
                bundle.putString("id", s);
                CommonUtil.StartActivity(context, ActivityAsToBuyDetail.class, bundle);
            }
            //调转至公司
            else if (CommonUtil.getCopy(context).contains("company_home")) {
                String s = copyId(CommonUtil.getCopy(context));
                Bundle bundle = new Bundle();
                bundle.putString("id", s);
                GoToActivity.gotoCompany(context,bundle);
            }

            //列兑换详情
            else if (CommonUtil.getCopy(context).contains("score")) {
                // A copied score link does nothing while the user is signed out.
                if (UserUtil.isLogin(context)) {
                    String s = copyId(CommonUtil.getCopy(context));
                    Bundle bundle = new Bundle();
                    bundle.putString("id", s);
                    CommonUtil.StartActivity(context, ActivityWyqProductDetail.class, bundle);

                }
            }
        }
    }

    private static String copyId(String copy) {
        // Splits at every "?id=" or "&id=" and returns the text after the first one, up to the
        // next one. "x/product_detail?id=7&type=1" gives "7&type=1", and "x?id=7&id=9" gives "7".
        // With no match, or text ending in "?id=" (split drops trailing empty strings), there is
        // one element and the result is null.
        String[] parts = copy.split("[?&]id=");
        return parts.length > 1 ? parts[1] : null;
    }

    /**
     * 公用轮播图
     *
     * @param context
     * @param banner
     * @param list
     */
    public static void CommonCarouse(Context context, Banner banner, final ArrayList<Map<String, String>> list) {

        // An empty list hides the banner, but the code below still runs: it sets the banner's size
        // and starts it with no images.
        if (list.size() == 0) {
            banner.setVisibility(View.GONE);

        }


        // The height is half the screen width, e.g. 1080 px gives 540 px, a 2:1 box.
        banner.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, (CommonUtil.getScreenWidth(context) / 2)));

        List<String> listImage = new ArrayList<>();
        for (int i = 0; i < list.size(); i++) {
            // Images come from the key "img", the same key setImageClick uses for its preview
            // list.
            listImage.add(list.get(i).get("img"));
        }
        banner.setImages(listImage).setImageLoader(new GlideImageLoader()).start();
        banner.setOnBannerClickListener(new OnBannerClickListener() {
            @Override
            public void OnBannerClick(int position) {
                // The listener's position is taken as counted from 1, so one is subtracted:
                // position 1 selects list entry 0.
                setImageClick(context, list, position - 1);
            }
        });
    }

    /**
     * 轮播图 loop 点击事件
     *
     * @param context
     * @param list
     * @param postion
     */

    public static void setImageClick(Context context, ArrayList<Map<String, String>> list, int postion) {
        // Entries are read through "href_type", "href", "img", "href_model" and "data_id". Ids and
        // URLs both come from "data_id".
        if (list.get(postion).get("href_type").equals("2")) {
            // For href_type "2", an empty href opens the preview of every "img". Otherwise the web
            // screen gets data_id as its url, not href.
            if (list.get(postion).get("href").toString().equals("")) {
                List<String> mlist = new ArrayList<>();
                for (int i = 0; i < list.size(); i++) {
                    mlist.add(list.get(i).get("img"));
                }
                Bundle bundle = new Bundle();
                bundle.putStringArrayList("list", (ArrayList<String>) mlist);
                bundle.putInt("position", postion);
                bundle.putString("flag", "flagthree");
                CommonUtil.StartActivity(context, ActivityImageWebPerview.class, bundle);
            } else {

                Bundle bundle = new Bundle();
                String id = list.get(postion).get("data_id").toString();
                bundle.putString("url", id);
                CommonUtil.StartActivity(context, ActivityWeb.class, bundle);
            }
        } else {
            Bundle bundle = new Bundle();
            // Each detail route below passes the entry's data_id under the bundle key "id".
            if (list.get(postion).get("href_model").equals("news_detail")) {
                String id = list.get(postion).get("data_id");
                bundle.putString("id", id);
                CommonUtil.StartActivity(context, ActivityInformationsDetails.class, bundle);

            } else if (list.get(postion).get("href_model").equals("need_detail")) {
                String id = list.get(postion).get("data_id").toString();
                bundle.putString("id", id);
                CommonUtil.StartActivity(context, ActivityAsToBuyDetail.class, bundle);
            } else if (list.get(postion).get("href_model").equals("apply_detail")) {
                String id = list.get(postion).get("data_id").toString();
                bundle.putString("id", id);
                CommonUtil.StartActivity(context, ActivityApplyDetail.class, bundle);

            } else if (list.get(postion).get("href_model").equals("company_home")) {//跳到公司
                String id = list.get(postion).get("data_id").toString();
                bundle.putString("id", id);
                GoToActivity.gotoCompany(context,bundle);


            } else if (list.get(postion).get("href_model").equals("product_detail")) {
                String id = list.get(postion).get("data_id").toString();
                bundle.putString("id", id);
                CommonUtil.StartActivity(context, ActivityProductDetail.class, bundle);


            } else if (list.get(postion).get("href_model").toString().equals("score")) {
                if (UserUtil.isLogin(context)) {
                    bundle.putString("id", list.get(postion).get("data_id").toString());
                    CommonUtil.StartActivity(context, ActivityWyqProductDetail.class, bundle);
                }

            } else if (!list.get(postion).get("href_model").equals("")) {
                String id = list.get(postion).get("data_id").toString();
                bundle.putString("url", id);
                CommonUtil.StartActivity(context, ActivityWeb.class, bundle);
            }
        }
    }

}
