/*
 * Application subclass that sets up the whole process. onCreate records itself as the static
 * instance and starts a background service. It then prepares cookies, the gallery picker, crash
 * handling, push, the greenDAO database, location and the pedometer, and builds the API component
 * last. User id and mobile live in SpUtil preferences, while the profile lives only in memory. The
 * static DaoSession opened here backs both the unread-message count and today's step lookup, so
 * those need onCreate to have run.
 */
package com.allevex.health;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.database.sqlite.SQLiteDatabase;
import android.support.multidex.MultiDex;
import android.webkit.CookieSyncManager;

import cn.finalteam.a.b_2;
import cn.finalteam.galleryfinal.CoreConfig;
import cn.finalteam.galleryfinal.FunctionConfig;
import cn.finalteam.galleryfinal.GalleryFinal;
import cn.finalteam.galleryfinal.ThemeConfig;

import com.allevex.health.database.DaoMaster;
import com.allevex.health.database.DaoSession;
import com.allevex.health.database.MessageEntityDao;
import com.allevex.health.component.ApiServiceComponent;
import com.allevex.health.component.ComponentProvider;
import com.allevex.health.di.ApiServiceModule;
import com.allevex.health.di.AppModule;
import com.allevex.health.model.PedometerEntity;
import com.allevex.health.model.login.UserInfoModel;
import com.allevex.health.model.message.MessageEntity;
import com.allevex.health.service.DaemonService;
import com.allevex.health.ui.health.step.pedometer.PedometerManager;
import com.allevex.health.ui.health.step.util.StepUtil;
import com.allevex.health.util.GlideImageLoader;
import com.allevex.health.util.SpUtil;
import com.allevex.health.util.location.LocationHelper;
import com.allevex.health.util.push.PushUtils;

import java.util.List;
import java.util.Set;

import org.greenrobot.greendao.query.QueryBuilder;

public class HealthApplication extends Application {

    private static HealthApplication sInstance;

    public MessageEntity messageEntity;
    public boolean initialized = false;
    /**
     * Built as the last step of onCreate, so getComponent returns null to anything that runs
     * earlier during startup.
     */
    private ComponentProvider component;
    /**
     * Held only in memory, so it is null after a process restart until setUserInfo is called
     * again; getNickName dereferences it directly and throws NullPointerException while it is
     * null.
     */
    private UserInfoModel userInfo;
    private static DaoSession daoSession;

    public static HealthApplication getInstance() {
        return sInstance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Set before all other setup so any init step that calls getInstance already sees this
        // object instead of null.
        sInstance = this;
        MultiDex.install(this);   // 解决Android 5.0之前版本的方法超出65535限制
        //init noguard process service
        Intent intent = new Intent(this, DaemonService.class);
        startService(intent);

        com.github.a.a.a.a_2.a = false;

        CookieSyncManager.createInstance(this);
        initGalleryFinal();
        // crash 异常处理类
        initCrashHandler();
        // 此处开启 推送
        PushUtils.initJPush(this);

        initReserved();

        initDatabase();

        LocationHelper.startLocation(this);

        PedometerManager.getInstance().init();

        component = ApiServiceComponent.builder()
                .setAppModule(new AppModule(this))
                .setApiServiceModule(new ApiServiceModule())
                .build();
    }

    private void initReserved(){
    }

    /**
     * Protected so a subclass can replace the crash handling; the handler becomes the process-wide
     * default for uncaught exceptions, replacing whatever default was set before.
     */
    protected void initCrashHandler() {
        // crash 异常处理类
        b_2 crashHandler = b_2.a();
        crashHandler.a(getApplicationContext());
        //设置系统默认的异常处理器
        Thread.setDefaultUncaughtExceptionHandler(crashHandler);
    }

    /**
     * getWritableDatabase opens or creates health.db right here, on the thread running onCreate,
     * and the session built on it is shared by every later query in this class.
     */
    private void initDatabase() {
        DaoMaster.DatabaseOpenHelper helper = new DaoMaster.DatabaseOpenHelper(this, "health.db", null);
        SQLiteDatabase db = helper.getWritableDatabase();
        DaoMaster daoMaster = new DaoMaster(db);
        daoSession = daoMaster.newSession();
    }

