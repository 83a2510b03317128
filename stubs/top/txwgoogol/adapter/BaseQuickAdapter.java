// Stand-in for the BRVAH fork's BaseQuickAdapter: one item layout, a header, a load-more footer and click listeners, on RecyclerView.Adapter.
package top.txwgoogol.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

/**
 * Lacks the empty view, footer views and load animations that BRVAH's adapter offers.
 */
public abstract class BaseQuickAdapter<T, K extends BaseViewHolder> extends RecyclerView.Adapter<K> {
    // Internal view types, far from the 0 and 1 a subclass may return.
    private static final int HEADER_VIEW = 0x111;
    private static final int LOADING_VIEW = 0x222;
    private static final int LOAD_IDLE = 0, LOAD_RUNNING = 1, LOAD_END = 2, LOAD_FAIL = 3;

    public interface RequestLoadMoreListener {
        void onLoadMoreRequested();
    }

    public interface OnItemClickListener {
        void onItemClick(BaseQuickAdapter adapter, View view, int position);
    }

    public interface OnItemChildClickListener {
        void onItemChildClick(BaseQuickAdapter adapter, View view, int position);
    }

    protected Context mContext;
    private final int layoutResId;
    private List<T> mData;
    private LinearLayout headerLayout;
    private RequestLoadMoreListener loadMoreListener;
    private RecyclerView recyclerView;
    private boolean loadMoreEnabled;
    private int loadState = LOAD_IDLE;
    private OnItemClickListener itemClickListener;
    private OnItemChildClickListener itemChildClickListener;

    /** Keeps the given list itself (not a copy); null becomes an empty list. */
    public BaseQuickAdapter(@LayoutRes int layoutResId, @Nullable List<T> data) {
        this.layoutResId = layoutResId;
        this.mData = data == null ? new ArrayList<>() : data;
    }

    protected abstract void convert(K helper, T item);

    /** Keeps the caller's list object; re-arms load-more if a listener is set. */
    public void setNewData(@Nullable List<T> data) {
        mData = data == null ? new ArrayList<>() : data;
        if (loadMoreListener != null) {
            loadMoreEnabled = true;
            loadState = LOAD_IDLE;
        }
        notifyDataSetChanged();
    }

    public void addData(@NonNull Collection<? extends T> newData) {
        int oldSize = mData.size(), before = getItemCount();
        mData.addAll(newData);
        // The range also covers the footer when it appears because the list stops being empty.
        notifyItemRangeInserted(headerCount() + oldSize, getItemCount() - before);
    }

    /** The adapter's own list (the one last given to setNewData). */
    public List<T> getData() {
        return mData;
    }

    /** The row at a data position, or null outside the data. */
    @Nullable
    public T getItem(int position) {
        return position >= 0 && position < mData.size() ? mData.get(position) : null;
    }

    public void remove(int position) {
        int before = getItemCount();
        mData.remove(position);
        // The range also covers the footer when it goes because the list became empty.
        notifyItemRangeRemoved(headerCount() + position, before - getItemCount());
    }

    public void addHeaderView(View header) {
        if (headerLayout == null) {
            headerLayout = new LinearLayout(header.getContext());
            headerLayout.setOrientation(LinearLayout.VERTICAL);
            headerLayout.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        }
        headerLayout.addView(header);
        if (headerLayout.getChildCount() == 1) notifyItemInserted(0);
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        itemClickListener = listener;
    }

    public void setOnItemChildClickListener(OnItemChildClickListener listener) {
        itemChildClickListener = listener;
    }

    /** Turns load-more on; the listener is called (posted to recyclerView) when the footer is bound. */
    public void setOnLoadMoreListener(RequestLoadMoreListener listener, RecyclerView recyclerView) {
        this.loadMoreListener = listener;
        this.recyclerView = recyclerView;
        loadState = LOAD_IDLE;
        setEnableLoadMore(true);
    }

    public void setEnableLoadMore(boolean enable) {
        int before = footerCount();
        loadMoreEnabled = enable;
        int after = footerCount();
        if (before == after) return;
        if (after == 1) {
            loadState = LOAD_IDLE;
            notifyItemInserted(footerPosition());
        } else {
            notifyItemRemoved(footerPosition());
        }
    }

