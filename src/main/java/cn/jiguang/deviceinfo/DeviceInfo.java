/*
 * Collects device identifiers and SDK version details once per process and holds them in a lazily
 * created singleton for later reads. init guards a single collectDeviceInfo run: the Android ID,
 * IMEI and MAC are stored in fields, and a separator-joined summary of display, UDID, model, MAC
 * and serial is built. UDID, model and MAC are also pushed into Clock. readStatus asks the JPUSH
 * entry of CacheManager for a status byte and keeps the last one seen. A static block fills the
 * string table used for log tags, keys and separators before any method runs.
 */
package cn.jiguang.deviceinfo;

import android.content.Context;
import android.os.Build;
import android.provider.Settings;
import android.text.TextUtils;

import cn.jiguang.api.SdkType;
import cn.jiguang.core.data.Clock;
import cn.jiguang.core.manager.CacheManager;
import cn.jiguang.core.manager.SystemInfo;
import cn.jiguang.log.Logger;
import cn.jiguang.util.DeviceHelper;
import cn.jiguang.util.StringUtils;

import java.util.ArrayList;
import java.util.concurrent.atomic.AtomicBoolean;

public final class DeviceInfo {
	/**
	 * Created on the first getInstance call and then reused.
	 */
	private static DeviceInfo instance;
	/**
	 * Set only after a collection with a non-null context, so a call with a null context leaves
	 * init free to retry later.
	 */
	private transient AtomicBoolean initialized = new AtomicBoolean(false);

	private String sdkInfo;
	private String deviceSummary;
	private String imei;
	private String macAddress;
	private String udid;
	private String androidId;
	/**
	 * Starts at 0 and keeps its previous value whenever readStatus gets no Byte back.
	 */
	private byte statusFlag = 0;

	private static final String[] decodedStrings;

	private DeviceInfo() {
	}

	/**
	 * Synchronized so that concurrent first calls still create only one instance.
	 */
	public static synchronized DeviceInfo getInstance() {
		if (null == instance) {
			instance = new DeviceInfo();
		}
		return instance;
	}

	public final String getImei() {
		return imei;
	}

	/**
	 * Synchronized together with the flag check, so two threads cannot both collect. Calling
	 * collectDeviceInfo directly skips this guard and collects again.
	 */
	public final synchronized void init(Context context) {
		if (!initialized.get()) {
			if (context != null) {
				collectDeviceInfo(context);

				initialized.set(true);
			}
		}
	}

	public final String getSdkInfo() {
		return sdkInfo;
	}

	public final void collectDeviceInfo(Context context) {
		if (context == null) {
			Logger.warnAlways(decodedStrings[0], decodedStrings[5]);
			return;
		}

		// The current field value is passed back in, so a later collection can build on the
		// previous UDID.
		udid = DeviceHelper.getUdid(context, udid);
		try {
			// A failing lookup is swallowed, and the empty check below turns a null result into
			// "".
			androidId = Settings.Secure.getString(context.getContentResolver(), decodedStrings[3]);
		} catch (Exception e) {
		}
		if (TextUtils.isEmpty(androidId)) {
			androidId = "";
		}
		imei = SystemInfo.getImei(context);
		macAddress = SystemInfo.getMacAddress(context);
		
		
		// The four SDK versions are appended in a fixed order, JPUSH, JANALYTICS, JSHARE, JCORE,
		// each queried with " " as its second argument, and the result is then passed through
		// formatSdkInfo.
		sdkInfo = "";
		CacheManager.getInstance();
		sdkInfo += CacheManager.getSdkVersion(SdkType.JPUSH.name(), " ");
		sdkInfo += CacheManager.getSdkVersion(SdkType.JANALYTICS.name(), " ");
		sdkInfo += CacheManager.getSdkVersion(SdkType.JSHARE.name(), " ");
		sdkInfo += CacheManager.getSdkVersion(SdkType.JCORE.name(), " ");
		sdkInfo = DeviceHelper.formatSdkInfo(context, sdkInfo);

		String display = DeviceHelper.getDisplay(context);
		String model = DeviceHelper.getModel(context);
		// These locals shadow the macAddress and udid fields. The DeviceHelper values, with " " as
		// a fallback, go to Clock and the summary, while the fields keep the SystemInfo and
		// earlier UDID values.
		String macAddress = DeviceHelper.getMacAddress(context, " ");
		String udid = DeviceHelper.getUdid(context, " ");
		String serial = Build.SERIAL;
		if (StringUtils.isEmpty(display)) {
			display = " ";
		}
		if (StringUtils.isEmpty(model)) {
			model = " ";
		}
		if (StringUtils.isEmpty(macAddress)) {
			macAddress = " ";
		}
		if (StringUtils.isEmpty(udid)) {
			udid = " ";
		}
		if (StringUtils.isEmpty(serial)) {
			serial = " ";
		}

		// A serial equal to this table entry, ignoring case, is blanked like an empty serial.
		if (decodedStrings[4].equalsIgnoreCase(serial)) {
			serial = " ";
		}

		Clock.setUdid(udid);
		Clock.setModel(model);
		Clock.setMacAddress(macAddress);

		// Fields are joined in the order display, udid, model, MAC and serial, with table entry 6
		// between each pair. Every part is at least " ", so the separator count stays fixed.
		deviceSummary = new StringBuilder().append(DeviceHelper.summaryPrefix).append(decodedStrings[6]).append(display)
				.append(decodedStrings[6]).append(udid).append(decodedStrings[6]).append(model).append(decodedStrings[6])
				.append(macAddress).append(decodedStrings[6]).append(serial).toString();
	}

