/*
 * Runs the app's main screen: a bottom navigation bar that switches among three fragment tabs.
 * When an advert is configured for the "apptab" location, a web-page tab is inserted before the
 * last tab. initializeView records a launch count, fills the fragment list and then calls
 * initialNavigationBar, which must come last because the bar receives that same list. initData
 * sets up the permission library, starts analytics once the user has accepted the agreement, and
 * shows an express advert to non-VIP users. A back press shows a configured exit advert, or
 * otherwise asks for a second press within two seconds; both paths end with System.exit.
 */
package cn.lanvilor.inputmethod.ui.activity;

import android.Manifest;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.view.View;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import butterknife.BindView;

import cn.julia.superpermission.SuperPermission;
import cn.lanvilor.h5lib.web.TabLoadH5Fragment;
import cn.lanvilor.inputmethod.MyApplication;
import cn.lanvilor.inputmethod.R;
import cn.lanvilor.inputmethod.dialog.VipHintDialog;
import cn.lanvilor.inputmethod.helper.UpdateHelper;
import cn.lanvilor.inputmethod.listener.MyTouchListener;
import cn.lanvilor.inputmethod.ui.fragment.FriendCircleFragment;
import cn.lanvilor.inputmethod.ui.fragment.HomeFragment;
import cn.lanvilor.inputmethod.ui.fragment.MineFragment;
import cn.lanvilor.inputmethod.utils.FileUtils;
import cn.lanvilor.inputmethod.utils.MyUtils;

import com.common.nicedialog.OnDialogClickListener;
import com.next.easynavigation.view.EasyNavigationBar;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.thl.commonframe.config.PreferenceConfig;
import com.thl.framework.ConstantConfig;
import com.thl.framework.statusbar.StatusBarTransluteUtils;
import com.thl.thl_advertlibrary.helper.CommonAdvertLoadHelper;
import com.thl.thl_advertlibrary.helper.NewTTExpressAdvHelper;
import com.thl.thl_advertlibrary.network.bean.AdvertModel;
import com.thl.thl_advertlibrary.utils.AdvertUtils;
import com.umeng.analytics.MobclickAgent;
import com.umeng.commonsdk.UMConfigure;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * 这个页面中包含：首页，文案，我的3个fragment（有广告时另加一个广告页面）
 */
public class HomeActivity extends MyBaseAppActivity {
    /**
     * Assigned by HomeActivity_ViewBinding from R.id.navigation_bar, and set back to null by its
     * unbind.
     */
    @BindView(R.id.navigation_bar)
    EasyNavigationBar navigationBar;

    /**
     * Time in milliseconds of the last back press that showed the exit toast. It starts at zero,
     * so the first press always gets the toast, because the current time is far above 2000.
     */
    private long exitTime = 0;

    public EasyNavigationBar getNavigationBar() {
        return navigationBar;
    }

    @Override
    public void initializeView() {
        super.initializeView();
        StatusBarTransluteUtils.newInstance(this).setStatusBarTransparent().setTextBlack(true);
        // Counts launches.
        int numberOfUsed = PreferenceConfig.getKeyValue("number_of_used", Integer.class);
        // The pre-increment saves the new count: a stored 4 becomes 5, and 5 is written back.
        PreferenceConfig.setKeyValue("number_of_used", ++numberOfUsed);
        // Stores this activity's support fragment manager in a static field on MyApplication, so
        // code without an activity reference can reach it.
        MyApplication.fragmentManager = getSupportFragmentManager();
        // The order added here is the tab order: home, copy, mine. Any advert tab is later
        // inserted before the last one.
        fragments.add(new HomeFragment());
        fragments.add(new FriendCircleFragment());
        fragments.add(new MineFragment());
        initialNavigationBar();
    }


    /**
     * tabText, normalIcon, selectIcon and fragments are parallel lists: index i of each describes
     * the same tab, so every insertion must use the same index in all four. The icon lists hold
     * Object because they mix resource ids with values that come from the advert.
     */
    List<String> tabText = new ArrayList<>();
    List<Object> normalIcon = new ArrayList<>();
    List<Object> selectIcon = new ArrayList<>();
    private List<Fragment> fragments = new ArrayList<>();
    private ArrayList<MyTouchListener> myTouchListeners = new ArrayList<>();

    @Override
    public int thisLayoutResourceId() {
        return R.layout.activity_home;
    }


    @Override
    public void onClick(View v) {

    }

