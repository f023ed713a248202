/*
 * Binds each product row. The cover is made a square half the screen width after a 40dp margin and
 * loaded through the image loader. The name, the sale price and the struck-through original price
 * are then filled in. Both prices arrive as integer hundredths and are shown after a yen sign with
 * two decimals.
 */
package com.allevex.health.ui.home.recommend;

import android.graphics.Paint;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.allevex.health.R;
import com.allevex.health.model.home.detail.SchemeGoodsBean;
import com.allevex.health.util.DensityUtils;
import com.allevex.health.util.ScreenUtils;
import com.allevex.health.util.glide.ImageLoader;

import java.text.DecimalFormat;
import java.util.List;

public class GoodsAdapter extends BaseQuickAdapter {

    public GoodsAdapter(int layoutResId, List data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, Object data) {
        bindGoods(helper, (SchemeGoodsBean) data);
    }
    
    protected void bindGoods(BaseViewHolder helper, SchemeGoodsBean schemeGoodsBean) {
        // Example: on a 1080px-wide screen where dp2px turns 40dp into 120px, each cover is (1080
        // - 120) / 2 = 480px on each side.
        int width = (ScreenUtils.getScreenWidth(mContext)-DensityUtils.dp2px(mContext, 40f))/2;
        ImageView iv_good_cover = helper.getView(R.id.iv_good_cover);
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(width, width);
        iv_good_cover.setLayoutParams(layoutParams);
        ImageLoader.getInstance().displayImage(mContext, iv_good_cover, schemeGoodsBean.getImgUrl());
        helper.setText(R.id.tv_good_name, schemeGoodsBean.getName());
        // Dividing by 100f turns the stored amount into whole units. So 1999 shows as ¥19.99 and
        // 500 as ¥5.00, because the pattern always keeps two decimals.
        helper.setText(R.id.tv_good_price, "¥" + new DecimalFormat("0.00").format(schemeGoodsBean.getMinSalePrice()/100f));
        helper.setText(R.id.tv_good_oringin_price, "¥" + new DecimalFormat("0.00").format(schemeGoodsBean.getMinSpecOrigPrice()/100f));
        //中划线
        TextView originPriceText = helper.getView(R.id.tv_good_oringin_price);
        originPriceText.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
    }
}
