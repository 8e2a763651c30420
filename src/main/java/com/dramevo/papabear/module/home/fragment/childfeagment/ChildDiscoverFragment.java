/*
 * Shows a discover screen made of an image banner, two sized image buttons and a grid of shortcut
 * tiles, each opening a web page or the QR scanner for a logged-in user. initView binds the views
 * and sizes the two buttons from the screen width, and initData asks HomeModel for banners and
 * fills the grid. The banner is drawn in onResponseSuccess from the model's stored banner list,
 * and OnBannerClick indexes that same list, so the two stay aligned by position.
 */
package com.dramevo.papabear.module.home.fragment.childfeagment;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dramevo.papabear.R;
import com.dramevo.papabear.common.adapter.listviewadapter.CommonListViewAdapter;
import com.dramevo.papabear.common.adapter.listviewadapter.ViewHolder;
import com.dramevo.papabear.common.ui.CommonFragment;
import com.dramevo.papabear.common.utils.ArrayUtil;
import com.dramevo.papabear.common.utils.IntentUtil;
import com.dramevo.papabear.common.utils.ScreenUtils;
import com.dramevo.papabear.module.bll.imgeloader.GlideImageLoader;
import com.dramevo.papabear.module.bll.ui.scannerqrcode.ScannerQRCodeActivity;
import com.dramevo.papabear.module.home.bean.RtnHomeBanner;
import com.dramevo.papabear.module.home.model.HomeModel;
import com.yanzhenjie.permission.Action;
import com.yanzhenjie.permission.Permission;
import com.youth.banner.Banner;
import com.youth.banner.listener.OnBannerListener;
import com.youth.banner.transformer.ZoomOutSlideTransformer;

import java.util.ArrayList;
import java.util.List;

public class ChildDiscoverFragment extends CommonFragment implements OnBannerListener {
    @BindView(R.id.banner)
    Banner banner;
    /**
     * Full image URLs built from the banner list in the same order, so a banner position also
     * indexes model.getBanners().
     */
    public List<String> images;
    @BindView(R.id.memberCenterLl)
    ImageView memberCenterLl;
    @BindView(R.id.robatImg)
    ImageView robatImg;
    @BindView(R.id.girdView)
    GridView girdView;
    private HomeModel model;
    /**
     * Banner page animations given by class; only element 0 is used, and initView adds it before
     * any banner response can start the banner.
     */
    List<Class<? extends ViewPager.PageTransformer>> transformers = new ArrayList<>();
    /**
     * Tiles backing the grid adapter; a tile's index is the position that the item click switch
     * tests.
     */
    private List<Grid> grids;
    CommonListViewAdapter<Grid> adapter;

    public ChildDiscoverFragment() {
        // Required empty public constructor
    }

    public static ChildDiscoverFragment newInstance() {
        ChildDiscoverFragment fragment = new ChildDiscoverFragment();
        return fragment;
    }

