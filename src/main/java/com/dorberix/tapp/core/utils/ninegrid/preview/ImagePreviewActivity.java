/*
 * Full-screen pager over the picture list passed in the intent, each page an ImageView that Glide
 * loads from its item's bigImageUrl. The adapter builds pages on demand and tears them down when
 * the pager drops them, and a page-change listener keeps the counter in step with the shown page.
 */
package com.dorberix.tapp.core.utils.ninegrid.preview;

import android.os.Bundle;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.dorberix.tapp.core.R;
import com.dorberix.tapp.core.utils.ninegrid.ImageInfo;

import java.util.List;

/**
 * Shows the pictures of the IMAGE_INFO extra (a list of ImageInfo) one page each, opening at
 * CURRENT_ITEM, with "n/total" below; a tap on a picture closes the screen.
 */
public class ImagePreviewActivity extends AppCompatActivity {

    public static final String IMAGE_INFO = "IMAGE_INFO";
    public static final String CURRENT_ITEM = "CURRENT_ITEM";

    @SuppressWarnings("unchecked")
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_preview);
        // The extra must hold a List of ImageInfo; the cast is not checked, and the list backs
        // both the page count and the counter.
        final List<ImageInfo> images = (List<ImageInfo>) getIntent().getSerializableExtra(IMAGE_INFO);
        // Zero-based position to open at, or 0 when the extra is absent.
        int current = getIntent().getIntExtra(CURRENT_ITEM, 0);
        final TextView tvPager = findViewById(R.id.tv_pager);
        ViewPager viewPager = findViewById(R.id.viewPager);
        viewPager.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return images.size();
            }

            @Override
            public boolean isViewFromObject(View view, Object object) {
                return view == object;
            }

            @Override
            public Object instantiateItem(ViewGroup container, int position) {
                // Each page gets a new view, and that view is itself the page key, which is why
                // isViewFromObject compares by identity and destroyItem removes it directly.
                ImageView imageView = new ImageView(ImagePreviewActivity.this);
                imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
                Glide.with(ImagePreviewActivity.this).load(images.get(position).bigImageUrl).into(imageView);
                imageView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        finish();
                    }
                });
                container.addView(imageView);
                return imageView;
            }

            @Override
            public void destroyItem(ViewGroup container, int position, Object object) {
                container.removeView((View) object);
            }
        });
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                // Positions are zero-based, so position 2 of 5 reads 3/5.
                tvPager.setText((position + 1) + "/" + images.size());
            }
        });
        viewPager.setCurrentItem(current);
        // Set directly because opening at 0 reports no page change, which would leave the counter
        // empty; for current 2 of 5 it shows 3/5.
        tvPager.setText((current + 1) + "/" + images.size());
    }
}
