/*
 * Fetches one article when the screen is created and fills three text views from the reply; an
 * error reply only shows its message.
 */
package com.zaldalia.android.activity.home;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Html;
import android.view.View;
import android.widget.TextView;

import com.zaldalia.android.R;
import com.zaldalia.android.base.BaseActivity;
import com.zaldalia.android.base.BaseEntity;
import com.zaldalia.android.bean.home.ArticleDetailBean;
import com.zaldalia.android.http.HttpAPI;
import com.zaldalia.android.utils.ToastUtil;

/**
 * Article detail for the "id" extra: title, time and view count, and the article's HTML body
 * (content1) as styled text. is_tui is sent as "0".
 */
public class ArticleDetailActivity extends BaseActivity {
    private TextView title;
    private TextView info;
    private TextView content;

    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what == 1) {
                ArticleDetailBean.DataBean.ArticleBean article = ((ArticleDetailBean) msg.obj).data.article;
                title.setText(article.title);
                // Info line is create_time, three spaces, the view count and 查看, e.g. a count of
                // 25 ends with "   25查看".
                info.setText(article.create_time + "   " + article.view + "查看");
                // A null content1 is rendered as empty text instead of being passed to
                // Html.fromHtml.
                content.setText(Html.fromHtml(article.content1 == null ? "" : article.content1));
            } else if (msg.what == 2) {
                ToastUtil.show(((BaseEntity) msg.obj).msg);
            }
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_article_detail);
        ((TextView) findViewById(R.id.view_title)).setText("文章详情");
        findViewById(R.id.view_close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        title = findViewById(R.id.article_detail_title);
        info = findViewById(R.id.article_detail_info);
        content = findViewById(R.id.article_detail_content);

        Message message = handler.obtainMessage();
        message.arg2 = 1000;
        message.setTarget(handler);
        // arg2 1000 tags the request, but the handler does not read it.
        HttpAPI.getArticleDetail(message, getIntent().getStringExtra("id"), "0");
    }
}
