/*
 * Shows a text field, a three-column grid of chosen media and a button that opens the Album
 * picker. Each picker result replaces mAlbumFiles and is pushed into the Adapter. mAlbumFiles is
 * handed back to the picker as its checked list, so earlier picks appear selected next time. init
 * sets up the grid layout; initData then adds the divider and the adapter, sizing each item from
 * the divider width.
 */
package com.dramevo.papabear.module.bll.ui.sciencelesson;

import android.support.annotation.NonNull;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dramevo.papabear.R;
import com.dramevo.papabear.common.ui.CommonActivity;
import com.dramevo.papabear.module.bll.adapter.Adapter;
import com.yanzhenjie.album.Action;
import com.yanzhenjie.album.Album;
import com.yanzhenjie.album.AlbumFile;
import com.yanzhenjie.album.api.AlbumMultipleWrapper;
import com.yanzhenjie.album.impl.OnItemClickListener;
import com.yanzhenjie.album.util.AlbumUtils;
import com.yanzhenjie.album.util.DisplayUtils;
import com.yanzhenjie.album.widget.divider.Divider;

import java.util.ArrayList;

public class SubmitContentActivity extends CommonActivity {

    public static final int IMAGE_ITEM_ADD = -1;
    public static final int REQUEST_CODE_SELECT = 100;
    public static final int REQUEST_CODE_PREVIEW = 101;
    @BindView(R.id.contentEdit)
    EditText contentEdit;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.submitBtn)
    Button submitBtn;

    /**
     * Null until the first picker result; each result replaces the whole list rather than
     * appending to it.
     */
    private ArrayList<AlbumFile> mAlbumFiles;
    private Adapter mAdapter;


    @Override
    protected int setLayout() {
        return R.layout.activity_submit_content;
    }

    @Override
    protected void init() {
        ButterKnife.bind(this);

        recyclerView.setLayoutManager(new GridLayoutManager(this, 3));
        recyclerView.setHasFixedSize(true);
    }

    @Override
    protected void initData() {
        Divider divider = AlbumUtils.getDivider(IMAGE_ITEM_ADD);
        recyclerView.addItemDecoration(divider);
        // Three columns leave four divider gaps across the screen. With a screen width of 1080 and
        // a divider width of 6, this gives (1080 - 24) / 3 = 352 per item.
        int itemWidth = (DisplayUtils.sScreenWidth - divider.getWidth() * 4) / 3;
        mAdapter = new Adapter(this, itemWidth, new OnItemClickListener() {
            @Override
            public void onItemClick(View itemView, int position) {

            }
        });
        recyclerView.setAdapter(mAdapter);
    }

    @OnClick(R.id.submitBtn)
    public void onViewClicked() {
        selectAlbum();
    }

    /**
     * Select.
     */
    private void selectAlbum() {
        // Allows up to six files, including camera captures. The two Integer.MAX_VALUE limits put
        // no practical cap on the length or size of recorded video.
        Album.album(this)
                .multipleChoice()
                .requestCode(200)
                .columnCount(2)  // 每行数量2
                .selectCount(6) // 多选数量
                .camera(true)
                .cameraVideoQuality(1)
                .cameraVideoLimitDuration(Integer.MAX_VALUE)
                .cameraVideoLimitBytes(Integer.MAX_VALUE)
                .checkedList(mAlbumFiles)
                .onResult(new Action<ArrayList<AlbumFile>>() {
                    @Override
                    public void onAction(int requestCode, @NonNull ArrayList<AlbumFile> result) {
                        mAlbumFiles = result;
                        mAdapter.notifyDataSetChanged(mAlbumFiles);
                    }
                })
                .onCancel(new Action<String>() {
                    // Cancelling leaves mAlbumFiles and the grid as they were.
                    @Override
                    public void onAction(int requestCode, @NonNull String result) {
                    }
                })
                .start();
    }
}
