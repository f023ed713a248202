/*
 * On the system shutdown broadcast, loads every stored pedometer record and sets the restart flag
 * on the last one in load order. That record is then written back through the same DAO.
 */
package com.allevex.health.ui.health.step.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

import com.allevex.health.HealthApplication;
import com.allevex.health.database.PedometerEntityDao;
import com.allevex.health.model.PedometerEntity;

import java.util.List;

public class ShutdownBroadcastReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
        // Only the shutdown action leads to any database work; other actions return without
        // touching storage.
        if (intent.getAction().equals(Intent.ACTION_SHUTDOWN)) {
            Log.e("Shutdown", "ShutdownBroadcastReceiver onReceive()");
            PedometerEntityDao pedometerEntityDao = HealthApplication.getInstance().getDaoSession().getPedometerEntityDao();
            List<PedometerEntity> pedometerEntities = pedometerEntityDao.loadAll();
            // An empty or null result leaves nothing to flag; with three rows loaded, the row at
            // index 2 is the one updated.
            if (pedometerEntities != null && pedometerEntities.size() > 0) {
                PedometerEntity pedometerEntity = pedometerEntities.get(pedometerEntities.size() - 1);
                pedometerEntity.setReStart(true);
                pedometerEntityDao.update(pedometerEntity);
            }
        }
    }
}
