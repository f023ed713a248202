/*
 * Binds each PersonBean to one list row, putting name, sex and birth date into their TextViews.
 * The sort label is always the fixed text "检测人1".
 */
package com.allevex.health.ui.me.order;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.allevex.health.R;
import com.allevex.health.model.mine.PersonBean;

import java.util.List;

/**
 * 个人RecyclerView列表数据适配器
 * <p>
 * 1、extends BaseQuickAdapter的第一个参数是一个Bean，也就是List里面你要放的对象 ；第二个参数是BaseViewHolder
 * 2、下面的helper代表BaseViewHolder，convertPerson是自定义函数，setText后面的id是列表布局里TextView的id
 */
public class PersonAdapter extends BaseQuickAdapter<PersonBean, BaseViewHolder> {

    public PersonAdapter(int layoutResId, List<PersonBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, PersonBean item) {
        convertPerson(helper, item);
    }

    protected void convertPerson(BaseViewHolder helper, PersonBean person) {
        // Sex 1 displays 男 and any other value displays 女.
        helper.setText(R.id.name_text, person.getName())
                .setText(R.id.sex_text, person.getSex() == 1 ? "男" : "女")
                .setText(R.id.birth_date_text, person.getBirthDate())
                .setText(R.id.sort_text, "检测人1");
    }

}
