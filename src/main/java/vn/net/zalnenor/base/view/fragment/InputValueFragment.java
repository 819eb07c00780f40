/*
 * Shows one dated weight and body-fat entry with signed change badges and lets the user edit
 * either value. newInstance flattens an InputDataModel and a position into the arguments, and
 * onCreate rebuilds the model from them. onCreateView then binds the views, formats weight in
 * pounds or kilograms from the saved unit preference, and sets fonts. The edit buttons open the
 * keypad activity for a result that the hosting activity receives. That activity can later pass
 * fresh data through update, which writes to the bound views and so needs onCreateView to have run
 * first.
 */
package vn.net.zalnenor.base.view.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import vn.net.zalnenor.base.R;
import vn.net.zalnenor.base.activity.CanNangActivity;
import vn.net.zalnenor.base.activity.KeyPadActivity;
import vn.net.zalnenor.base.utility.Constant;
import vn.net.zalnenor.base.utility.FontUtility;
import vn.net.zalnenor.base.utility.MySharedPreferences;
import vn.net.zalnenor.base.utility.StringUtility;

public class InputValueFragment extends Fragment {

    /**
     * These keys must match between newInstance, which writes the arguments, and onCreate, which
     * reads them.
     */
    private final static String FAT = "fat", WEIGHT = "weight", DATE = "date",
            POS = "pos", DELTA_FAT = "delta_fat", DELTA_WEIGHT = "delta_weight";
    private final static String KG = " kg", PERCENT = " %";

    private LinearLayout mLlFat, mLlWeight;
    private TextView mTvDotFat, mTvDotWeight;
    /**
     * These fields are public, so code outside the fragment can reach them. They stay null until
     * onCreateView binds them.
     */
    public TextView tvFat, tvWeight, tvDeltaWeight, tvDeltaFat;
    public ImageView ivDeltaWeight, ivDeltaFat;

    /**
     * update replaces the whole model. The edit buttons and getDate read the date from the current
     * model, so they follow the latest update.
     */
    private CanNangActivity.InputDataModel mData;
    private int mPosition;

    public static InputValueFragment newInstance(CanNangActivity.InputDataModel data,
            int position) {
        InputValueFragment fragment = new InputValueFragment();
        Bundle args = new Bundle();
        args.putFloat(FAT, data.fat);
        args.putFloat(WEIGHT, data.weight);
        args.putString(DATE, data.date);
        args.putString(DELTA_FAT, data.deltaFat);
        args.putString(DELTA_WEIGHT, data.deltaWeight);
        args.putInt(POS, position);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Bundle args = getArguments();
        // The constructor takes date, fat, weight, delta fat, delta weight in that order, which
        // differs from the order of the Bundle keys. Swapping the two float arguments would show
        // fat as weight without any error.
        mData = new CanNangActivity.InputDataModel(args.getString(DATE),
                args.getFloat(FAT),
                args.getFloat(WEIGHT),
                args.getString(DELTA_FAT),
                args.getString(DELTA_WEIGHT)
        );
        mPosition = args.getInt(POS);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        LinearLayout view = (LinearLayout) inflater.inflate(R.layout.fragment_input_weight_fat, container, false);

        // Each initDelta call binds its layout, image and text fields before calling its show
        // method, which uses them. setFonts runs last because it passes every bound text view, and
        // any view not yet found would be null.
        initTvFat(view);
        initTvWeight(view);
        initBtnEditFat(view);
        initBtnEditWeight(view);
        initDeltaWeight(view);
        initDeltaFat(view);

        setFonts();

        return view;

    }

    private void initTvFat(View view) {

        mTvDotFat = (TextView) view.findViewById(R.id.lblDotFat);

        tvFat = (TextView) view.findViewById(R.id.lblFat);
        // A value of -1 or less means nothing was entered. In that case the text keeps the
        // layout's default, while update clears it instead.
        if (mData.fat > -1)
            tvFat.setText(StringUtility.formatValue2DigitAfterDot(mData.fat) + InputValueFragment.PERCENT);
    }