    /**
     * Configured once per process: a theme, a feature set with square cropping, and a Glide-based
     * image loader are combined into one CoreConfig and passed to GalleryFinal.init.
     */
    private void initGalleryFinal() {
        ThemeConfig themeConfig = new ThemeConfig.Builder()
                .setTitleBarTextColor(getResources().getColor(R.color.white))
                .setTitleBarBgColor(R.color.color_2f2f2f)
                .setIconBack(R.drawable.icon_gray)
                .setIconCamera(R.drawable.ic_gf_camera_qb)
                .setIconCrop(R.drawable.ic_gf_crop_qb)
                .setIconFolderArrow(R.drawable.ic_gf_triangle_arrow_qb)
                .setIconRotate(R.drawable.ic_gf_rotate_qb)
                .setIconPreview(R.drawable.ic_gf_preview_qb)
                .build();
        FunctionConfig functionConfig = new FunctionConfig.Builder()
                .setEnableRotate(true)
                .setEnableCamera(true)
                .setEnableEdit(true)
                .setEnableCrop(true)
                .setCropSquare(true)
                .setEnablePreview(true)
                .build();
        GlideImageLoader imageLoader = new GlideImageLoader();
        GalleryFinal.init(new CoreConfig.Builder(this, imageLoader, themeConfig)
                .setFunctionConfig(functionConfig)
                .build());
    }

    /**
     * Returns -1 when no id has been stored, and getUnreadMessageCount then uses that value as a
     * receiver id.
     */
    public int getUserId() {
        return SpUtil.getInstance().getInt("SP_USER_ID", -1);
    }

    public String getUserMobile() {
        return SpUtil.getInstance().getString("SP_USER_MOBILE");
    }

    public String getNickName() {
        return getUserInfo().getNickName();
    }

    public void setUserId(int userId) {
        SpUtil.getInstance().putInt("SP_USER_ID",userId);
    }

    public UserInfoModel getUserInfo() {
        return userInfo;
    }

    public void setUserInfo(UserInfoModel userInfo) {
        this.userInfo = userInfo;
    }

    public void setUserMobile(String userMobile) {
        SpUtil.getInstance().putString("SP_USER_MOBILE", userMobile);
    }

    /**
     * Login is inferred from the saved cookie set: true only when at least one stored cookie
     * string contains JSESSIONID, e.g. {"uid=7", "JSESSIONID=ab12; Path=/"} gives true, while a
     * null or empty set gives false.
     */
    public boolean isLoggedIn() {
        Set<String> cookies = SpUtil.getInstance().getStringSet("login_cookie_session");
        if (cookies == null || cookies.size() == 0) {
            return false;
        }
        for (String cookie : cookies) {
            if (cookie.contains("JSESSIONID")) {
                return true;
            }
        }
        return false;
    }

    /**
     * 获取未读消息总数
     */
    public int getUnreadMessageCount(int functionId) {
        List<MessageEntity> messageEntities;
        // 查询指令
        QueryBuilder<MessageEntity> qb = daoSession.getMessageEntityDao().queryBuilder();
        // functionId 0 means every message type; otherwise the type must match too, and successive
        // where calls are combined with AND.
        if (functionId != 0) {
            qb.where(MessageEntityDao.Properties.IsRead.eq(0),
                    MessageEntityDao.Properties.Type.eq(functionId));
        } else {
            qb.where(MessageEntityDao.Properties.IsRead.eq(0));
        }
        // Messages with ReceivedUserId 0 are always counted; a logged-in user also gets their own,
        // e.g. user 42 with functionId 3 gives IsRead=0 AND Type=3 AND ReceivedUserId IN (0, 42).
        if (!isLoggedIn()) {
            qb.where(MessageEntityDao.Properties.ReceivedUserId.eq(0));
        } else {
            qb.where(MessageEntityDao.Properties.ReceivedUserId.in(0, getUserId()));
        }
        // The count comes from loading every matching row and taking the list size.
        messageEntities = qb.list();
        return messageEntities != null ? messageEntities.size() : 0;
    }

    /**
     * 获取应用上下文对象
     */
    public Context getAppContext() {
        return HealthApplication.getInstance().getApplicationContext();
    }

    public DaoSession getDaoSession() {
        return daoSession;
    }

    public ComponentProvider getComponent() {
        return component;
    }

    /**
     * 获取今天的运动步数
     *
     * @return int
     */
    public int getTodaySteps() {
        int steps = 0;
        // Loads every stored pedometer row and treats the last one returned as the latest record.
        List<PedometerEntity> dataList = daoSession.getPedometerEntityDao().loadAll();
        if (dataList != null && dataList.size() > 0) {
            // Only that last row matters: if its date is not today the result is 0, so a last row
            // from yesterday with 8000 steps still returns 0, and no rows at all also give 0.
            PedometerEntity lastEntity = dataList.get(dataList.size() - 1);
            //如果查询记录为今天则显示最后一次的数据
            if (StepUtil.isNotToday(lastEntity.getDate())) {
                steps = 0;
            } else {
                steps = lastEntity.getDailyStep();
            }
        }
        return steps;
    }
}
