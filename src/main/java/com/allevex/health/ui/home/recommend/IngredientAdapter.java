/*
 * Fills each ingredient row with the name and dosage of an IngredientBean, casting each list
 * element to that type in convert.
 */
package com.allevex.health.ui.home.recommend;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.allevex.health.R;
import com.allevex.health.model.home.detail.IngredientBean;

import java.util.List;

public class IngredientAdapter extends BaseQuickAdapter {

    public IngredientAdapter(int layoutResId, List data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, Object data) {
        bindIngredient(helper, (IngredientBean) data);
    }
    
    protected void bindIngredient(BaseViewHolder helper, IngredientBean ingredient) {
        // Both setText calls chain on the same holder, and the dosage string is shown exactly as
        // getDosage returns it.
        helper.setText(R.id.tv_name, ingredient.getName()).setText(R.id.tv_amount, ingredient.getDosage());
    }
}
