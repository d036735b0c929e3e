/*
 * Builds the settings screen. It shows the app's version and turns each settings row into a tap
 * target. Most rows open CommonWebTitleActivity with a "title" and a "url" extra, one row opens
 * the tutorial screen, and the support row shows a contact dialog. The contact dialog is the only
 * state kept between taps, and onDestroy closes it.
 */
package com.welbero.ui.fragment;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.view.View;
import android.widget.TextView;

import com.welbero.R;
import com.welbero.base.fragment.BaseFragment;
import com.welbero.config.Constants;
import com.welbero.ui.CommonWebTitleActivity;
import com.welbero.ui.CourseActivity;
import com.welbero.util.dialog.CommonHintDialog;

/**
 * Settings page. The rows and the version label are looked up inside mRootLayout, so they are only
 * reachable once initView runs.
 */
public class SettingFragment extends BaseFragment {

    private TextView tvAppVersionName; //App version

    //联系客服弹框
    private CommonHintDialog commonHintDialog;

    //获取App的版本号
    public static String getVersionName(Context context) {
        // Asks the package manager for this app's own package with no extra flags and returns the
        // versionName it records. If the package lookup fails, the stack trace is printed and the
        // fallback string below is returned.
        try {
            PackageManager packageManager = context.getPackageManager();
            PackageInfo packInfo = packageManager.getPackageInfo(context.getPackageName(),0);
            return packInfo.versionName;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return "Unknown";
    }

    @Override
    public Integer getLayoutId() {
        return R.layout.fragment_setting;
    }

    /**
     * findVersionView must run before setVersionText, because the label field stays null until it
     * has been looked up.
     */
    @Override
    public void initView() {
        findVersionView();
        setVersionText();
        setClickListeners();
    }

    /**
     * Closes the contact dialog if it is still showing when the fragment is destroyed. The field
     * stays null until the support row is tapped, hence the null check.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        if (commonHintDialog != null) {
            commonHintDialog.dismiss();
        }
    }

    /**
     * Prefixes the version with "v". For example, a versionName of "1.2.0" is shown as "v1.2.0",
     * and the fallback is shown as "vUnknown".
     */
    public final void setVersionText() {
        String version = getVersionName(mContext);
        tvAppVersionName.setText("v" + version);
    }

    /**
     * Each listener is bound to a row found by id in mRootLayout. Four of them differ only in the
     * title and url extras handed to CommonWebTitleActivity.
     */
    public final void setClickListeners() {
        mRootLayout.findViewById(R.id.layout_course).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //打开设备使用教程
                Intent intent = new Intent(mContext, CourseActivity.class);
                startActivity(intent);
            }
        });
        mRootLayout.findViewById(R.id.layout_service).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Every tap creates a new dialog and overwrites the field, so onDestroy can only
                // reach the most recent one. The confirm callback is empty, so the dialog just
                // closes.
                commonHintDialog = new CommonHintDialog(mContext, "联系客服",
                        "客服QQ：10000000\n客服邮箱：support@mail.example\n工作日9:00~18:00将及时回复~", "",
                        "我知道了", new CommonHintDialog.onCommonHintDialog() {
                    @Override
                    public void onConfirm() {
                    }
                });
                commonHintDialog.show();
            }
        });
        mRootLayout.findViewById(R.id.layout_user_info).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(mContext, CommonWebTitleActivity.class);
                intent.putExtra("title", "个人信息清单");
                intent.putExtra("url", Constants.USER_INFO_LIST);
                startActivity(intent);
            }
        });
        mRootLayout.findViewById(R.id.layout_sdk_info).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(mContext, CommonWebTitleActivity.class);
                intent.putExtra("title", "SDK共享清单");
                intent.putExtra("url", Constants.SDK_INFO_LIST);
                startActivity(intent);
            }
        });
        mRootLayout.findViewById(R.id.layout_privacy_info).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(mContext, CommonWebTitleActivity.class);
                intent.putExtra("title", "隐私政策");
                // Uses the VIVO variant of the policy address, the same one the privacy dialog
                // opens.
                intent.putExtra("url", Constants.PRIVACY_POLICY_URL_VIVO);
                startActivity(intent);
            }
        });
        mRootLayout.findViewById(R.id.layout_user_protocol).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(mContext, CommonWebTitleActivity.class);
                intent.putExtra("title", "用户协议");
                intent.putExtra("url", Constants.USER_PROTOCOL_URL_VIVO);
                startActivity(intent);
            }
        });
    }

    /**
     * Only the version label needs a field; the click rows are looked up where their listeners are
     * set.
     */
    public final void findVersionView() {
        tvAppVersionName = mRootLayout.findViewById(R.id.tv_app_version);
    }
}
