/*
 * An ACRA ReportSender that posts each crash report as a UTF-8 URL-encoded form to a fixed HTTP
 * address. Two static collections are shared by every instance: custom parameters merged in by the
 * constructors, and breadcrumbs appended with addCrumb. send builds the form fields in a fixed
 * order: custom parameters, device fields, the crumbs joined with CRLF, then the app fields. It
 * clears the crumbs and then executes the POST. Encoding and HTTP errors are logged and rethrown
 * as ReportSenderException.
 */
package de.calvanix.app.report;

import android.util.Log;

import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.acra.ReportField;
import org.acra.collector.CrashReportData;
import org.acra.sender.ReportSender;
import org.acra.sender.ReportSenderException;
import org.apache.http.NameValuePair;
import org.apache.http.client.ClientProtocolException;
import org.apache.http.client.entity.UrlEncodedFormEntity;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.message.BasicNameValuePair;
import org.apache.http.protocol.HTTP;

public final class CrashReportSender implements ReportSender {

    private static final String LOG_TAG = "nirvana",
    ERROR_MESSAGE = "unable to send crash report",
    NEWLINE = "\r\n",
    REPORT_URL = "http://crash-reports.example/crashreport.htm";
    
    /**
     * Grows with each addCrumb and is emptied by send.
     */
    private static final List<String> crumbs = new ArrayList<>(); 
    /**
     * Shared by all instances; a later constructor call with the same key overwrites the earlier
     * value.
     */
    private static final Map<String, String> customParams = new HashMap<>();

    CrashReportSender() {
        // no external instantiation
    }

    /**
     * Copies each entry into the shared static map; a null map adds nothing, and entries are never
     * removed.
     */
    public CrashReportSender(Map<String, String> aCustomParams) {
        if (aCustomParams != null) {
            for (String key : aCustomParams.keySet()) {
                CrashReportSender.customParams.put(key, aCustomParams.get(key));
            }
        }
    }

    /**
     * Crumbs keep insertion order; a null crumb is appended as the text "null" when joined.
     */
    public static void addCrumb(final String crumb) {
        CrashReportSender.crumbs.add(crumb);
    }

    @Override
    public void send(final CrashReportData report) throws ReportSenderException {
    	
        try {
            // A new client per send, shut down after the request completes.
            final DefaultHttpClient httpClient = new DefaultHttpClient();
            final HttpPost post = new HttpPost(CrashReportSender.REPORT_URL);
            final List<NameValuePair> nvps = new ArrayList<>();
            
            if (CrashReportSender.customParams != null) {
                for (Map.Entry<String, String> entry : CrashReportSender.customParams.entrySet()) {
                    nvps.add(new BasicNameValuePair(entry.getKey(), entry.getValue()));
                }
            }
            
            // Device fields come right after the custom parameters, so they precede the crumbs and
            // the app fields.
            CrashReportSender.addDeviceFields(report, nvps);

            final StringBuilder tmpBuilder = new StringBuilder();
            
            // Each crumb is followed by CRLF, so crumbs "a" and "b" give "a\r\nb\r\n".
            for (String crumb : CrashReportSender.crumbs) {
                tmpBuilder.append(crumb);
                tmpBuilder.append(NEWLINE);
            }
            
            nvps.add(new BasicNameValuePair("CRUMBS", tmpBuilder.toString()));

            // Clearing happens before the POST, so crumbs are discarded even when sending then
            // fails.
            CrashReportSender.crumbs.clear();
            CrashReportSender.addAppFields(report, nvps);
            
            // Building the UTF-8 form entity is where UnsupportedEncodingException can arise.
            post.setEntity(new UrlEncodedFormEntity(nvps, HTTP.UTF_8));
            // The response is not read or checked; only thrown exceptions count as failure.
            httpClient.execute(post);
            httpClient.getConnectionManager().shutdown();
        }
        catch (final UnsupportedEncodingException e) {
        	Log.e(CrashReportSender.LOG_TAG, CrashReportSender.ERROR_MESSAGE, e);
        	throw new ReportSenderException(CrashReportSender.ERROR_MESSAGE, e);
        }
        catch (final ClientProtocolException e) {
        	Log.e(CrashReportSender.LOG_TAG,CrashReportSender.ERROR_MESSAGE,  e);
        	throw new ReportSenderException(CrashReportSender.ERROR_MESSAGE, e);
        }
        catch (final IOException e) {
        	Log.e(CrashReportSender.LOG_TAG, CrashReportSender.ERROR_MESSAGE, e);
        	throw new ReportSenderException(CrashReportSender.ERROR_MESSAGE, e);
        }
    	
    }
    
