/*
 * Binds the seven view fields of the exercise list screen to the views with matching ids, and
 * clears them again on unbind. bind first looks up each required view in the given source, then
 * casts it to the field's declared type. unbind sets every field back to null so the activity
 * keeps no references to its views.
 */
package vn.net.zalnenor.base.activity;

import android.view.View;

import butterknife.ButterKnife;

import vn.net.zalnenor.base.R;

public class ExcercisesActivity$$ViewBinder<T extends vn.net.zalnenor.base.activity.ExcercisesActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // A required lookup fails instead of yielding null when the id is absent, and the quoted field
    // name identifies the culprit in the failure message.
    view = finder.findRequiredView(source, R.id.btnChallenges, "field 'challengesButton'");
    // castView converts the found View to the field's declared type, here ImageView.
    target.challengesButton = finder.castView(view, R.id.btnChallenges, "field 'challengesButton'");
    view = finder.findRequiredView(source, R.id.btnExcercises, "field 'exercisesButton'");
    target.exercisesButton = finder.castView(view, R.id.btnExcercises, "field 'exercisesButton'");
    view = finder.findRequiredView(source, R.id.btnAlarm, "field 'alarmButton'");
    target.alarmButton = finder.castView(view, R.id.btnAlarm, "field 'alarmButton'");
    view = finder.findRequiredView(source, R.id.btnInfor, "field 'inforButton'");
    target.inforButton = finder.castView(view, R.id.btnInfor, "field 'inforButton'");
    view = finder.findRequiredView(source, R.id.btnMore, "field 'moreButton'");
    target.moreButton = finder.castView(view, R.id.btnMore, "field 'moreButton'");
    view = finder.findRequiredView(source, R.id.lblTitle, "field 'titleLabel'");
    target.titleLabel = finder.castView(view, R.id.lblTitle, "field 'titleLabel'");
    view = finder.findRequiredView(source, R.id.listView, "field 'exercisesListView'");
    // The list view is bound last; the order has no effect because each lookup is independent.
    target.exercisesListView = finder.castView(view, R.id.listView, "field 'exercisesListView'");
  }

  /**
   * Clears exactly the seven fields that bind assigned.
   */
  @Override public void unbind(T target) {
    target.challengesButton = null;
    target.exercisesButton = null;
    target.alarmButton = null;
    target.inforButton = null;
    target.moreButton = null;
    target.titleLabel = null;
    target.exercisesListView = null;
  }
}
