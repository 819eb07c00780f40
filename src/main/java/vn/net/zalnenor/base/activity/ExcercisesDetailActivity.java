/*
 * Shows one exercise as a sequence of swipeable pages: count_images image pages followed by a
 * final page, which the video button jumps to. onCreate reads the Exercises extra, sets the header
 * and the first-visit tips, builds mPagerMap keyed by the page index as a string, attaches the
 * pager adapter, and wires the previous, next, video and zoom buttons. mCurrentFrag tracks the
 * selected page and is shared by the page listener and all the button handlers. On the last page
 * the next, video and zoom buttons are dimmed. Zoom opens a dialog showing the current page's
 * image at double size.
 */
package vn.net.zalnenor.base.activity;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.google.android.gms.ads.AdListener;
import com.nostra13.universalimageloader.core.ImageLoader;

import io.github.douglasjunior.androidSimpleTooltip.SimpleTooltip;

import java.util.HashMap;
import java.util.Map;

import vn.net.zalnenor.base.R;
import vn.net.zalnenor.base.dbmanager.model.Exercises;
import vn.net.zalnenor.base.utility.Constant;
import vn.net.zalnenor.base.utility.FontUtility;
import vn.net.zalnenor.base.utility.MySharedPreferences;
import vn.net.zalnenor.base.view.SquareImageView;
import vn.net.zalnenor.base.view.TouchImageView;
import vn.net.zalnenor.base.view.fragment.PagerFragment;

public class ExcercisesDetailActivity extends BaseActivity {

    /**
     * Intent extra key; ExcercisesActivity stores the chosen Exercises under it as a serializable
     * value.
     */
    public static final String EXTRA_EXCERCISES = "EXTRA_EXCERCISES";

    @Bind(R.id.btnZoom)
    ImageView zoomButton;
    @Bind(R.id.btnVideo)
    ImageView videoButton;
    @Bind(R.id.btnNext)
    SquareImageView nextButton;
    @Bind(R.id.btnPrevious)
    SquareImageView previousButton;
    @Bind(R.id.lblTitle)
    TextView titleLabel;
    @Bind(R.id.txtIndex)
    TextView indexText;
    /**
     * Set only by initPreData. initUI and initMap read its fields, so the screen must be started
     * with EXTRA_EXCERCISES present.
     */
    Exercises exercise;

    /**
     * The preference key under which the tip counter for this screen is stored.
     */
    final String className = this.getClass().getSimpleName();

