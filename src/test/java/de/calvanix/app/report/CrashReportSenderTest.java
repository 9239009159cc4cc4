/*
 * Sends a crash report through CrashReportSender to a local HTTP server and checks the form fields
 * that arrive there. Each ReportField is expected to arrive under its enum name. The crumbs added
 * with addCrumb go with the first report only, and the next report carries an empty list.
 */
package de.calvanix.app.report;

import static org.junit.Assert.assertEquals;

import java.util.Map;

import org.acra.ReportField;
import org.acra.collector.CrashReportData;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import standin.StandInServer;

/** Crash reports posted to the stand-in server. */
@RunWith(RobolectricTestRunner.class)
public class CrashReportSenderTest {

	/**
	 * Shared by the whole class: it is started once before all tests and stopped after them.
	 */
	private static StandInServer server;

	@BeforeClass
	public static void startServer() throws Exception {
		server = StandInServer.start();
	}

	@AfterClass
	public static void stopServer() {
		server.stop();
	}

	@Test
	public void reportArrivesAsFormWithDeviceAndAppFieldsAndTheCrumbsOnce() throws Exception {
		final CrashReportData report = new CrashReportData();
		report.put(ReportField.BRAND, "Acme");
		report.put(ReportField.ANDROID_VERSION, "15");
		report.put(ReportField.APP_VERSION_CODE, "42");
		// The ü checks that non-ASCII text survives encoding into the form and decoding as UTF-8
		// on the server.
		report.put(ReportField.STACK_TRACE, "java.lang.IllegalStateException: ü");
		report.put(ReportField.PACKAGE_NAME, "de.calvanix.app.learn.language");
		CrashReportSender.addCrumb("lesson 3");
		CrashReportSender.addCrumb("next card");

		// Sending the same report twice shows that the first send clears the crumbs.
		new CrashReportSender(null).send(report);
		new CrashReportSender(null).send(report);

		assertEquals(2, server.forms().size());
		final Map<String, String> form = server.forms().get(0);
		assertEquals("Acme", form.get("BRAND"));
		assertEquals("15", form.get("ANDROID_VERSION"));
		assertEquals("42", form.get("APP_VERSION_CODE"));
		assertEquals("java.lang.IllegalStateException: ü", form.get("STACK_TRACE"));
		assertEquals("de.calvanix.app.learn.language", form.get("PACKAGE_NAME"));
		// Each crumb is followed by CRLF, including the last, so "lesson 3" and "next card" give
		// "lesson 3\r\nnext card\r\n".
		assertEquals("lesson 3\r\nnext card\r\n", form.get("CRUMBS"));
		// The second form still has a CRUMBS field; it is empty rather than missing.
		assertEquals("", server.forms().get(1).get("CRUMBS"));
	}
}