    /** The page arrived and more may follow: the footer may ask again. */
    public void loadMoreComplete() {
        loadState = LOAD_IDLE;
        if (footerCount() == 1) notifyItemChanged(footerPosition());
    }

    /** The page failed: the footer shows "加载失败，点击重试" and asks again when tapped. */
    public void loadMoreFail() {
        loadState = LOAD_FAIL;
        if (footerCount() == 1) notifyItemChanged(footerPosition());
    }

    /** No more pages: the footer shows "没有更多数据" and stops asking. */
    public void loadMoreEnd() {
        loadState = LOAD_END;
        if (footerCount() == 1) notifyItemChanged(footerPosition());
    }

    @Override
    public int getItemCount() {
        return headerCount() + mData.size() + footerCount();
    }

    @Override
    public int getItemViewType(int position) {
        int h = headerCount();
        if (position < h) return HEADER_VIEW;
        return position - h < mData.size() ? 0 : LOADING_VIEW;
    }

    @NonNull
    @Override
    @SuppressWarnings("unchecked")
    public K onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        mContext = parent.getContext();
        View view;
        if (viewType == HEADER_VIEW) {
            if (headerLayout.getParent() != null) ((ViewGroup) headerLayout.getParent()).removeView(headerLayout);
            view = headerLayout;
        } else if (viewType == LOADING_VIEW) {
            // A plain grey TextView takes the place of BRVAH's load-more view, which
            // setLoadMoreView can swap; none of that is here.
            TextView footer = new TextView(mContext);
            int pad = Math.round(12 * mContext.getResources().getDisplayMetrics().density);
            footer.setPadding(pad, pad, pad, pad);
            footer.setGravity(Gravity.CENTER);
            footer.setTextSize(14);
            footer.setTextColor(Color.GRAY);
            footer.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            view = footer;
        } else {
            view = LayoutInflater.from(mContext).inflate(layoutResId, parent, false);
        }
        // Always a plain BaseViewHolder cast to K; BRVAH builds the adapter's own K subclass by
        // reflection, so a custom holder type breaks here.
        BaseViewHolder holder = new BaseViewHolder(view);
        holder.adapter = this;
        return (K) holder;
    }

    @Override
    public void onBindViewHolder(@NonNull K holder, int position) {
        switch (holder.getItemViewType()) {
            case HEADER_VIEW:
                break;
            case LOADING_VIEW:
                bindFooter((TextView) holder.itemView);
                holder.itemView.setOnClickListener(v -> {
                    if (loadState == LOAD_FAIL) loadMoreComplete();
                });
                break;
            default:
                if (itemClickListener != null) holder.itemView.setOnClickListener(v -> {
                    int pos = holder.getBindingAdapterPosition();
                    if (pos != RecyclerView.NO_POSITION && itemClickListener != null)
                        itemClickListener.onItemClick(this, v, pos - headerCount());
                });
                convert(holder, mData.get(position - headerCount()));
        }
    }

    void onChildClick(BaseViewHolder holder, View view) {
        int pos = holder.getBindingAdapterPosition();
        if (pos != RecyclerView.NO_POSITION && itemChildClickListener != null)
            itemChildClickListener.onItemChildClick(this, view, pos - headerCount());
    }

    private void bindFooter(TextView footer) {
        if (loadState == LOAD_IDLE) {
            loadState = LOAD_RUNNING;
            recyclerView.post(loadMoreListener::onLoadMoreRequested);
        }
        footer.setText(loadState == LOAD_END ? "没有更多数据" : loadState == LOAD_FAIL ? "加载失败，点击重试" : "加载中...");
    }

    private int headerCount() {
        return headerLayout != null && headerLayout.getChildCount() > 0 ? 1 : 0;
    }

    private int footerCount() {
        return loadMoreListener != null && loadMoreEnabled && !mData.isEmpty() ? 1 : 0;
    }

    private int footerPosition() {
        return headerCount() + mData.size();
    }
}
