/*
 * Turns a list of events into stored report records and uploads them as one batch.
 * reportBatchEvents converts each event into a query-string message keyed eventId-eventCode and
 * saves every record. It then uploads directly, or passes the list on when called on the main
 * thread. batchReportSla sends at most 30 messages in one JSON body. deleteReportedBatch removes
 * exactly the sent records, and only after a 200 response. Failures are logged, not thrown.
 */
package app.ads.mediation;

import android.content.ContentValues;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Pair;

import app.text.StringConcat;

import com.tencent.bugly.proguard.g1_2;
import com.tencent.bugly.proguard.h0;
import com.tencent.bugly.proguard.o;
import com.tencent.bugly.proguard.p;
import com.tencent.bugly.proguard.w;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;
import util.StringBuilders;

/**
 * The SLA batch report of AdMediationAdapter (first-commit lines, unchanged), kept out of the
 * build: it calls Bugly's shrunk internals (h0, g1_2, o, p, w), and nothing reaches it.
 * reportBatchEvents formats with the adapter's target, a SimpleDateFormat.
 */
final class AdMediationSlaReport {
    /**
     * Must hold a SimpleDateFormat before reportBatchEvents formats an event; otherwise the cast
     * there throws ClassCastException, and nothing in that loop catches it.
     */
    public Object target;

    /**
     * Elements must be o records. Their a ids are wrapped in single quotes and joined with commas,
     * so ids x and y give 'x','y', and an empty list gives an empty string.
     */
    public static String joinQuotedIds(List list) {
        Iterator it = list.iterator();
        if (!it.hasNext()) {
            return "";
        }
        StringBuilder sb = new StringBuilder("'");
        sb.append(((o) it.next()).a);
        sb.append("'");
        while (it.hasNext()) {
            sb.append(",'");
            sb.append(((o) it.next()).a);
            sb.append("'");
        }
        return sb.toString();
    }

    /**
     * Each event yields at most one record; an event that fails conversion is logged and skipped,
     * not retried.
     */
    public void reportBatchEvents(List list) {
        if (list == null || list.isEmpty()) {
            h0.w("sla batch report event is null", 2);
            return;
        }
        h0.w("sla batch report event size:%s", 1, Integer.valueOf(list.size()));
        ArrayList arrayList = new ArrayList();
        Iterator it = list.iterator();
        while (it.hasNext()) {
            p event = (p) it.next();
            o record = null;
            // A null event and an empty event code log the same message and produce no record.
            if (event == null) {
                h0.w("sla convert event is null", 2);
            } else {
                String eventCode = event.b;
                if (TextUtils.isEmpty(eventCode)) {
                    h0.w("sla convert event is null", 2);
                } else {
                    com.tencent.bugly.proguard.a_2 comInfo = com.tencent.bugly.proguard.a_2.f();
                    // Without comInfo no message can be built, so the event is skipped.
                    if (comInfo == null) {
                        h0.w("sla convert failed because ComInfoManager is null", 2);
                    } else {
                        // The message is a chain of &key=value pairs in a fixed order; param_2 is
                        // always the literal ext.
                        StringBuilder sb = new StringBuilder("&app_version=");
                        sb.append(comInfo.t);
                        sb.append("&app_name=");
                        sb.append(comInfo.u);
                        sb.append("&app_bundle_id=");
                        sb.append(comInfo.e);
                        sb.append("&client_type=android&user_id=");
                        sb.append(comInfo.i());
                        sb.append("&sdk_version=");
                        StringBuilders.append(sb, comInfo.g, "&event_code=", eventCode, "&event_result=");
                        // event_result is 1 when event.d is true, else 0.
                        int success = event.d ? 1 : 0;
                        long eventTime = event.c;
                        // target formats the event time, which is read as epoch milliseconds.
                        sb.append(success).append("&event_time=").append(((SimpleDateFormat) this.target).format(new Date(eventTime))).append("&event_cost=");
                        long cost = event.e;
                        sb.append(cost).append("&device_id=").append(comInfo.j()).append("&debug=").append(comInfo.J ? 1 : 0).append("&param_0=").append(event.f).append("&param_1=");
                        String eventId = event.a;
                        String uploadMsg = sb.append(eventId).append("&param_2=ext&param_4=").append(comInfo.v).toString();
                        String extra = event.g;
                        if (!TextUtils.isEmpty(extra)) {
                            // param_3 is added only when extra is non-empty.
                            uploadMsg = StringConcat.concat(uploadMsg, "&param_3=", extra);
                        }
                        h0.w("sla convert eventId:%s eventType:%s, eventTime:%s success:%s cost:%s from:%s uploadMsg:", 1, event.a, event.b, Long.valueOf(eventTime), Boolean.valueOf(success != 0), Long.valueOf(cost), event.f, event.g);
                        record = new o();
                        // The id joins eventId and eventCode with a hyphen, so e1 and open give
                        // e1-open; deleteReportedBatch later matches records by this id.
                        record.a = eventId + "-" + eventCode;
                        record.b = eventTime;
                        record.c = uploadMsg;
                    }
                }
            }
            if (record != null) {
                arrayList.add(record);
            }
        }
        Iterator it2 = arrayList.iterator();
        while (it2.hasNext()) {
            o record2 = (o) it2.next();
            h0.w("sla save id:%s time:%s msg:%s", 1, record2.a, Long.valueOf(record2.b), record2.c);
            // A failed save is logged and the loop goes on; the record stays in the list and is
            // still uploaded.
            try {
                ContentValues contentValues = new ContentValues();
                contentValues.put("", record2.a);
                contentValues.put("", Long.valueOf(record2.b));
                contentValues.put("", record2.c);
                g1_2.n().m("", contentValues);
            } catch (Throwable th) {
                h0.t(3, th);
            }
        }
        // Uploading must not run on the main thread.
        if (Looper.myLooper() == Looper.getMainLooper()) {
            w.a().c(new com.tencent.bugly.proguard.l(arrayList, 0));
        } else {
            // Off the main thread, the upload runs synchronously within this call.
            batchReportSla(arrayList);
        }
    }

