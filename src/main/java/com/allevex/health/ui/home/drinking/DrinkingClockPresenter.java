/*
 * Stores reminder clocks in the local database through the DAO taken from the application's
 * DaoSession. The field initializer runs at construction, so HealthApplication must already be set
 * up when the presenter is created. Insert, update and delete write straight through to the DAO.
 * loadClocks calls the view only when at least one clock exists, so an empty table leaves the
 * screen unchanged.
 */
package com.allevex.health.ui.home.drinking;

import com.allevex.health.HealthApplication;
import com.allevex.health.database.DrinkingClockBeanDao;
import com.allevex.health.model.home.drinking.DrinkingClockBean;
import com.allevex.health.ui.base.BasePresenter;

import java.util.List;

public class DrinkingClockPresenter extends BasePresenter<DrinkingClockContract.DrinkingClockView> {

    private DrinkingClockBeanDao clockDao = HealthApplication.getInstance().getDaoSession().getDrinkingClockBeanDao();

    public void saveClock(DrinkingClockBean clockBean) {
        if (clockDao != null) {
            clockDao.insert(clockBean);
        }
    }

    public void updateClock(DrinkingClockBean clockBean) {
        if (clockDao != null) {
            clockDao.update(clockBean);
        }
    }

    public void loadClocks() {
        if (clockDao != null) {
            // Reads all stored clocks with no filter or sort order.
            List<DrinkingClockBean> clockBeanList = clockDao.queryBuilder().list();
            if (clockBeanList != null && clockBeanList.size() != 0) {
                view.showClockList(clockBeanList);
            }
        }
    }

    public void deleteClock(DrinkingClockBean clockBean) {
        clockDao.delete(clockBean);
    }
}
