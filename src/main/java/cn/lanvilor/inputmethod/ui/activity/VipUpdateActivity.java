/*
 * Purchase screen whose clicks are told apart by view id. It keeps the two payment check boxes
 * exclusive, opens the server's privacy and agreement pages in a browser, and starts PayService
 * with the chosen channel. A successful payment by a logged-in user marks the stored user as VIP,
 * passes it to setLoginIn and closes the screen.
 */
package cn.lanvilor.inputmethod.ui.activity;

import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.TextView;

import com.thl.commonframe.FrameApplication;
import com.thl.framework.ConstantConfig;

import cn.lanvilor.inputmethod.R;
import cn.lanvilor.inputmethod.utils.MyUtils;
import pay.PayService;

/**
 * Buys VIP by WeChat Pay or Alipay, once the user agreement is accepted.
 */
public class VipUpdateActivity extends MyBaseAppActivity {

    /**
     * These must be bound to their views before onViewClicked runs, since it uses them without
     * null checks.
     */
    CheckBox wxCheckBox;
    CheckBox aliCheckBox;
    CheckBox check_login;
    TextView login_main_privacy;
    TextView login_privacy;
    Button tvPaySure;

    @Override
    public int thisLayoutResourceId() {
        return R.layout.activity_vip_update;
    }

    @Override
    public void initializeView() {
        initPubTitleBar("开通会员", true);
    }

    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.cb_weixin:
                // Checking one box and clearing the other keeps at most one channel selected; if
                // neither is checked, the pay button picks alipay.
                wxCheckBox.setChecked(true);
                aliCheckBox.setChecked(false);
                break;
            case R.id.cb_alibaba:
                aliCheckBox.setChecked(true);
                wxCheckBox.setChecked(false);
                break;
            case R.id.login_main_privacy:
                openPage("privacy.html");
                break;
            case R.id.login_privacy:
                openPage("agreement.html");
                break;
            case R.id.tv_pay_sure:
                if (!check_login.isChecked()) {
                    MyUtils.showToast(this, "请先阅读并同意用户协议");
                    return;
                }
                PayService.pay(this, wxCheckBox.isChecked() ? "wechat" : "alipay", paid -> {
                    // A payment reported as done while nobody is logged in still shows the failure
                    // toast, because there is no user to mark.
                    if (paid && isLogin()) {
                        FrameApplication app = FrameApplication.mContext;
                        app.mUser.setVip(true);
                        app.setLoginIn(app.mUser);
                        MyUtils.showToast(this, "支付成功");
                        finish();
                    } else {
                        MyUtils.showToast(this, "支付失败");
                    }
                });
                break;
            default:
                break;
        }
    }

    private void openPage(String page) {
        // The page address is BASE_URL + "page/" + name, so BASE_URL must end in a slash.
        startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(ConstantConfig.BASE_URL + "page/" + page)));
    }
}
