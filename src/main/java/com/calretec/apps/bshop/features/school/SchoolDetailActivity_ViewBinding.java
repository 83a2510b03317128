/*
 * Links SchoolDetailActivity's annotated view fields to views in a layout tree and later breaks
 * those links. The one-argument constructor searches the window's decor view. The two-argument
 * form looks up each id in the given source and casts the view to the field's declared type.
 * unbind nulls the same sixteen fields and can succeed only once per binding.
 */
package com.calretec.apps.bshop.features.school;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.calretec.apps.bshop.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class SchoolDetailActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; a null value marks the binding as already cleared.
   */
  private SchoolDetailActivity target;

  @UiThread
  public SchoolDetailActivity_ViewBinding(SchoolDetailActivity target) {
    // The decor view is the window's root, so it contains the layout installed by setContentView.
    // Binding before that call would not find the ids.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SchoolDetailActivity_ViewBinding(SchoolDetailActivity target, View source) {
    this.target = target;

    // Each lookup throws, with a message naming the field, when the id is absent from source or
    // the view has a different type. One missing view therefore aborts the whole binding.
    target.pubTitle = Utils.findRequiredViewAsType(source, R.id.pub_title, "field 'pubTitle'", TextView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.pubAvatar = Utils.findRequiredViewAsType(source, R.id.pub_avatar, "field 'pubAvatar'", CircleImageView.class);
    target.pubName = Utils.findRequiredViewAsType(source, R.id.pub_name, "field 'pubName'", TextView.class);
    target.issue = Utils.findRequiredViewAsType(source, R.id.issue, "field 'issue'", TextView.class);
    target.pubTime = Utils.findRequiredViewAsType(source, R.id.pub_time, "field 'pubTime'", TextView.class);
    target.pubPic = Utils.findRequiredViewAsType(source, R.id.pub_pic, "field 'pubPic'", ImageView.class);
    target.pubContent = Utils.findRequiredViewAsType(source, R.id.pub_content, "field 'pubContent'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    target.commentContent = Utils.findRequiredViewAsType(source, R.id.comment_content, "field 'commentContent'", EditText.class);
    target.llEmj = Utils.findRequiredViewAsType(source, R.id.ll_emj, "field 'llEmj'", LinearLayout.class);
    target.llComment = Utils.findRequiredViewAsType(source, R.id.ll_comment, "field 'llComment'", LinearLayout.class);
    target.llLike = Utils.findRequiredViewAsType(source, R.id.ll_like, "field 'llLike'", LinearLayout.class);
    target.llFollow = Utils.findRequiredViewAsType(source, R.id.ll_follow, "field 'llFollow'", LinearLayout.class);
    target.llBottom = Utils.findRequiredViewAsType(source, R.id.ll_bottom, "field 'llBottom'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // The target is copied to a local variable and the field is cleared first, so a second unbind
    // call sees null and throws instead of nulling fields again.
    SchoolDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Dropping these references lets the views be reclaimed while the activity object itself may
    // live on.
    target.pubTitle = null;
    target.toolbar = null;
    target.title = null;
    target.pubAvatar = null;
    target.pubName = null;
    target.issue = null;
    target.pubTime = null;
    target.pubPic = null;
    target.pubContent = null;
    target.recyclerView = null;
    target.commentContent = null;
    target.llEmj = null;
    target.llComment = null;
    target.llLike = null;
    target.llFollow = null;
    target.llBottom = null;
  }
}
