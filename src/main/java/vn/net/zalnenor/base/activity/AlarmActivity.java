/*
 * Shows the stored alarm events in a list, and lets the user add, open or delete them, or switch
 * to other tab screens. onCreate binds the views and attaches an empty adapter. onResume then
 * fills that adapter from DatabaseManager, so changes made on the detail screen show up on return.
 * The header's left button toggles edit mode: the list reloads, and each row then shows a delete
 * icon instead of an arrow. Deleting goes through a confirm dialog that cancels the alarms,
 * removes the event, sets the alarms again and reloads the list.
 */
package vn.net.zalnenor.base.activity;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.SystemClock;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import java.util.ArrayList;
import java.util.List;

import vn.net.zalnenor.base.R;
import vn.net.zalnenor.base.dbmanager.DatabaseManager;
import vn.net.zalnenor.base.dbmanager.model.Events;
import vn.net.zalnenor.base.utility.Constant;
import vn.net.zalnenor.base.utility.FontUtility;
import vn.net.zalnenor.base.utility.alarm.AlarmManagerHelper;

public class AlarmActivity extends BaseActivity {
    @Bind(R.id.btnChallenges)
    ImageView btnChallenges;
    @Bind(R.id.btnExcercises)
    ImageView btnExcercises;
    @Bind(R.id.btnAlarm)
    ImageView btnAlarm;
    @Bind(R.id.btnInfor)
    ImageView btnInfor;
    @Bind(R.id.btnMore)
    ImageView btnMore;
    @Bind(R.id.lblTitle)
    TextView lblTitle;
    @Bind(R.id.txtNoAlarm)
    TextView txtNoAlarm;
    @Bind(R.id.listViewAlarm)
    ListView mListView;
    @Bind(R.id.imageLeft)
    ImageView imageLeft;

