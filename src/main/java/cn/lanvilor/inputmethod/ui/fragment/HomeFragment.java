/*
 * Runs the home screen, which shows whether this input method is enabled and whether it is the
 * default, the remaining reward count, and entries to settings, help, VIP and a rewarded video.
 * updateButtonState recomputes both input method buttons. It runs in initData, in onResume, and
 * when the system broadcasts an input method change. That broadcast reaches a receiver that
 * initializeView registers and onDestroy unregisters. onResume also picks the count text and the
 * visibility of the VIP ad from VIP status. All clicks arrive in onClick and are sorted by view
 * id.
 */
package cn.lanvilor.inputmethod.ui.fragment;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.lanvilor.inputmethod.R;
import cn.lanvilor.inputmethod.helper.TTADHelper;
import cn.lanvilor.inputmethod.message.DataOperatMessage;
import cn.lanvilor.inputmethod.ui.activity.GroupLiveSetting;
import cn.lanvilor.inputmethod.ui.activity.HelpActivity;
import cn.lanvilor.inputmethod.ui.activity.SignSetting;
import cn.lanvilor.inputmethod.ui.activity.VipUpdateActivity;
import cn.lanvilor.inputmethod.utils.ImeUtils;
import cn.lanvilor.inputmethod.utils.MyUtils;