    private void initialNavigationBar() {
        tabText.add("首页");
        tabText.add("文案");
        tabText.add("我的");
        normalIcon.add(R.mipmap.tab_home_normal);
        normalIcon.add(R.mipmap.tab_copy_normal);
        normalIcon.add(R.mipmap.tab_me_normal);
        selectIcon.add(R.mipmap.tab_home_selected);
        selectIcon.add(R.mipmap.tab_copy_selected);
        selectIcon.add(R.mipmap.tab_me_selected);
        // A null result means no advert is configured, and the bar keeps three tabs.
        tabAdvertModel = AdvertUtils.searchFirstAdvertByLocation("apptab");
        if (tabAdvertModel != null) {
            // Inserting at size() - 1 places the entry before "我的": with three entries it goes in
            // at index 2, which gives home, copy, advert, mine. Advert parameter 0 supplies the
            // normal icon and parameter 4 the selected one.
            normalIcon.add(normalIcon.size() - 1, tabAdvertModel.getAdvert_param_0());
            selectIcon.add(selectIcon.size() - 1, tabAdvertModel.getAdvert_param_4());
            tabText.add(tabText.size() - 1, tabAdvertModel.getAdvert_title());
            // The web tab is built from advert parameters 3 and 1, the name
            // "getUserInfoFromAndroid" and the current user id.
            fragments.add(fragments.size() - 1, TabLoadH5Fragment.newFullInstance(tabAdvertModel.getAdvert_param_3()
                    , tabAdvertModel.getAdvert_param_1(), "getUserInfoFromAndroid", MyUtils.getUserId(this)));

        }
        navigationBar
                .titleItems(tabText)
                .normalIconItems(normalIcon)
                .selectIconItems(selectIcon)
                .fragmentList(fragments)
                .fragmentManager(getSupportFragmentManager())
                .canScroll(true)
                .navigationHeight(49)
                .iconSize(21)
                .tabTextSize(12)
                .tabTextTop(4)
                .normalTextColor(Color.parseColor("#7F7F87"))
                .selectTextColor(MyUtils.getColor(this, R.color.colorPrimary))
                .scaleType(ImageView.ScaleType.CENTER_INSIDE)
                .onTabClickListener(new EasyNavigationBar.OnTabClickListener() {
                    // Returns false for every position. Its only effect is to clear the advert
                    // tab's hint point once that tab is clicked.
                    @Override
                    public boolean onTabClickEvent(View view, int position) {
                        if (tabAdvertModel != null) {
                            // With the advert present, size() - 2 is the advert tab's index.
                            if (position == tabText.size() - 2) {//如果点击的是广告页面
                                navigationBar.clearHintPoint(tabText.size() - 2);
                            }
                        }
                        return false;
                    }
                })
                .build();
        // Runs after build(), and marks the advert tab (index 2 of four) with a hint point until
        // it is first clicked.
        if (tabAdvertModel != null) {
            navigationBar.setHintPoint(tabText.size() - 2, true);
        }
    }


    /**
     * Set in initialNavigationBar and read again by the tab click listener. When it is null, no
     * index is treated as the advert tab.
     */
    private AdvertModel tabAdvertModel;

    @Override
    public void initData() {
        // Initializes the permission library with the application and the package name before the
        // rest of the setup.
        SuperPermission.init(getApplication(), "cn.lanvilor.inputmethod");
        initPermission();
        MyUtils.getAndSaveUserInfo(true);
    }

    /**
     * Requests no permissions itself; it runs initialAwardNum and then initUmeng.
     */
    private void initPermission() {
        initialAwardNum();
        initUmeng();
    }

    private void initUmeng() {
        // The agreement flag is read on every launch, so analytics is initialized again each time
        // the activity starts after consent.
        boolean isAcceptAgreement = PreferenceConfig.getKeyValue("Accept_Agreement", boolean.class);
        if (isAcceptAgreement) {//如果同意隐私，后面每次打开都需要初始化一次友盟
            UMConfigure.init(this, ConstantConfig.UMengAppKey, null, UMConfigure.DEVICE_TYPE_PHONE, ConstantConfig.UMengAppSecret);
            // Keeps a session alive across 40000 ms, which is 40 seconds, in the background.
            MobclickAgent.setSessionContinueMillis(40000);//设置session时长
            // In this mode, page views are reported by manual calls rather than collected
            // automatically.
            MobclickAgent.setPageCollectionMode(MobclickAgent.PageMode.LEGACY_MANUAL);
        }
        //激活
        if (!MyUtils.isVip()) {
            showActiveDialog();
        }
    }


