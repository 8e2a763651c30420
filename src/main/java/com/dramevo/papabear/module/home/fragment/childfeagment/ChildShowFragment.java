/*
 * Lists shows for one value passed to newInstance, with pull-to-refresh. The value travels through
 * the fragment arguments into mParam1 and then into each ShowModel.getShowList request. Every
 * refresh, including the one started by initData, sends the same arguments. onResponseSuccess
 * swaps in a new adapter built from the model's list, and both success and failure hide the
 * refresh indicator.
 */
package com.dramevo.papabear.module.home.fragment.childfeagment;

import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dramevo.papabear.R;
import com.dramevo.papabear.common.adapter.recycleviewadapter.CommonRecyclerViewAdapter;
import com.dramevo.papabear.common.interfaces.ResponseLintener;
import com.dramevo.papabear.common.ui.CommonFragment;
import com.dramevo.papabear.common.utils.ArrayUtil;
import com.dramevo.papabear.common.utils.MyUtil;
import com.dramevo.papabear.common.view.NoConflictSwipeRefreshLayout;
import com.dramevo.papabear.module.home.bean.RtnShowList;
import com.dramevo.papabear.module.home.model.ShowModel;

import java.util.Date;

import okhttp3.Response;

public class ChildShowFragment extends CommonFragment implements ResponseLintener, SwipeRefreshLayout.OnRefreshListener {
    /**
     * Bundle key under which newInstance stores the value that onCreate reads back into mParam1.
     */
    private static final String ARG_PARAM1 = "param1";
    @BindView(R.id.childShowRv)
    RecyclerView childShowRv;
    @BindView(R.id.swipeRefresh)
    NoConflictSwipeRefreshLayout swipeRefresh;

    /**
     * Value sent to getShowList on each refresh; it stays 0 if the fragment has no arguments.
     */
    private int mParam1;
    private String mParam2;

    private ShowModel model;

    public ChildShowFragment() {
        // Required empty public constructor
    }

    /**
     * Keeping the value in the arguments rather than in a field lets it survive the system
     * recreating the fragment.
     */
    public static ChildShowFragment newInstance(int param1) {
        ChildShowFragment fragment = new ChildShowFragment();
        Bundle args = new Bundle();
        args.putInt(ARG_PARAM1, param1);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            mParam1 = getArguments().getInt(ARG_PARAM1);
        }
    }

    @Override
    protected View initView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_child_show, container, false);
        ButterKnife.bind(this, view);
        childShowRv.setLayoutManager(new LinearLayoutManager(getActivity()));
        return view;
    }

    @Override
    protected void initData() {
        swipeRefresh.setOnRefreshListener(this);
        setRefreshing(true, swipeRefresh);
        // The model is kept across view re-creation, so only the first initData creates it.
        if (model == null) {
            model = new ShowModel(getActivity());
        }
        model.addResponseListener(this);
        // The first load runs through the same path as a pull to refresh.
        onRefresh();
    }


    /**
     * A new adapter is built from the model's list on every success. With an empty list, the
     * adapter is removed. The refresh indicator is hidden either way.
     */
    @Override
    public void onResponseSuccess(String tag, Object data) {
        if (!ArrayUtil.isEmptyList(model.getShowListBeanList())) {
            CommonRecyclerViewAdapter adapter = new CommonRecyclerViewAdapter<RtnShowList.DataBean.ShowListBean>
                    (R.layout.item_showlist, model.getShowListBeanList()) {
                @Override
                protected void convert(BaseViewHolder helper, RtnShowList.DataBean.ShowListBean item) {
                    super.convert(helper, item);
                    helper.setText(R.id.program_lv_title, item.getTitle());
                    // The item's creation date is wrapped in a Date and formatted by MyUtil for
                    // the time label.
                    helper.setText(R.id.program_lv_time, MyUtil.dataTotimeString(new Date(item.getCreateDate())));
                    ImageView imageView = helper.getView(R.id.program_lv_image);
                    // The image path is appended to a fixed host and loaded by Glide with the
                    // adapter's context.
                    Glide.with(mContext).load("https://img.storyhost.example/" + item.getImage()).into(imageView);
                }
            };
            childShowRv.setAdapter(adapter);
        } else {
            childShowRv.setAdapter(null);
        }
        setRefreshing(false, swipeRefresh);
    }

    @Override
    public void onResponseFailed(Response call, Exception e) {
        setRefreshing(false, swipeRefresh);
    }

    @Override
    public void onRefresh() {
        // mParam1 is the only argument that differs between fragment instances.
        model.getShowList(1, 20, 0, 1, 1, mParam1, "program");
    }
}
