package com.allevex.health.ui.me.setting.address;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.allevex.health.R;
import com.allevex.health.component.ComponentProvider;
import com.allevex.health.component.UiComponent;
import com.allevex.health.model.AddressModel;
import com.allevex.health.model.event.UpdateAddressEvent;
import com.allevex.health.ui.base.BasePresenterActivity;
import com.allevex.health.ui.dialog.ConfirmDialogFragment;
import com.allevex.health.ui.dialog.DialogListener;
import com.allevex.health.widget.EmptyView;
import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.List;

/**
 * 收货地址管理：列表、设为默认、删除，新增和编辑进入 EditAddressActivity
 */
public class AddressManagerActivity extends BasePresenterActivity<AddressPresenter> implements AddressContract.AddressView {

    private AddressListAdapter adapter;

    public static void start(Context context) {
        context.startActivity(new Intent(context, AddressManagerActivity.class));
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_address_manager;
    }

    @Override
    protected void injectDependencies(ComponentProvider componentProvider) {
        UiComponent.builder().setAppComponent(componentProvider).build().inject(this);
    }

    @Override
    protected String getToolbarTitle() {
        return getString(R.string.address_manager);
    }

    @Override
    protected void initViews() {
        RecyclerView recyclerView = (RecyclerView) findViewById(R.id.recycler_view);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        adapter = new AddressListAdapter(R.layout.item_address, null);
        EmptyView emptyView = new EmptyView(this);
        emptyView.setState(2, getString(R.string.address_empty), null, "");
        adapter.setEmptyView(emptyView);
        recyclerView.setAdapter(adapter);
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter baseQuickAdapter, View view, int position) {
                final AddressModel address = adapter.getItem(position);
                switch (view.getId()) {
                    case R.id.edit_address:
                        EditAddressActivity.start(AddressManagerActivity.this, address);
                        break;
                    case R.id.set_default_ll:
                        if (address.getDefaultFlag() != 1) {
                            presenter.setDefaultAddress(address.getId());
                        }
                        break;
                    case R.id.drop_address_tv:
                        ConfirmDialogFragment dialog = ConfirmDialogFragment.newInstance();
                        dialog.setTitleVisible(false);
                        dialog.setContent(getString(R.string.address_delete_notice));
                        dialog.setDialogListener(new DialogListener() {
                            @Override
                            public void onResult(int status, Object data) {
                                presenter.deleteAddress(address.getId());
                            }
                        });
                        dialog.show(getSupportFragmentManager(), null);
                        break;
                    default:
                        break;
                }
            }
        });
        findViewById(R.id.btn_add_address).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                EditAddressActivity.start(AddressManagerActivity.this, null);
            }
        });
        presenter.attachView(this);
        presenter.loadAddressList();
    }

    @Override
    public void onAddressChanged() {
        presenter.loadAddressList();
    }

    @Override
    public void showAddressList(List<AddressModel> data) {
        adapter.setNewData(data);
    }

    @Override
    public void showError(String errorMessage) {
        showToast(errorMessage);
    }

    public void onEventMainThread(UpdateAddressEvent event) {
        presenter.loadAddressList();
    }
}
