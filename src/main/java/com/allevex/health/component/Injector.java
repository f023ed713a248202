/*
 * Declares one inject overload for each screen or helper type that takes injected dependencies.
 * These cover fragments and activities across the discovery, health, home, login, main and profile
 * areas, plus the update manager. Java picks the overload from the argument's compile-time type,
 * so a caller just passes itself and the matching method receives it. A new injectable class needs
 * its own overload here, because an object whose type and supertypes are all unlisted has no
 * method to call.
 */
package com.allevex.health.component;

import com.allevex.health.ui.discovery.DiscoverFragment;
import com.allevex.health.ui.discovery.DiscoverListFragment;
import com.allevex.health.ui.health.detection.DetectionResultActivity;
import com.allevex.health.ui.health.index.HealthIndexActivity;
import com.allevex.health.ui.health.step.SetBirthdayActivity;
import com.allevex.health.ui.health.step.SetHeightActivity;
import com.allevex.health.ui.health.step.SetSexActivity;
import com.allevex.health.ui.health.step.SetWeightActivity;
import com.allevex.health.ui.health.step.index.StepIndexActivity;
import com.allevex.health.ui.health.step.setting.StepSettingActivity;
import com.allevex.health.ui.health.tools.history.HealthHistoryActivity;
import com.allevex.health.ui.health.tools.result.HealthResultActivity;
import com.allevex.health.ui.home.HomeFragment;
import com.allevex.health.ui.home.drinking.DrinkingActivity;
import com.allevex.health.ui.home.drinking.DrinkingSettingActivity;
import com.allevex.health.ui.home.drinking.DrinkingTimeActivity;
import com.allevex.health.ui.home.label.AddLabelActivity;
import com.allevex.health.ui.home.label.LabelActivity;
import com.allevex.health.ui.home.recommend.FoodRecommendDetailActivity;
import com.allevex.health.ui.home.recommend.RecommendActivity;
import com.allevex.health.ui.home.task.MissionDetailActivity;
import com.allevex.health.ui.home.task.MissionListActivity;
import com.allevex.health.ui.login.LoginActivity;
import com.allevex.health.ui.main.MainActivity;
import com.allevex.health.ui.me.MineFragment;
import com.allevex.health.ui.me.favorite.MineFavoriteActivity;
import com.allevex.health.ui.me.health.score.HealthScoreActivity;
import com.allevex.health.ui.me.health.score.HealthScoreFragment;
import com.allevex.health.ui.me.order.OrderDetailActivity;
import com.allevex.health.ui.me.order.OrderFragment;
import com.allevex.health.ui.me.question.QuestionActivity;
import com.allevex.health.ui.me.setting.SettingActivity;
import com.allevex.health.ui.me.setting.about.AboutUsActivity;
import com.allevex.health.ui.me.setting.address.AddressManagerActivity;
import com.allevex.health.ui.me.setting.address.EditAddressActivity;
import com.allevex.health.ui.me.user.EditInfoActivity;
import com.allevex.health.util.update.UpdateManager;

/**
 * Each overload has a single parameter and returns nothing, so the object handed in is the only
 * input and nothing comes back to the caller.
 */
public interface Injector {

    /**
     * Fragment overloads are mixed in with activity ones; the parameter name only marks which kind
     * each is, and calls resolve by parameter type alone.
     */
    void inject(DiscoverFragment fragment);

    void inject(DiscoverListFragment fragment);

    void inject(DetectionResultActivity activity);

    void inject(HealthIndexActivity activity);

    void inject(SetBirthdayActivity activity);

    void inject(SetHeightActivity activity);

    void inject(SetSexActivity activity);

    void inject(SetWeightActivity activity);

    void inject(StepIndexActivity activity);

    void inject(StepSettingActivity activity);

    void inject(HealthHistoryActivity activity);

    void inject(HealthResultActivity activity);

    void inject(HomeFragment fragment);

    void inject(DrinkingActivity activity);

    void inject(DrinkingSettingActivity activity);

    void inject(DrinkingTimeActivity activity);

    void inject(AddLabelActivity activity);

    void inject(LabelActivity activity);

    void inject(FoodRecommendDetailActivity activity);

    void inject(RecommendActivity activity);

    void inject(MissionDetailActivity activity);

    void inject(MissionListActivity activity);

    void inject(LoginActivity activity);

    void inject(MainActivity activity);

    void inject(MineFragment fragment);

    void inject(MineFavoriteActivity activity);

    void inject(HealthScoreActivity activity);

    /**
     * The activity and the fragment of the same feature each need their own overload; one does not
     * cover the other.
     */
    void inject(HealthScoreFragment fragment);

    void inject(OrderDetailActivity activity);

    void inject(OrderFragment fragment);

    void inject(QuestionActivity activity);

    void inject(SettingActivity activity);

    void inject(AboutUsActivity activity);

    void inject(AddressManagerActivity activity);

    void inject(EditAddressActivity activity);

    void inject(EditInfoActivity activity);

    /**
     * Unlike the others, this parameter type comes from the util package rather than a ui package,
     * so the update helper is handled the same way as the screens.
     */
    void inject(UpdateManager updateManager);
}