    /**
     * After reloadListView assigns the database result here, this is no longer the list the
     * adapter holds; that list is reached through adapter.getData().
     */
    private List<Events> mListData;
    Adapter adapter;
    /**
     * Read by getView on every row bind and by row taps, so rows only change behaviour once the
     * list is rebound after a toggle.
     */
    private boolean isEditMode = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_alarm);
        // Binding must come before initUI and the other setup steps, since they use the bound
        // fields.
        ButterKnife.bind(this);
        initUI();
        // Creates the adapter that onResume's reloadListView depends on; onResume runs after
        // onCreate.
        initData();
        initControl();
        initFont();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloading on each resume picks up events added or edited on the detail screen.
        reloadListView();
        loadBannerAd();
    }

    private void initUI() {
        setupHeader(R.drawable.icon_edit, "ALARM", R.drawable.icon_add);
        btnAlarm.setImageResource(R.drawable.tab3_1);
    }

    private void initControl() {
        initBottomControl();
    }

    private void initBottomControl() {
        btnChallenges.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The timestamp lives on app and is shared by all four tab buttons, so any tap
                // within 1000 ms of the last accepted one is dropped. For example, a tap accepted
                // at 5000 ms followed by one at 5800 ms gives 800, which is under 1000, so the
                // second tap is ignored.
                if (SystemClock.elapsedRealtime() - app.mLastClickTime < 1000) {
                    return;
                }
                app.mLastClickTime = SystemClock.elapsedRealtime();
                Intent intent = new Intent(AlarmActivity.this, ChallengesActivity.class);
                startActivity(intent);
                overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_right);
                // finish() closes this screen, so the tab screens replace each other instead of
                // stacking.
                finish();
            }
        });
        btnExcercises.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (SystemClock.elapsedRealtime() - app.mLastClickTime < 1000) {
                    return;
                }
                app.mLastClickTime = SystemClock.elapsedRealtime();
                Intent intent = new Intent(AlarmActivity.this, ExcercisesActivity.class);
                startActivity(intent);
                overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_right);
                finish();
            }
        });
        btnInfor.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (SystemClock.elapsedRealtime() - app.mLastClickTime < 1000) {
                    return;
                }
                app.mLastClickTime = SystemClock.elapsedRealtime();
                Intent intent = new Intent(AlarmActivity.this, InforActivity.class);
                startActivity(intent);
                finish();
            }
        });
        btnMore.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (SystemClock.elapsedRealtime() - app.mLastClickTime < 1000) {
                    return;
                }
                app.mLastClickTime = SystemClock.elapsedRealtime();
                Intent intent = new Intent(AlarmActivity.this, MoreActivity.class);
                startActivity(intent);
                finish();
            }
        });
    }

    private void initData() {
        initListView();
    }

    private void initListView() {
        mListData = new ArrayList<>();
        adapter = new Adapter(AlarmActivity.this, mListData);
        mListView.setAdapter(adapter);
    }

    private void reloadListView() {
        // Clearing first keeps repeated resumes from adding the same rows twice; the clear acts on
        // the list the adapter was built with.
        adapter.getData().clear();
        mListData = DatabaseManager.getAllEvents();
        // An empty result shows the no-alarm text and hides the list.
        if (mListData.size() == 0) {
            txtNoAlarm.setVisibility(View.VISIBLE);
            mListView.setVisibility(View.GONE);
        } else {
            txtNoAlarm.setVisibility(View.GONE);
            mListView.setVisibility(View.VISIBLE);

            // Copies the fresh rows into the adapter's own list, then redraws.
            adapter.addAll(mListData);
            adapter.notifyDataSetChanged();
        }
    }

    private void initFont() {
        FontUtility.setFonts(AlarmActivity.this, FontUtility.UTM_PENUMBRA, lblTitle);
        FontUtility.setFonts(AlarmActivity.this, FontUtility.MYRIADPRO_REGULAR, txtNoAlarm);
    }

    @Override
    public void onBackPressed() {
        showExitDialog();
    }

    public class Adapter extends ArrayAdapter<Events> {

        private List<Events> mData;
        private Context mContext;

        public Adapter(Context context, List<Events> data) {
            // Resource 0 is passed because getView inflates its own row layout.
            super(context, 0, data);
            mData = data;
            mContext = context;
        }

        public List<Events> getData() {
            return mData;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            final Events item = getItem(position);
            // A recycled row view is reused, so every field, icon and listener below is set on
            // each call.
            if (convertView == null) {
                convertView = LayoutInflater.from(getContext()).inflate(R.layout.layout_item_ghichu, parent, false);
            }
            TextView txtTitle = (TextView) convertView.findViewById(R.id.tvTitle);
            TextView txtDays = (TextView) convertView.findViewById(R.id.txtDays);
            TextView txtStatus = (TextView) convertView.findViewById(R.id.txtStatus);

            FontUtility.setFonts(mContext, FontUtility.MYRIADPRO_REGULAR, txtTitle);
            FontUtility.setFonts(mContext, FontUtility.MYRIADPRO_REGULAR, txtDays);
            FontUtility.setFonts(mContext, FontUtility.MYRIADPRO_REGULAR, txtStatus);

            // Hour and minute are zero-padded to two digits each; for example, 7 and 5 give
            // "07:05".
            txtTitle.setText(String.format("%02d:%02d", item.ehour, item.eminute));
            if (item.enable == 1) {
                txtStatus.setText("ON");
            } else {
                txtStatus.setText("OFF");
            }
            String strDays = "";
            // edays is a comma-separated list of flags, where position i maps to Constant.days[i]
            // and only the exact string "true" counts. For example, "true,false,true" gives
            // days[0] + ", " + days[2].
            String[] _strDays = item.edays.split(",");
            for (int i = 0; i < _strDays.length; i++) {
                if ("true".equals(_strDays[i])) {
                    if (strDays.length() > 0) {
                        strDays += ", " + Constant.days[i];
                    } else {
                        strDays += Constant.days[i];
                    }
                }
            }
            // No selected day shows "Once". Seven comma-separated names show "Everyday": when all
            // seven are true, the joined string splits into 7 pieces. Any other selection lists
            // the names.
            if (strDays.length() == 0) {
                txtDays.setText("Once");
            } else if (strDays.split(",").length == 7) {
                txtDays.setText("Everyday");
            } else {
                txtDays.setText(strDays);
            }
            FontUtility.setFonts(AlarmActivity.this, FontUtility.MYRIADPRO_REGULAR, txtTitle);
            FontUtility.setFonts(AlarmActivity.this, FontUtility.MYRIADPRO_REGULAR, txtDays);
            FontUtility.setFonts(AlarmActivity.this, FontUtility.MYRIADPRO_REGULAR, txtStatus);

            ImageView imgDelete = (ImageView) convertView.findViewById(R.id.imgDelete);
            // The delete listener is only attached in edit mode. In browse mode, a recycled row
            // view keeps it, so the icon is made unclickable and a tap on it opens the row.
            if (isEditMode) {
                imgDelete.setImageResource(R.drawable.btn_close);
                imgDelete.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        showDeleteDialog(item);
                    }
                });
            } else {
                imgDelete.setImageResource(R.drawable.muiten);
                imgDelete.setClickable(false);
            }
            // The listener is set again on each bind because it captures this row's item; a
            // recycled view would otherwise open the event of the row it last showed.
            convertView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (!isEditMode) {
                        Intent intent = new Intent(AlarmActivity.this, AlarmDetailActivity.class);
                        intent.putExtra(AlarmDetailActivity.EXTRA_EVENT, item);
                        // Edit mode goes with an existing event, while the add button opens the
                        // detail screen without extras.
                        intent.putExtra(AlarmDetailActivity.EXTRA_MODE, AlarmDetailActivity.MODE_EDIT);
                        startActivity(intent);
                    }
                }
            });
            return convertView;
        }
    }

    @Override
    protected void onLeftClick() {
        // The list reloads after the flip, so visible rows are rebound with the new icon and
        // delete handling.
        isEditMode = !isEditMode;
        if (isEditMode) {
            imageLeft.setImageResource(R.drawable.icon_done);
        } else {
            imageLeft.setImageResource(R.drawable.icon_edit);
        }
        reloadListView();
    }

    @Override
    protected void onRightClick() {
        // The base handler runs first; then the detail screen opens.
        super.onRightClick();
        startActivity(AlarmDetailActivity.class);
    }

    protected void showDeleteDialog(final Events item) {
        // A cancellable dialog with a transparent background, full width and content height.
        final Dialog dialog = new Dialog(AlarmActivity.this, R.style.FullHeightDialog);
        dialog.setCanceledOnTouchOutside(true);
        dialog.setCancelable(true);
        dialog.setContentView(R.layout.layout_dialog_clear_confirm);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT,
                WindowManager.LayoutParams.WRAP_CONTENT);
        TextView dialogTxt = (TextView) dialog.findViewById(R.id.dialogTxt);
        dialogTxt.setText("Do you want delete this?");
        FontUtility.setFonts(this, FontUtility.MYRIADPRO_REGULAR,
                (TextView) dialog.findViewById(R.id.dialogLoingoTitle));
        FontUtility.setFonts(this, FontUtility.MYRIADPRO_REGULAR, dialogTxt);
        FontUtility.setFonts(this, FontUtility.MYRIADPRO_REGULAR,
                (TextView) dialog.findViewById(R.id.dialogBtnDonotCloseApp));
        FontUtility.setFonts(this, FontUtility.MYRIADPRO_REGULAR,
                (TextView) dialog.findViewById(R.id.dialogBtnCloseApp));

        // The confirm button performs the delete; the other button only dismisses.
        dialog.findViewById(R.id.dialogBtnCloseApp).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
                // Alarms are cancelled while the event is still stored and set again once it has
                // been deleted; reloadListView then drops its row from the list.
                AlarmManagerHelper.cancelAlarms(AlarmActivity.this);
                item.delete();
                AlarmManagerHelper.setAlarms(AlarmActivity.this);
                reloadListView();
            }
        });
        dialog.findViewById(R.id.dialogBtnDonotCloseApp).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });
        dialog.show();
    }
}
