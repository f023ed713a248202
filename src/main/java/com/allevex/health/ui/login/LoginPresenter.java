/*
 * Runs the login network calls. Each ApiService call goes through the result and scheduler
 * transformers and is registered with addSubscription, and its outcome is reported to the view.
 * SMS login, WeChat code login and WeChat binding all end in handleLogin when they yield an
 * account. handleLogin stores the user in the application, posts a LoginInfoEvent and hands a role
 * set to onLoginSuccess; a WeChat login with no linked user hands the profile to the view instead.
 * Phone and code checks run before any request and report through showError. The presenter also
 * drives a resend countdown on a label and uploads the push registration id.
 */
package com.allevex.health.ui.login;

import android.text.TextUtils;
import android.widget.TextView;

import com.allevex.health.HealthApplication;
import com.allevex.health.R;
import com.allevex.health.api.ApiService;
import com.allevex.health.api.ResultSubscriber;
import com.allevex.health.api.ResultTransformer;
import com.allevex.health.api.SchedulerTransformer;
import com.allevex.health.model.event.LoginInfoEvent;
import com.allevex.health.model.login.UserInfoModel;
import com.allevex.health.model.login.WechatBean;
import com.allevex.health.ui.base.BasePresenter;
import com.allevex.health.util.location.LocationHelper;

import de.greenrobot.event.EventBus;
import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.observers.DisposableObserver;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.TimeUnit;

public class LoginPresenter extends BasePresenter<LoginContract.LoginView> {
    private ApiService apiService;
    /**
     * Starting number of the countdown; each tick subtracts the elapsed seconds from it.
     */
    private int countdownSeconds = 60;

    public LoginPresenter(ApiService apiService) {
        this.apiService = apiService;
    }

    /**
     * Copies the profile field by field into a fresh model; any field not copied here stays at the
     * model's default after login.
     */
    private UserInfoModel toUserInfo(WechatBean wechatBean) {
        UserInfoModel model = new UserInfoModel();
        model.setBirthday(wechatBean.getBirthday());
        model.setCityId(wechatBean.getCityId());
        model.setCityName(wechatBean.getCityName());
        model.setHeadUrl(wechatBean.getHeadUrl());
        model.setHeight(wechatBean.getHeight());
        model.setMemberDays(wechatBean.getMemberDays());
        model.setMemberFlag(wechatBean.getMemberFlag());
        model.setMobile(wechatBean.getMobile());
        model.setNickName(wechatBean.getNickName());
        model.setPoints(wechatBean.getPoints());
        model.setProvinceId(wechatBean.getProvinceId());
        model.setProvinceName(wechatBean.getProvinceName());
        model.setSex(wechatBean.getSex());
        model.setUserId(wechatBean.getUserId());
        model.setWeight(wechatBean.getWeight());
        return model;
    }

    private void handleLogin(UserInfoModel model) {
        LoginInfoEvent event = new LoginInfoEvent();
        event.isLogin = true;
        event.model = model;
        // The application already holds the new user when the event is posted and when the view
        // finishes.
        HealthApplication.getInstance().setUserId(model.getUserId());
        HealthApplication.getInstance().setUserMobile(model.getMobile());
        HealthApplication.getInstance().setUserInfo(model);
        EventBus.getDefault().post(event);
        Set<String> roles = new HashSet<>();
        // Only a member flag of exactly 1 gives ROLE_MEMBER; 0, 2 or any other value gives
        // ROLE_NOT_MEMBER, so the set always has one entry.
        if (model.getMemberFlag() == 1) {
            roles.add("ROLE_MEMBER");
        } else {
            roles.add("ROLE_NOT_MEMBER");
        }
        view.onLoginSuccess(roles, model);
    }

