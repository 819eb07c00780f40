/*
 * Connects MoreActivity's annotated view fields to the views of its inflated layout and later
 * clears them. bind looks up each view by resource id in source, casts it to the field's declared
 * type and assigns it on target. unbind nulls the same seven fields, so the activity stops holding
 * references to those views.
 */
package vn.net.zalnenor.base.activity;

import android.view.View;

import butterknife.ButterKnife;

import vn.net.zalnenor.base.R;

public class MoreActivity$$ViewBinder<T extends MoreActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // Each lookup is required, so a layout lacking one of these ids makes binding fail instead
        // of leaving a null field. The quoted field name only labels that failure.
        view = finder.findRequiredView(source, R.id.lblTitle, "field 'titleLabel'");
        target.titleLabel = finder.castView(view, R.id.lblTitle, "field 'titleLabel'");
        view = finder.findRequiredView(source, R.id.listView, "field 'listView'");
        target.listView = finder.castView(view, R.id.listView, "field 'listView'");
        view = finder.findRequiredView(source, R.id.btnChallenges, "field 'challengesButton'");
        target.challengesButton = finder.castView(view, R.id.btnChallenges, "field 'challengesButton'");
        view = finder.findRequiredView(source, R.id.btnExcercises, "field 'exerciseButton'");
        target.exerciseButton = finder.castView(view, R.id.btnExcercises, "field 'exerciseButton'");
        view = finder.findRequiredView(source, R.id.btnAlarm, "field 'alarmButton'");
        target.alarmButton = finder.castView(view, R.id.btnAlarm, "field 'alarmButton'");
        view = finder.findRequiredView(source, R.id.btnInfor, "field 'inforButton'");
        target.inforButton = finder.castView(view, R.id.btnInfor, "field 'inforButton'");
        view = finder.findRequiredView(source, R.id.btnMore, "field 'moreButton'");
        target.moreButton = finder.castView(view, R.id.btnMore, "field 'moreButton'");
    }
    
    @Override
    public void unbind(T target) {
        // Mirrors bind field for field, so a field added to one method needs adding to the other.
        target.titleLabel = null;
        target.listView = null;
        target.challengesButton = null;
        target.exerciseButton = null;
        target.alarmButton = null;
        target.inforButton = null;
        target.moreButton = null;
    }
}
