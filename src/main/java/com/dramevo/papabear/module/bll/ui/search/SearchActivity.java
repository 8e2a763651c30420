/*
 * Runs the search entry screen: it shows hot search terms loaded through HotQuestionsModel and the
 * search history stored through DBUtil as tappable chips in two AutoLineLinearLayouts. Pressing
 * Enter in searchEdit saves the trimmed query to history and opens SearchResultActivity with it
 * under the "data" extra; tapping a chip opens the same screen with the chip's text. init binds
 * views and installs the key listener, initData requests the hot list with this activity as the
 * response listener, and onResume rebuilds the history chips from the database each time the
 * screen is shown.
 */
package com.dramevo.papabear.module.bll.ui.search;

import android.content.Context;
import android.content.Intent;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dramevo.papabear.R;
import com.dramevo.papabear.common.interfaces.ResponseLintener;
import com.dramevo.papabear.common.ui.CommonActivity;
import com.dramevo.papabear.common.utils.ArrayUtil;
import com.dramevo.papabear.common.utils.ToastUtil;
import com.dramevo.papabear.common.view.AutoLineLinearLayout;
import com.dramevo.papabear.module.bll.bean.RtnHotSearch;
import com.dramevo.papabear.module.bll.db.DBUtil;
import com.dramevo.papabear.module.bll.db.table.SearchHistoryTable;
import com.dramevo.papabear.module.bll.model.HotQuestionsModel;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Response;

/**
 * 搜索
 */
public class SearchActivity extends CommonActivity implements ResponseLintener {


    @BindView(R.id.searchEdit)
    EditText searchEdit;
    @BindView(R.id.deleteImg)
    ImageView deleteImg;
    @BindView(R.id.searchReal)
    RelativeLayout searchReal;
    @BindView(R.id.cancleTv)
    TextView cancleTv;
    @BindView(R.id.searchRl)
    RelativeLayout searchRl;
    @BindView(R.id.searchLineTv)
    TextView searchLineTv;
    @BindView(R.id.hotSearchAutoLl)
    AutoLineLinearLayout hotSearchAutoLl;
    @BindView(R.id.deleteSearchDataTv)
    TextView deleteSearchDataTv;
    @BindView(R.id.searchHistoryAutoLl)
    AutoLineLinearLayout searchHistoryAutoLl;
    @BindView(R.id.searchistoryhRl)
    RelativeLayout searchistoryhRl;

    /**
     * Filled by the request sent in initData; onResponseSuccess reads the hot list from here, not
     * from the callback arguments.
     */
    private HotQuestionsModel model;//热搜列表
    /**
     * Reassigned on every initHistory call, so it only mirrors the database at the last rebuild.
     */
    private List<SearchHistoryTable> historyTables;//搜索历史


    @Override
    protected boolean isShowToolBar() {
        return false;
    }

    @Override
    protected int setLayout() {
        return R.layout.activity_search;
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Rebuilding here means a query saved by Enter before SearchResultActivity opened appears
        // as a chip when the user comes back.
        initHistory();
    }

    @Override
    protected void init() {
        ButterKnife.bind(this);
        initSearchEdit();
    }

    @Override
    protected void initData() {
        model = new HotQuestionsModel(this);
        model.addResponseListener(this);

        // The reply reaches onResponseSuccess or onResponseFailed through the listener added on
        // the line above, which must be registered before the request is sent.
        model.getHotSearch(1, "search/hot");
    }