	/**
	 * Adds one form field per ACRA report field, each named after its ReportField constant and
	 * cast to String.
	 */
	private static void addAppFields(final CrashReportData report, final List<NameValuePair> nvps) {        
        nvps.add(new BasicNameValuePair("USER_APP_START_DATE", (String) report.get(ReportField.USER_APP_START_DATE)));
        nvps.add(new BasicNameValuePair("USER_CRASH_DATE", (String) report.get(ReportField.USER_CRASH_DATE)));
        nvps.add(new BasicNameValuePair("APPLICATION_LOG", (String) report.get(ReportField.APPLICATION_LOG)));
        nvps.add(new BasicNameValuePair("LOGCAT", (String) report.get(ReportField.LOGCAT)));
        nvps.add(new BasicNameValuePair("SHARED_PREFERENCES", (String) report.get(ReportField.SHARED_PREFERENCES)));
        nvps.add(new BasicNameValuePair("FILE_PATH", (String) report.get(ReportField.FILE_PATH)));
        nvps.add(new BasicNameValuePair("BUILD", (String) report.get(ReportField.BUILD)));
        nvps.add(new BasicNameValuePair("TOTAL_MEM_SIZE", (String) report.get(ReportField.TOTAL_MEM_SIZE)));
        nvps.add(new BasicNameValuePair("AVAILABLE_MEM_SIZE", (String) report.get(ReportField.AVAILABLE_MEM_SIZE)));
        nvps.add(new BasicNameValuePair("INITIAL_CONFIGURATION", (String) report.get(ReportField.INITIAL_CONFIGURATION)));
        nvps.add(new BasicNameValuePair("CRASH_CONFIGURATION", (String) report.get(ReportField.CRASH_CONFIGURATION)));
        nvps.add(new BasicNameValuePair("DISPLAY", (String) report.get(ReportField.DISPLAY)));
        nvps.add(new BasicNameValuePair("DUMPSYS_MEMINFO", (String) report.get(ReportField.DUMPSYS_MEMINFO)));
        nvps.add(new BasicNameValuePair("DROPBOX", (String) report.get(ReportField.DROPBOX)));
        nvps.add(new BasicNameValuePair("EVENTSLOG", (String) report.get(ReportField.EVENTSLOG)));
        nvps.add(new BasicNameValuePair("RADIOLOG", (String) report.get(ReportField.RADIOLOG)));
        nvps.add(new BasicNameValuePair("IS_SILENT", (String) report.get(ReportField.IS_SILENT)));
        nvps.add(new BasicNameValuePair("DEVICE_ID", (String) report.get(ReportField.DEVICE_ID)));
        nvps.add(new BasicNameValuePair("INSTALLATION_ID", (String) report.get(ReportField.INSTALLATION_ID)));
        nvps.add(new BasicNameValuePair("USER_EMAIL", (String) report.get(ReportField.USER_EMAIL)));
        nvps.add(new BasicNameValuePair("DEVICE_FEATURES", (String) report.get(ReportField.DEVICE_FEATURES)));
        nvps.add(new BasicNameValuePair("ENVIRONMENT", (String) report.get(ReportField.ENVIRONMENT)));
        nvps.add(new BasicNameValuePair("SETTINGS_SYSTEM", (String) report.get(ReportField.SETTINGS_SYSTEM)));
        nvps.add(new BasicNameValuePair("SETTINGS_SECURE", (String) report.get(ReportField.SETTINGS_SECURE)));
        nvps.add(new BasicNameValuePair("MEDIA_CODEC_LIST", (String) report.get(ReportField.MEDIA_CODEC_LIST)));
        nvps.add(new BasicNameValuePair("THREAD_DETAILS", (String) report.get(ReportField.THREAD_DETAILS)));
        nvps.add(new BasicNameValuePair("PACKAGE_NAME", (String) report.get(ReportField.PACKAGE_NAME)));
        nvps.add(new BasicNameValuePair("REPORT_ID", (String) report.get(ReportField.REPORT_ID)));
    }

    private static void addDeviceFields(final CrashReportData report, final List<NameValuePair> nvps) {
        // DATE is the device time when send runs, not a value from the report.
        nvps.add(new BasicNameValuePair("DATE", new Date().toString()));
        nvps.add(new BasicNameValuePair("USER_COMMENT", (String) report.get(ReportField.USER_COMMENT)));
        nvps.add(new BasicNameValuePair("BRAND", (String) report.get(ReportField.BRAND)));
        nvps.add(new BasicNameValuePair("PRODUCT", (String) report.get(ReportField.PRODUCT)));
        nvps.add(new BasicNameValuePair("PHONE_MODEL", (String) report.get(ReportField.PHONE_MODEL)));
        nvps.add(new BasicNameValuePair("ANDROID_VERSION", (String) report.get(ReportField.ANDROID_VERSION)));
        nvps.add(new BasicNameValuePair("APP_VERSION_CODE", (String) report.get(ReportField.APP_VERSION_CODE)));
        nvps.add(new BasicNameValuePair("APP_VERSION_NAME", (String) report.get(ReportField.APP_VERSION_NAME)));
        nvps.add(new BasicNameValuePair("STACK_TRACE", (String) report.get(ReportField.STACK_TRACE)));
        nvps.add(new BasicNameValuePair("CUSTOM_DATA", (String) report.get(ReportField.CUSTOM_DATA)));
    }
    
}