    /**
     * Both callbacks are empty, so the screen stays as it is whether the "mainadmulti" advert is
     * skipped or fails on the network.
     */
    private void showActiveDialog() {
        CommonAdvertLoadHelper.shoNewExpressAdv(this, new NewTTExpressAdvHelper.TTExpressAdvListener() {
            @Override
            public void onNetworkError() {

            }

            @Override
            public void onSkip() {

            }

        }, "mainadmulti");
    }


    /**
     * Requests phone-state and storage permissions. The callback ignores the combined boolean and
     * checks WRITE_EXTERNAL_STORAGE directly, so the update check and award setup run whenever
     * write access is held, even if other permissions were refused.
     */
    private void requestPermission() {
        RxPermissions rxPermissions = new RxPermissions(HomeActivity.this);
        rxPermissions.request(Manifest.permission.READ_PHONE_STATE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE
                , Manifest.permission.READ_EXTERNAL_STORAGE)
                .subscribeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<Boolean>() {
                    @Override
                    public void accept(Boolean aBoolean) throws Exception {
                        if (PackageManager.PERMISSION_GRANTED == ContextCompat.checkSelfPermission(HomeActivity.this, Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                            new UpdateHelper(HomeActivity.this, getSupportFragmentManager(), false);
                            initialAwardNum();
                        }
                    }
                });

    }

    private void initialAwardNum() {
    }


    /**
     * 如果用户没有使用次数,那么就询问是否开通会员
     */
    private void hintUserToVip() {
        String cachePath = FileUtils.getExternalCachePath(this);
        String noFoldingInputPath = cachePath + "nofoldinginput1";
        File file = new File(noFoldingInputPath);
        // The dialog appears only for non-VIP users whose award count is exactly 0.
        if (!MyUtils.isVip() && MyUtils.getAwardNum(mContext) == 0) {
            VipHintDialog.newInstance("升级vip", 0, "您当前可使用次数为0\n升级会员即可拥有无限次数！")
                    .setOutCancel(true).setCancel("取消", new
                    OnDialogClickListener() {
                        @Override
                        public void onClick(View v) {

                        }
                    }).setConfirm("马上升级", new OnDialogClickListener() {
                @Override
                public void onClick(View v) {
                    // Only the confirm button acts, by opening VipUpdateActivity; the cancel
                    // listener does nothing.
                    MyUtils.startActivity(mContext, VipUpdateActivity.class);
                }
            }).show(getSupportFragmentManager());
        }
    }


    @Override
    public void onBackPressed() {
        //当点击返回按钮时，进行广告退出的展示，如果没有，或者显示失败，回复初始化方式
        try {
            // The exit advert is used only when one is configured for "quitmulti" and the activity
            // is not already finishing. Any exception from the lookup or the display falls back to
            // the double-press exit.
            AdvertModel exitAdvert = AdvertUtils.searchFirstAdvertByLocation("quitmulti");
            if (exitAdvert != null && !isFinishing()) {
                showExitDialog();
            } else {
                exitHint();
            }
        } catch (Exception e) {
            exitHint();
        }
    }

    /**
     * A skip and a network error both finish the activity and then stop the process with
     * System.exit(0).
     */
    private void showExitDialog() {
        CommonAdvertLoadHelper.shoNewExpressAdv(this, new NewTTExpressAdvHelper.TTExpressAdvListener() {
            @Override
            public void onSkip() {
                supportFinishAfterTransition();
                System.exit(0);
            }

            @Override
            public void onNetworkError() {
                supportFinishAfterTransition();
                System.exit(0);
            }
        }, "quitmulti");
    }

    private void exitHint() {
        // Example: a press at t=10000 with exitTime 0 gives a gap of 10000, which is over 2000, so
        // the toast shows and exitTime becomes 10000. A press at 11500 gives a gap of 1500 and
        // exits. A press at 12500 gives 2500 and shows the toast again. A gap of exactly 2000
        // exits.
        if ((System.currentTimeMillis() - exitTime) > 2000) {
            MyUtils.showToast(this, getResources().getString(R.string.exit_press_again), Toast.LENGTH_LONG);
            exitTime = System.currentTimeMillis();
        } else {
            supportFinishAfterTransition();
            System.exit(0);
        }
    }


    @Override
    protected void onResume() {
        super.onResume();
    }


}
