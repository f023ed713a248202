/*
 * Lets the user edit and upload profile data: nickname, gender, birthday, height, weight, city and
 * avatar. The screen first fills from the UserInfoModel in the intent, then refills when the
 * presenter delivers showUserInfo. Picker dialogs report back through onResult, which updates the
 * label and a pending field together. submitInfo sends the nickname plus only the fields changed
 * in this session, with an optional avatar file. On success the saved model is stored in the
 * application, posted on EventBus and the screen closes. Going back with pending changes asks for
 * confirmation first.
 */
package com.allevex.health.ui.me.user;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.view.MenuItem;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.finalteam.galleryfinal.GalleryFinal;
import cn.finalteam.galleryfinal.model.PhotoInfo;

import com.allevex.health.HealthApplication;
import com.allevex.health.R;
import com.allevex.health.component.ComponentProvider;
import com.allevex.health.component.UiComponent;
import com.allevex.health.model.area.AreaBean;
import com.allevex.health.model.event.UpdateUserInfoEvent;
import com.allevex.health.model.login.UserInfoModel;
import com.allevex.health.ui.base.BaseDialogFragment;
import com.allevex.health.ui.base.BasePresenterActivity;
import com.allevex.health.ui.dialog.BirthDialogFragment;
import com.allevex.health.ui.dialog.BodyDialogFragment;
import com.allevex.health.ui.dialog.CityDialogFragment;
import com.allevex.health.ui.dialog.ConfirmDialogFragment;
import com.allevex.health.ui.dialog.GenderDialogFragment;
import com.allevex.health.ui.dialog.PhotoDialogFragment;
import com.allevex.health.ui.dialog.DialogListener;
import com.allevex.health.util.ToastUtil;
import com.allevex.health.util.glide.ImageLoader;

import de.greenrobot.event.EventBus;

import java.io.File;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

