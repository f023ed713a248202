/*
 * Tests the settings, about and address screens. The settings test binds a WeChat account, fills
 * the cache directory, then clears the cache, calls support and logs out, with each action
 * confirmed through a ConfirmDialogFragment. The address tests add addresses through
 * EditAddressActivity and its city picker dialog, then change the default and delete one, and
 * check every change against the backend's address list.
 */
package com.allevex.health.ui.me.setting;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.allevex.health.BackendTestCase;
import com.allevex.health.HealthApplication;
import com.allevex.health.R;
import com.allevex.health.api.ResultTransformer;
import com.allevex.health.model.AddressModel;
import com.allevex.health.ui.dialog.CityDialogFragment;
import com.allevex.health.ui.dialog.ConfirmDialogFragment;
import com.allevex.health.ui.login.LoginActivity;
import com.allevex.health.ui.me.setting.about.AboutUsActivity;
import com.allevex.health.ui.me.setting.address.AddressManagerActivity;
import com.allevex.health.ui.me.setting.address.EditAddressActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class SettingsTest extends BackendTestCase {

    @Test
    public void settingsShowAccountsClearTheCacheCallSupportAndLogOut() throws Exception {
        // The WeChat account is bound by a full SMS login with WeChat ids, using the code the
        // backend recorded for this number, not by the login helper.
        api().requestSmsCode("1", "13800000051").blockingFirst();
        java.util.Map<String, Object> wechat = new java.util.HashMap<>();
        wechat.put("mobile", "13800000051");
        wechat.put("smsCode", backend.lastSmsCode("13800000051"));
        wechat.put("unionId", "union-51");
        wechat.put("openId", "open-51");
        api().wxAppLogin(wechat).blockingFirst();
        // The settings screen reads the account number from this stored mobile.
        HealthApplication.getInstance().setUserMobile("13800000051");
        try (FileOutputStream out = new FileOutputStream(new File(HealthApplication.getInstance().getCacheDir(), "cached.bin"))) {
            // 4096 bytes in the cache directory make the shown cache size differ from zero before
            // clearing.
            out.write(new byte[4096]);
        }
        SettingActivity settings = Robolectric.buildActivity(SettingActivity.class).setup().get();
        assertEquals("13800000051", ((TextView) settings.findViewById(R.id.tv_account)).getText().toString());
        ImageView wechatIcon = settings.findViewById(R.id.iv_wechat);
        // The icons are compared by the drawable resource they were created from; WeChat must
        // become the bound icon while the other account stays unbound.
        waitUntil(() -> shadowOf(wechatIcon.getDrawable()).getCreatedFromResId() == R.drawable.icon_third_wechat_bind);
        assertNotEquals(R.drawable.icon_third_qbao_bind, shadowOf(((ImageView) settings.findViewById(R.id.iv_qbao)).getDrawable()).getCreatedFromResId());

        TextView cache = settings.findViewById(R.id.tv_cache);
        assertNotEquals(settings.getString(R.string.zero_kb), cache.getText().toString());
        click(settings, R.id.ll_cache);
        click(dialog(settings, ConfirmDialogFragment.class).getView(), R.id.btn_confirm);
        // The cache text is reset as soon as the dialog is confirmed, with the success toast
        // shown.
        assertEquals(settings.getString(R.string.zero_kb), cache.getText().toString());
        assertEquals(settings.getString(R.string.clean_success), ShadowToast.getTextOfLatestToast());

        click(settings, R.id.ll_contact_service);
        click(dialog(settings, ConfirmDialogFragment.class).getView(), R.id.btn_confirm);
        Intent call = shadowOf(settings).getNextStartedActivity();
        // Confirming the support dialog starts a dial Intent whose data is the support number.
        assertEquals("tel:400-000-0000", call.getDataString());

        click(settings, R.id.btn_logout);
        click(dialog(settings, ConfirmDialogFragment.class).getView(), R.id.btn_confirm);
        // Logging out finishes the settings screen, clears the login and opens the login screen.
        waitUntil(settings::isFinishing);
        assertFalse(HealthApplication.getInstance().isLoggedIn());
        assertEquals(LoginActivity.class.getName(), nextStarted(settings));
    }

    @Test
    public void aboutShowsTheVersionAndTheNewerOne() {
        AboutUsActivity about = Robolectric.buildActivity(AboutUsActivity.class).setup().get();
        // The local version comes from the package info, while the newer version text only appears
        // after a backend check, hence the wait.
        assertTrue(((TextView) about.findViewById(R.id.tv_version)).getText().toString().contains("1.0.0"));
        TextView newer = about.findViewById(R.id.tv_new_version);
        waitUntil(() -> newer.getText().toString().contains("2.1.0"));
    }

    /**
     * Reads addresses from the backend, which returns the default address first, as the checks
     * below rely on.
     */
    private static List<AddressModel> addresses() {
        return api().listAddresses().compose(new ResultTransformer<>()).blockingFirst();
    }

    @Test
    public void addressesAreAddedMadeDefaultAndDeleted() {
        login("13800000052");
        AddressManagerActivity manager = Robolectric.buildActivity(AddressManagerActivity.class).setup().get();
        for (String name : new String[]{"张三", "李四"}) {
            click(manager, R.id.btn_add_address);
            EditAddressActivity editor = Robolectric.buildActivity(EditAddressActivity.class,
                    shadowOf(manager).getNextStartedActivity()).setup().get();
            ((TextView) editor.findViewById(R.id.et_receive_man)).setText(name);
            ((TextView) editor.findViewById(R.id.et_mobile)).setText("13900000000");
            ((TextView) editor.findViewById(R.id.et_detail_address)).setText("长安街1号");
            click(editor, R.id.btn_save);
            // Saving with every text filled but no area chosen is refused with a toast, and the
            // editor stays open.
            assertEquals("请选择所在地区", ShadowToast.getTextOfLatestToast());
            click(editor, R.id.tv_area);
            // Finishing the picker without scrolling takes its first province, city and district,
            // which the area text joins without separators.
            click(dialog(editor, CityDialogFragment.class).getView(), R.id.btn_finish);
            assertEquals("北京市北京市东城区", ((TextView) editor.findViewById(R.id.tv_area)).getText().toString());
            click(editor, R.id.btn_save);
            // A successful save finishes the editor, and the manager then reloads its list.
            waitUntil(editor::isFinishing);
        }
        RecyclerView list = manager.findViewById(R.id.recycler_view);
        waitUntil(() -> list.getAdapter().getItemCount() == 2);
        List<AddressModel> saved = addresses();
        // The first address saved becomes the default, flag 1, with region id 110101 from the
        // district picked.
        assertEquals(1, saved.get(0).getDefaultFlag());
        assertEquals("张三", saved.get(0).getConsignee());
        assertEquals(110101, saved.get(0).getRegionId());

        // the second address becomes the default
        int second = saved.get(1).getId();
        row(list, 1).findViewById(R.id.set_default_ll).performClick();
        // Setting row 1 as default moves it to the front of the backend's list, and the earlier
        // default drops to flag 0.
        waitUntil(() -> addresses().get(0).getId() == second);
        assertEquals(0, addresses().get(1).getDefaultFlag());

        // deleting asks first
        waitUntil(() -> ((AddressModel) ((com.chad.library.adapter.base.BaseQuickAdapter) list.getAdapter()).getItem(0)).getId() == second);
        row(list, 0).findViewById(R.id.drop_address_tv).performClick();
        // The tap only opens the confirm dialog; the backend still holds both addresses until
        // confirm.
        assertEquals(2, addresses().size());
        click(dialog(manager, ConfirmDialogFragment.class).getView(), R.id.btn_confirm);
        waitUntil(() -> list.getAdapter().getItemCount() == 1);
        // Deleting the new default leaves only the first address.
        assertEquals("张三", addresses().get(0).getConsignee());
    }

    @Test
    public void anAddressInALaterRegionMovesToAnotherProvince() {
        // An address passed in the ADDRESS extra, with no login, starts the picker at its
        // province, city and district.
        AddressModel address = new AddressModel();
        address.setProvinceName("北京市");
        address.setCityName("北京市");
        address.setRegionName("海淀区");
        EditAddressActivity editor = Robolectric.buildActivity(EditAddressActivity.class,
                new Intent(HealthApplication.getInstance(), EditAddressActivity.class).putExtra("ADDRESS", address)).setup().get();
        click(editor, R.id.tv_area);
        View area = dialog(editor, CityDialogFragment.class).getView();
        // Scrolling the province picker two places resets the city and district to the first ones
        // of the new province, as the expected text shows.
        scroll(area.findViewById(R.id.np_province), 2);
        click(area, R.id.btn_finish);
        assertEquals("浙江省杭州市上城区", ((TextView) editor.findViewById(R.id.tv_area)).getText().toString());
    }
}