    /**
     * 校验手机号，通过后发送验证码
     */
    private void requestBindCode(String phone, boolean isBind) {
        // The mobile check must succeed before any code is sent; its message is ignored, and its
        // failure goes to the view without requesting a code.
        addSubscription(apiService.checkMobile(phone)
                .compose(new ResultTransformer<>())
                .compose(new SchedulerTransformer<>())
                .subscribeWith(new ResultSubscriber<String>() {
                    @Override
                    public void showError(String error) {
                        view.showError(error);
                    }

                    @Override
                    public void handleResult(String msg) {
                        requestSmsCode(phone, isBind);
                    }
                }));
    }

    /**
     * 向该手机号发送验证码
     */
    private void requestSmsCode(String phone, boolean isBind) {
        // The captured isBind flag travels to onCodeSent, which decides whether the view advances
        // the bind flow or only closes progress.
        addSubscription(apiService.requestSmsCode("1", phone)
                .compose(new ResultTransformer<>())
                .compose(new SchedulerTransformer<>())
                .subscribeWith(new ResultSubscriber<String>() {

                    @Override
                    public void showError(String error) {
                        view.showError(error);
                    }

                    @Override
                    public void handleResult(String msg) {
                        view.onCodeSent(isBind);
                    }
                }));
    }

    /**
     * Returns true when the phone fails, after showing why: empty is reported first, then a number
     * not starting with 1 or not 11 characters long.
     */
    private boolean validatePhone(String phone) {
        boolean isInvalid = false;
        if (TextUtils.isEmpty(phone)) {
            view.showError("请输入手机号");
            isInvalid = true;
        } else if ((!phone.startsWith("1")) || (phone.length() != 11)) {
            view.showError("请输入正确的手机号码");
            isInvalid = true;
        }
        return isInvalid;
    }

    /**
     * Returns true when the code fails, after showing why: empty first, then any length other than
     * 6, so "12345" is rejected.
     */
    private boolean validateVerifyCode(String verifyCode) {
        boolean isInvalid = false;
        if (TextUtils.isEmpty(verifyCode)) {
            view.showError("输入验证码");
            isInvalid = true;
        } else if (verifyCode.length() != 6) {
            view.showError("请输入六位验证码");
            isInvalid = true;
        }
        return isInvalid;
    }

