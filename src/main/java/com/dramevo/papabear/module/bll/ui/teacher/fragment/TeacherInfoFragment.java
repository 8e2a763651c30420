/*
 * Shows the introduction text of one recommended teacher. newInstance passes the teacher in as a
 * serializable "data" argument, and initView reads it back when the view is built.
 */
package com.dramevo.papabear.module.bll.ui.teacher.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.dramevo.papabear.R;
import com.dramevo.papabear.common.ui.CommonFragment;
import com.dramevo.papabear.module.bll.bean.RtnRecommend;

/**
 * 名家介绍
 */
public class TeacherInfoFragment extends CommonFragment {

    public static TeacherInfoFragment newInstance(RtnRecommend.DataBean.Recommend recommend) {
        TeacherInfoFragment fragment = new TeacherInfoFragment();
        Bundle bundle = new Bundle();
        bundle.putSerializable("data", recommend);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected View initView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_teacher_info, container, false);
        // If the arguments or the "data" entry are missing, the intro text view is left untouched
        // instead of throwing.
        RtnRecommend.DataBean.Recommend recommend = getArguments() == null ? null
                : (RtnRecommend.DataBean.Recommend) getArguments().getSerializable("data");
        if (recommend != null) {
            ((TextView) view.findViewById(R.id.introTv)).setText(recommend.getIntro());
        }
        return view;
    }

    @Override
    protected void initData() {
    }
}
