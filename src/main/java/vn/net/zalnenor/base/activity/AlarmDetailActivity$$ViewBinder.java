package vn.net.zalnenor.base.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import vn.net.zalnenor.base.R;

/**
 * Binds the activity's annotated fields to views and connects click listeners. Each required view
 * must exist in the inflated layout or findRequiredView fails.
 */
public class AlarmDetailActivity$$ViewBinder<T extends AlarmDetailActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * The description strings only appear in the error message when a view is missing or has the
   * wrong type.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.lblTitle, "field 'lblTitle'");
    target.titleText = finder.castView(view, R.id.lblTitle, "field 'lblTitle'");
    view = finder.findRequiredView(source, R.id.textViewTime, "field 'textViewTime'");
    target.timeText = finder.castView(view, R.id.textViewTime, "field 'textViewTime'");
    view = finder.findRequiredView(source, R.id.linearLayoutMain, "field 'linearLayoutMain'");
    target.mainLayout = finder.castView(view, R.id.linearLayoutMain, "field 'linearLayoutMain'");
    view = finder.findRequiredView(source, R.id.checkboxEnable, "field 'checkboxEnable'");
    target.enableCheckBox = finder.castView(view, R.id.checkboxEnable, "field 'checkboxEnable'");
    view = finder.findRequiredView(source, R.id.llSelectDays, "field 'llSelectDays'");
    target.selectDaysLayout = finder.castView(view, R.id.llSelectDays, "field 'llSelectDays'");
    // The Sunday box is both a field and a click target, so one lookup serves both the assignment
    // and the listener.
    view = finder.findRequiredView(source, R.id.checkboxSun, "field 'checkboxSun' and method 'doSelect1'");
    target.sunCheckBox = finder.castView(view, R.id.checkboxSun, "field 'checkboxSun'");
    // DebouncingOnClickListener drops rapid repeat clicks across views before the activity's own
    // one-second check is reached.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(View p0) {
          target.doSelect1();
        }
      });
    view = finder.findRequiredView(source, R.id.checkboxMon, "field 'checkboxMon' and method 'doSelect2'");
    target.monCheckBox = finder.castView(view, R.id.checkboxMon, "field 'checkboxMon'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(View p0) {
          target.doSelect2();
        }
      });
    view = finder.findRequiredView(source, R.id.checkboxTue, "field 'checkboxTue' and method 'doSelect3'");
    target.tueCheckBox = finder.castView(view, R.id.checkboxTue, "field 'checkboxTue'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(View p0) {
          target.doSelect3();
        }
      });
    view = finder.findRequiredView(source, R.id.checkboxWed, "field 'checkboxWed' and method 'doSelect4'");
    target.wedCheckBox = finder.castView(view, R.id.checkboxWed, "field 'checkboxWed'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(View p0) {
          target.doSelect4();
        }
      });
    view = finder.findRequiredView(source, R.id.checkboxThu, "field 'checkboxThu' and method 'doSelect5'");
    target.thuCheckBox = finder.castView(view, R.id.checkboxThu, "field 'checkboxThu'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(View p0) {
          target.doSelect5();
        }
      });
    view = finder.findRequiredView(source, R.id.checkboxFri, "field 'checkboxFri' and method 'doSelect6'");
    target.friCheckBox = finder.castView(view, R.id.checkboxFri, "field 'checkboxFri'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(View p0) {
          target.doSelect6();
        }
      });
    view = finder.findRequiredView(source, R.id.checkboxSat, "field 'checkboxSat' and method 'doSelect7'");
    target.satCheckBox = finder.castView(view, R.id.checkboxSat, "field 'checkboxSat'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(View p0) {
          target.doSelect7();
        }
      });
    view = finder.findRequiredView(source, R.id.txtRepeatDays, "field 'txtRepeatDays'");
    target.repeatDaysText = finder.castView(view, R.id.txtRepeatDays, "field 'txtRepeatDays'");
    view = finder.findRequiredView(source, R.id.imageRight, "field 'imageRight'");
    target.rightImage = finder.castView(view, R.id.imageRight, "field 'imageRight'");
    // rlTime and rlRepeat are bound only for clicks and have no field to assign.
    view = finder.findRequiredView(source, R.id.rlTime, "method 'doSelectTime'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(View p0) {
          target.doSelectTime();
        }
      });
    view = finder.findRequiredView(source, R.id.rlRepeat, "method 'doSelectRepeatDays'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(View p0) {
          target.doSelectRepeatDays();
        }
      });
  }

  /**
   * Clears only the view fields. The listeners stay attached to the views, which are released
   * together with the layout.
   */
  @Override public void unbind(T target) {
    target.titleText = null;
    target.timeText = null;
    target.mainLayout = null;
    target.enableCheckBox = null;
    target.selectDaysLayout = null;
    target.sunCheckBox = null;
    target.monCheckBox = null;
    target.tueCheckBox = null;
    target.wedCheckBox = null;
    target.thuCheckBox = null;
    target.friCheckBox = null;
    target.satCheckBox = null;
    target.repeatDaysText = null;
    target.rightImage = null;
  }
}