import com.blankj.utilcode.util.ToastUtils;
import com.thl.framework.statusbar.StatusBarTransluteUtils;
import com.thl.thl_advertlibrary.helper.TTAdRewardVideoHelper;
import com.umeng.analytics.MobclickAgent;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class HomeFragment extends MyBaseFragment {
    @BindView(R.id.tv_reward_num)
    TextView rewardNumTextView;
    @BindView(R.id.btn_add_input_method)
    Button addInputMethod;
    @BindView(R.id.btn_switch_input_method)
    Button switchInputMethod;
    @BindView(R.id.img_vip_ad)
    ImageView img_vip_ad;


    @Override
    public int thisLayoutResourceId() {
        return R.layout.fragment_home;
    }

    @Override
    public void initializeView() {
        super.initializeView();
       // Makes the host activity's status bar transparent with dark text.
       StatusBarTransluteUtils.newInstance(getActivity()).setStatusBarTransparent().setTextBlack(true);
        registerIMEChangeReceiver();

    }

    /**
     * Broadcast when the user changes the current input method.
     */
    private static final String INPUT_METHOD_ACTION=Intent.ACTION_INPUT_METHOD_CHANGED;
    /**
     * Registered on mContext; onDestroy must unregister the same receiver, because unregistering
     * one that was never registered throws.
     */
    private void registerIMEChangeReceiver() {
        //监听输入法的切换
        IntentFilter filter = new IntentFilter();
        filter.addAction(INPUT_METHOD_ACTION);
        mContext.registerReceiver(inputMethodChangeReceiver, filter);
    }

    @Override
    public void initData() {
        // Starts as "无限次" until onResume replaces it for users who are not VIP.
        rewardNumTextView.setText("无限次");
        updateButtonState();
    }

    private BroadcastReceiver inputMethodChangeReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // The filter admits only this action, so the check repeats it before refreshing the
            // buttons.
            if (intent.getAction().equals(INPUT_METHOD_ACTION)) {
                updateButtonState();
            }
        }
    };

    /**
     * Each button is set from its own check. For example, if the method is enabled but not the
     * default, the first button shows "已开启" in cancel style and the second shows "去切换" in the
     * normal style.
     */
    private void updateButtonState() {
        if (ImeUtils.isActiveIME(mContext)) {
            addInputMethod.setBackgroundResource(R.drawable.bg_common_small_cancel_btn);
            addInputMethod.setText("已开启");
        } else {
            addInputMethod.setBackgroundResource(R.drawable.bg_common_small_btn);
            addInputMethod.setText("去开启");
        }

        if (ImeUtils.isDefaultIME(mContext)) {
            switchInputMethod.setBackgroundResource(R.drawable.bg_common_small_cancel_btn);
            switchInputMethod.setText("已切换");
        } else {
            switchInputMethod.setBackgroundResource(R.drawable.bg_common_small_btn);
            switchInputMethod.setText("去切换");
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (inputMethodChangeReceiver != null) {
            // Relies on initializeView having registered the receiver on the same context.
            mContext.unregisterReceiver(inputMethodChangeReceiver);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // VIP users see "无限次" and no ad image; everyone else sees the stored award count and the
        // ad.
        if(MyUtils.isVip()){
            rewardNumTextView.setText("无限次");
            img_vip_ad.setVisibility(View.GONE);
        }else {
            img_vip_ad.setVisibility(View.VISIBLE);
            rewardNumTextView.setText(""+MyUtils.getAwardNum(mContext));
        }

        updateButtonState();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void updateUI(DataOperatMessage msg) {
    }

    @Override
    @OnClick({R.id.btn_add_input_method, R.id.menu_sign_setting, R.id.menu_group_setting, R.id.menu_tutorial,R.id.gone_vip,R.id.img_vip_ad,R.id.img_ad_reward,R.id.btn_switch_input_method})
    public void onClick(View view) {
        // One handler serves every id in the annotation; unknown ids fall through to default and
        // do nothing.
        switch (view.getId()) {
            case R.id.btn_add_input_method:
                ImeUtils.addInputMethod(mContext);
                break;
            case R.id.btn_switch_input_method:
                // The system picker opens only when this method is not already the default;
                // otherwise the click does nothing.
                if (!ImeUtils.isDefaultIME(mContext)) {
                    InputMethodManager imm = (InputMethodManager) mContext.getSystemService(Context.INPUT_METHOD_SERVICE);
                    //点击后弹出输入法列表，选择输入法
                    imm.showInputMethodPicker();
                }
                break;
            case R.id.img_vip_ad:
                // Records the analytics event "VIP" before opening the upgrade screen.
                MobclickAgent.onEvent(mContext,"VIP");
                MyUtils.startActivity(mContext, VipUpdateActivity.class);
                break;
            case R.id.img_ad_reward:
                MobclickAgent.onEvent(mContext,"sign-in");
                // Passes true to mark this video as a sign-in.
                showVideoAd(true);
                break;
            case R.id.menu_sign_setting:
                MyUtils.startActivity(mContext, SignSetting.class);
                break;
            case R.id.menu_group_setting:
                MobclickAgent.onEvent(mContext,"liv");
                MyUtils.startActivity(mContext, GroupLiveSetting.class);
                break;
            case R.id.menu_tutorial:
                MyUtils.startActivity(mContext, HelpActivity.class);
                break;
            case R.id.gone_vip:
                MyUtils.startActivity(getContext(), VipUpdateActivity.class);
                break;
            default:
                break;
        }
    }
    /**
     * Asks TTADHelper to pick and play a reward video. Only a completed play changes anything;
     * skip and network error are left empty.
     */
    public void showVideoAd(final boolean isSign) {
        new TTADHelper(getFragmentManager(), mContext).chooseWatchVideo(isSign, new TTAdRewardVideoHelper.TTAdVideoListener() {
            @Override
            public void onPlayComplete() {
                // Views may be changed only on the UI thread, so the update is posted to the host
                // activity.
                getHostActivity().runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // Any exception from the update or the toast is printed and swallowed, so
                        // the callback itself never throws.
                        try {
                            // Only a watched video signs in; a skipped one reports nothing.
                            rewardNumTextView.setText(MyUtils.isVip() ? "无限次" : "" + MyUtils.getAwardNum(mContext));
                            // The toast text is fixed, while the count shown above is read fresh
                            // from MyUtils.
                            ToastUtils.showShort("签到成功 奖励次数加3");
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });
            }

            @Override
            public void onSkip() {

            }

            @Override
            public void onNetworkError() {

            }
        });
    }
}
