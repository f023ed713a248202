/*
 * Checks the Mine tab and the profile editor against the test backend. The first test opens
 * MainActivity on tab 3, reads the MineFragment header, changes the nickname through the API and
 * refreshes, then clicks each grid entry in turn. The editor tests build EditInfoActivity from the
 * logged-in user's model and change fields through dialog fragments. One of them picks an avatar
 * through a picker screen, saves, and checks the server copy, the cached user and the
 * UpdateUserInfoEvent. The others check a clamped birthday and the prompt shown on leaving with
 * unsaved changes.
 */
package com.allevex.health.ui.me;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.provider.MediaStore;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.allevex.health.BackendTestCase;
import com.allevex.health.HealthApplication;
import com.allevex.health.R;
import com.allevex.health.api.ResultTransformer;
import com.allevex.health.model.event.UpdateUserInfoEvent;
import com.allevex.health.model.login.UserInfoModel;
import com.allevex.health.model.message.MessageEntity;
import com.allevex.health.ui.base.BaseHtmlActivity;
import com.allevex.health.ui.dialog.BirthDialogFragment;
import com.allevex.health.ui.dialog.BodyDialogFragment;
import com.allevex.health.ui.dialog.CityDialogFragment;
import com.allevex.health.ui.dialog.ConfirmDialogFragment;
import com.allevex.health.ui.dialog.GenderDialogFragment;
import com.allevex.health.ui.dialog.PhotoDialogFragment;
import com.allevex.health.ui.main.MainActivity;
import com.allevex.health.ui.me.favorite.MineFavoriteActivity;
import com.allevex.health.ui.me.health.score.HealthScoreActivity;
import com.allevex.health.ui.me.order.MineOrderActivity;
import com.allevex.health.ui.me.question.QuestionActivity;
import com.allevex.health.ui.me.setting.SettingActivity;
import com.allevex.health.ui.me.setting.about.AboutUsActivity;
import com.allevex.health.ui.me.user.EditInfoActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import de.greenrobot.event.EventBus;

@RunWith(RobolectricTestRunner.class)
public class MineTest extends BackendTestCase {
    /**
     * Filled only in the save test, between its register and unregister calls.
     */
    private final List<UpdateUserInfoEvent> updates = new ArrayList<>();

    public void onEvent(UpdateUserInfoEvent event) {
        updates.add(event);
    }

    @Test
    public void mineTabShowsTheProfileRefreshesAndOpensEachEntry() {
        login("13800000041");
        MessageEntity unread = new MessageEntity();
        unread.setType(1);
        // A type 1 message is stored in the local database before the screen is built, and the
        // unread badge is expected to be visible right after setup.
        HealthApplication.getInstance().getDaoSession().getMessageEntityDao().insert(unread);
        // POSITION 3 selects the Mine tab; the fragment is then found by its type among those the
        // fragment manager holds.
        MainActivity main = Robolectric.buildActivity(MainActivity.class,
                new Intent(HealthApplication.getInstance(), MainActivity.class).putExtra("POSITION", 3)).setup().get();
        MineFragment mine = (MineFragment) main.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof MineFragment).findFirst().get();
        View header = mine.getView();
        // The expected name ends in 0041, the last four digits of the login number.
        assertEquals("用户0041", ((TextView) header.findViewById(R.id.tv_name)).getText().toString());
        assertEquals(View.VISIBLE, header.findViewById(R.id.iv_message_statue).getVisibility());

        java.util.Map<String, okhttp3.RequestBody> changes = new java.util.HashMap<>();
        changes.put("nickName", okhttp3.RequestBody.create(okhttp3.MediaType.parse("text/plain"), "小明"));
        // The nickname changes on the server through a multipart text part with no avatar;
        // onRefresh then reloads the header, and the new name is waited for.
        api().editUser(changes, null).blockingFirst();
        mine.onRefresh();
        waitUntil(() -> "小明".equals(((TextView) header.findViewById(R.id.tv_name)).getText().toString()));

