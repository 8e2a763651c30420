/*
 * Shows a screen whose header is the "title" intent extra and whose web view renders the "data"
 * extra as HTML.
 */
package com.dramevo.papabear.module.bll.ui.play;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dramevo.papabear.R;
import com.dramevo.papabear.common.ui.CommonActivity;
import com.dramevo.papabear.module.bll.webview.CommonWebView;

public class QuestionDetailsActivity extends CommonActivity {

    private String title;
    private String content;

    @BindView(R.id.webView)
    CommonWebView webView;

    @Override
    protected int setLayout() {
        return R.layout.activity_question_details;
    }

    @Override
    protected void init() {
        // Must run before webView is used below, because that field is filled only by this binding
        // call.
        ButterKnife.bind(this);

        title = getIntent().getStringExtra("title");
        content = getIntent().getStringExtra("data");

        setCenterText(title);

        // Content is passed as plain text, not base64 or percent-encoded. The charset is given as
        // the encoding argument.
        webView.loadDataWithBaseURL(null, content, "text/html", "UTF-8", null);
    }

    @Override
    protected void initData() {

    }
}
