/*
 * Turns the sensor's cumulative readings into one PedometerEntity row per day and takes the last
 * row as the current day. record is synchronized, so calls on the same recorder run one at a time.
 */
package com.allevex.health.ui.health.step.pedometer;

import com.allevex.health.HealthApplication;
import com.allevex.health.database.PedometerEntityDao;
import com.allevex.health.model.PedometerEntity;
import com.allevex.health.ui.health.step.util.StepUtil;

import java.util.List;

/**
 * 把计步传感器的累计值换算成每日步数，存入 PedometerEntity：每天一条记录，新的一天从 0 开始；
 * 重启后传感器从 0 重新计数，当天步数在原有基础上累加
 */
public class StepRecorder {

    private PedometerEntityDao dao() {
        return HealthApplication.getInstance().getDaoSession().getPedometerEntityDao();
    }

    public synchronized void record(int systemSteps) {
        List<PedometerEntity> entities = dao().loadAll();
        PedometerEntity last = entities.isEmpty() ? null : entities.get(entities.size() - 1);
        String today = StepUtil.getToday();
        if (last == null || StepUtil.isNotToday(last.getDate())) {
            int totalSteps = last == null || last.getTotalSteps() == null ? 0 : last.getTotalSteps();
            // A new day starts at 0 steps, carries the total forward and stores the reading as its
            // baseline, so this reading adds nothing.
            dao().insert(new PedometerEntity(null, today, 0, totalSteps, systemSteps, systemSteps, false, false));
            return;
        }
        int lastSystemSteps = last.getLastSystemSteps() == null ? systemSteps : last.getLastSystemSteps();
        // A restart flag, or a reading below the last one, counts the whole reading as new steps:
        // last 5000 then 5300 adds 300, while last 5000 then 120 adds 120.
        boolean restarted = Boolean.TRUE.equals(last.getReStart()) || systemSteps < lastSystemSteps;
        int newSteps = restarted ? systemSteps : systemSteps - lastSystemSteps;
        last.setDailyStep((last.getDailyStep() == null ? 0 : last.getDailyStep()) + newSteps);
        last.setTotalSteps((last.getTotalSteps() == null ? 0 : last.getTotalSteps()) + newSteps);
        last.setLastSystemSteps(systemSteps);
        if (restarted) {
            last.setTagStep(systemSteps);
        }
        last.setReStart(false);
        dao().update(last);
    }
}
