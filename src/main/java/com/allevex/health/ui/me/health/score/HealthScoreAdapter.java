/*
 * Fills one list row from a points record: its description, creation time and signed amount.
 */
package com.allevex.health.ui.me.health.score;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.allevex.health.R;
import com.allevex.health.model.HealthScoreBean;

import java.util.List;

/**
 * 健康积分列表适配器
 */
public class HealthScoreAdapter extends BaseQuickAdapter<HealthScoreBean, BaseViewHolder> {

    public HealthScoreAdapter(int layoutResId, List<HealthScoreBean> data) {
        super(layoutResId, data);
    }

    protected void bindItemView(BaseViewHolder viewHolder, HealthScoreBean scoreBean) {
        // A deal flag of -1 gets a minus sign and any other value a plus: 30 points with flag -1
        // shows "-30", and with flag 1 "+30".
        viewHolder.setText(R.id.tv_score_describe, scoreBean.getDescContent())
                .setText(R.id.tv_score_time, scoreBean.getCreateTime())
                .setText(R.id.tv_score_number, (scoreBean.getDealFlag() == -1 ? "-" : "+") + scoreBean.getPoints());
    }

    @Override
    protected void convert(BaseViewHolder helper, HealthScoreBean item) {
        // convert is the adapter's per-row callback, and it hands each row to bindItemView.
        bindItemView(helper, item);
    }

}
