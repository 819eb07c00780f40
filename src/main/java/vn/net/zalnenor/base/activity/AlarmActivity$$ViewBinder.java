/*
 * Binds nine view fields of an AlarmActivity target to the views with matching ids in a source,
 * and clears them again. bind looks up each view with findRequiredView, then casts it to the
 * field's type with castView. The quoted field name is passed along as the description for error
 * messages. unbind sets the same nine fields back to null, so the target stops holding the views.
 */
package vn.net.zalnenor.base.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.ButterKnife;

import vn.net.zalnenor.base.R;

// Generated code from Butter Knife. Do not modify!
public class AlarmActivity$$ViewBinder<T extends AlarmActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * The steps run in pairs, one pair per field: a required lookup by id, then a cast. Each field
   * is assigned as soon as its own pair succeeds.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.btnChallenges, "field 'btnChallenges'");
    target.btnChallenges = finder.castView(view, R.id.btnChallenges, "field 'btnChallenges'");
    view = finder.findRequiredView(source, R.id.btnExcercises, "field 'btnExcercises'");
    target.btnExcercises = finder.castView(view, R.id.btnExcercises, "field 'btnExcercises'");
    view = finder.findRequiredView(source, R.id.btnAlarm, "field 'btnAlarm'");
    target.btnAlarm = finder.castView(view, R.id.btnAlarm, "field 'btnAlarm'");
    view = finder.findRequiredView(source, R.id.btnInfor, "field 'btnInfor'");
    target.btnInfor = finder.castView(view, R.id.btnInfor, "field 'btnInfor'");
    view = finder.findRequiredView(source, R.id.btnMore, "field 'btnMore'");
    target.btnMore = finder.castView(view, R.id.btnMore, "field 'btnMore'");
    view = finder.findRequiredView(source, R.id.lblTitle, "field 'lblTitle'");
    target.lblTitle = finder.castView(view, R.id.lblTitle, "field 'lblTitle'");
    view = finder.findRequiredView(source, R.id.txtNoAlarm, "field 'txtNoAlarm'");
    target.txtNoAlarm = finder.castView(view, R.id.txtNoAlarm, "field 'txtNoAlarm'");
    // The id and the field name differ here: the listViewAlarm id fills the field mListView, and
    // the description string names the field.
    view = finder.findRequiredView(source, R.id.listViewAlarm, "field 'mListView'");
    target.mListView = finder.castView(view, R.id.listViewAlarm, "field 'mListView'");
    view = finder.findRequiredView(source, R.id.imageLeft, "field 'imageLeft'");
    target.imageLeft = finder.castView(view, R.id.imageLeft, "field 'imageLeft'");
  }

  /**
   * Clears exactly the fields that bind set; it does not touch source or finder.
   */
  @Override public void unbind(T target) {
    target.btnChallenges = null;
    target.btnExcercises = null;
    target.btnAlarm = null;
    target.btnInfor = null;
    target.btnMore = null;
    target.lblTitle = null;
    target.txtNoAlarm = null;
    target.mListView = null;
    target.imageLeft = null;
  }
}
