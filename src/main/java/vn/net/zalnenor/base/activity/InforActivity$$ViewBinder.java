/*
 * Binds InforActivity's views for ButterKnife: bind looks up seven ids in source, casts each view
 * to its field's type and assigns it, and unbind sets the same seven fields back to null. The
 * activity's own code only reads these fields after ButterKnife.bind has run in onCreate.
 */
package vn.net.zalnenor.base.activity;

import butterknife.ButterKnife;

import vn.net.zalnenor.base.R;

public class InforActivity$$ViewBinder<T extends InforActivity> implements ButterKnife.ViewBinder<T> {
    @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        // findRequiredView and castView receive the quoted field name so that an error raised for
        // a missing id or a view of the wrong type says which field failed.
        target.btnChallenges = finder.castView(finder.findRequiredView(source, R.id.btnChallenges, "field 'btnChallenges'"), R.id.btnChallenges, "field 'btnChallenges'");
        target.btnExcercises = finder.castView(finder.findRequiredView(source, R.id.btnExcercises, "field 'btnExcercises'"), R.id.btnExcercises, "field 'btnExcercises'");
        target.btnAlarm = finder.castView(finder.findRequiredView(source, R.id.btnAlarm, "field 'btnAlarm'"), R.id.btnAlarm, "field 'btnAlarm'");
        target.btnInfor = finder.castView(finder.findRequiredView(source, R.id.btnInfor, "field 'btnInfor'"), R.id.btnInfor, "field 'btnInfor'");
        target.btnMore = finder.castView(finder.findRequiredView(source, R.id.btnMore, "field 'btnMore'"), R.id.btnMore, "field 'btnMore'");
        target.lblTitle = finder.castView(finder.findRequiredView(source, R.id.lblTitle, "field 'lblTitle'"), R.id.lblTitle, "field 'lblTitle'");
        target.webView = finder.castView(finder.findRequiredView(source, R.id.webView, "field 'webView'"), R.id.webView, "field 'webView'");
    }

    /**
     * Clears exactly the fields that bind set, so the finder's views are no longer referenced from
     * the target.
     */
    @Override public void unbind(T target) {
        target.btnChallenges = null;
        target.btnExcercises = null;
        target.btnAlarm = null;
        target.btnInfor = null;
        target.btnMore = null;
        target.lblTitle = null;
        target.webView = null;
    }
}
