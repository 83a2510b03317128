/*
 * Collects the header of a new stock count and submits it. Checker and store come back from two
 * picker screens through onActivityResult, the two dates from a date dialog, and the type from a
 * two-item list. Each value is kept only as the text of its view, which addCheck reads once
 * finish_check passes its checks. Two toggle buttons switch a pager between a goods-list fragment
 * and an exception fragment, restyling themselves as a pair. continue_check asks for the camera
 * permission before it opens the counting screen.
 */
package com.calretec.apps.bshop.features.home.menu.goods.check;

import android.Manifest;
import android.app.DatePickerDialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.TimeUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.google.gson.Gson;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.orhanobut.logger.Logger;
import com.calretec.apps.bshop.R;
import com.calretec.apps.bshop.base.BasePagerAdapter;
import com.calretec.apps.bshop.common.ApiStores;
import com.calretec.apps.bshop.common.Constant;
import com.calretec.apps.bshop.data.ErrorBean;
import com.calretec.apps.bshop.widget.BShopDialog;
import com.calretec.apps.bshop.widget.BShopViewPager;
import com.tbruyelle.rxpermissions2.RxPermissions;

import org.json.JSONObject;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * New stock count: checker, times, store and type, the counted goods and the exceptions on two
 * tabs. finish_check saves the count and opens the finish screen with its id and receipt number.
 */
