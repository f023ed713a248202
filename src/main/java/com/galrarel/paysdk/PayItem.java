/*
 * Wraps one entry of the server's pay list. The constructor reads all nine fields with the
 * throwing getters, so an entry that lacks any of them raises JSONException. Only the service item
 * code is read back, and PaySdkActivity and ActivityPayCallback use it to tell WeChat ("1") from
 * Alipay ("2").
 */
package com.galrarel.paysdk;

import org.json.JSONException;
import org.json.JSONObject;

public class PayItem {
	private int charge;
	private String createTime;
	private long merchantId;
	private String modifyTime;
	private long relaId;
	private String serviceItemCode;
	private String serviceItemName;
	private String servicetimeEnd;
	private String servicetimeStart;

	public PayItem(JSONObject payItem) throws JSONException {
		charge = payItem.getInt("charge");
		createTime = payItem.getString("createTime");
		merchantId = payItem.getInt("merchantId");
		modifyTime = payItem.getString("modifyTime");
		relaId = payItem.getInt("relaId");
		serviceItemCode = payItem.getString("serviceItemCode");
		serviceItemName = payItem.getString("serviceItemName");
		servicetimeEnd = payItem.getString("servicetimeEnd");
		servicetimeStart = payItem.getString("servicetimeStart");
	}

	public String getServiceItemCode() {
		return serviceItemCode == null ? "" : serviceItemCode;
	}
}