        RecyclerView grid = header.findViewById(R.id.recycler_view);
        Class<?>[] screens = {MineOrderActivity.class, HealthScoreActivity.class, BaseHtmlActivity.class,
                SettingActivity.class, QuestionActivity.class, AboutUsActivity.class, MineFavoriteActivity.class};
        // The grid's position 0 is not clicked, so entry i is at position i + 1, and each click
        // must start the matching screen in this order.
        for (int i = 0; i < screens.length; i++) {
            row(grid, i + 1).performClick();
            assertEquals(screens[i].getName(), nextStarted(main));
        }
    }

    private EditInfoActivity openEditor(UserInfoModel user) {
        return Robolectric.buildActivity(EditInfoActivity.class,
                new Intent(HealthApplication.getInstance(), EditInfoActivity.class).putExtra("USER_INFO", user)).setup().get();
    }

    @Test
    public void editedProfileIsSavedWithItsAvatar() throws Exception {
        UserInfoModel user = login("13800000042");
        EventBus.getDefault().register(this);
        EditInfoActivity editor = openEditor(user);
        // The fields fill from the user model asynchronously.
        waitUntil(() -> "用户0042".equals(((TextView) editor.findViewById(R.id.et_username)).getText().toString()));
        ((TextView) editor.findViewById(R.id.et_username)).setText("小红");

        click(editor, R.id.tv_gender);
        click(dialog(editor, GenderDialogFragment.class).getView(), R.id.btn_female);
        click(editor, R.id.tv_height);
        BodyDialogFragment height = dialog(editor, BodyDialogFragment.class);
        // The height dialog opens on a preset value; its text is kept so the saved height can be
        // compared with it after the cm suffix is removed.
        String picked = ((TextView) height.getView().findViewById(R.id.tv_height)).getText().toString();
        click(height.getView(), R.id.btn_finish);
        click(editor, R.id.tv_city);
        click(dialog(editor, CityDialogFragment.class).getView(), R.id.btn_finish);
        // Finishing the city dialog without scrolling keeps its default, which is saved as city id
        // 110100.
        assertEquals("北京市", ((TextView) editor.findViewById(R.id.tv_city)).getText().toString());

        // the avatar comes from the gallery through the system's picker
        File photo = new File(editor.getCacheDir(), "picked.jpg");
        // An 8 by 8 RGB JPEG is written to the cache so the picked URI points at a real, decodable
        // image.
        javax.imageio.ImageIO.write(new java.awt.image.BufferedImage(8, 8, java.awt.image.BufferedImage.TYPE_INT_RGB), "jpg", photo);
        click(editor, R.id.iv_camera);
        click(dialog(editor, PhotoDialogFragment.class).getView(), R.id.btn_album);
        // The album button starts the picker screen through the application rather than the
        // editor, so the intent is read from the application's shadow and the class is loaded by
        // name.
        Intent pickScreen = shadowOf(HealthApplication.getInstance()).getNextStartedActivity();
        Activity picker = Robolectric.buildActivity(Class.forName(pickScreen.getComponent().getClassName())
                .asSubclass(Activity.class), pickScreen).setup().get();
        // That screen starts ACTION_PICK for a result; handing it the photo's file URI completes
        // the pick.
        Intent pick = shadowOf(picker).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_PICK, pick.getAction());
        shadowOf(picker).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(photo)));

        // One save gives one event; the female button is saved as sex 0, the height as a bare
        // number, and the avatar URL under files/avatar- on the backend, and the cached user also
        // gets the new name.
        click(editor, R.id.btn_save);
        waitUntil(editor::isFinishing);
        assertEquals(1, updates.size());
        EventBus.getDefault().unregister(this);
        UserInfoModel saved = api().getUserInfo().compose(new ResultTransformer<>()).blockingFirst();
        assertEquals("小红", saved.getNickName());
        assertEquals(Integer.valueOf(0), saved.getSex());
        assertEquals(picked.replace("cm", ""), String.valueOf(saved.getHeight()));
        assertEquals(Integer.valueOf(110100), saved.getCityId());
        assertTrue(saved.getHeadUrl().startsWith(backend.baseUrl() + "files/avatar-"));
        assertEquals("小红", HealthApplication.getInstance().getUserInfo().getNickName());
    }

    @Test
    public void birthdayOnTheLastDayStaysInThePickedMonth() {
        EditInfoActivity editor = openEditor(login("13800000044"));
        ((TextView) editor.findViewById(R.id.tv_age)).setText("2000-01-31");
        // The field starts at January 31; month 2 and then year 2001 give February 2001, which has
        // 28 days, so the day is clamped to 28 instead of running into March.
        click(editor, R.id.tv_age);
        View birth = dialog(editor, BirthDialogFragment.class).getView();
        scroll(birth.findViewById(R.id.np_month), 2);
        scroll(birth.findViewById(R.id.np_year), 2001);
        click(birth, R.id.btn_finish);
        assertEquals("2001-02-28", ((TextView) editor.findViewById(R.id.tv_age)).getText().toString());
    }

    @Test
    public void leavingWithUnsavedChangesAsksFirst() {
        UserInfoModel user = login("13800000043");
        EditInfoActivity editor = openEditor(user);
        // With nothing changed, back finishes the editor at once.
        editor.onBackPressed();
        assertTrue(editor.isFinishing());

        EditInfoActivity changed = openEditor(user);
        click(changed, R.id.tv_gender);
        click(dialog(changed, GenderDialogFragment.class).getView(), R.id.btn_male);
        // After a change, back opens a ConfirmDialogFragment and the editor stays open; confirming
        // finishes it without saving, so the server's sex is still null.
        changed.onBackPressed();
        ShadowLooper.idleMainLooper();
        assertFalse(changed.isFinishing());
        click(dialog(changed, ConfirmDialogFragment.class).getView(), R.id.btn_confirm);
        assertTrue(changed.isFinishing());
        assertEquals(null, api().getUserInfo().compose(new ResultTransformer<>()).blockingFirst().getSex());
    }
}
