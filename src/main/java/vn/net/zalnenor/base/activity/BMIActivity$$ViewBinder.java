/*
 * Wires the BMI screen's views into a BMIActivity. bind looks up each view by id through the
 * finder and casts it into the matching field of the target. On the four numeric inputs (height,
 * weight, feet, inches) it also attaches a text watcher that calls the target's matching handler
 * on every edit, and each handler recomputes the result. Because it reads views from source, bind
 * needs the content view set first, which BMIActivity.onCreate does just before binding. unbind
 * only nulls the fields; the watchers stay on the views.
 */
package vn.net.zalnenor.base.activity;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import vn.net.zalnenor.base.R;

public class BMIActivity$$ViewBinder<T extends BMIActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // findRequiredView fails instead of returning null when the id is absent from the layout.
        // The quoted description names the field in that error, and castView uses it again if the
        // view's type does not match the field.
        view = finder.findRequiredView(source, R.id.lblTitle, "field 'titleLabel'");
        target.titleLabel = finder.castView(view, R.id.lblTitle, "field 'titleLabel'");
        view = finder.findRequiredView(source, R.id.layoutBMI, "field 'bmiLayout'");
        target.bmiLayout = finder.castView(view, R.id.layoutBMI, "field 'bmiLayout'");
        view = finder.findRequiredView(source, R.id.llContent, "field 'contentLayout'");
        target.contentLayout = finder.castView(view, R.id.llContent, "field 'contentLayout'");
        view = finder.findRequiredView(source, R.id.lblWeight, "field 'weightLabel'");
        target.weightLabel = finder.castView(view, R.id.lblWeight, "field 'weightLabel'");
        view = finder.findRequiredView(source, R.id.lblHeight, "field 'heightLabel'");
        target.heightLabel = finder.castView(view, R.id.lblHeight, "field 'heightLabel'");
        // The height box is both stored in heightInput and wired to changeHeight, so the
        // description names both, and the same view object receives the watcher below.
        view = finder.findRequiredView(source, R.id.txtHeight, "field 'heightInput' and method 'changeHeight'");
        target.heightInput = finder.castView(view, R.id.txtHeight, "field 'heightInput'");
        ((TextView) view).addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int i, int i2, int i3) {

            }

            @Override
            public void onTextChanged(CharSequence s, int i, int i2, int i3) {
                target.changeHeight();
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });
        // Same pattern as height: the weight box feeds changeWeigh, and each of these handlers
        // ends in the same recompute on the activity.
        view = finder.findRequiredView(source, R.id.txtWeight, "field 'weightInput' and method 'changeWeigh'");
        target.weightInput = finder.castView(view, R.id.txtWeight, "field 'weightInput'");
        ((TextView) view).addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int i, int i2, int i3) {

            }

            @Override
            public void onTextChanged(CharSequence s, int i, int i2, int i3) {
                target.changeWeigh();
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });
        // From here on, only feet and inches get a watcher; the activity attaches its own listener
        // to typeGroup.
        view = finder.findRequiredView(source, R.id.txtBMIIndex, "field 'bmiIndexInput'");
        target.bmiIndexInput = finder.castView(view, R.id.txtBMIIndex, "field 'bmiIndexInput'");
        view = finder.findRequiredView(source, R.id.lblSummary, "field 'summaryLabel'");
        target.summaryLabel = finder.castView(view, R.id.lblSummary, "field 'summaryLabel'");
        view = finder.findRequiredView(source, R.id.radioGroupType, "field 'typeGroup'");
        target.typeGroup = finder.castView(view, R.id.radioGroupType, "field 'typeGroup'");
        view = finder.findRequiredView(source, R.id.llFeetInches, "field 'feetInchesLayout'");
        target.feetInchesLayout = finder.castView(view, R.id.llFeetInches, "field 'feetInchesLayout'");
        view = finder.findRequiredView(source, R.id.txtFeet, "field 'feetInput' and method 'changeFeet'");
        target.feetInput = finder.castView(view, R.id.txtFeet, "field 'feetInput'");
        ((TextView) view).addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int i, int i2, int i3) {

            }

            @Override
            public void onTextChanged(CharSequence s, int i, int i2, int i3) {
                target.changeFeet();
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });
        view = finder.findRequiredView(source, R.id.txtInches, "field 'inchesInput' and method 'changeInches'");
        target.inchesInput = finder.castView(view, R.id.txtInches, "field 'inchesInput'");
        ((TextView) view).addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int i, int i2, int i3) {

            }

            @Override
            public void onTextChanged(CharSequence s, int i, int i2, int i3) {
                target.changeInches();
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });
    }

    @Override
    public void unbind(T target) {
        target.titleLabel = null;
        target.bmiLayout = null;
        target.contentLayout = null;
        target.weightLabel = null;
        target.heightLabel = null;
        target.heightInput = null;
        target.weightInput = null;
        target.bmiIndexInput = null;
        target.summaryLabel = null;
        target.typeGroup = null;
        target.feetInchesLayout = null;
        target.feetInput = null;
        target.inchesInput = null;
    }
}