	public final byte readStatus(Context context) {
		// A non-empty result is read only at index 0, and any non-Byte value is ignored.
		ArrayList<Object> list = CacheManager.getInstance().dispatchAction(context, SdkType.JPUSH.name(), 17, decodedStrings[1], 1);

		Object status = (list.size() > 0) ? list.get(0) : null;
		if ((status != null) && ((status instanceof Byte))) {
			statusFlag = ((Byte) status).byteValue();
		}

		Logger.verbose(decodedStrings[0], new StringBuilder().append(decodedStrings[2]).append(this.statusFlag).toString());

		return statusFlag;
	}

	public final String getDeviceSummary() {
		return deviceSummary;
	}

	public final String getMacAddress() {
		return macAddress;
	}
	
	// Decodes the string table: each character is XORed with a key chosen by its position.
	static {
	    // There are seven slots. The default case fills slot 0, and each state n then fills slot n
	    // + 1, until state 5 fills slot 6 and publishes the array.
	    String[] strings = new String[7];
	    int _stringIndex = 0;
	    int _decodeState = -1;
	    String _decodeBuffer = "";
	    decode:
	    while (true) {
	        char[] _intermediate1 = _decodeBuffer.toCharArray();
	        int _length = _intermediate1.length;
	        int _idx = 0;
	        // Every character is XORed whatever the length. The flag only decides whether the
	        // bound check runs before the first XOR.
	        boolean _checkEnd = _length > 1;
	        while (true) {
	            if (!_checkEnd) {
	                int _key;
	                // The key repeats every five positions. For example, position 7 uses the key
	                // for 7 % 5 = 2, which is 75.
	                switch (_idx % 5) {
	                    case 0: _key = 10; break;
	                    case 1: _key = 68; break;
	                    case 2: _key = 75; break;
	                    case 3: _key = 39; break;
	                    default: _key = 29;
	                }
	                _intermediate1[_idx] = (char) (_key ^ _intermediate1[_idx]);
	                _idx++;
	                _checkEnd = true;
	                continue;
	            }
	            if (_length <= _idx) {
	                break;
	            }
	            _checkEnd = false;
	        }
	        final String _result = new String(_intermediate1).intern();
	        switch (_decodeState) {
	            case 0: strings[_stringIndex] = _result; _stringIndex = 2; _decodeBuffer = ""; _decodeState = 1; break;
	            case 1: strings[_stringIndex] = _result; _stringIndex = 3; _decodeBuffer = ""; _decodeState = 2; break;
	            case 2: strings[_stringIndex] = _result; _stringIndex = 4; _decodeBuffer = ""; _decodeState = 3; break;
	            case 3: strings[_stringIndex] = _result; _stringIndex = 5; _decodeBuffer = ""; _decodeState = 4; break;
	            case 4: strings[_stringIndex] = _result; _stringIndex = 6; _decodeBuffer = ""; _decodeState = 5; break;
	            case 5: strings[_stringIndex] = _result; decodedStrings = strings; break decode;
	            default: strings[_stringIndex] = _result; _stringIndex = 1; _decodeBuffer = ""; _decodeState = 0;
	        }
	    }
	}
}
