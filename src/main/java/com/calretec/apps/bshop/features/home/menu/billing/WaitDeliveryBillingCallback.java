/*
 * Handles the reply to one page request from WaitDeliveryBillingFragment by parsing the JSON body
 * and writing rows, page count and footer state straight into that fragment's fields and adapter.
 * The fragment creates a new instance for each request, carrying a refresh flag. The flag decides
 * whether rows replace or extend the adapter's data and whether a failure rolls back the
 * fragment's page number. Both the success and error paths finish by stopping the swipe-refresh
 * spinner. Unlike FinishBillingCallback, this callback hides no loading dialog.
 */
package com.calretec.apps.bshop.features.home.menu.billing;

import android.content.Intent;
import android.view.View;

import com.blankj.utilcode.util.ToastUtils;
import com.google.gson.Gson;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.orhanobut.logger.Logger;
import com.calretec.apps.bshop.common.Constant;
import com.calretec.apps.bshop.data.ErrorBean;
import com.calretec.apps.bshop.data.home.menu.billing.BillingBean;

import org.json.JSONObject;

class WaitDeliveryBillingCallback extends StringCallback {

    /**
     * Fragment whose counters, row list, adapter and views are read and changed here.
     */
    final WaitDeliveryBillingFragment owner;
    /**
     * False for a load-more request; only then does a failure undo the page step, and only then
     * are rows appended on a multi-page result.
     */
    final boolean isRefresh;

    WaitDeliveryBillingCallback(WaitDeliveryBillingFragment owner, boolean isRefresh) {
        this.owner = owner;
        this.isRefresh = isRefresh;
    }

    @Override
    public void onSuccess(Response<String> response) {
        Logger.d("group-response=" + response.body());
        try {
            JSONObject json = new JSONObject(response.body());
            // Status 200 fills the list and 201 is shown as a toast. Any value but 200 fails a
            // load-more; a parse error caught below only stops the spinner.
            switch (json.getInt("status")) {
                case Constant.HTTP_OK:
                    // The body is parsed again as a typed BillingBean, which the fragment keeps as
                    // its latest reply and whose rows and total drive this case.
                    owner.billingBean = new Gson().fromJson(response.body(), BillingBean.class);
                    // Rows are appended before the size check.
                    owner.beanList.addAll(owner.billingBean.getRows());
                    if (owner.billingBean.getRows().size() > 0) {
                        owner.recyclerView.setVisibility(View.VISIBLE);
                        owner.noRecords.setVisibility(View.GONE);
                        // ten rows per page
                        if (owner.billingBean.getTotal() % Constant.DEFAULT_PAGE_SIZE == 0) {
                            // An exact multiple gives whole pages: with a page size of 10, a total
                            // of 30 gives 3.
                            owner.totalPage = owner.billingBean.getTotal() / Constant.DEFAULT_PAGE_SIZE;
                        } else {
                            // Otherwise round up for the partial page: with a page size of 10, a
                            // total of 13 gives 1 plus 1, so 2.
                            owner.totalPage = owner.billingBean.getTotal() / Constant.DEFAULT_PAGE_SIZE + 1;
                        }
                        // A single page replaces the shown rows whatever the flag; with more
                        // pages, a refresh replaces them and a load-more adds to them.
                        if (owner.totalPage == 1) {
                            owner.billingAdapter.setNewData(owner.billingBean.getRows());
                        } else {
                            if (isRefresh) {
                                owner.billingAdapter.setNewData(owner.billingBean.getRows());
                            } else {
                                owner.billingAdapter.addData(owner.billingBean.getRows());
                            }
                        }
                        // The footer stays open only if the total is over one page, this reply was
                        // a full page, and it was not the last. With size 10 and total 13, page 1
                        // returns 10 rows and completes, and page 2 returns 3 rows and ends; with
                        // total 30, page 3 returns 10 rows and ends since page equals totalPage.
                        if (owner.billingBean.getTotal() > Constant.DEFAULT_PAGE_SIZE && owner.billingBean.getRows().size() >= Constant.DEFAULT_PAGE_SIZE) {
                            if (owner.billingBean.getRows().size() % Constant.DEFAULT_PAGE_SIZE == 0 && owner.page == owner.totalPage) {
                                owner.billingAdapter.loadMoreEnd();
                            } else {
                                owner.billingAdapter.loadMoreComplete();
                            }
                        } else {
                            owner.billingAdapter.loadMoreEnd();
                        }
                        // Set again on each non-empty response; position indexes the adapter's rows.
                        owner.billingAdapter.setOnItemClickListener((adapter, view, position) -> {
                            Intent intent = new Intent(owner.getActivity(), BillingDetailActivity.class);
                            // The row's id travels to the detail screen as a string extra named
                            // "id".
                            intent.putExtra("id", String.valueOf(owner.billingAdapter.getItem(position).getId()));
                            owner.startActivity(intent);
                        });
                    } else {
                        // No rows: the list is hidden and the no-records text takes its place.
                        owner.recyclerView.setVisibility(View.GONE);
                        owner.noRecords.setVisibility(View.VISIBLE);
                    }
                    break;
                case Constant.HTTP_INVALID:
                    // The body is read again as an ErrorBean so its message can be toasted.
                    ErrorBean errorBean = new Gson().fromJson(response.body(), ErrorBean.class);
                    ToastUtils.showShort(errorBean.getErrorMessage());
                    break;
                default:
                    break;
            }
            // Checked after the switch so 201 and unknown codes share it: a failed load-more takes
            // back the page increment from initData and marks the footer failed, letting the next
            // load-more retry that page.
            if (json.getInt("status") != Constant.HTTP_OK && !isRefresh) {
                owner.page--;
                owner.billingAdapter.loadMoreFail();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Outside the try, so even a body that fails to parse stops the spinner.
        owner.stopRefresh(owner.swipeRefresh);
    }

    /**
     * OkGo calls this in place of onSuccess on a failed request; the parent's handling runs first.
     */
    @Override
    public void onError(Response<String> response) {
        super.onError(response);
        // Network or HTTP failures also stop the spinner and leave the list as it was; a failed
        // load-more steps back a page and lets the footer ask for it again.
        if (!isRefresh) {
            owner.page--;
            owner.billingAdapter.loadMoreFail();
        }
        owner.stopRefresh(owner.swipeRefresh);
    }
}
