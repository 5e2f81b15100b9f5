/*
 * Pages full screen through a list of pictures. onCreate reads the path list, the start index and
 * the type from the extras, then sets up the ViewPager with ImageAdapter. It keeps the "n/total"
 * label in step through showPosition on each page change. ImageAdapter inflates one zoomable view
 * per page and loads it either from a local file or as a web image, depending on local.
 */
package com.activity;

import android.os.Bundle;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.base.BaseActivity;
import com.bumptech.glide.Glide;
import com.custom.photoView.PhotoView;

import java.io.File;
import java.util.ArrayList;

import org.obvaren.ihuihao.R;

/**
 * 图片预览 of pictures picked on the phone: "arraylist" holds their paths, "index" the one shown
 * first. "type" "1" marks local files (loaded from disk); any other type loads them as web
 * images. A tap closes the preview.
 */
public class ActivityImagePerview extends BaseActivity {
    private ArrayList<String> list = new ArrayList<>();
    /**
     * true unless "type" is sent with a value other than "1"; a missing type counts as local.
     */
    private boolean local = true;
    private TextView tvPosition;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_image_perview);
        initToolBar((Toolbar) findViewById(R.id.toolbar), "");
        Bundle bundle = getIntent().getExtras();
        int index = 0;
        if (bundle != null) {
            // A missing list keeps the empty one, so the pager shows no pages and the label stays
            // blank.
            if (bundle.getStringArrayList("arraylist") != null) {
                list = bundle.getStringArrayList("arraylist");
            }
            index = bundle.getInt("index", 0);
            local = "1".equals(bundle.getString("type", "1"));
        }
        tvPosition = (TextView) findViewById(R.id.tv_img_postion);
        ViewPager pager = (ViewPager) findViewById(R.id.image_preview);
        pager.setPageMargin(30);
        pager.setAdapter(new ImageAdapter());
        pager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                showPosition(position);
            }
        });
        // An index outside the list is ignored and the pager stays on the first page.
        if (index >= 0 && index < list.size()) {
            pager.setCurrentItem(index);
        }
        // Called once by hand because the page listener fires only on later changes; for example,
        // index 2 of 5 pictures shows "3/5".
        showPosition(pager.getCurrentItem());
    }

    private void showPosition(int position) {
        tvPosition.setText(list.isEmpty() ? "" : (position + 1) + "/" + list.size());
    }

    private class ImageAdapter extends PagerAdapter {
        @Override
        public int getCount() {
            return list.size();
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view == object;
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            View view = getLayoutInflater().inflate(R.layout.imagevew_listview_item, container, false);
            PhotoView image = (PhotoView) view.findViewById(R.id.img_photo_view);
            // The progress bar in the item layout is hidden at once; this adapter does not track
            // loading.
            view.findViewById(R.id.pb).setVisibility(View.GONE);
            if (local) {
                Glide.with(ActivityImagePerview.this).load(new File(list.get(position))).into(image);
            } else {
                LoadImage(image, list.get(position));
            }
            // A tap on any page closes the whole screen.
            image.setOnPhotoTapListener((v, x, y) -> finish());
            container.addView(view);
            return view;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            // Removes the view that instantiateItem added once the pager drops that page.
            container.removeView((View) object);
        }
    }
}