    /**
     * All three views reach this method through the click listeners set in
     * SearchActivity_ViewBinding.
     */
    @OnClick({R.id.deleteImg, R.id.cancleTv, R.id.deleteSearchDataTv})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.deleteImg:
                //删除输入的内容
                searchEdit.setText("");
                break;
            case R.id.cancleTv:
                //退出
                onBackPressed();
                break;
            case R.id.deleteSearchDataTv:
                //删除搜索历史
                DBUtil.deleteAllSearchData(SearchActivity.this);
                // Re-reading after the delete makes the list empty, so initHistory clears the
                // chips and hides searchistoryhRl.
                initHistory();
                break;
        }
    }

    /**
     * Appends one chip per hot entry to whatever hotSearchAutoLl already holds; it is only reached
     * through the request in initData.
     */
    @Override
    public void onResponseSuccess(String tag, Object data) {
        //热搜tag
        if (!ArrayUtil.isEmptyList(model.getHotSearchList())) {
            for (int i = 0; i < model.getHotSearchList().size(); i++) {
                // Declared final so the click listener can read the chip's own text when it is
                // tapped.
                final TextView tv = new TextView(this);
                tv.setText(model.getHotSearchList().get(i).getContent());
                tv.setBackgroundResource(R.drawable.bg_searchtext);
                tv.setTextColor(ContextCompat.getColor(SearchActivity.this, R.color.search_text_color));
                tv.setTextSize(12);
                tv.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        Intent intent = new Intent(SearchActivity.this, SearchResultActivity.class);
                        // Uses the same "data" key that SearchResultActivity reads as its search
                        // keyword.
                        intent.putExtra("data", tv.getText().toString().trim());
                        startActivity(intent);
                    }
                });
                hotSearchAutoLl.addView(tv);
            }
        }

    }

    @Override
    public void onResponseFailed(Response response, Exception e) {
        // Only the shared progress dialog is dismissed; the hot search area stays empty.
        pd.dismiss();
    }

    @Override
    public void onBackPressed() {
        finish();
        // Called after finish so the closing activity fades out with no enter animation for the
        // screen below.
        overridePendingTransition(0, android.R.anim.fade_out);
    }


    /**
     * 找到输入框并监听键盘
     */
    private void initSearchEdit() {
        searchEdit.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                // Enter produces both a down and an up event; acting only on ACTION_UP makes one
                // key press run one search, and returning true consumes it.
                if (keyCode == KeyEvent.KEYCODE_ENTER && event.getAction() == KeyEvent.ACTION_UP) {
                    // Blank or whitespace-only input shows a toast and saves nothing to history.
                    if (TextUtils.isEmpty(searchEdit.getText().toString().trim())) {
                        ToastUtil.showViewToast(SearchActivity.this, "请输入搜索内容");
                    } else {
                        String s = searchEdit.getText().toString().trim();
                        SearchHistoryTable table = new SearchHistoryTable();
                        // The id is the millisecond clock as a string, so two saves within the
                        // same millisecond would get the same id.
                        table.setId(String.valueOf(System.currentTimeMillis()));
                        table.setSearchTitle(s);
                        DBUtil.addSearchData(SearchActivity.this, table);

                        Intent intent = new Intent(SearchActivity.this, SearchResultActivity.class);
                        intent.putExtra("data", s);
                        startActivity(intent);
                    }
                    // Runs in both branches, so the keyboard is hidden even when the input was
                    // rejected.
                    hiden();
                    return true;
                }
                return false;
            }
        });
    }


    /**
     * 初始化搜索记录
     */
    private void initHistory() {
        historyTables = new ArrayList<>();
        // Removing old chips first keeps repeated calls from onResume and the delete button from
        // stacking duplicates.
        searchHistoryAutoLl.removeAllViews();
        // Replaces the empty list created above with whatever the database returns.
        historyTables = DBUtil.getSearchList(this);
        if (!ArrayUtil.isEmptyList(historyTables)) {
            for (int i = 0; i < historyTables.size(); i++) {
                final TextView tv = new TextView(this);
                tv.setText(historyTables.get(i).getSearchTitle());
                tv.setBackgroundResource(R.drawable.bg_search_white);
                tv.setTextSize(12);
                tv.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        Intent intent = new Intent(SearchActivity.this, SearchResultActivity.class);
                        intent.putExtra("data", tv.getText().toString().trim());
                        startActivity(intent);
                    }
                });
                searchHistoryAutoLl.addView(tv);
            }
            // The history header and chips are shown only when at least one record exists; an
            // empty or null result hides the whole section.
            searchistoryhRl.setVisibility(View.VISIBLE);
        } else {
            searchistoryhRl.setVisibility(View.GONE);
        }
    }


    /**
     * 收起键盘
     */
    private void hiden() {
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        // toggleSoftInput flips the keyboard's state rather than forcing it closed;
        // HIDE_NOT_ALWAYS limits the hide to a keyboard that was not forced open.
        imm.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);
    }

}
