/*
 * Handles the answer to the top-article request from HomeFragment and writes straight into that
 * fragment's package-visible fields. On a status of Constant.HTTP_OK it parses the body into a
 * HomeBean, stores it on the fragment, and either fills the list and links item clicks to
 * SchoolDetailActivity or shows the empty-list text. Success and error both end by stopping the
 * swipe-refresh spinner.
 */
package com.calretec.apps.bshop.features.home;

import android.content.Intent;
import android.view.View;

import com.google.gson.Gson;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.orhanobut.logger.Logger;
import com.calretec.apps.bshop.common.Constant;
import com.calretec.apps.bshop.data.home.HomeBean;
import com.calretec.apps.bshop.features.school.SchoolDetailActivity;

class ArticleCallback extends StringCallback {
    final HomeFragment homeFragment;

    ArticleCallback(HomeFragment homeFragment) {
        this.homeFragment = homeFragment;
    }

    @Override
    public void onSuccess(Response<String> response) {
        // The content area is shown before parsing, so it appears even when the body is unreadable
        // or the status is not OK.
        homeFragment.nestedContent.setVisibility(View.VISIBLE);
        Logger.d("=article=" + response.body());
        try {
            org.json.JSONObject jsonObject = new org.json.JSONObject(response.body());
            int status = jsonObject.getInt("status");
            switch (status) {
                case Constant.HTTP_OK:
                    homeFragment.homeBean = new Gson().fromJson(response.body(), HomeBean.class);
                    if (homeFragment.homeBean.getRows().size() > 0) {
                        homeFragment.recyclerView.setVisibility(View.VISIBLE);
                        homeFragment.noRecords.setVisibility(View.GONE);
                        homeFragment.homeAdapter.setNewData(homeFragment.homeBean.getRows());
                        // The listener reads homeBean when a row is clicked, not when it is set,
                        // so the "id" extra comes from whatever rows the fragment holds at that
                        // moment.
                        homeFragment.homeAdapter.setOnItemClickListener((adapter, view, position) -> {
                            Intent intent = new Intent(homeFragment.getActivity(), SchoolDetailActivity.class);
                            intent.putExtra("id", homeFragment.homeBean.getRows().get(position).getId());
                            homeFragment.startActivity(intent);
                        });
                    } else {
                        homeFragment.recyclerView.setVisibility(View.GONE);
                        homeFragment.noRecords.setVisibility(View.VISIBLE);
                    }
                    break;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        // This sits after the try block, so the spinner stops even when parsing throws.
        homeFragment.stopRefresh(homeFragment.swipeRefresh);
    }

    @Override
    public void onError(Response<String> response) {
        super.onError(response);
        homeFragment.stopRefresh(homeFragment.swipeRefresh);
    }
}