    private void initTvWeight(View view) {

        mTvDotWeight = (TextView) view.findViewById(R.id.lblDotWeight);

        tvWeight = (TextView) view.findViewById(R.id.lblWeight);
        if (mData.weight > -1) {
            if (MySharedPreferences.getInstance(getActivity()).getWeightUnit() == Constant.LBS_UNIT) {
                tvWeight.setText(StringUtility.formatValue2DigitAfterDot(mData.weight)
                        + " LBS");
            } else {
                // Stored weight is in pounds; any unit other than pounds shows kilograms, e.g.
                // 150 lbs * 0.45359236 = 68.04 KG.
                tvWeight.setText(StringUtility.formatValue2DigitAfterDot(mData.weight
                        * 0.45359236F)
                        + " KG");
            }
        }
    }

    private void initBtnEditFat(View view) {
        Button btnEditFat = (Button) view.findViewById(R.id.btnEditFat);

        btnEditFat.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                Intent i = new Intent(getActivity(), KeyPadActivity.class);
                // A flag in shared preferences is set to false before each keypad launch.
                MySharedPreferences.getInstance(getActivity()).putFromBackground(
                        false);
                i.putExtra(CanNangActivity.DATE, mData.date);
                // The value is sent as text, so 12.5f becomes "12.5" and an unset fat becomes
                // "-1.0".
                i.putExtra(CanNangActivity.FAT, String.valueOf(mData.fat));
                // Started on the activity, not the fragment, so the result for the fat or
                // weight request code arrives in the activity's onActivityResult.
                getActivity().startActivityForResult(i, CanNangActivity.REQUEST_CODE_FAT);
            }
        });
    }

    private void initBtnEditWeight(View view) {
        Button btnEditWeight = (Button) view.findViewById(R.id.btnEditWeight);

        btnEditWeight.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                Intent i = new Intent(getActivity(), KeyPadActivity.class);
                MySharedPreferences.getInstance(getActivity()).putFromBackground(
                        false);
                i.putExtra(CanNangActivity.DATE, mData.date);
                // Weight is always sent in its stored pound value, whatever unit is on screen.
                i.putExtra(CanNangActivity.WEIGHT, String.valueOf(mData.weight));
                getActivity().startActivityForResult(i, CanNangActivity.REQUEST_CODE_WEIGHT);
            }
        });
    }

    private void initDeltaWeight(View view) {
        mLlWeight = (LinearLayout) view.findViewById(R.id.input_fg_ll_delta_weihgt);
        ivDeltaWeight = (ImageView) view.findViewById(R.id.input_fg_iv_delta_weight);
        tvDeltaWeight = (TextView) view.findViewById(R.id.input_fg_tv_delta_weight);

        showDeltaWeight(mData.deltaWeight);
    }

    private void initDeltaFat(View view) {
        mLlFat = (LinearLayout) view.findViewById(R.id.input_fg_ll_delta_fat);
        ivDeltaFat = (ImageView) view.findViewById(R.id.input_fg_iv_delta_fat);
        tvDeltaFat = (TextView) view.findViewById(R.id.input_fg_tv_delta_fat);

        showDeltaFat(mData.deltaFat);
    }

    /**
     * The delta numbers get the bold face, while the values and the dot labels use the regular
     * face.
     */
    private void setFonts() {

        FontUtility.setFonts(getActivity(), FontUtility.UTM_PENUMBRA, tvWeight,
                tvFat);

        FontUtility.setFontsBold(getActivity(), FontUtility.UTM_PENUMBRA,
                tvDeltaWeight, tvDeltaFat);

        FontUtility.setFonts(getActivity(), FontUtility.UTM_PENUMBRA,
                mTvDotWeight, mTvDotFat);
    }

    /**
     * A null delta hides the badge. Otherwise the sign picks the colour and icon, and only the
     * magnitude is printed. Float.valueOf throws on text that is not a number. For example, "-2.2"
     * gives a blue badge with a minus icon, and 2.2 in pounds or 2.2 * 0.45359236 = 0.998 in
     * kilograms before formatting.
     */
    private void showDeltaWeight(String deltaWeight) {
        if (deltaWeight != null) {
            mLlWeight.setVisibility(View.VISIBLE);
            float diff = Float.valueOf(deltaWeight);
            // A delta of exactly 0 gets the layout's plain background and no sign.
            if (diff < 0) {
                mLlWeight.setBackgroundResource(R.drawable.rect_corner_blue);
                ivDeltaWeight.setImageResource(R.drawable.sign_minus);
            } else if (diff > 0) {
                mLlWeight.setBackgroundResource(R.drawable.rect_corner_red);
                ivDeltaWeight.setImageResource(R.drawable.sign_plus);
            } else {
                // Clearing the image matters when update reuses the badge, so a plus or minus from
                // earlier data does not remain beside a zero.
                mLlWeight.setBackgroundResource(R.color.gray_dark);
                ivDeltaWeight.setImageDrawable(null);
            }

            if (MySharedPreferences.getInstance(getActivity()).getWeightUnit() == Constant.LBS_UNIT) {

                tvDeltaWeight.setText(StringUtility
                        .formatValue2DigitAfterDot(Math.abs(diff)));
            } else {

                tvDeltaWeight.setText(StringUtility
                        .formatValue2DigitAfterDot(Math.abs(diff
                                * 0.45359236F)));
            }
        } else {
            // INVISIBLE keeps the badge's space in the layout, so the rows do not shift when a
            // delta is missing.
            mLlWeight.setVisibility(View.INVISIBLE);
        }
    }

    /**
     * The fat delta follows the same sign and colour rules as weight but is shown as is, with no
     * unit conversion.
     */
    private void showDeltaFat(String deltaFat) {
        if (deltaFat != null) {
            mLlFat.setVisibility(View.VISIBLE);
            float diff = Float.valueOf(deltaFat);
            if (diff < 0) {
                mLlFat.setBackgroundResource(R.drawable.rect_corner_blue);
                ivDeltaFat.setImageResource(R.drawable.sign_minus);
            } else if (diff > 0) {
                mLlFat.setBackgroundResource(R.drawable.rect_corner_red);
                ivDeltaFat.setImageResource(R.drawable.sign_plus);
            } else {
                mLlFat.setBackgroundResource(R.color.gray_dark);
                ivDeltaFat.setImageDrawable(null);
            }
            tvDeltaFat.setText(StringUtility
                    .formatValue2DigitAfterDot(Math.abs(diff)));
        } else {
            mLlFat.setVisibility(View.INVISIBLE);
        }
    }

    /**
     * This must be called after onCreateView, because it writes to the bound views. Unlike the
     * first binding, it clears the text of missing values so that figures from the previous data
     * do not linger. The position is not changed.
     */
    public void update(CanNangActivity.InputDataModel data) {
        mData = data;
        if (mData.weight > -1) {
            if (MySharedPreferences.getInstance(getActivity()).getWeightUnit() == Constant.LBS_UNIT) {
                tvWeight.setText(StringUtility.formatValue2DigitAfterDot(mData.weight)
                        + " LBS");
            } else {
                tvWeight.setText(StringUtility.formatValue2DigitAfterDot(mData.weight
                        * 0.45359236F)
                        + " KG");
            }
        } else {
            tvWeight.setText("");
        }
        if (mData.fat > -1) {
            tvFat.setText(StringUtility.formatValue2DigitAfterDot(mData.fat)
                    + PERCENT);
        } else {
            tvFat.setText("");
        }
        showDeltaWeight(mData.deltaWeight);
        showDeltaFat(mData.deltaFat);
    }

    /**
     * This returns the date of the model currently shown, so it reflects the last update.
     */
    public String getDate() {
        return mData.date;
    }

    /**
     * The position is fixed when the fragment is created and read back from its arguments.
     */
    public int getPosition() {
        return mPosition;
    }

}
