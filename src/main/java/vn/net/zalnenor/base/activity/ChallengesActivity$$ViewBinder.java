/*
 * Connects a ChallengesActivity's seven view fields to the views with matching ids in its layout,
 * and releases them again. bind looks up each id and casts the view to the field's type; unbind
 * sets every field back to null so the activity no longer holds the views.
 */
package vn.net.zalnenor.base.activity;

import butterknife.ButterKnife;

import vn.net.zalnenor.base.R;

public class ChallengesActivity$$ViewBinder<T extends ChallengesActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * findRequiredView throws when an id is absent from source, and the quoted field name goes into
   * its message, so a layout missing any of these ids stops binding.
   */
  @Override public void bind(ButterKnife.Finder finder, T target, Object source) {
    target.btnChallenges = finder.castView(finder.findRequiredView(source, R.id.btnChallenges, "field 'btnChallenges'"), R.id.btnChallenges, "field 'btnChallenges'");
    target.btnExcercises = finder.castView(finder.findRequiredView(source, R.id.btnExcercises, "field 'btnExcercises'"), R.id.btnExcercises, "field 'btnExcercises'");
    target.btnAlarm = finder.castView(finder.findRequiredView(source, R.id.btnAlarm, "field 'btnAlarm'"), R.id.btnAlarm, "field 'btnAlarm'");
    target.btnInfor = finder.castView(finder.findRequiredView(source, R.id.btnInfor, "field 'btnInfor'"), R.id.btnInfor, "field 'btnInfor'");
    target.btnMore = finder.castView(finder.findRequiredView(source, R.id.btnMore, "field 'btnMore'"), R.id.btnMore, "field 'btnMore'");
    target.lblTitle = finder.castView(finder.findRequiredView(source, R.id.lblTitle, "field 'lblTitle'"), R.id.lblTitle, "field 'lblTitle'");
    target.listView = finder.castView(finder.findRequiredView(source, R.id.listView, "field 'listView'"), R.id.listView, "field 'listView'");
  }

  @Override public void unbind(T target) {
    target.btnChallenges = null;
    target.btnExcercises = null;
    target.btnAlarm = null;
    target.btnInfor = null;
    target.btnMore = null;
    target.lblTitle = null;
    target.listView = null;
  }
}
