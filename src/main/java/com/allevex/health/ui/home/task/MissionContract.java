/*
 * Declares the callbacks a mission presenter uses to send a loaded mission detail, a mission list,
 * or a completed-mission notice back to its screen.
 */
package com.allevex.health.ui.home.task;

import com.allevex.health.model.home.mission.MissionDetailBean;
import com.allevex.health.model.home.mission.MissionListBean;
import com.allevex.health.ui.base.BaseContract;

import java.util.List;

public class MissionContract {

    public interface MissionView extends BaseContract.BaseView {

        void showMissionDetail(MissionDetailBean missionDetail);

        void showMissionList(List<MissionListBean> missionList);

        void notifyMissionChanged();
    }
}
