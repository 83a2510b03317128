/*
 * Binds each SchoolDetailBean row to the item_comment layout, where a nested RecyclerView is shown
 * or hidden by one flag shared by the whole adapter. The comment_back_number view is registered as
 * a child-click target, so taps on it reach the adapter's child-click listener rather than the
 * row's item click.
 */
package com.calretec.apps.bshop.features.school;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.calretec.apps.bshop.R;
import com.calretec.apps.bshop.data.school.SchoolDetailBean;

import top.txwgoogol.adapter.BaseQuickAdapter;
import top.txwgoogol.adapter.BaseViewHolder;

public class CommentAdapter extends BaseQuickAdapter<SchoolDetailBean, BaseViewHolder> {

    /**
     * Applies to every row at once, not per item. The default of false keeps all nested lists
     * hidden until a caller sets it and rebinds.
     */
    private  boolean showCommentBack=false;


    public boolean isShowCommentBack() {
        return showCommentBack;
    }

    public void setShowCommentBack(boolean showCommentBack) {
        this.showCommentBack = showCommentBack;
    }

    public CommentAdapter(){
        // Passes no initial data list, so rows appear only once data is set on the adapter.
        super(R.layout.item_comment,null);
    }

    @Override
    protected void convert(BaseViewHolder helper, SchoolDetailBean item) {
        TextView commentBack=helper.getView(R.id.comment_back_number);
        helper.addOnClickListener(R.id.comment_back_number);
        RecyclerView recyclerView=helper.getView(R.id.recycler_view);
        // Starts from GONE. Only when the flag is true are the label text changed and the nested
        // list made visible.
        int itemVisible = View.GONE;
        if (isShowCommentBack()){
            commentBack.setText("收起");
            itemVisible = View.VISIBLE;
        }
        recyclerView.setVisibility(itemVisible);

        // A new vertical, non-reversed layout manager is attached on every bind of the row.
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext,LinearLayoutManager.VERTICAL,false));
    }

}
