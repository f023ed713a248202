/*
 * Aggregates timing statistics for events in ReportDatabase and uploads them as one JSON document.
 * recordEvent builds a report ID by joining action, event type, network and app version. It then
 * either inserts a new row with count 1 or adds to the stored counters, sorting the cost time into
 * one of three buckets. flush first uploads everything pending through ReportUploader, then trims
 * the database. The two steps open and close the database on their own. recordEvent, uploadPending
 * and trimCache are static synchronized on the class, so a record and an upload never touch the
 * database at the same time. JSON keys, log tags and messages come from a string table decoded in
 * a static block.
 */
package cn.jiguang.deviceinfo;

import android.content.Context;
import android.database.Cursor;

import cn.jiguang.core.data.Clock;
import cn.jiguang.core.data.ReportDatabase;
import cn.jiguang.core.data.ReportRecord;
import cn.jiguang.core.manager.ReportUploader;
import cn.jiguang.log.Logger;
import cn.jiguang.util.ContextUtils;
import cn.jiguang.util.DeviceHelper;
import cn.jiguang.util.StringUtils;

import java.text.SimpleDateFormat;
import java.util.Date;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class StatsReporter {
	/**
	 * Filled once by the static block below and indexed by the methods for JSON keys, log tags and
	 * message fragments.
	 */
	private static final String[] decodedStrings;

	/**
	 * Holds the same five top-level fields as buildBasicJson, plus a nested object with the fast,
	 * medium and slow bucket counts. A JSONException is printed and the partly filled object is
	 * still returned.
	 */
	private static JSONObject buildFullJson(ReportRecord reportRecord) {
		JSONObject json = new JSONObject();
		try {
			json.put(decodedStrings[1], reportRecord.getAction());
			json.put(decodedStrings[3], reportRecord.getNetwork());
			json.put(decodedStrings[2], reportRecord.getAppVersion());
			json.put(decodedStrings[4], reportRecord.getEventType());
			json.put(decodedStrings[0], reportRecord.getCount());
			JSONObject data = new JSONObject();
			data.put(decodedStrings[5], reportRecord.getFastCount());
			data.put(decodedStrings[8], reportRecord.getMediumCount());
			data.put(decodedStrings[7], reportRecord.getSlowCount());
			json.put(decodedStrings[6], data);
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return json;
	}

	/**
	 * Runs the upload before the trim, so pending rows are read before trim runs. A null context
	 * does nothing.
	 */
	public static void flush(Context context) {
		if (context != null) {
			uploadPending(context);
			trimCache(context);
		}
	}

	/**
	 * Synchronized with the upload and trim, so a counter update cannot overlap a read of the same
	 * rows.
	 */
	public static synchronized void recordEvent(Context context, int eventType, long costTime, int state) {
		Logger.info(decodedStrings[16], decodedStrings[15]);

		String action = ContextUtils.getAction(context);
		String network = Clock.getNetwork();
		if (network == null) {
			network = "";
		}
		// The empty-string appends add nothing, so the ID is the plain concatenation. For example,
		// action "a", type 3, network "wifi" and version "1.0" give "a3wifi1.0".
		String reportId = new StringBuilder().append(action).append("").append(eventType).append("").append(network)
				.append("").append(DeviceHelper.getAppVersion()).toString();
		Logger.debug(decodedStrings[16], new StringBuilder().append(decodedStrings[11]).append(reportId).append(decodedStrings[14])
				.append(costTime).toString());

		int costInTwoSeconds = 0;
		int costInFiveSeconds = 0;
		int costMoreThanFiveSeconds = 0;

		// Buckets are counted only when state is 0. For example, costTime 2500 ms sets only the
		// middle counter, 1000 ms still counts as fast, and 3001 ms counts as slow. With any other
		// state the event raises the count and state, but no bucket.
		if (state == 0) {
			if (costTime <= 1000L) {
				costInTwoSeconds = 1;
			}
			if ((costTime > 1000L) && (costTime <= 3000L)) {
				costInFiveSeconds = 1;
			}
			if (costTime > 3000L) {
				costMoreThanFiveSeconds = 1;
			}
		}

		ReportDatabase reportDatabase = ReportDatabase.getInstance(context);
		if (null != reportDatabase) {
			// If the open fails, the method logs and returns without writing anything.
			if (!reportDatabase.open(true)) {
				Logger.error(decodedStrings[16], decodedStrings[13]);
				return;
			}
			// Only one row exists per report ID: a known ID is updated and an unknown one
			// inserted.
			if (reportDatabase.contains(reportId)) {
				Logger.info(decodedStrings[16], new StringBuilder().append(decodedStrings[10]).append(reportId).append(decodedStrings[12]).toString());
				Cursor recordCursor = null;
				try {
					recordCursor = reportDatabase.query(reportId);
					if (recordCursor == null) {
						Logger.warn(decodedStrings[16], decodedStrings[17]);
					}
					ReportRecord reportRecord = reportDatabase.readRecord(recordCursor);
					if (reportRecord != null) {
						// Adds this call's state to the stored state and raises the count by one.
						// Each bucket gains 0 or 1, and the reserved value is written back
						// unchanged.
						reportDatabase.update(reportId, action, network, DeviceHelper.getAppVersion(), "" + eventType, reportRecord.getState() + state,
								reportRecord.getCount() + 1, costInTwoSeconds + reportRecord.getFastCount(), costInFiveSeconds + reportRecord.getMediumCount(),
								costMoreThanFiveSeconds + reportRecord.getSlowCount(), reportRecord.getReserved() + 0);
					} else {
						Logger.warn(decodedStrings[16], decodedStrings[18]);
					}
				} catch (Exception e) {
					if (recordCursor != null) {
						recordCursor.close();
					}
				} finally {
					if (recordCursor != null) {
						recordCursor.close();
					}
				}
			} else {
				Logger.info(decodedStrings[16], new StringBuilder().append(decodedStrings[10]).append(reportId).append(decodedStrings[9]).toString());
				// A new row starts with count 1, this call's state and bucket flags, and reserved
				// 0.
				reportDatabase.insert(reportId, action, network, DeviceHelper.getAppVersion(), "" + eventType, state, 1, costInTwoSeconds,
						costInFiveSeconds, costMoreThanFiveSeconds, 0);
			}
			reportDatabase.close();
		}
	}

	/**
	 * Sends only action, network, app version, event type and count, with no bucket detail.
	 */
	private static JSONObject buildBasicJson(ReportRecord reportRecord) {
		JSONObject json = new JSONObject();
		try {
			json.put(decodedStrings[1], reportRecord.getAction());
			json.put(decodedStrings[3], reportRecord.getNetwork());
			json.put(decodedStrings[2], reportRecord.getAppVersion());
			json.put(decodedStrings[4], reportRecord.getEventType());
			json.put(decodedStrings[0], reportRecord.getCount());
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return json;
	}

	/**
	 * Builds the whole document first and calls ReportUploader only when every step succeeds. Any
	 * exception is logged, nothing is uploaded, and finally closes the cursor and database.
	 */
	private static synchronized void uploadPending(Context context) {
		JSONObject root;
		JSONArray basicRecords;
		ReportRecord reportRecord;
		JSONArray fullRecords;
		// When reporting is disabled, nothing is read or uploaded.
		if (Clock.isReportEnabled()) {
			root = new JSONObject();

			ReportDatabase reportDatabase = ReportDatabase.getInstance(context);
			Cursor recordCursor = null;
			try {
				root.put(decodedStrings[28], Clock.getUid());
				root.put(decodedStrings[26], decodedStrings[25]);

				// The timestamp comes from Clock.currentTimeMillis and is formatted with the
				// pattern in table entry 23.
				root.put(decodedStrings[27],
						new SimpleDateFormat(decodedStrings[23]).format(new Date(Clock.currentTimeMillis())));
				// This open passes false, while recordEvent and trimCache pass true. Returning
				// here still runs the finally block.
				if (!reportDatabase.open(false)) {
					Logger.error(decodedStrings[16], decodedStrings[13]);
					return;
				}
				// Two totals from count(true) and count(false) are placed in the root beside the
				// record arrays.
				root.put(decodedStrings[21], reportDatabase.count(true));
				root.put(decodedStrings[19], reportDatabase.count(false));

				basicRecords = new JSONArray();
				recordCursor = reportDatabase.queryBasicRecords();
				if (recordCursor != null) {
					// The current row is read before the first moveToNext, so the loop relies on
					// the returned cursor already being on a row. Rows with no record or an empty
					// report ID are logged and skipped.
					do {
						reportRecord = reportDatabase.readRecord(recordCursor);
						if ((reportRecord != null) && (!StringUtils.isEmpty(reportRecord.getReportId()))) {
							basicRecords.put(buildBasicJson(reportRecord));
						} else {
							Logger.debug(decodedStrings[16], decodedStrings[22]);
						}
					} while (recordCursor.moveToNext());
					recordCursor.close();
				}
				root.put(decodedStrings[24], basicRecords);

				fullRecords = new JSONArray();
				// The same read-and-skip loop, but each row gets the full JSON with bucket counts.
				recordCursor = reportDatabase.queryFullRecords();
				if (recordCursor != null) {
					do {
						reportRecord = reportDatabase.readRecord(recordCursor);
						if ((reportRecord != null) && (!StringUtils.isEmpty(reportRecord.getReportId()))) {
							fullRecords.put(buildFullJson(reportRecord));
						} else {
							Logger.debug(decodedStrings[16], decodedStrings[22]);
						}
					} while (recordCursor.moveToNext());
					recordCursor.close();
				}
				root.put(decodedStrings[20], fullRecords);

				// The database is closed before the upload, and finally closes the cursor and
				// database again on this path.
				reportDatabase.close();
				ReportUploader.upload(context, root);
				return;
			} catch (JSONException e) {
				Logger.error(decodedStrings[16], new StringBuilder().toString());
				e.printStackTrace();
			} catch (Exception e) {
				Logger.error(decodedStrings[16], new StringBuilder().toString());
				e.printStackTrace();
			} finally {
				if (recordCursor != null) {
					recordCursor.close();
				}
				if (reportDatabase != null) {
					reportDatabase.close();
				}
			}
		}
	}

	/**
	 * Opens with true, trims and closes. The result of open is not checked before trim runs.
	 */
	private static synchronized void trimCache(Context context) {
		ReportDatabase reportDatabase = ReportDatabase.getInstance(context);
		if (reportDatabase != null) {
			reportDatabase.open(true);
			reportDatabase.trim();
			reportDatabase.close();
		}
	}
	
	// Decodes the string table: each character is XORed with a key chosen by its position.
	static {
	    // There are twenty-nine slots. The default case fills slot 0, each state n fills slot n +
	    // 1, and state 27 fills slot 28 and publishes the array.
	    String[] strings = new String[29];
	    int _stringIndex = 0;
	    int _decodeState = -1;
	    String _decodeBuffer = "";
	    decode:
	    while (true) {
	        char[] _intermediate1 = _decodeBuffer.toCharArray();
	        int _length = _intermediate1.length;
	        int _idx = 0;
	        // Every character is XORed whatever the length. The flag only orders the bound check
	        // against the first XOR.
	        boolean _checkEnd = _length > 1;
	        while (true) {
	            if (!_checkEnd) {
	                int _key;
	                // The key repeats every five positions. For example, position 9 uses the key
	                // for 9 % 5 = 4, which is 71.
	                switch (_idx % 5) {
	                    case 0: _key = 59; break;
	                    case 1: _key = 52; break;
	                    case 2: _key = 23; break;
	                    case 3: _key = 31; break;
	                    default: _key = 71;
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
	            case 5: strings[_stringIndex] = _result; _stringIndex = 7; _decodeBuffer = ""; _decodeState = 6; break;
	            case 6: strings[_stringIndex] = _result; _stringIndex = 8; _decodeBuffer = ""; _decodeState = 7; break;
	            case 7: strings[_stringIndex] = _result; _stringIndex = 9; _decodeBuffer = ""; _decodeState = 8; break;
	            case 8: strings[_stringIndex] = _result; _stringIndex = 10; _decodeBuffer = ""; _decodeState = 9; break;
	            case 9: strings[_stringIndex] = _result; _stringIndex = 11; _decodeBuffer = ""; _decodeState = 10; break;
	            case 10: strings[_stringIndex] = _result; _stringIndex = 12; _decodeBuffer = ""; _decodeState = 11; break;
	            case 11: strings[_stringIndex] = _result; _stringIndex = 13; _decodeBuffer = ""; _decodeState = 12; break;
	            case 12: strings[_stringIndex] = _result; _stringIndex = 14; _decodeBuffer = ""; _decodeState = 13; break;
	            case 13: strings[_stringIndex] = _result; _stringIndex = 15; _decodeBuffer = ""; _decodeState = 14; break;
	            case 14: strings[_stringIndex] = _result; _stringIndex = 16; _decodeBuffer = ""; _decodeState = 15; break;
	            case 15: strings[_stringIndex] = _result; _stringIndex = 17; _decodeBuffer = ""; _decodeState = 16; break;
	            case 16: strings[_stringIndex] = _result; _stringIndex = 18; _decodeBuffer = ""; _decodeState = 17; break;
	            case 17: strings[_stringIndex] = _result; _stringIndex = 19; _decodeBuffer = ""; _decodeState = 18; break;
	            case 18: strings[_stringIndex] = _result; _stringIndex = 20; _decodeBuffer = ""; _decodeState = 19; break;
	            case 19: strings[_stringIndex] = _result; _stringIndex = 21; _decodeBuffer = ""; _decodeState = 20; break;
	            case 20: strings[_stringIndex] = _result; _stringIndex = 22; _decodeBuffer = ""; _decodeState = 21; break;
	            case 21: strings[_stringIndex] = _result; _stringIndex = 23; _decodeBuffer = ""; _decodeState = 22; break;
	            case 22: strings[_stringIndex] = _result; _stringIndex = 24; _decodeBuffer = ""; _decodeState = 23; break;
	            case 23: strings[_stringIndex] = _result; _stringIndex = 25; _decodeBuffer = ""; _decodeState = 24; break;
	            case 24: strings[_stringIndex] = _result; _stringIndex = 26; _decodeBuffer = ""; _decodeState = 25; break;
	            case 25: strings[_stringIndex] = _result; _stringIndex = 27; _decodeBuffer = ""; _decodeState = 26; break;
	            case 26: strings[_stringIndex] = _result; _stringIndex = 28; _decodeBuffer = ""; _decodeState = 27; break;
	            case 27: strings[_stringIndex] = _result; decodedStrings = strings; break decode;
	            default: strings[_stringIndex] = _result; _stringIndex = 1; _decodeBuffer = ""; _decodeState = 0;
	        }
	    }
	}
}
