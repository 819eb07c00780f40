/*
 * Shows a three-page swipeable guide in which each page is a GuideFragment with an image, a title
 * and text, with a circle indicator tracking the pager. The agree button is shown only while the
 * last page is selected. It and the close view both leave the screen through onBackPressed. initUI
 * has to run before initControl, because initControl attaches the indicator to the pager that
 * initUI sets up.
 */
package vn.net.zalnenor.base.activity;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.Button;

import butterknife.Bind;
import butterknife.ButterKnife;

import vn.net.zalnenor.base.R;
import vn.net.zalnenor.base.utility.FontUtility;
import vn.net.zalnenor.base.view.fragment.GuideFragment;
import vn.net.zalnenor.base.view.viewpagerindicator.CirclePageIndicator;

public class GiaithichQuangcaoActivity extends BaseActivity {

    @Bind(R.id.btnAgree)
    Button agreeButton;
    @Bind(R.id.btnClose)
    View closeButton;

    private ViewPager mPager;
    private CirclePageIndicator mIndicator;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_giaithich_quangcao);
        ButterKnife.bind(this);

        initUI();
        initControl();
        initFont();
    }

    private void initUI() {
        // The pager and indicator are looked up by hand rather than bound, so they are null until
        // this line runs.
        mPager = (ViewPager) findViewById(R.id.pager);
        mIndicator = (CirclePageIndicator) findViewById(R.id.indicator);

        mPager.setAdapter(new ImageAdapter(getSupportFragmentManager()));

        agreeButton.setText("OK, I see");
    }

    private void initControl() {
        // The page listener is set on the indicator only after setViewPager has linked it to
        // mPager.
        mIndicator.setViewPager(mPager);

        mIndicator.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                // Index 2 is the last of the three pages counted by getCount. Before the first
                // selection event, the button keeps whatever visibility the layout gives it.
                if (position == 2) {
                    agreeButton.setVisibility(View.VISIBLE);
                } else {
                    agreeButton.setVisibility(View.INVISIBLE);
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });

        agreeButton.setOnClickListener(new View.OnClickListener() {
            @SuppressLint("InlinedApi")
            @Override
            public void onClick(View view) {
                // Both the agree button and the close view close the screen the same way the back
                // key does.
                onBackPressed();
            }
        });

        closeButton.setOnClickListener(new View.OnClickListener() {
            @SuppressLint("InlinedApi")
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });
    }

    private void initFont() {
        FontUtility.setFonts(this, FontUtility.MYRIADPRO_REGULAR, agreeButton);
    }

    private class ImageAdapter extends FragmentPagerAdapter {
        /**
         * Both arrays are read when the adapter is created. getItem indexes them with page
         * positions 0 to 2, so each array needs at least three entries.
         */
        String[] titles = getResources().getStringArray(R.array.giaithich_quangcao_title_en);
        String[] contents = getResources().getStringArray(R.array.giaithich_quangcao_content_en);

        public ImageAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public int getCount() {
            // Fixed at 3, which matches the three cases in getItem and the check for page 2 in
            // onPageSelected.
            return 3;
        }

        @Override
        public Fragment getItem(int position) {
            // A position outside 0 to 2 would return null, but getCount keeps the pager from
            // asking for one.
            GuideFragment guideFragment = null;
            switch (position) {
                case 0:
                    guideFragment = GuideFragment.newInstance(R.drawable.mobile510_ads_thumb0, titles[position], contents[position]);
                    break;
                case 1:
                    guideFragment = GuideFragment.newInstance(R.drawable.mobile510_ads_thumb1, titles[position], contents[position]);
                    break;
                case 2:
                    guideFragment = GuideFragment.newInstance(R.drawable.mobile510_ads_thumb2, titles[position], contents[position]);
                    break;
            }
            return guideFragment;
        }
    }
}
