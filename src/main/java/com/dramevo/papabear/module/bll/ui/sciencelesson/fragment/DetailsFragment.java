/*
 * Shows a lesson's HTML in a web view above a list of news items, both supplied when
 * LessonDetailsActivity calls onDataChange on this fragment. initData registers the fragment with
 * LessonDetailsActivity, creates a ScienceLessonModel that reports back here, and wraps the
 * model's news list in a LessonNewListAdapter. onDataChange loads the HTML and asks the model for
 * page 1 of news for the given hero id, and onResponseSuccess then refreshes the adapter from the
 * model. Tapping an item opens QuestionDetailsActivity with the item's title and content.
 */
package com.dramevo.papabear.module.bll.ui.sciencelesson.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dramevo.papabear.R;
import com.dramevo.papabear.common.ui.CommonFragment;
import com.dramevo.papabear.module.bll.adapter.LessonNewListAdapter;
import com.dramevo.papabear.module.bll.bean.RtnLessonNewList;
import com.dramevo.papabear.module.bll.listener.LessonDetailsDataListener;
import com.dramevo.papabear.module.bll.model.ScienceLessonModel;
import com.dramevo.papabear.module.bll.ui.play.QuestionDetailsActivity;
import com.dramevo.papabear.module.bll.ui.sciencelesson.LessonDetailsActivity;
import com.dramevo.papabear.module.bll.webview.CommonWebView;

import okhttp3.Response;

public class DetailsFragment extends CommonFragment implements LessonDetailsDataListener{
    @BindView(R.id.recycleView)
    RecyclerView recycleView;
    @BindView(R.id.webView)
    CommonWebView webView;
    private ScienceLessonModel model;
    private LessonNewListAdapter adapter;
    @Override
    protected View initView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_details2, container, false);
        ButterKnife.bind(this, view);
        recycleView.setLayoutManager(new LinearLayoutManager(getActivity()));
        return view;
    }

    @Override
    protected void initData() {
        // setListener is static, so the registration goes through the activity class. onDataChange
        // uses model and adapter, which are only set further down in this method.
        LessonDetailsActivity.setListener(this);
        model = new ScienceLessonModel(getActivity());
        model.addResponseListener(this);
        adapter = new LessonNewListAdapter(R.layout.item_lesson_newlist, model.getNewsList());
        recycleView.setAdapter(adapter);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The cast requires each adapter item to be a ListBean; its title and content
                // become the "title" and "data" extras.
                RtnLessonNewList.DataBean.ListBean item= (RtnLessonNewList.DataBean.ListBean) adapter.getItem(position);
                Intent intent=new Intent(getActivity(), QuestionDetailsActivity.class);
                intent.putExtra("title",item.getTitle());
                intent.putExtra("data",item.getContent());
                startActivity(intent);
            }
        });
    }

    @Override
    public void onDataChange(String html,String heroId) {
        // Content is passed as plain text, not base64 or percent-encoded. The charset is given as
        // the encoding argument.
        webView.loadDataWithBaseURL(null, html, "text/html", "UTF-8", null);
        pd.show();
        // Only the first page is requested; this fragment has no load-more, so later pages are
        // never fetched.
        model.getLessonNewList(1,heroId,"news");
    }

    @Override
    public void onResponseSuccess(String flag, Object obj) {
        super.onResponseSuccess(flag, obj);
        // The flag is not checked; the adapter's data is replaced with the model's current news
        // list.
        adapter.setNewData(model.getNewsList());
        pd.dismiss();
    }

    @Override
    public void onResponseFailed(Response response, Exception error) {
        super.onResponseFailed(response, error);
        // On failure the list keeps whatever it showed before.
        pd.dismiss();
    }
}
