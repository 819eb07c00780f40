package vn.net.zalnenor.base.activity;

import android.view.View;

import butterknife.ButterKnife;

import vn.net.zalnenor.base.R;

public class MoreActivity$$ViewBinder<T extends MoreActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.lblTitle, "field 'lblTitle'");
        target.titleLabel = finder.castView(view, R.id.lblTitle, "field 'lblTitle'");
        view = finder.findRequiredView(source, R.id.listView, "field 'mListView'");
        target.listView = finder.castView(view, R.id.listView, "field 'mListView'");
        view = finder.findRequiredView(source, R.id.btnChallenges, "field 'btnChallenges'");
        target.challengesButton = finder.castView(view, R.id.btnChallenges, "field 'btnChallenges'");
        view = finder.findRequiredView(source, R.id.btnExcercises, "field 'btnExcercises'");
        target.exerciseButton = finder.castView(view, R.id.btnExcercises, "field 'btnExcercises'");
        view = finder.findRequiredView(source, R.id.btnAlarm, "field 'btnAlarm'");
        target.alarmButton = finder.castView(view, R.id.btnAlarm, "field 'btnAlarm'");
        view = finder.findRequiredView(source, R.id.btnInfor, "field 'btnInfor'");
        target.inforButton = finder.castView(view, R.id.btnInfor, "field 'btnInfor'");
        view = finder.findRequiredView(source, R.id.btnMore, "field 'btnMore'");
        target.moreButton = finder.castView(view, R.id.btnMore, "field 'btnMore'");
    }
    
    @Override
    public void unbind(T target) {
        target.titleLabel = null;
        target.listView = null;
        target.challengesButton = null;
        target.exerciseButton = null;
        target.alarmButton = null;
        target.inforButton = null;
        target.moreButton = null;
    }
}