public class CheckAddActivity extends AppCompatActivity {

    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.create_name)
    TextView createName;
    @BindView(R.id.rl_create_name)
    RelativeLayout rlCreateName;
    @BindView(R.id.create_time)
    TextView createTime;
    @BindView(R.id.rl_create_time)
    RelativeLayout rlCreateTime;
    @BindView(R.id.end_time)
    TextView endTime;
    @BindView(R.id.rl_end_time)
    RelativeLayout rlEndTime;
    @BindView(R.id.check_shop)
    TextView checkShop;
    @BindView(R.id.rl_check_shop)
    RelativeLayout rlCheckShop;
    @BindView(R.id.check_type)
    TextView checkType;
    @BindView(R.id.rl_check_type)
    RelativeLayout rlCheckType;
    @BindView(R.id.check_list)
    TextView checkList;
    @BindView(R.id.exception_list)
    TextView exceptionList;
    @BindView(R.id.view_pager)
    BShopViewPager viewPager;
    @BindView(R.id.continue_check)
    TextView continueCheck;
    @BindView(R.id.finish_check)
    TextView finishCheck;

    /**
     * Index 0 is the type shown by default. The chosen entry's text is what gets sent as typeDesc.
     */
    private static final String[] TYPES = {"全盘", "抽盘"};
    /**
     * The same pattern writes the date text and parses it back, so the milliseconds sent match the
     * day the view shows.
     */
    private static final String PATTERN = "yyyy-MM-dd";

    /**
     * Order matters here, because the pager's page indexes and the setCurrentItem values in the
     * tab handlers refer to positions in this list.
     */
    private List<Fragment> fragments = new ArrayList<>();
    /**
     * Created in onCreate, before any tap can request a permission.
     */
    private RxPermissions rxPermissions;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_check_add);
        ButterKnife.bind(this);
        setSupportActionBar(toolbar);
        getSupportActionBar().setTitle("");
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        toolbar.setNavigationIcon(getResources().getDrawable(R.mipmap.ic_arrow_left));
        title.setText("新增盘点");
        rxPermissions = new RxPermissions(this);

        // Both dates start as today; they are sent as epoch milliseconds.
        createTime.setText(TimeUtils.millis2String(System.currentTimeMillis(), PATTERN));
        endTime.setText(TimeUtils.millis2String(System.currentTimeMillis(), PATTERN));
        checkType.setText(TYPES[0]);

        // Page 0 is the counted goods, page 1 the exceptions, in the order of the two tabs.
        fragments.add(new GoodsFragment());
        fragments.add(CheckExcFragment.instance(""));
        viewPager.setAdapter(new BasePagerAdapter(getSupportFragmentManager(), fragments));
        // An offscreen limit equal to the page count keeps both fragments alive while switching
        // tabs.
        viewPager.setOffscreenPageLimit(fragments.size());
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            finish();
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * A single handler serves all nine tappable views and dispatches on the view id.
     */
    @OnClick({R.id.create_name, R.id.create_time, R.id.end_time, R.id.check_shop, R.id.check_type, R.id.check_list, R.id.exception_list, R.id.continue_check, R.id.finish_check})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.create_name:
                // Request codes 0 and 1 are set here, but onActivityResult tells the pickers apart
                // by resultCode, not by these codes.
                startActivityForResult(new Intent(this, CheckPersonActivity.class), 0);
                break;
            case R.id.check_shop:
                startActivityForResult(new Intent(this, CheckShopActivity.class), 1);
                break;
            case R.id.create_time:
                // The dialog opens on the date currently shown, and the pick is written back into
                // the same view, which is the only place the date is kept.
                pickDate(createTime);
                break;
            case R.id.end_time:
                pickDate(endTime);
                break;
            case R.id.check_type:
                // Picking an item writes TYPES[which] into the view; dismissing the list keeps the
                // previous type.
                new AlertDialog.Builder(this)
                        .setItems(TYPES, (dialog, which) -> checkType.setText(TYPES[which]))
                        .show();
                break;
            case R.id.check_list:
                // The two tab buttons are restyled as a pair: the chosen one gets a solid
                // background and white text, and the other an outline and primary-colour text.
                checkList.setBackgroundDrawable(getResources().getDrawable(R.drawable.btn_solid_left));
                checkList.setTextColor(getResources().getColor(R.color.colorWhite));
                exceptionList.setBackgroundDrawable(getResources().getDrawable(R.drawable.btn_stroke_right));
                exceptionList.setTextColor(getResources().getColor(R.color.colorPrimary));
                viewPager.setCurrentItem(0);
                break;
            case R.id.exception_list:
                checkList.setBackgroundDrawable(getResources().getDrawable(R.drawable.btn_stroke_left));
                checkList.setTextColor(getResources().getColor(R.color.colorPrimary));
                exceptionList.setBackgroundDrawable(getResources().getDrawable(R.drawable.btn_solid_right));
                exceptionList.setTextColor(getResources().getColor(R.color.colorWhite));
                viewPager.setCurrentItem(1);
                break;
            case R.id.continue_check:
                // The counting screen opens only if the camera permission is granted; a refusal
                // does nothing visible.
                rxPermissions.request(Manifest.permission.CAMERA).subscribe(granted -> {
                    if (granted) {
                        ActivityUtils.startActivity(CheckStartActivity.class);
                    }
                });
                break;
            case R.id.finish_check:
                // Checker and store are required; nothing is sent without them.
                if (StringUtils.isSpace(createName.getText().toString())) {
                    ToastUtils.showShort("请选择盘点人");
                } else if (StringUtils.isSpace(checkShop.getText().toString())) {
                    ToastUtils.showShort("请选择盘点门店");
                } else {
                    // Only the checker and the store are checked, because the dates and the type
                    // are filled in onCreate.
                    addCheck();
                }
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The pickers answer with code 0 (checker) and 1 (store), both under "result". A back
        // press also gives code 0, but without data, so data is checked first.
        if (data != null && resultCode == 0) {
            createName.setText(data.getStringExtra("result"));
        } else if (data != null && resultCode == 1) {
            checkShop.setText(data.getStringExtra("result"));
        }
    }

    /**
     * Seeds a Calendar from the view's text so the dialog starts on the shown date, then writes
     * the chosen date back in the same pattern.
     */
    private void pickDate(TextView target) {
        Calendar calendar = Calendar.getInstance();
        // The text is parsed with PATTERN, so it has to stay in that format for the dialog to
        // start on the right day.
        calendar.setTimeInMillis(TimeUtils.string2Millis(target.getText().toString(), PATTERN));
        new DatePickerDialog(this, (picker, year, month, day) -> {
            // DatePickerDialog passes a zero-based month, which is what Calendar.set expects, so
            // no adjustment is needed.
            calendar.set(year, month, day);
            target.setText(TimeUtils.millis2String(calendar.getTimeInMillis(), PATTERN));
        }, calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH)).show();
    }

    /**
     * Saves the count; status 200 answers with the new count in rows.
     */
    private void addCheck() {
        // The JSON body is built from the views' text. Names go as shown, dates as epoch
        // milliseconds at local midnight of the shown day, and the type as its label text.
        Map<String, Object> check = new HashMap<>();
        check.put("creator", createName.getText().toString());
        check.put("storeName", checkShop.getText().toString());
        check.put("createTime", TimeUtils.string2Millis(createTime.getText().toString(), PATTERN));
        check.put("expirationDate", TimeUtils.string2Millis(endTime.getText().toString(), PATTERN));
        check.put("typeDesc", checkType.getText().toString());
        OkGo.<String>post(ApiStores.GOODS_CHECK_ADD)
                .upJson(new Gson().toJson(check))
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        Logger.d("add-response=" + response.body());
                        try {
                            JSONObject object = new JSONObject(response.body());
                            switch (object.getInt("status")) {
                                case Constant.HTTP_OK:
                                    // On success, the new count's id and receipt number are read
                                    // from the rows object and passed to the finish screen as
                                    // String extras. A missing key throws a JSONException, and
                                    // then nothing opens.
                                    JSONObject rows = object.getJSONObject("rows");
                                    Intent intent = new Intent(CheckAddActivity.this, CheckFinishActivity.class);
                                    intent.putExtra("id", rows.getString("id"));
                                    intent.putExtra("receiptNo", rows.getString("receiptNo"));
                                    startActivity(intent);
                                    break;
                                case Constant.HTTP_INVALID:
                                    ErrorBean errorBean = new Gson().fromJson(response.body(), ErrorBean.class);
                                    ToastUtils.showShort(errorBean.getErrorMessage());
                                    break;
                            }
                            // Hides the loading dialog once the answer has been handled, for
                            // either handled status and for unknown ones.
                            BShopDialog.loadingHide();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        // A failed request only hides the loading dialog, and the form stays
                        // filled in for another try.
                        BShopDialog.loadingHide();
                    }
                });
    }

    /**
     * The counted goods of this count; a new count has none yet, so it shows the no-records text.
     */
    public static class GoodsFragment extends Fragment {

        @Nullable
        @Override
        public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
            // Inflated without attaching to the container, because the pager adds the returned
            // view itself.
            View view = inflater.inflate(R.layout.layout_list, container, false);
            RecyclerView recyclerView = view.findViewById(R.id.recycler_view);
            recyclerView.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));
            recyclerView.setAdapter(new CheckListAdapter());
            view.findViewById(R.id.no_records).setVisibility(View.VISIBLE);
            return view;
        }
    }
}
