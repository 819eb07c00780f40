/*
 * Connects FoodsActivity's view fields to the views in its layout and sends clicks on the four
 * meal buttons to the activity's click methods. bind looks up each view by id, requires it to
 * exist, casts it to the field's type and stores it in the activity. unbind clears the same seven
 * fields, so the activity no longer holds the views.
 */
package vn.net.zalnenor.base.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import vn.net.zalnenor.base.R;

public class FoodsActivity$$ViewBinder<T extends FoodsActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * findRequiredView fails when the id is not found in source, and castView fails when the view is
   * not of the field's type; the quoted text names the field in that error. The single local view
   * is reused for every lookup, so each listener has to be set before the next lookup overwrites
   * it.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.lblTitle, "field 'titleView'");
    target.titleView = finder.castView(view, R.id.lblTitle, "field 'titleView'");
    view = finder.findRequiredView(source, R.id.listView, "field 'listView'");
    target.listView = finder.castView(view, R.id.listView, "field 'listView'");
    view = finder.findRequiredView(source, R.id.foodControl, "field 'foodControlLayout'");
    target.foodControlLayout = finder.castView(view, R.id.foodControl, "field 'foodControlLayout'");
    view = finder.findRequiredView(source, R.id.btn1, "field 'breakfastButton' and method 'clickBreakfast'");
    target.breakfastButton = finder.castView(view, R.id.btn1, "field 'breakfastButton'");
    // The debouncing wrapper ignores further clicks until it re-enables itself, so a quick double
    // tap reaches clickBreakfast once instead of reloading the list twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.clickBreakfast();
      }
    });
    view = finder.findRequiredView(source, R.id.btn2, "field 'dinnerButton' and method 'clickDinner'");
    target.dinnerButton = finder.castView(view, R.id.btn2, "field 'dinnerButton'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.clickDinner();
      }
    });
    view = finder.findRequiredView(source, R.id.btn3, "field 'lunchButton' and method 'clickLunch'");
    target.lunchButton = finder.castView(view, R.id.btn3, "field 'lunchButton'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.clickLunch();
      }
    });
    view = finder.findRequiredView(source, R.id.btn4, "field 'dessertButton' and method 'clickDessert'");
    target.dessertButton = finder.castView(view, R.id.btn4, "field 'dessertButton'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.clickDessert();
      }
    });
  }

  /**
   * Clears exactly the fields that bind set, so bind and unbind have to change together.
   */
  @Override public void unbind(T target) {
    target.titleView = null;
    target.listView = null;
    target.foodControlLayout = null;
    target.breakfastButton = null;
    target.dinnerButton = null;
    target.lunchButton = null;
    target.dessertButton = null;
  }
}
