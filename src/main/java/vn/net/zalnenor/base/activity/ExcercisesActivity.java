/*
 * Shows the list of all exercises from DatabaseManager together with a bottom tab bar. onCreate
 * binds the views, sets the header, loads the exercise list into a ListViewAdapter, wires the tabs
 * and row clicks, then applies the title font. The same exercises list backs both the adapter and
 * the row-click lookup, so a row position is also an index into that list. Tab taps share a 1000
 * ms debounce stored on app, open another screen and finish this one. A row tap opens
 * ExcercisesDetailActivity with the chosen exercise and keeps this screen underneath. Back shows
 * an exit dialog.
 */
package vn.net.zalnenor.base.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.SystemClock;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.List;

import vn.net.zalnenor.base.R;
import vn.net.zalnenor.base.dbmanager.DatabaseManager;
import vn.net.zalnenor.base.dbmanager.model.Exercises;
import vn.net.zalnenor.base.utility.FontUtility;

public class ExcercisesActivity extends BaseActivity {

    @Bind(R.id.btnChallenges)
    ImageView challengesButton;
    @Bind(R.id.btnExcercises)
    ImageView exercisesButton;
    @Bind(R.id.btnAlarm)
    ImageView alarmButton;
    @Bind(R.id.btnInfor)
    ImageView inforButton;
    @Bind(R.id.btnMore)
    ImageView moreButton;
    @Bind(R.id.lblTitle)
    TextView titleLabel;
    @Bind(R.id.listView)
    ListView exercisesListView;

    /**
     * Assigned once in initListView and handed to the adapter as the same instance, so it must not
     * be replaced while the list is showing.
     */
    List<Exercises> exercises;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_excercises);
        // Must follow setContentView so the ids can be found, and must precede the init steps
        // because they all use the bound fields.
        ButterKnife.bind(this);
        initUI();
        initData();
        initControl();
        initFont();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every return to the foreground, so the banner is requested again each time, not
        // only on creation.
        loadBannerAd();
    }

    private void initUI() {
        // The title is the R.string.tittle text followed by " EXERCISES".
        setupHeader(0, String.format("%s EXERCISES", getString(R.string.tittle)), 0);
        // Only the exercises tab has its icon replaced, with the tab2_1 drawable; the other tabs
        // keep their layout images.
        exercisesButton.setImageResource(R.drawable.tab2_1);
    }

    private void initControl() {
        initBottomControl();
    }

    private void initBottomControl() {
        challengesButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Ignores a tap that comes within 1000 ms of the last accepted one. For example,
                // with the last tap at 5000 ms, a tap at 5600 gives 600 < 1000 and is dropped,
                // while a tap at 6100 is accepted. elapsedRealtime is unaffected by changes to the
                // wall clock.
                if (SystemClock.elapsedRealtime() - app.mLastClickTime < 1000) {
                    return;
                }
                app.mLastClickTime = SystemClock.elapsedRealtime();
                Intent intent;
                intent = new Intent(ExcercisesActivity.this, ChallengesActivity.class);

                startActivity(intent);

                // Only this tab sets a slide animation, and it must directly follow startActivity
                // to apply to that transition.
                overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_right);
                // Finishing makes the tabs replace one another, so they do not pile up on the back
                // stack.
                finish();
            }
        });

        alarmButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (SystemClock.elapsedRealtime() - app.mLastClickTime < 1000) {
                    return;
                }
                app.mLastClickTime = SystemClock.elapsedRealtime();
                Intent intent;
                intent = new Intent(ExcercisesActivity.this, AlarmActivity.class);

                startActivity(intent);

                finish();
            }
        });

        inforButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (SystemClock.elapsedRealtime() - app.mLastClickTime < 1000) {
                    return;
                }
                app.mLastClickTime = SystemClock.elapsedRealtime();
                Intent intent;
                intent = new Intent(ExcercisesActivity.this, InforActivity.class);

                startActivity(intent);

                finish();
            }
        });

        moreButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (SystemClock.elapsedRealtime() - app.mLastClickTime < 1000) {
                    return;
                }
                app.mLastClickTime = SystemClock.elapsedRealtime();
                Intent intent;
                intent = new Intent(ExcercisesActivity.this, MoreActivity.class);

                startActivity(intent);

                finish();
            }
        });

        exercisesListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view,
                                    int position, long id) {
                // Row clicks have no debounce and do not finish this screen, so back from the
                // detail screen returns to this list.
                Intent intent;
                intent = new Intent(ExcercisesActivity.this, ExcercisesDetailActivity.class);

                // The detail screen reads this value back with getSerializableExtra under the same
                // key.
                intent.putExtra(ExcercisesDetailActivity.EXTRA_EXCERCISES, exercises.get(position));
                startActivity(intent);
            }
        });
    }

    @Override
    public void onBackPressed() {
        // Back always asks through the exit dialog instead of closing the screen directly.
        showExitDialog();
    }

    // ------------------------- process data ------------------------------

    private void initData() {
        initListView();
    }

    private void initListView() {
        exercises = DatabaseManager.getAllExcercises();
        exercisesListView.setAdapter(new ListViewAdapter(this, exercises));
    }

    private void initFont() {
        FontUtility.setFonts(this, FontUtility.UTM_PENUMBRA, titleLabel);
    }

    /**
     * Passes 0 as the layout resource to super because getView inflates layout_item_excer itself.
     */
    public class ListViewAdapter extends ArrayAdapter<Exercises> {

        /**
         * The same list instance that super holds; getData exposes it.
         */
        private List<Exercises> mData;
        private Context mContext;

        public ListViewAdapter(Context context, List<Exercises> listObject) {
            super(context, 0, listObject);
            this.mData = listObject;
            this.mContext = context;
        }

        public List<Exercises> getData() {
            return mData;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            Exercises item = getItem(position);

            // Only a null convertView is inflated. Both branches then fully rebind the name, font
            // and thumbnail, so a recycled row never shows the previous item's data.
            if (convertView == null) {
                convertView = LayoutInflater.from(getContext()).inflate(R.layout.layout_item_excer, parent, false);

                TextView txtName = (TextView) convertView.findViewById(R.id.txtName);
                txtName.setText(item.full_name);
                FontUtility.setFonts(mContext, FontUtility.UTM_PENUMBRA, txtName);
                ImageView imgThumb = (ImageView) convertView.findViewById(R.id.imgThumb);
                ImageLoader.getInstance().displayImage(String.format("assets://Excercises/thumbs/%s.png", item.Id), imgThumb);
            } else {
                TextView txtName = (TextView) convertView.findViewById(R.id.txtName);
                txtName.setText(item.full_name);
                FontUtility.setFonts(mContext, FontUtility.UTM_PENUMBRA, txtName);
                ImageView imgThumb = (ImageView) convertView.findViewById(R.id.imgThumb);
                ImageLoader.getInstance().displayImage(String.format("assets://Excercises/thumbs/%s.png", item.Id), imgThumb);
            }

            return convertView;
        }
    }
}
