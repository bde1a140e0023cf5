/*
 * Attaches the comment list view of a CommentMeActivity by its layout id and detaches it again.
 * The one-argument constructor searches the activity's window, and unbind clears both the field
 * and the stored activity.
 */
package com.eltalin.postman.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.eltalin.wuxiaoerps.R;

public class CommentMeActivity_ViewBinding implements Unbinder {
    private CommentMeActivity target;

    @UiThread
    public CommentMeActivity_ViewBinding(CommentMeActivity target) {
        // Uses the window's decor view as the root, so the layout must already be set when binding
        // runs.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public CommentMeActivity_ViewBinding(CommentMeActivity target, View source) {
        this.target = target;

        // ButterKnife throws here if R.id.lv_comment_me is missing or is not a
        // PullToRefreshListView, naming the field in the message.
        target.lvCommentMe = Utils.findRequiredViewAsType(source, R.id.lv_comment_me, "field 'lvCommentMe'", PullToRefreshListView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        CommentMeActivity target = this.target;
        // A second unbind fails because target was set to null by the first.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.lvCommentMe = null;
    }
}
