/*
 * Shows an album's description as HTML inside a WebView. initData reads the album id from the
 * arguments that newInstance stored, registers this fragment on a new AlbumsModel and requests the
 * details. onResponseSuccess then loads the model's description into the web view.
 */
package com.dramevo.papabear.module.bll.ui.albums.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dramevo.papabear.R;
import com.dramevo.papabear.common.interfaces.ResponseLintener;
import com.dramevo.papabear.common.ui.CommonFragment;
import com.dramevo.papabear.module.bll.model.AlbumsModel;

import okhttp3.Response;

/**
 * @类名 DetailsFragment
 * @功能描述 详情
 */
public class DetailsFragment extends CommonFragment implements ResponseLintener {
    @BindView(R.id.webView)
    WebView webView;

    private AlbumsModel model;
    private int id;

    /**
     * Stores the id under "id", the same key initData reads back.
     */
    public static DetailsFragment newInstance(int id) {
        DetailsFragment fragment = new DetailsFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("id", id);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected View initView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_details, container, false);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    protected void initData() {
        // With no arguments the id stays at its default of 0, and the request is still sent.
        if (getArguments() != null) {
            this.id = getArguments().getInt("id");
        }
        this.model = new AlbumsModel(getActivity());
        this.model.addResponseListener(this);
        this.model.getAlbumsDetails(this.id, "album/");
    }


    @Override
    public void onResponseSuccess(String url, Object ipInfo) {
        // The callback's url and object are ignored; the HTML comes from the model that the
        // request filled.
        webView.loadDataWithBaseURL(null, model.getAlbumsDetailse().getDescription(), "text/html", "UTF-8", null);
    }

    @Override
    public void onResponseFailed(Response response, Exception e) {

    }
}