    /**
     * Ticks every second from the first moment. Each tick index is subtracted from 60, and take
     * keeps 59 values, so the label reads 60 then 59 down to 2, with text appended after each
     * number. After 2 it completes, is enabled again and reads send_again.
     */
    public void startCountdown(final TextView textView, final String text) {
        addSubscription(Observable.interval(0L, 1L, TimeUnit.SECONDS).observeOn(AndroidSchedulers.mainThread())
                .map(new Function<Long, Integer>() {
                    @Override
                    public Integer apply(Long aLong) throws Exception {
                        return countdownSeconds - aLong.intValue();
                    }
                }).take(59L)
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {
                        // Disabled as soon as counting starts so the label cannot be tapped again
                        // while it shows seconds.
                        textView.setEnabled(false);
                    }
                })
                .doOnComplete(new Action() {
                    @Override
                    public void run() throws Exception {
                        // This runs before the observer's onComplete below, which restores the
                        // label.
                        unsubscribe();
                    }
                })
                .subscribeWith(new DisposableObserver<Integer>() {
                    @Override
                    public void onNext(Integer integer) {
                        showRemaining(integer);
                    }

                    @Override
                    public void onError(Throwable throwable) {

                    }

                    @Override
                    public void onComplete() {
                        textView.setEnabled(true);
                        textView.setText(R.string.send_again);
                    }

                    private void showRemaining(Integer remaining) {
                        textView.setText(remaining + text);
                    }
                }));
    }

    public void loginWithWechat(String code) {
        addSubscription(apiService.wxAuthCallback(code)
                .compose(new ResultTransformer<>())
                .compose(new SchedulerTransformer<>())
                .subscribeWith(new ResultSubscriber<WechatBean>() {

                    @Override
                    public void showError(String error) {
                        view.showError(error);
                    }

                    @Override
                    public void handleResult(WechatBean wechatBean) {
                        // A userId of 0 with both openid and unionid present sends the profile to
                        // the view for binding; any other non-null result logs in, and a null
                        // result reaches no callback.
                        if (wechatBean != null && wechatBean.getUserId() == 0 && !TextUtils.isEmpty(wechatBean.getOpenid()) && !TextUtils.isEmpty(wechatBean.getUnionid())) {
                            view.onWechatInfo(wechatBean);
                        } else if (wechatBean != null) {
                            UserInfoModel model = toUserInfo(wechatBean);
                            handleLogin(model);
                        }
                    }

                }));
    }

    public void loginWithSms(String phone, String verifyCode) {
        // Short-circuit order: an invalid phone returns before the code is checked, so at most one
        // error shows.
        if (validatePhone(phone) || validateVerifyCode(verifyCode)) {
            return;
        }
        // Coordinates come from LocationHelper's static currentLocation, which must be set before
        // login; they are sent as strings.
        double longitude = LocationHelper.currentLocation.longitude;
        double latitude = LocationHelper.currentLocation.latitude;
        view.showLoading();
        addSubscription(apiService.mobileLogin(phone, verifyCode, "2", String.valueOf(longitude), String.valueOf(latitude))
                .compose(new ResultTransformer<>())
                .compose(new SchedulerTransformer<>())
                .subscribeWith(new ResultSubscriber<UserInfoModel>() {
                    @Override
                    public void showError(String error) {
                        view.showError(error);
                    }

                    @Override
                    public void handleResult(UserInfoModel userInfoModel) {
                        if (userInfoModel != null) {
                            handleLogin(userInfoModel);
                        }
                    }
                }));
    }

    /**
     * wechatInfo must be non-null, because its ids, nickname and avatar are read into the request
     * map.
     */
    public void bindWechat(String phone, String verifyCode, WechatBean wechatInfo) {
        if (validatePhone(phone) || validateVerifyCode(verifyCode)) {
            return;
        }
        double longitude = LocationHelper.currentLocation.longitude;
        double latitude = LocationHelper.currentLocation.latitude;
        Map<String, Object> param = new HashMap<>();
        param.put("mobile", phone);
        param.put("smsCode", verifyCode);
        // In this map the platform type and coordinates are numbers, not the strings loginWithSms
        // sends.
        param.put("platformType", 2);
        param.put("longitude", longitude);
        param.put("latitude", latitude);
        param.put("unionId", wechatInfo.getUnionid());
        param.put("openId", wechatInfo.getOpenid());
        param.put("nickName", wechatInfo.getNickname());
        param.put("headUrl", wechatInfo.getHeadimgurl());
        view.showLoading();
        addSubscription(apiService.wxAppLogin(param)
                .compose(new ResultTransformer<>())
                .compose(new SchedulerTransformer<>())
                .subscribeWith(new ResultSubscriber<WechatBean>() {
                    @Override
                    public void showError(String error) {
                        view.showError(error);
                    }

                    @Override
                    public void handleResult(WechatBean wechatBean) {
                        if (wechatBean != null) {
                            UserInfoModel model = toUserInfo(wechatBean);
                            handleLogin(model);
                        }
                    }
                }));
    }

    /**
     * Only the bind path shows loading and checks the mobile first; the plain path requests the
     * code directly, and its onCodeSent(false) only closes progress.
     */
    public void sendVerifyCode(String phone, boolean isBind) {
        if (validatePhone(phone)) {
            return;
        }
        if (isBind) {
            view.showLoading();
            requestBindCode(phone, isBind);
            return;
        }
        requestSmsCode(phone, isBind);
    }

    public void uploadRegistrationId(String registId) {
        // Fire-and-forget: both the result and any error are discarded, so a failed upload does
        // not reach the view.
        addSubscription(apiService.updateRegistId(registId)
                .compose(new ResultTransformer<>())
                .compose(new SchedulerTransformer<>())
                .subscribeWith(new ResultSubscriber<String>() {

                    @Override
                    public void showError(String error) {

                    }

                    @Override
                    public void handleResult(String result) {
                    }

                }));
    }

}