    @Override
    protected View initView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_child_discover, container, false);
        ButterKnife.bind(this, view);
        // Both buttons get half the screen width less the pixels for 20 as width, and half the
        // screen width less the pixels for 85 as height.
        memberCenterLl.setLayoutParams(getLayoutParams(memberCenterLl, 2, 2, 20, 85));
        robatImg.setLayoutParams(getLayoutParams(robatImg, 2, 2, 20, 85));
        transformers.add(ZoomOutSlideTransformer.class);
        return view;
    }

    /**
     * Divides the screen width by width and by height, then subtracts the pixel values
     * ScreenUtils.dp2px gives for wtfdp and htdp. On a 1080-pixel screen with width 2 and
     * dp2px(20) returning 60, the width is 540 - 60 = 480. The view's existing params object is
     * changed in place and returned, so the view must already have layout params.
     */
    private ViewGroup.LayoutParams getLayoutParams(View view, int width, int height, int wtfdp, int htdp) {
        int widthImg = ScreenUtils.getScreenWidth() / width - ScreenUtils.dp2px(wtfdp);
        int heightImg = ScreenUtils.getScreenWidth() / height - ScreenUtils.dp2px(htdp);
        ViewGroup.LayoutParams params = view.getLayoutParams();
        params.width = widthImg;
        params.height = heightImg;
        return params;
    }

    /**
     * Same as getLayoutParams except for the width, which is the full screen width minus the
     * pixels for wtfdp, with no division.
     */
    private ViewGroup.LayoutParams getLayoutParams2(View view, int width, int height, int wtfdp, int htdp) {
        int widthImg = ScreenUtils.getScreenWidth()  - ScreenUtils.dp2px(wtfdp);
        int heightImg = ScreenUtils.getScreenWidth() / height - ScreenUtils.dp2px(htdp);
        ViewGroup.LayoutParams params = view.getLayoutParams();
        params.width = widthImg;
        params.height = heightImg;
        return params;
    }

    @Override
    protected void initData() {
        model = new HomeModel(getActivity());
        model.addResponseListener(this);
        // The result arrives through onResponseSuccess, which reads the banners from model rather
        // than from its arguments.
        model.getHomeBanner(2, "newsSlide");
        // Tiles appear in the order they are passed to grids.add, and the click switch below
        // relies on that order.
        grids = new ArrayList<>();
        Grid grid = new Grid();
        grid.setName("提问地图");
        grid.setImg(R.mipmap.ic_dis_map);
        grid = new Grid();
        grid.setName("科学启蒙");
        grid.setImg(R.mipmap.ic_dis_kxqm);
        grids.add(grid);
        grid = new Grid();
        grid.setName("家长问答");
        grid.setImg(R.mipmap.ic_dis_jiahznagke);
        grid = new Grid();
        grid.setName("扫提问卡");
        grid.setImg(R.mipmap.ic_dis_sys);
        grids.add(grid);
        // Each cell shows the tile's name and sets its icon from the stored drawable resource id.
        adapter = new CommonListViewAdapter<Grid>(getActivity(), grids, R.layout.item_gridview_disvso) {
            @Override
            public void convent(ViewHolder holder, Grid grid, int position) {
                holder.setText(R.id.name, grid.getName());
                ImageView imageView = holder.getView(R.id.img);
                imageView.setImageResource(grid.getImg());
            }
        };
        girdView.setAdapter(adapter);
        girdView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Positions with no case do nothing, and every handled case first requires isLogin
                // to pass.
                switch (position) {
                    case 0:
                        if (isLogin(getActivity())){
                            IntentUtil.startX5WebActivity(getActivity(), "http://m.storyhost.example/webapp/?#my/science", getString(R.string.kexueqimeng));
                        }
                        break;
                    case 1:
                        if (isLogin(getActivity())){
                            // The scanner is launched from the Action handed to
                            // initRequestPermission together with the camera permission group, not
                            // directly.
                            initRequestPermission(new Action() {
                                @Override
                                public void onAction(List<String> permissions) {
                                    Intent intent = new Intent(getActivity(), ScannerQRCodeActivity.class);
                                    intent.putExtra("intent_type", "ss");
                                    startActivity(intent);
                                }
                            }, Permission.Group.CAMERA);
                        }
                        break;
                }
            }
        });
    }

    @Override
    public void onResponseSuccess(String tag, Object data) {
        super.onResponseSuccess(tag, data);
        if (!ArrayUtil.isEmptyList(model.getBanners())) {
            images = new ArrayList<>();
            for (int i = 0; i < model.getBanners().size(); i++) {
                // Each stored image path is appended to a fixed image host to form a loadable URL.
                images.add("https://img.storyhost.example/" + model.getBanners().get(i).getImage());
            }
            // Images load through GlideImageLoader, clicks go to OnBannerClick, and pages change
            // every 3000 ms using the first transformer added in initView.
            banner.setImages(images)
                    .setImageLoader(new GlideImageLoader())
                    .setOnBannerListener(this)
                    .setBannerAnimation(transformers.get(0))
                    .setDelayTime(3000)
                    .start();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    /**
     * Both image buttons route here; the view id picks which web page opens, and nothing opens
     * unless isLogin passes.
     */
    @OnClick({R.id.memberCenterLl, R.id.robatImg})
    public void click(View view) {
        switch (view.getId()) {
            case R.id.memberCenterLl://会员中心
                if (isLogin(getActivity())) {
                    IntentUtil.startX5WebActivity(getActivity(), "http://m.storyhost.example/webapp/?#my/vip", getString(R.string.vip_quanyi));
                }
                break;
            case R.id.robatImg:
                if (isLogin(getActivity())) {
                    IntentUtil.startAgentWebActivity(getActivity(), "http://m.storyhost.example/webapp/?#xbbrobin/detail", getString(R.string.robotdetails));
                }
                break;
        }
    }

    /**
     * One grid tile: a label and the drawable resource id of its icon.
     */
    public static class Grid {

        private String name;
        private int img;

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public int getImg() {
            return img;
        }

        public void setImg(int img) {
            this.img = img;
        }
    }

    @Override
    public void OnBannerClick(int position) {
        if (isLogin(getActivity())) {
            IntentUtil.startX5WebActivity(getActivity(), "http://m.storyhost.example/webapp/?#" + model.getBanners().get(position).getUrlAddress(),
                    model.getBanners().get(position).getName());
        }
    }
}
