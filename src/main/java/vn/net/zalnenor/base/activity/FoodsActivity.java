/*
 * Lists the recipes of one meal type and opens a detail screen for the row that is tapped.
 * onCreate binds the views, sets the header, loads type 1, wires the row click and then applies
 * fonts, in that order, because each step uses fields that earlier steps bound or filled. Each of
 * the four meal buttons highlights itself, clears the other three and reloads the list with its
 * own type. Reloading replaces both the foods field and the adapter, and the row click reads from
 * that same foods list.
 */
package vn.net.zalnenor.base.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.List;

import vn.net.zalnenor.base.R;
import vn.net.zalnenor.base.dbmanager.DatabaseManager;
import vn.net.zalnenor.base.dbmanager.model.Foods;
import vn.net.zalnenor.base.utility.FontUtility;
import vn.net.zalnenor.base.view.AutoBgButton;

public class FoodsActivity extends BaseActivity {

    @Bind(R.id.lblTitle)
    TextView titleView;
    @Bind(R.id.listView)
    ListView listView;
    @Bind(R.id.foodControl)
    LinearLayout foodControlLayout;
    @Bind(R.id.btn1)
    AutoBgButton breakfastButton;
    @Bind(R.id.btn2)
    AutoBgButton dinnerButton;
    @Bind(R.id.btn3)
    AutoBgButton lunchButton;
    @Bind(R.id.btn4)
    AutoBgButton dessertButton;

    /**
     * The list that the current adapter was built from. initListView reassigns it and the adapter
     * together, so an index into it matches a row on screen.
     */
    List<Foods> foods;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_foods);
        // Has to run after setContentView, because it looks up the bound ids in that layout, and
        // before the init methods, which all use the bound fields.
        ButterKnife.bind(this);
        initUI();
        initData();
        initControl();
        initFont();
    }

    @Override
    protected void onResume() {
        super.onResume();
        loadBannerAd();
    }

    private void initUI() {
        setupHeader(R.drawable.btn_back, "RECIPES FOR FITNESS", 0);
    }

    private void initControl() {
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int position, long l) {
                Intent detailIntent = new Intent(FoodsActivity.this, FoodsDetailActivity.class);
                // position indexes foods directly, which works because the adapter wraps the same
                // list object, so row 0 is foods.get(0). FoodsDetailActivity reads the Foods
                // object back as a Serializable extra under EXTRA_FOOD.
                detailIntent.putExtra(FoodsDetailActivity.EXTRA_FOOD, foods.get(position));
                startActivity(detailIntent);
            }
        });
    }

    @OnClick(R.id.btn1)
    public void clickBreakfast() {
        // The tapped button gets the highlight color and the other three get #00000000, which is
        // fully transparent. The number passed to initListView is the meal type queried from the
        // database, here 1.
        breakfastButton.setBackgroundColor(Color.parseColor("#ff9b00"));
        dinnerButton.setBackgroundColor(Color.parseColor("#00000000"));
        lunchButton.setBackgroundColor(Color.parseColor("#00000000"));
        dessertButton.setBackgroundColor(Color.parseColor("#00000000"));
        initListView(1);
    }

    @OnClick(R.id.btn2)
    public void clickDinner() {
        breakfastButton.setBackgroundColor(Color.parseColor("#00000000"));
        dinnerButton.setBackgroundColor(Color.parseColor("#ff9b00"));
        lunchButton.setBackgroundColor(Color.parseColor("#00000000"));
        dessertButton.setBackgroundColor(Color.parseColor("#00000000"));
        initListView(2);
    }

    @OnClick(R.id.btn3)
    public void clickLunch() {
        breakfastButton.setBackgroundColor(Color.parseColor("#00000000"));
        dinnerButton.setBackgroundColor(Color.parseColor("#00000000"));
        lunchButton.setBackgroundColor(Color.parseColor("#ff9b00"));
        dessertButton.setBackgroundColor(Color.parseColor("#00000000"));
        initListView(3);
    }

    @OnClick(R.id.btn4)
    public void clickDessert() {
        breakfastButton.setBackgroundColor(Color.parseColor("#00000000"));
        dinnerButton.setBackgroundColor(Color.parseColor("#00000000"));
        lunchButton.setBackgroundColor(Color.parseColor("#00000000"));
        dessertButton.setBackgroundColor(Color.parseColor("#ff9b00"));
        initListView(4);
    }

    private void initData() {
        initListView(1);
    }

    private void initListView(int type) {
        // Both the list and the adapter are replaced on every type change, instead of updating the
        // old adapter in place.
        foods = DatabaseManager.getAllFoodsWithType(type);
        listView.setAdapter(new ListViewAdapter(this, foods));
    }

    private void initFont() {
        FontUtility.setFonts(this, FontUtility.UTM_PENUMBRA, titleView);
        FontUtility.overrideFonts(this, foodControlLayout, FontUtility.UTM_PENUMBRA);
    }

    public class ListViewAdapter extends ArrayAdapter<Foods> {

        /**
         * This is the same list object that is passed to super, so getData returns the adapter's
         * backing list.
         */
        private List<Foods> mData;
        private Context mContext;

        public ListViewAdapter(Context context, List<Foods> data) {
            // Resource id 0 is passed because getView inflates its own row layout and never uses
            // ArrayAdapter's default row view.
            super(context, 0, data);
            this.mData = data;
            this.mContext = context;
        }

        public List<Foods> getData() {
            return mData;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            Foods food = getItem(position);
            // Rows are recycled, so a layout is inflated only when convertView is null. A recycled
            // row has its image and name overwritten below.
            if (convertView == null) {
                convertView = LayoutInflater.from(getContext()).inflate(R.layout.layout_item_food, parent, false);
            }
            // Lookup view for data population
            ImageView imgThumb = (ImageView) convertView.findViewById(R.id.imgThumb);
            ImageLoader.getInstance().displayImage(String.format("assets://food_images_thumb/0_food%d.jpg", food.Id), imgThumb);

            TextView txtFoodName = (TextView) convertView.findViewById(R.id.txtFoodName);
            txtFoodName.setText(food.name);
            // The font is applied on every getView call, which also covers recycled rows.
            FontUtility.setFonts(mContext, FontUtility.UTM_PENUMBRA, txtFoodName);
            return convertView;
        }
    }
}
