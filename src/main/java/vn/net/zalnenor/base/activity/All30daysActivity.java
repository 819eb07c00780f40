/*
 * Shows a level's 30-day plan as a list, one row per day. The level comes from the intent extras.
 * initData walks that level's Days rows and merges consecutive rows with the same day_no into one
 * Item whose title stacks one line per exercise. ListViewAdapter draws each Item with its exercise
 * text and a "DAY n" label. The grouping only merges adjacent rows, so the rows must arrive
 * ordered by day_no.
 */
package vn.net.zalnenor.base.activity;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import vn.net.zalnenor.base.R;
import vn.net.zalnenor.base.dbmanager.DatabaseManager;
import vn.net.zalnenor.base.dbmanager.model.Days;
import vn.net.zalnenor.base.utility.App30DayUtility;
import vn.net.zalnenor.base.utility.FontUtility;
import vn.net.zalnenor.base.utility.StringUtility;

public class All30daysActivity extends BaseActivity {

    public static final String EXTRA_LEVEL = "EXTRA_LEVEL";

    @Bind(R.id.lblTitle)
    TextView titleText;
    @Bind(R.id.listView)
    ListView listView;

    /**
     * Set from EXTRA_LEVEL and null when there are no extras. initData reads level.id, so the
     * screen needs this extra.
     */
    ChallengesActivity.Item level;
    /**
     * Built once in initData and handed to the adapter as its backing list.
     */
    List<Item> items;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_all30days);
        ButterKnife.bind(this);

        initPreData();
        initUI();
        initData();
        initControl();
        initFont();
    }

    private void initPreData() {
        // With no extras this returns early and leaves level null.
        if (getIntent().getExtras() == null)
            return;
        level = (ChallengesActivity.Item) getIntent().getSerializableExtra(EXTRA_LEVEL);
    }

    private void initUI() {
        setupHeader(R.drawable.btn_back, "ALL 30 DAYS", 0);
    }

    private void initControl() {
    }

    /**
     * day starts at 0, so the first row with any other day_no opens an item. Each later change of
     * day_no closes the open item into items and starts a new one.
     */
    private void initData() {
        List<Days> dayList = DatabaseManager.getDayWithLevelId(level.id);
        items = new ArrayList<>();
        int day = 0;
        Item item = null;
        for (Days days : dayList) {
            if (days.day_no != day) {
                day = days.day_no;
                if (item != null) {
                    items.add(item);
                }
                // A rest day starts with the title "REST DAY". Any further rows for that same day
                // still append exercise lines to it through the else branch.
                if (App30DayUtility.isRestDay(days.level, days.day_no)) {
                    item = new Item(day, "REST DAY");
                } else {
                    // Time-mode rows show count_ex as a minute-second string and drop the "secs "
                    // text from the exercise name, since the duration already appears. Each row
                    // costs one getExercisesWithId lookup.
                    if (App30DayUtility.isTimeMode(days.ex_id)) {
                        item = new Item(day, String.format("%s %s", StringUtility.getMinuteSecondString(days.count_ex), DatabaseManager.getExercisesWithId(days.ex_id).name.replace("secs ", "")));
                    } else {
                        // Count-mode rows show the plain number, so count_ex 20 gives "20 "
                        // followed by the exercise name.
                        item = new Item(day, String.format("%d %s", days.count_ex, DatabaseManager.getExercisesWithId(days.ex_id).name));
                    }
                }
            } else {
                // Later rows of the same day add " \n " plus the next exercise, which gives one
                // exercise per line in the row.
                if (App30DayUtility.isTimeMode(days.ex_id)) {
                    item.title = String.format("%s \n %s %s", item.title, StringUtility.getMinuteSecondString(days.count_ex), DatabaseManager.getExercisesWithId(days.ex_id).name.replace("secs ", ""));
                } else {
                    item.title = String.format("%s \n %d %s", item.title, days.count_ex, DatabaseManager.getExercisesWithId(days.ex_id).name);
                }
            }
        }
        // Adds the last open item; a level with no rows has none.
        if (item != null) {
            items.add(item);
        }
        ListViewAdapter listViewAdapter = new ListViewAdapter(this, items);
        listView.setAdapter(listViewAdapter);
    }

    private void initFont() {
        FontUtility.setFonts(this, FontUtility.UTM_PENUMBRA, titleText);
    }

    @Override
    protected void onRightClick() {
        // The right header button only shows a "chart" toast here.
        showToast("chart");
    }

    /**
     * Renders Items from the list given to the constructor and reuses convertView when the list
     * supplies one.
     */
    public class ListViewAdapter extends ArrayAdapter<Item> {

        private Context mContext;
        private List<Item> mData;

        public ListViewAdapter(Context context, final List<Item> dataList) {
            super(context, 0, dataList);
            mData = dataList;
            mContext = context;
        }

        /**
         * Returns the same list reference the adapter was built with.
         */
        public List<Item> getData() {
            return mData;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            Item item = getItem(position);
            if (convertView == null) {
                LayoutInflater inflater = LayoutInflater.from(getContext());
                convertView = inflater.inflate(R.layout.layout_item_all30day, parent, false);
            }
            // Despite the local names, R.id.txtContent receives the exercise text and R.id.txtDays
            // receives "DAY n".
            TextView txtDay = (TextView) convertView.findViewById(R.id.txtContent);
            TextView txtContent = (TextView) convertView.findViewById(R.id.txtDays);
            txtDay.setText(item.title);
            txtContent.setText(String.format("DAY %d", item.id));
            // Fonts are set on every bind, including recycled rows.
            FontUtility.setFonts(mContext, FontUtility.UTM_PENUMBRA, txtDay);
            FontUtility.setFonts(mContext, FontUtility.UTM_PENUMBRA_BOLD, txtContent);
            return convertView;
        }

    }

    /**
     * id holds the day number shown as "DAY n", and title holds the multi-line exercise text or
     * REST DAY. It is Serializable so it can travel in a Bundle.
     */
    public static class Item implements Serializable {

        public int id;
        public String title;

        public Item(int id, String title) {
            this.id = id;
            this.title = title;
        }

    }

}