public class EditInfoActivity extends BasePresenterActivity<EditInfoPresenter>
    implements GalleryFinal.OnHanlderResultCallback, DialogListener, EditInfoContract.EditInfoView {

  /**
   * ButterKnife fills these fields when the layout is bound, so they are non-null from initViews
   * onward.
   */
  @BindView(R.id.et_username) EditText userNameEdit;
  @BindView(R.id.tv_gender) TextView genderText;
  @BindView(R.id.tv_height) TextView heightText;
  @BindView(R.id.tv_age) TextView ageText;
  @BindView(R.id.tv_weight) TextView weightText;
  @BindView(R.id.tv_city) TextView cityText;
  @BindView(R.id.iv_avatar) ImageView avatarImage;

  /**
   * The key USER_INFO must match the one readIntentExtras reads back with getParcelable.
   */
  public static void start(Context context, UserInfoModel userInfoModel) {
    Intent intent = new Intent(context, EditInfoActivity.class);
    intent.putExtra("USER_INFO", userInfoModel);
    context.startActivity(intent);
  }

  /**
   * A value of 0 means no city was picked in this session; only the city picker sets these ids.
   */
  private int provinceId, cityId;
  /**
   * birthday, height and weight hold picker output as text, where null means unchanged. avatarPath
   * is the local path of a newly picked photo.
   */
  private String provinceName, cityName, avatarPath, birthday, height, weight;
  /**
   * A value of -1 means gender was not touched in this session.
   */
  private int sex = -1;
  /**
   * Holds the latest known profile, first from the intent and then from the presenter. It drives
   * the display and the starting values of the height and weight pickers.
   */
  private UserInfoModel userInfo;

  /**
   * On Marshmallow or later without CAMERA permission, it requests the permission with type as the
   * request code and returns without opening anything. Otherwise it hands type and this callback
   * to GalleryFinal.
   */
  private void pickImage(int type) {
    if (ToastUtil.isMarshmallowOrLater()) {
      if (ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA)
          == PackageManager.PERMISSION_DENIED) {
        ActivityCompat.requestPermissions(this, new String[] { Manifest.permission.CAMERA }, type);
      } else {
        GalleryFinal.openCamera(type, this);
      }
    } else {
      GalleryFinal.openCamera(type, this);
    }
  }

  /**
   * Only copies userInfo onto the views and does nothing when userInfo is null. Unset values show
   * 未设置, and a sex of 0 shows 女 while any other non-null value shows 男.
   */
  private void fillUserInfo() {
    if (userInfo != null) {
      userNameEdit.setText(userInfo.getNickName());
      genderText.setText(userInfo.getSex() == null ? "未设置"
          : userInfo.getSex() == 0 ? "女" : "男");
      ageText.setText(TextUtils.isEmpty(userInfo.getBirthday()) ? "未设置" : userInfo.getBirthday());
      heightText.setText(userInfo.getHeight() == null ? "未设置" : userInfo.getHeight() + "cm");
      weightText.setText(userInfo.getWeight() == null ? "未设置" : userInfo.getWeight() + "kg");
      // The placeholder appears only when both names are empty. Otherwise the city name is shown
      // and both names are kept, so the city picker and submitInfo can use them.
      if (TextUtils.isEmpty(userInfo.getCityName()) && TextUtils.isEmpty(
          userInfo.getProvinceName())) {
        cityText.setText("未设置");
      } else {
        provinceName = userInfo.getProvinceName();
        cityName = userInfo.getCityName();
        cityText.setText(userInfo.getCityName());
      }
      if (!TextUtils.isEmpty(userInfo.getHeadUrl())) {
        ImageLoader.getInstance()
            .displayImage(context, avatarImage, userInfo.getHeadUrl(), R.drawable.personal_info_default);
      } else {
        avatarImage.setImageDrawable(getResources().getDrawable(R.drawable.personal_info_default));
      }
    }
  }

  /**
   * Builds text/plain parts: nickName always, and each other field only when it differs from its
   * unset marker. For example, picking only a height of 170 sends nickName and height="170".
   */
  private void submitInfo() {
    Map<String, RequestBody> map = new HashMap<>();
    map.put("nickName", RequestBody.create(MediaType.parse("text/plain"), userNameEdit.getText().toString()));
    if (sex != -1) {
      map.put("sex", RequestBody.create(MediaType.parse("text/plain"), String.valueOf(sex)));
    }
    // Province and city travel as a group, gated on provinceId being nonzero, so a city pick
    // always sends all four parts.
    if (provinceId != 0) {
      map.put("provinceId", RequestBody.create(MediaType.parse("text/plain"), String.valueOf(provinceId)));
      map.put("provinceName", RequestBody.create(MediaType.parse("text/plain"), provinceName));
      map.put("cityId", RequestBody.create(MediaType.parse("text/plain"), String.valueOf(cityId)));
      map.put("cityName", RequestBody.create(MediaType.parse("text/plain"), cityName));
    }
    if (!TextUtils.isEmpty(birthday)) {
      map.put("birthday", RequestBody.create(MediaType.parse("text/plain"), birthday));
    }
    if (!TextUtils.isEmpty(height)) {
      map.put("height", RequestBody.create(MediaType.parse("text/plain"), height));
    }
    if (!TextUtils.isEmpty(weight)) {
      map.put("weight", RequestBody.create(MediaType.parse("text/plain"), weight));
    }
    MultipartBody.Part file = null;
    // A new avatar is saved to a file through ImageLoader and sent as part headImgFile. Without
    // one, file stays null and the presenter receives null.
    if (!TextUtils.isEmpty(avatarPath)) {
      File avatarFile = ImageLoader.saveBitmapToFile(avatarPath);
      RequestBody requestFile = RequestBody.create(MediaType.parse("multipart/form-data"), avatarFile);
      file = MultipartBody.Part.createFormData("headImgFile", avatarFile.getName(), requestFile);
    }
    // The loading indicator is dismissed later by either showError or showSaveResult.
    showLoading();
    presenter.saveUserInfo(map, file);
  }

  /**
   * Accepts a nickname whose trimmed length is 1 to 12; on failure it shows a toast and focuses
   * the field. For example, "  ab  " passes with length 2, while 13 characters fail.
   */
  private boolean validateNickname() {
    boolean flag = false;
    if (TextUtils.isEmpty(userNameEdit.getText().toString().trim())) {
      showToast("请输入昵称");
      userNameEdit.requestFocus();
    } else if (userNameEdit.getText().toString().trim().length() > 12) {
      showToast("昵称长度不能超过12个字符");
      userNameEdit.requestFocus();
    } else {
      flag = true;
    }
    return flag;
  }

  @Override protected int getLayoutId() {
    return R.layout.activity_userinfo;
  }

  /**
   * One callback serves every picker dialog; type tells them apart, and data holds the picked
   * value.
   */
  @Override public void onResult(int type, Object data) {
    if (type == BaseDialogFragment.TYPE_GENDER) { // 性别
      genderText.setText(String.valueOf(data));
      // 男 maps to 1 and any other choice to 0, and this is what submitInfo sends.
      if(data.equals("男")){
        sex = 1;
      }else {
        sex = 0;
      }
    } else if (type == BaseDialogFragment.TYPE_BIRTHDAY) { // 生日
      birthday = String.valueOf(data);
      ageText.setText(birthday);
    } else if (type == BaseDialogFragment.TYPE_HEIGHT) {
      heightText.setText(data + "cm");
      height = String.valueOf(data);
    } else if (type == BaseDialogFragment.TYPE_WEIGHT) {
      weightText.setText(data + "kg");
      weight = String.valueOf(data);
    } else if (type == BaseDialogFragment.TYPE_CAMERA) {
      // The camera goes through the permission check, while the gallery opens directly; both use
      // request code 1, which onHanlderSuccess looks for.
      pickImage(1);
    } else if (type == BaseDialogFragment.TYPE_GALLERY) {
      GalleryFinal.openGallerySingle(1, this);
    } else if (type == BaseDialogFragment.TYPE_CITY) {
      /* 城市 */
      AreaBean areaBean = (AreaBean) data;
      // Storing a nonzero provinceId is what makes submitInfo include the location and makes back
      // navigation ask for confirmation.
      provinceId = areaBean.getProvinceId();
      provinceName = areaBean.getProvinceName();
      cityId = areaBean.getCityId();
      cityName = areaBean.getCityName();
      cityText.setText(cityName);
    }
  }

  @Override public void onHanlderFailure(int requestCode, String errorMsg) {
    showToast(errorMsg);
  }

  /**
   * Only request code 1 is handled. It takes the first photo's path, shows it immediately and
   * keeps it for upload.
   */
  @Override public void onHanlderSuccess(int requestCode, List<PhotoInfo> resultList) {
    if (requestCode == 1) {
      avatarPath = resultList.get(0).getPhotoPath();
      ImageLoader.getInstance().displayImage(context, avatarImage, avatarPath);
    }
  }

  @Override protected void injectDependencies(ComponentProvider componentProvider) {
    UiComponent.builder().setAppComponent(componentProvider).build().inject(this);
  }

  @Override public void showError(String message) {
    dismissProgress();
    showToast(message);
  }

  /**
   * Shows the intent's data at once, then attaches the view before loading so the presenter's
   * reply can reach showUserInfo.
   */
  @Override protected void initViews() {
    fillUserInfo();
    presenter.attachView(this);
    presenter.loadUserInfo();
  }

  @Override public void showUserInfo(UserInfoModel userInfoModel) {
    this.userInfo = userInfoModel;
    fillUserInfo();
  }

  /**
   * The saved model replaces the application's user info and is posted as UpdateUserInfoEvent for
   * any EventBus subscriber. Only after that does the activity close.
   */
  @Override public void showSaveResult(UserInfoModel userInfo) {
    dismissProgress();
    HealthApplication.getInstance().setUserInfo(userInfo);
    UpdateUserInfoEvent event = new UpdateUserInfoEvent();
    event.model = userInfo;
    EventBus.getDefault().post(event);
    showToast("保存成功");
    finish();
  }

  @Override protected void readIntentExtras() {
    super.readIntentExtras();
    // This throws if the activity starts without extras; start always supplies them.
    userInfo = getIntent().getExtras().getParcelable("USER_INFO");
  }

  @Override public String getToolbarTitle() {
    return getString(R.string.edit_information);
  }

  /**
   * Leaves directly only while every pending field still has its unset value. Otherwise it shows a
   * confirm dialog whose callback finishes the activity without saving.
   */
  @Override public void onBackPressed() {
    if (sex == -1 && provinceId == 0 && cityId == 0 && TextUtils.isEmpty(birthday) &&
        TextUtils.isEmpty(height) && TextUtils.isEmpty(weight) &&
        TextUtils.isEmpty(avatarPath)) {
      super.onBackPressed();
    } else {
      ConfirmDialogFragment dialog = ConfirmDialogFragment.newInstance();
      dialog.setTitleVisible(false);
      dialog.setContent(getString(R.string.user_info_back_msg));
      dialog.setCancelText(getString(R.string.cancel));
      dialog.setConfirmText(getString(R.string.confirm));
      dialog.setDialogListener(new DialogListener() {
        @Override public void onResult(int type, Object data) {
          finish();
        }
      });
      dialog.show(getSupportFragmentManager(), null);
    }
  }

  /**
   * Home goes through onBackPressed, so the toolbar arrow gets the same unsaved-changes check;
   * every item is reported as handled.
   */
  @Override public boolean onOptionsItemSelected(MenuItem item) {
    switch (item.getItemId()) {
      case android.R.id.home:
        onBackPressed();
        break;
      default:
        return true;
    }
    return true;
  }

  /**
   * Save runs validation first; the other ids open pickers that report back through onResult with
   * this activity as listener.
   */
  @OnClick({
      R.id.iv_camera, R.id.tv_gender, R.id.tv_age, R.id.tv_height, R.id.tv_city, R.id.btn_save,
      R.id.tv_weight
  }) public void onViewClick(View v) {
    switch (v.getId()) {
      case R.id.btn_save:
        if (validateNickname()) {
          submitInfo();
        }
        break;
      case R.id.iv_camera:
        PhotoDialogFragment photoDialogFragment = PhotoDialogFragment.newInstance();
        photoDialogFragment.show(getSupportFragmentManager(), null);
        photoDialogFragment.setDialogListener(this);
        break;
      case R.id.tv_gender:
        GenderDialogFragment genderDialogFragment = GenderDialogFragment.newInstance();
        genderDialogFragment.show(getSupportFragmentManager(), null);
        genderDialogFragment.setDialogListener(this);
        break;
      case R.id.tv_age:
        BirthDialogFragment birthDialogFragment =
            BirthDialogFragment.newInstance(ageText.getText().toString());
        birthDialogFragment.show(getSupportFragmentManager(), null);
        birthDialogFragment.setDialogListener(this);
        break;
      // The height and weight pickers start from userInfo's stored value, or 0 when it has none,
      // not from a value picked earlier in this session. userInfo must be non-null here.
      case R.id.tv_height:
        BodyDialogFragment bodyDialogFragment =
            BodyDialogFragment.newInstance(BaseDialogFragment.TYPE_HEIGHT,
                userInfo.getHeight() != null ? userInfo.getHeight() : 0);
        bodyDialogFragment.show(getSupportFragmentManager(), null);
        bodyDialogFragment.setDialogListener(this);
        break;
      case R.id.tv_weight:
        BodyDialogFragment weightDialogFragment =
            BodyDialogFragment.newInstance(BaseDialogFragment.TYPE_WEIGHT,
                userInfo.getWeight() != null ? userInfo.getWeight() : 0);
        weightDialogFragment.show(getSupportFragmentManager(), null);
        weightDialogFragment.setDialogListener(this);
        break;
      case R.id.tv_city:
        // The city picker is seeded with the current names, which may come from the profile or
        // from an earlier pick.
        CityDialogFragment cityDialogFragment =
            CityDialogFragment.newInstanceWithArea(true, provinceName, cityName, null);
        cityDialogFragment.show(getSupportFragmentManager(), null);
        cityDialogFragment.setDialogListener(this);
        break;
    }
  }
}