    public static void batchReportSla(ArrayList arrayList) {
        List list;
        Pair c;
        // An empty list returns before any request is made.
        if (arrayList.isEmpty()) {
            h0.w("sla batch report data is empty", 1);
            return;
        }
        h0.w("sla batch report list size:%s", 1, Integer.valueOf(arrayList.size()));
        // Above 30 records, only the first 29 are sent in this call; with 30 or fewer, all are
        // sent.
        if (arrayList.size() > 30) {
            // subList is a view of arrayList, and this same view is later passed to
            // deleteReportedBatch.
            list = arrayList.subList(0, 29);
        } else {
            list = arrayList;
        }
        ArrayList arrayList2 = new ArrayList();
        Iterator it = list.iterator();
        while (it.hasNext()) {
            // Only the upload messages go into the request; ids and times stay in the records.
            arrayList2.add(((o) it.next()).c);
        }
        try {
            HashMap hashMap = new HashMap();
            hashMap.put("Atta-Type", "batch-report");
            JSONObject put = new JSONObject().put("attaid", "").put("token", "").put("type", "batch").put("version", "");
            JSONArray jSONArray = new JSONArray();
            Iterator it2 = arrayList2.iterator();
            while (it2.hasNext()) {
                jSONArray.put((String) it2.next());
            }
            put.put("datas", jSONArray);
            c = h0.c(put.toString(), hashMap);
        } catch (Throwable th) {
            h0.t(3, th);
            // Any failure while building or sending becomes code -1 with the exception message, so
            // no records are deleted.
            c = new Pair(-1, th.getMessage());
        }
        h0.w("sla batch report result, rspCode:%s rspMsg:%s", 1, c.first, c.second);
        // Only a 200 code deletes anything, and then only the records actually sent.
        if (((Integer) c.first).intValue() == 200) {
            deleteReportedBatch(list);
        }
    }

    /**
     * An empty list logs and returns; a failure of the delete is logged, not thrown.
     */
    public static void deleteReportedBatch(List list) {
        if (list.isEmpty()) {
            h0.w("sla batch delete list is null", 1);
            return;
        }
        h0.w("sla batch delete list size:%s", 1, Integer.valueOf(list.size()));
        try {
            String where = "" + joinQuotedIds(list) + ")";
            h0.w("sla batch delete where:%s", 1, where);
            g1_2.n().l("", where);
        } catch (Throwable th) {
            h0.t(3, th);
        }
    }
}
