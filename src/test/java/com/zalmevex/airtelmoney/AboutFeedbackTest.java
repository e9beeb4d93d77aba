/*
 * Tests that About and Feedback open from a customer's options menu. The About screen shows its
 * footer text. Feedback refuses an empty message without posting anything, then sends a typed
 * message and closes when the button of its answer is pressed.
 */
package com.zalmevex.airtelmoney;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.content.Intent;
import android.widget.TextView;

import java.util.Map;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowToast;

/** About and Feedback. */
public class AboutFeedbackTest extends AppTest {

	@Test
	public void aboutOpensFromOptionsMenu() {
		mainActivity activity = customer();
		activity.onOptionsItemSelected(new RoboMenuItem(1));
		// The started intent is only recorded, so the test builds the target activity from it
		// itself.
		Intent started = shadowOf(activity).getNextStartedActivity();
		AboutActivity about = Robolectric.buildActivity(AboutActivity.class, started).setup().get();
		assertEquals("© Northwind Telecom 2014", ((TextView) about.findViewById(R.id.footer_text)).getText().toString());
	}

	@Test
	public void feedbackIsSentAndItsAnswerClosesTheScreen() throws Exception {
		mainActivity activity = customer();
		activity.onOptionsItemSelected(new RoboMenuItem(2));
		Intent started = shadowOf(activity).getNextStartedActivity();
		final FeedBackActivity feedback = Robolectric.buildActivity(FeedBackActivity.class, started).setup().get();
		// The footer combines the stored name and number.
		assertEquals("Alice - " + NUMBER, ((TextView) feedback.findViewById(R.id.footer_text)).getText().toString());
		feedback.findViewById(R.id.btnNextScreen).performClick();
		// An empty message is stopped before any request is made.
		assertEquals("No Message to Submit.", ShadowToast.getTextOfLatestToast());
		assertTrue(server.requests().isEmpty());

		type(feedback, R.id.feedback_message, "Great app");
		Map<String, String> request = next(feedback);
		assertEquals("feedback", request.get("ADR_REQUEST"));
		assertEquals("Great app", request.get("feedbackmessage"));
		assertEquals(NUMBER, request.get("msisdn"));
		// The answer must echo the text that was sent, which proves the server got it.
		assertTrue(message(), message().contains("Great app"));
		press(DialogInterface.BUTTON_POSITIVE);
		assertTrue(feedback.isFinishing());
	}
}