    @Bind(R.id.viewPager)
    ViewPager pager = null;
    public static final String uri_photo_short = "assets://Excercises/%s%s.png";
    public static final String uri_photo = "assets://Excercises/%s/%s%s.png";
    /**
     * Index of the selected page, zero-based, starting at the first page.
     */
    private int mCurrentFrag = 0;
    /**
     * Set in initMap to count_images + 1 and returned by the adapter's getCount.
     */
    int pageCount = 0;
    /**
     * Keys are decimal strings of the page index, for example "0", "1" and so on.
     */
    private Map<String, PagerModel> mPagerMap;
    private PagerModel mCurrentData;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_excercises_detail);
        ButterKnife.bind(this);
        // Must run before initUI and initPager because both read exercise.
        initPreData();
        initUI();
        initData();
        initPager();
        initControl();
        initFont();
        // Calls this class's override, which also rearranges the bottom controls around the ad
        // area.
        loadBannerAd();
    }

    // ----------------------------- Init UI ----------------------------------
    private void initUI() {

        setupHeader(R.drawable.btn_back, exercise.full_name, 0);
        showTip();
    }

    private void showTip() {
        // The tip appears only while the count stored under className is below
        // Constant.SHOW_TIP_COUNT; putShowTip records each showing under that same key.
        if (Constant.SHOW_TIP_COUNT > MySharedPreferences.getInstance(this).getShowTipCount(className)) {
            SimpleTooltip tooltip = new SimpleTooltip.Builder(this)
                    .anchorView(findViewById(R.id.lblTitle))
                    .text("You can swipe left or right to view the guided text, photo, videos!")
                    .gravity(Gravity.BOTTOM)
                    .animated(true)
                    .transparentOverlay(false)
                    .modal(true)
                    .setFonttype(FontUtility.getTypeface(this, FontUtility.MYRIADPRO_REGULAR))
                    .backgroundColor(getResources().getColor(R.color.ab_workout_pink))
                    .arrowColor(getResources().getColor(R.color.ab_workout_pink))
                    .textColor(getResources().getColor(R.color.white))
                    .onDismissListener(new SimpleTooltip.OnDismissListener() {
                        @Override
                        public void onDismiss(SimpleTooltip tooltip) {
                            // The video tip appears only after the first tip is dismissed, so the
                            // two modal tooltips never overlap.
                            showTipVideo();
                        }
                    })
                    .build();
            tooltip.show();
            MySharedPreferences.getInstance(this).putShowTip(className);
        }

    }

    private void showTipVideo() {
        SimpleTooltip tooltip = new SimpleTooltip.Builder(this)
                .anchorView(findViewById(R.id.btnVideo))
                .text("Show the guided video!")
                .gravity(Gravity.TOP)
                .animated(true)
                .transparentOverlay(false)
                .modal(true)
                .setFonttype(FontUtility.getTypeface(this, FontUtility.MYRIADPRO_REGULAR))
                .backgroundColor(getResources().getColor(R.color.ab_workout_pink))
                .arrowColor(getResources().getColor(R.color.ab_workout_pink))
                .textColor(getResources().getColor(R.color.white))
                .build();
        tooltip.show();
    }

    private void initControl() {

    }

    private void initData() {

    }

    private void initPreData() {
        // Without extras, exercise stays null.
        if (getIntent().getExtras() != null) {
            exercise = (Exercises) getIntent().getSerializableExtra(EXTRA_EXCERCISES);
        }
    }

    private void initFont() {
        FontUtility.setFonts(this, FontUtility.UTM_PENUMBRA, titleLabel);
        FontUtility.setFonts(this, FontUtility.UTM_PENUMBRA, indexText);
    }

    private void initMap() {
        mPagerMap = new HashMap<>();
        // One page per image plus one final page. For example, count_images 4 gives 5 pages,
        // indexes 0 to 4, with index 4 as the last page.
        pageCount = exercise.count_images + 1;
        for (int i = 0; i < pageCount; i++) {
            // Every page carries the same exercise data; only imgIndex differs, and it is
            // one-based, so page 0 refers to image 1.
            mPagerMap.put("" + i, new PagerModel(exercise.Id, exercise.image_name, i + 1, exercise.count_images, exercise.video_id));
        }
    }

    private void initPager() {
        initMap();
        // Must come after initMap because getCount reads pageCount, which initMap sets.
        pager.setAdapter(new PagerAdapter(
                getSupportFragmentManager(), mPagerMap));
        pager.setCurrentItem(mCurrentFrag);
        // The indicator is one-based; for example, the first of 5 pages shows "1/5".
        indexText.setText(String.format("%s/%s", (mCurrentFrag + 1), pageCount));

        // The pager starts on page 0, so the previous button starts dimmed.
        previousButton.setAlpha(0.5f);

        pager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {

            @Override
            public void onPageSelected(int position) {
                // Dimming at alpha 0.5 marks buttons that have no effect here. For example, with
                // pageCount 5 and position 4, the next, video and zoom buttons are dimmed; at
                // position 0 only previous is dimmed.
                mCurrentFrag = position;
                indexText.setText(String.format("%s/%s", (position + 1), pageCount));
                if (mCurrentFrag == 0) {
                    previousButton.setAlpha(0.5f);
                } else {
                    previousButton.setAlpha(1f);
                }
                if ((pageCount - 1) == mCurrentFrag) {
                    nextButton.setAlpha(0.5f);
                    videoButton.setAlpha(0.5f);
                    zoomButton.setAlpha(0.5f);
                } else {
                    nextButton.setAlpha(1f);
                    videoButton.setAlpha(1f);
                    zoomButton.setAlpha(1f);
                }

                // Keeps mCurrentData pointed at the selected page's model.
                initCurrentFragData("" + position);
            }

            @Override
            public void onPageScrolled(int arg0, float arg1, int arg2) {

            }

            @Override
            public void onPageScrollStateChanged(int arg0) {

            }
        });

        previousButton.setOnClickListener(new View.OnClickListener() {

            @Override
            @SuppressLint("InlinedApi")
            public void onClick(View v) {
                // ViewPager clamps out-of-range indexes, so previous on the first page, or next on
                // the last, leaves the page unchanged.
                pager.setCurrentItem(mCurrentFrag - 1, true);
            }
        });
        nextButton.setOnClickListener(new View.OnClickListener() {

            @Override
            @SuppressLint("InlinedApi")
            public void onClick(View v) {
                pager.setCurrentItem(mCurrentFrag + 1, true);
            }
        });
        videoButton.setOnClickListener(new View.OnClickListener() {

            @Override
            @SuppressLint("InlinedApi")
            public void onClick(View v) {
                // Jumps straight to the final page unless it is already selected.
                if ((pageCount - 1) != mCurrentFrag) {
                    pager.setCurrentItem((pageCount - 1), true);
                }
            }
        });
        zoomButton.setOnClickListener(new View.OnClickListener() {

            @Override
            @SuppressLint("InlinedApi")
            public void onClick(View v) {
                // Zoom works only on image pages; the final page is excluded.
                if (mCurrentFrag < (pageCount - 1)) {
                    showZoomDialog();
                }
            }
        });
    }

    private void initCurrentFragData(String index) {
        mCurrentData = mPagerMap.get(index);
        // A missing key gets a placeholder model with -1 and empty values, which is stored so
        // later lookups find it.
        if (mCurrentData == null) {
            mCurrentData = new PagerModel(-1, "", -1, -1, "");
            mPagerMap.put(index, mCurrentData);
        }
    }

    protected void showZoomDialog() {
        // Neither back nor an outside touch cancels the dialog; only the close button dismisses
        // it.
        final Dialog dialog = new Dialog(this, R.style.FullHeightDialog);
        dialog.setCanceledOnTouchOutside(false);
        dialog.setCancelable(false);
        dialog.setContentView(R.layout.layout_dialog_show_image);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
        dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);

        TouchImageView mImg = (TouchImageView) dialog.findViewById(R.id.img);
        // Zoom is reachable only for pages below pageCount - 1, all of which initMap filled, so
        // the model is found.
        PagerModel model = mPagerMap.get("" + mCurrentFrag);
        ImageLoader.getInstance().displayImage(String.format(uri_photo_short, model.preName, model.imgIndex), mImg);
        // The image opens already zoomed to a factor of 2.
        mImg.setZoom(2);
        dialog.findViewById(R.id.dialogBtnClose).setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        dialog.show();
    }

    //--------------------------------------------------------------------------

    private class PagerAdapter extends FragmentPagerAdapter {
        /**
         * The same map instance as mPagerMap, so placeholders added by initCurrentFragData are
         * visible here too.
         */
        Map<String, PagerModel> pagerModels;
        Map<String, PagerFragment> fragments;

        public PagerAdapter(FragmentManager fm, Map<String, PagerModel> pagerModels) {
            super(fm);
            this.pagerModels = pagerModels;
            fragments = new HashMap<>();
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            fragments.remove(position);
            super.destroyItem(container, position, object);
        }

        @Override
        public Fragment getItem(int position) {
            // FragmentPagerAdapter calls getItem only when it holds no fragment for a position, so
            // this runs once per page while that fragment is kept.
            return PagerFragment.newInstance(makeData(position), position);
        }

        @Override
        public int getCount() {
            // Reads the activity's pageCount, so the count follows initMap.
            return pageCount;
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            return super.instantiateItem(container, position);
        }

        @Override
        public int getItemPosition(Object object) {
            PagerFragment fragment = (PagerFragment) object;
            // Pushes the current model into an existing fragment before the superclass answer,
            // which by default keeps the fragment in place.
            fragment.update(makeData(fragment.getPosition()));
            return super.getItemPosition(object);
        }

        private PagerModel makeData(int index) {
            PagerModel model = pagerModels.get("" + index);
            // Unlike initCurrentFragData, the placeholder made here is not stored in the map.
            if (model == null) {
                model = new PagerModel(-1, "", -1, -1, "");
            }
            return model;
        }
    }

    @Override
    protected void loadBannerAd() {
        final RelativeLayout groupBottomControl = (RelativeLayout) this.findViewById(R.id.groupBottomControl);
        LinearLayout adDisplayLayout = (LinearLayout) this.findViewById(R.id.layadDisplay);

        final FrameLayout adLayout = (FrameLayout) this.findViewById(R.id.layad);
        // The starting state has the ad area hidden and the bottom controls pinned to the parent's
        // bottom.
        adLayout.setVisibility(View.GONE);

        // The same params object is later changed inside the listener callbacks; each change is
        // reapplied with setLayoutParams so the layout updates.
        final RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) groupBottomControl.getLayoutParams();
        params.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        groupBottomControl.setLayoutParams(params);

        // Premium users skip loading, so they keep the hidden ad area and the pinned controls.
        if (!MySharedPreferences.getInstance(this).isPremium()) {
            app.getAdView().setAdListener(new AdListener() {
                @Override
                public void onAdLoaded() {
                    adLayout.setVisibility(View.VISIBLE);
                    // A value of 0 clears the bottom rule so the controls sit relative to the
                    // now-visible ad area instead.
                    params.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM, 0);
                    groupBottomControl.setLayoutParams(params);
                }

                @Override
                public void onAdFailedToLoad(int errorCode) {
                    adLayout.setVisibility(View.GONE);
                    // A failed load restores the starting layout.
                    params.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
                    groupBottomControl.setLayoutParams(params);
                }
            });
            app.loadAd(adDisplayLayout);
        }
    }

    /**
     * exceIndex holds the exercise Id, preName the image name, imgIndex the one-based image number
     * and countImg the image count. The placeholder models use -1 and empty strings.
     */
    public static class PagerModel {
        public int exceIndex = 0;
        public int imgIndex = 0;
        public int countImg = 0;
        public String video_id;
        public String preName = "";

        public PagerModel(int exceIndex, String preName, int imgIndex, int countImg, String video_id) {
            this.exceIndex = exceIndex;
            this.imgIndex = imgIndex;
            this.preName = preName;
            this.countImg = countImg;
            this.video_id = video_id;
        }
    }

}
