/*
 * Shows one article. onCreate reads the "id" extra and requests the article from ARTICLE_GET with
 * that id appended. When the response status equals Constant.HTTP_OK, it parses the body into
 * SchoolDetailBean and fills the title, author, creation time, two images and HTML content
 * rendered by RichText. The parsed bean is kept in a field so that onDestroy can reach its content
 * before clearing RichText's state for this activity. A share bottom sheet and a Handler.Callback
 * that toasts message text complete the class.
 */
package com.calretec.apps.bshop.features.school;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.blankj.utilcode.util.TimeUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.gson.Gson;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.orhanobut.logger.Logger;
import com.calretec.apps.bshop.R;
import com.calretec.apps.bshop.common.ApiStores;
import com.calretec.apps.bshop.common.Constant;
import com.calretec.apps.bshop.data.school.SchoolDetailBean;
import com.zzhoujay.richtext.RichText;
import com.zzhoujay.richtext.callback.OnUrlClickListener;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

public class SchoolDetailActivity extends AppCompatActivity implements Handler.Callback {

    @BindView(R.id.pub_title)
    TextView pubTitle;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.pub_avatar)
    CircleImageView pubAvatar;
    @BindView(R.id.pub_name)
    TextView pubName;
    @BindView(R.id.issue)
    TextView issue;
    @BindView(R.id.pub_time)
    TextView pubTime;
    @BindView(R.id.pub_pic)
    ImageView pubPic;
    @BindView(R.id.pub_content)
    TextView pubContent;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.comment_content)
    EditText commentContent;
    @BindView(R.id.ll_emj)
    LinearLayout llEmj;
    @BindView(R.id.ll_comment)
    LinearLayout llComment;
    @BindView(R.id.ll_like)
    LinearLayout llLike;
    @BindView(R.id.ll_follow)
    LinearLayout llFollow;
    @BindView(R.id.ll_bottom)
    LinearLayout llBottom;

    private SchoolDetailBean comment;
    private List<SchoolDetailBean.RowsBean> commentList = new ArrayList<>();
    /**
     * Stays null until a response with status HTTP_OK has been parsed; onDestroy relies on that
     * null check.
     */
    private SchoolDetailBean schoolDetailBean;
    private boolean showComment = false;
    /**
     * Replaced with a new dialog on each onKeyShare call; the click lambdas read this field to
     * dismiss the current one.
     */
    private BottomSheetDialog bottomSheetDialog = null;
    private Handler handler;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_school_detail);
        // Must follow setContentView, because binding looks the annotated ids up in the installed
        // content layout.
        ButterKnife.bind(this);
        setSupportActionBar(toolbar);
        // An empty action-bar title leaves the custom title TextView as the only visible heading.
        getSupportActionBar().setTitle("");
        getSupportActionBar().setDisplayHomeAsUpEnabled(false);
        // With the toolbar installed as the support action bar, taps on this navigation icon
        // arrive in onOptionsItemSelected as android.R.id.home.
        toolbar.setNavigationIcon(getResources().getDrawable(R.mipmap.ic_arrow_left));
        title.setText("文章详情");
        recyclerView.setLayoutManager(new LinearLayoutManager(this,RecyclerView.VERTICAL,false));
        recyclerView.addItemDecoration(new DividerItemDecoration(this,DividerItemDecoration.VERTICAL));
        Intent intent = getIntent();
        // A missing extra yields null, which string concatenation appends to the URL as the text
        // null.
        String id = intent.getStringExtra("id");
        getArticleDetail(id);
        handler=new Handler();

    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Closes the screen on the navigation icon but still falls through to the superclass for
        // its return value.
        if (item.getItemId() == android.R.id.home) {
            finish();
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Fills the views only when the status field equals HTTP_OK. Any other status falls through
     * the switch and leaves the layout unfilled, as does any exception, which is only printed.
     */
    private void getArticleDetail(String id){
        OkGo.<String>get(ApiStores.ARTICLE_GET + id).execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                Logger.d("=article-detail=" + response.body());
                try {
                    // The body is parsed once just to read status, then parsed again in full by
                    // Gson. A body that is not JSON, or has no status, throws here and is caught
                    // below.
                    JSONObject jsonObject = new JSONObject(response.body());
                    switch (jsonObject.getInt("status")) {
                        case Constant.HTTP_OK:
                           // Assigned before any view is filled, so onDestroy sees a non-null bean
                           // even if a later step throws.
                           schoolDetailBean = new Gson().fromJson(response.body(), SchoolDetailBean.class);
                            pubTitle.setText(schoolDetailBean.getRows().getTitle());
                            // Gray is shown while loading, on failure, and as fallback when the
                            // URL is null. DiskCacheStrategy.ALL caches both the source data and
                            // the decoded result.
                            RequestOptions options = new RequestOptions().placeholder(R.color.colorGray).error(R.color.colorGray)
                                    .diskCacheStrategy(DiskCacheStrategy.ALL).fallback(R.color.colorGray);
                            // The same posters URL feeds both the round avatar and the large
                            // picture below.
                            Glide.with(SchoolDetailActivity.this).load(schoolDetailBean.getRows().getPosters()).apply(options).into(pubAvatar);
                            pubName.setText(schoolDetailBean.getRows().getAuthor());
                            // createTime is treated as epoch milliseconds and formatted with
                            // TimeUtils' default pattern.
                            pubTime.setText(TimeUtils.millis2String(schoolDetailBean.getRows().getCreateTime()));
                            pubTitle.setText(schoolDetailBean.getRows().getTitle());
                            Glide.with(SchoolDetailActivity.this).load(schoolDetailBean.getRows().getPosters()).apply(options).into(pubPic);
                            RichText.fromHtml(schoolDetailBean.getRows().getContent()).urlClick(new OnUrlClickListener() {
                                @Override
                                public boolean urlClicked(String url) {


                                    // Returning false reports the link click as not consumed,
                                    // leaving it to RichText's default handling.
                                    return false;
                                }
                            })
                                    .autoFix(true)
                                    .into(pubContent);


                            break;
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }

            }

            @Override
            public void onError(Response<String> response) {
                // Only the base handling runs; no message is shown and the views stay unfilled.
                super.onError(response);
            }
        });


    }

    private void onKeyShare() {
        bottomSheetDialog = new BottomSheetDialog(SchoolDetailActivity.this);
        bottomSheetDialog.setContentView(R.layout.buttom_sheet_share);
        // Each of the four targets only toasts the name of its channel and then dismisses the
        // sheet.
        bottomSheetDialog.findViewById(R.id.rl_qq).setOnClickListener(v -> {
            ToastUtils.showShort("QQ分享");
            bottomSheetDialog.dismiss();
        });
        bottomSheetDialog.findViewById(R.id.rl_we_chat).setOnClickListener(v -> {
            ToastUtils.showShort("微信分享");
            bottomSheetDialog.dismiss();
        });
        bottomSheetDialog.findViewById(R.id.rl_we_chat_friend).setOnClickListener(v -> {
            ToastUtils.showShort("微信朋友圈分享");
            bottomSheetDialog.dismiss();
        });
        bottomSheetDialog.findViewById(R.id.rl_sina).setOnClickListener(v -> {
            ToastUtils.showShort("新浪微博分享");
            bottomSheetDialog.dismiss();
        });
        bottomSheetDialog.show();
    }

    @Override
    public boolean handleMessage(Message message) {
        // Casts obj to String, so a message carrying another type would throw ClassCastException.
        // Returning false lets the Handler's own handleMessage run as well.
        ToastUtils.showShort((String) message.obj);
        return false;
    }




    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (schoolDetailBean != null) {
            // The content is bound to this activity as its tag, and RichText.clear(this) then
            // drops everything RichText holds under that tag.
            RichText.from(schoolDetailBean.getRows().getContent()).bind(this).into(pubContent);
        }
        RichText.clear(this);
    }
}
