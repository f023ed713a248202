/*
 * Creates the tab content fragments lazily and switches between them by hiding and showing, and
 * also fetches label recommendations. Each fragment is built on its first request and added to
 * fragment_content. Later requests show the existing instance, so its state survives tab switches.
 * Both operations call the attached view.
 */
package com.allevex.health.ui.main;

import android.support.v4.app.FragmentTransaction;

import com.allevex.health.R;
import com.allevex.health.api.ApiService;
import com.allevex.health.api.ResultSubscriber;
import com.allevex.health.api.ResultTransformer;
import com.allevex.health.api.SchedulerTransformer;
import com.allevex.health.model.LabelRecommandBean;
import com.allevex.health.ui.base.BasePresenter;
import com.allevex.health.ui.discovery.DiscoverFragment;
import com.allevex.health.ui.home.HomeFragment;
import com.allevex.health.ui.me.MineFragment;
import com.allevex.health.ui.shop.ShopFragment;

public class MainPresenter extends BasePresenter<MainContract.MainView> {

    /**
     * Each of these is null until its tab is first shown, and then kept for reuse.
     */
    private HomeFragment homeFragment;

    private DiscoverFragment discoverFragment;

    private ShopFragment shopFragment;

    private MineFragment mineFragment;

    ApiService dataManager;

    // Hides every tab fragment that has already been created.
    private void hideFragments(FragmentTransaction transaction) {
        // Hides only fragments that exist; tabs never opened have nothing to hide.
        if (transaction != null) {
            if (homeFragment != null) {
                transaction.hide(homeFragment);
            }

            if (discoverFragment != null) {
                transaction.hide(discoverFragment);
            }

            if (shopFragment != null) {
                transaction.hide(shopFragment);
            }

            if (mineFragment != null) {
                transaction.hide(mineFragment);
            }
        }
    }

    /**
     * Example: home is showing and showTab(2) arrives. Home is hidden, shopFragment is null so it
     * is created and added, and the transaction is committed. A later showTab(0) hides both and
     * shows home again. For a position outside 0 to 3, the staged hides are never committed, so
     * the visible fragment stays as it is.
     */
    public void showTab(int position) {
        view.selectTab(position);
        FragmentTransaction transaction = view.provideFragmentManager().beginTransaction();
        hideFragments(transaction);

        switch (position) {
            case 0:
                if (homeFragment == null) {
                    homeFragment = new HomeFragment();
                    transaction.add(R.id.fragment_content, homeFragment);
                } else {
                    transaction.show(homeFragment);
                }

                // commitAllowingStateLoss lets the switch go through even after the activity has
                // saved its state, instead of throwing.
                transaction.commitAllowingStateLoss();
                break;
            case 1:
                if (discoverFragment == null) {
                    discoverFragment = new DiscoverFragment();
                    transaction.add(R.id.fragment_content, discoverFragment);
                } else {
                    transaction.show(discoverFragment);
                }

                transaction.commitAllowingStateLoss();
                break;
            case 2:
                if (shopFragment == null) {
                    shopFragment = new ShopFragment();
                    transaction.add(R.id.fragment_content, shopFragment);
                } else {
                    transaction.show(shopFragment);
                }

                transaction.commitAllowingStateLoss();
                break;
            case 3:
                if (mineFragment == null) {
                    mineFragment = new MineFragment();
                    transaction.add(R.id.fragment_content, mineFragment);
                } else {
                    transaction.show(mineFragment);
                }

                transaction.commitAllowingStateLoss();
                break;
        }
    }

    /**
     * The request passes through the result and scheduler transformers and is registered with
     * addSubscription. Errors go to view.showError. A null result is dropped, so only a non-null
     * bean reaches showLabelRecommend.
     */
    public void loadRecommendations() {
        addSubscription(dataManager.listRecommendedLabels()
                .compose(new ResultTransformer<>())
                .compose(new SchedulerTransformer<>())
                .subscribeWith(new ResultSubscriber() {
                    @Override
                    public void showError(String msg) {
                        view.showError(msg);
                    }

                    @Override
                    public void handleResult(Object recommend) {
                        // Casts the payload to LabelRecommandBean before passing it on.
                        onLabelRecommend((LabelRecommandBean) recommend);
                    }

                    public void onLabelRecommend(LabelRecommandBean recommend) {
                        if (recommend != null) {
                            view.showLabelRecommend(recommend);
                        }
                    }
                }));
    }

}
