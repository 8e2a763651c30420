/*
 * Shows a fixed list of five strings in a RecyclerView, with an inflated header placed above them.
 * Everything is built in initView, and initData does nothing. The Unbinder returned by
 * ButterKnife.bind is kept so that onDestroyView can release the bound view.
 */
package com.dramevo.papabear.module.home.fragment;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.chad.library.adapter.base.BaseViewHolder;
import com.dramevo.papabear.R;
import com.dramevo.papabear.common.adapter.recycleviewadapter.CommonRecyclerViewAdapter;
import com.dramevo.papabear.common.ui.CommonFragment;

import java.util.ArrayList;
import java.util.List;

/**
 * A simple {@link Fragment} subclass.
 */
public class TestFragment extends CommonFragment{


    public static TestFragment newInstance() {
        return new TestFragment();
    }

    /**
     * Set in initView and used in onDestroyView; calling unbind twice would throw.
     */
    Unbinder unbinder;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    private CommonRecyclerViewAdapter<String> adapter;
    @Override
    protected View initView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
       View view= inflater.inflate(R.layout.fragment_new_home, container, false);
        unbinder=ButterKnife.bind(this,view);
        // Inflated with no parent, so layout params declared on the header's root are not applied.
        View headView=inflater.inflate(R.layout.headview_newhomw,null);
          // Each string is written into text1 of the platform's one-line list item.
          adapter=new CommonRecyclerViewAdapter<String>(android.R.layout.simple_list_item_1,data()){
            @Override
            protected void convert(BaseViewHolder helper, String data) {
                super.convert(helper, data);
                helper.setText(android.R.id.text1,data);
            }
        };
        // The header takes adapter position 0, so the strings start at position 1.
        adapter.addHeaderView(headView);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        recyclerView.setAdapter(adapter);
        return view;
    }

    /**
     * Builds a new list of the same five strings on every call.
     */
    private List<String> data(){
       List<String> strings=new ArrayList<>();
        strings.add("sssssss");
        strings.add("4434343");
        strings.add("5454tdz");
        strings.add("fdfdf");
        strings.add("gfgfgfg");
        return strings;
    }
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the bound RecyclerView field once the fragment's view is destroyed.
        unbinder.unbind();
    }

    @Override
    protected void initData() {

    }
}
