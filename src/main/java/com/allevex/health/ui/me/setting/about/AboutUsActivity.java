package com.allevex.health.ui.me.setting.about;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.allevex.health.R;
import com.allevex.health.component.ComponentProvider;
import com.allevex.health.component.UiComponent;
import com.allevex.health.model.UpdateInfo;
import com.allevex.health.ui.base.BasePresenterActivity;
import com.allevex.health.util.ToastUtil;
import com.allevex.health.util.update.UpdateManager;

/**
 * 关于我们：当前版本，是否有新版本，点击检查更新
 */
public class AboutUsActivity extends BasePresenterActivity<AboutUsPresenter> implements AboutUsContract.AboutUsView {

    private TextView newVersionText;

    public static void start(Context context) {
        context.startActivity(new Intent(context, AboutUsActivity.class));
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_about_us;
    }

    @Override
    protected void injectDependencies(ComponentProvider componentProvider) {
        UiComponent.builder().setAppComponent(componentProvider).build().inject(this);
    }

    @Override
    protected String getToolbarTitle() {
        return getString(R.string.mine_about_us);
    }

    @Override
    protected void initViews() {
        ((TextView) findViewById(R.id.tv_version)).setText(getString(R.string.about_version, ToastUtil.getVersionName()));
        newVersionText = (TextView) findViewById(R.id.tv_new_version);
        findViewById(R.id.ll_check_update).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                UpdateManager.getInstance().checkForUpdate(AboutUsActivity.this, true);
            }
        });
        presenter.attachView(this);
        presenter.loadLatestVersion();
    }

    @Override
    public void showLatestVersion(UpdateInfo updateInfo) {
        if (updateInfo != null && ToastUtil.isNewVersion(ToastUtil.getVersionName(), updateInfo.getVersion())) {
            newVersionText.setText(getString(R.string.about_new_version, updateInfo.getVersion()));
        } else {
            newVersionText.setText(R.string.current_new_version);
        }
    }

    @Override
    public void showError(String errorMessage) {
        newVersionText.setText("");
    }
}
