/*
 * Runnable that builds one JSON field template from the owning PeriodicFieldReporter (its
 * field_name, type 1, and its delta as duration) and passes it with the reporter's Context to
 * FieldCollector.collectField; errors are only logged.
 */
package com.selnera;

import com.datavisor.vangogh.util.LogUtil;

import org.json.JSONObject;

    class ReportTask implements Runnable {
        public final TimerTick timerTick;

        public ReportTask(TimerTick timerTick) {
            this.timerTick = timerTick;
        }

        @Override
        public void run() {
            final TimerTick tick = this.timerTick;

            try {
                JSONObject psFiedTempl = new JSONObject();
                psFiedTempl.put("field_name", tick.reporter.fieldName);
                psFiedTempl.put("type", 1);
                psFiedTempl.put("duration", tick.reporter.delta);
                FieldCollector.getInstance().collectField(psFiedTempl, tick.reporter.context);
            } catch (Throwable e) {
                LogUtil.logException(e);
            }
        }
    }
