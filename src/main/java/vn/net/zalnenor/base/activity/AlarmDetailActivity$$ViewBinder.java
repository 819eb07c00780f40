/*
 * Attaches AlarmDetailActivity's views and click handlers from a layout source. bind looks up each
 * view by resource id through the finder and casts it into the matching target field. For the
 * seven day checkboxes and the time and repeat rows, it also sets a DebouncingOnClickListener that
 * forwards the click to the activity's handler. bind must run before the activity touches any of
 * these fields. unbind nulls the fourteen view fields but leaves the click listeners set on the
 * views.
 */
package vn.net.zalnenor.base.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import vn.net.zalnenor.base.R;

/**
 * Typed on T so a subclass of AlarmDetailActivity can reuse the same wiring; every field it writes
 * must stay non-private in the activity.
 */
public class AlarmDetailActivity$$ViewBinder<T extends AlarmDetailActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Each lookup uses findRequiredView, so a layout lacking any listed id stops binding with an
   * error that quotes the description string. The field or method it names is the one being wired.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The quoted text is used only in error messages, so it must name the real field for failures
    // to point at the right member.
    view = finder.findRequiredView(source, R.id.lblTitle, "field 'titleText'");
    target.titleText = finder.castView(view, R.id.lblTitle, "field 'titleText'");
    view = finder.findRequiredView(source, R.id.textViewTime, "field 'timeText'");
    target.timeText = finder.castView(view, R.id.textViewTime, "field 'timeText'");
    view = finder.findRequiredView(source, R.id.linearLayoutMain, "field 'mainLayout'");
    target.mainLayout = finder.castView(view, R.id.linearLayoutMain, "field 'mainLayout'");
    view = finder.findRequiredView(source, R.id.checkboxEnable, "field 'enableCheckBox'");
    target.enableCheckBox = finder.castView(view, R.id.checkboxEnable, "field 'enableCheckBox'");
    view = finder.findRequiredView(source, R.id.llSelectDays, "field 'selectDaysLayout'");
    target.selectDaysLayout = finder.castView(view, R.id.llSelectDays, "field 'selectDaysLayout'");
    // A day checkbox serves as both field and click target, so the one found view is cast into
    // sunCheckBox and also gets the listener.
    view = finder.findRequiredView(source, R.id.checkboxSun, "field 'sunCheckBox' and method 'doSelect1'");
    target.sunCheckBox = finder.castView(view, R.id.checkboxSun, "field 'sunCheckBox'");
    // ButterKnife's DebouncingOnClickListener drops further clicks until the main thread has run
    // once more, which keeps a fast double tap from calling doSelect1 twice.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(View p0) {
          target.doSelect1();
        }
      });
    view = finder.findRequiredView(source, R.id.checkboxMon, "field 'monCheckBox' and method 'doSelect2'");
    target.monCheckBox = finder.castView(view, R.id.checkboxMon, "field 'monCheckBox'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(View p0) {
          target.doSelect2();
        }
      });
    view = finder.findRequiredView(source, R.id.checkboxTue, "field 'tueCheckBox' and method 'doSelect3'");
    target.tueCheckBox = finder.castView(view, R.id.checkboxTue, "field 'tueCheckBox'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(View p0) {
          target.doSelect3();
        }
      });
    view = finder.findRequiredView(source, R.id.checkboxWed, "field 'wedCheckBox' and method 'doSelect4'");
    target.wedCheckBox = finder.castView(view, R.id.checkboxWed, "field 'wedCheckBox'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(View p0) {
          target.doSelect4();
        }
      });
    view = finder.findRequiredView(source, R.id.checkboxThu, "field 'thuCheckBox' and method 'doSelect5'");
    target.thuCheckBox = finder.castView(view, R.id.checkboxThu, "field 'thuCheckBox'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(View p0) {
          target.doSelect5();
        }
      });
    view = finder.findRequiredView(source, R.id.checkboxFri, "field 'friCheckBox' and method 'doSelect6'");
    target.friCheckBox = finder.castView(view, R.id.checkboxFri, "field 'friCheckBox'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(View p0) {
          target.doSelect6();
        }
      });
    view = finder.findRequiredView(source, R.id.checkboxSat, "field 'satCheckBox' and method 'doSelect7'");
    target.satCheckBox = finder.castView(view, R.id.checkboxSat, "field 'satCheckBox'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(View p0) {
          target.doSelect7();
        }
      });
    view = finder.findRequiredView(source, R.id.txtRepeatDays, "field 'repeatDaysText'");
    target.repeatDaysText = finder.castView(view, R.id.txtRepeatDays, "field 'repeatDaysText'");
    view = finder.findRequiredView(source, R.id.imageRight, "field 'rightImage'");
    target.rightImage = finder.castView(view, R.id.imageRight, "field 'rightImage'");
    // rlTime has no field in the activity, only a click method, so the view is found but never
    // cast or stored.
    view = finder.findRequiredView(source, R.id.rlTime, "method 'doSelectTime'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(View p0) {
          target.doSelectTime();
        }
      });
    // rlRepeat is handled the same way: there is no field, and a click goes to doSelectRepeatDays.
    view = finder.findRequiredView(source, R.id.rlRepeat, "method 'doSelectRepeatDays'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(View p0) {
          target.doSelectRepeatDays();
        }
      });
  }

  /**
   * Nulls only the fourteen fields set in bind. The lambdas still hold target through the views'
   * listeners until those views are gone.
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
