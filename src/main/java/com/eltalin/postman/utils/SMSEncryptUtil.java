package com.eltalin.postman.utils;

import java.security.MessageDigest;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * The key that an SMS-code request carries: the phone number and today's date, MD5-hashed as many
 * times as the settings' smsEncryptionTimes say (once by default). The server computes the same.
 */
public class SMSEncryptUtil {

	public static String generateSecretKey(String username) {
		int times = 1;
		try {
			times = Math.max(1, Integer.parseInt(SharePreferenceMethodUtils.getSmsEncryptionTimes()));
		} catch (NumberFormatException e) {
			// keep one round
		}
		String key = username + new SimpleDateFormat("yyyyMMdd", Locale.US).format(new Date());
		for (int i = 0; i < times; i++) {
			key = md5(key);
		}
		return key;
	}

	private static String md5(String text) {
		try {
			StringBuilder hex = new StringBuilder();
			for (byte b : MessageDigest.getInstance("MD5").digest(text.getBytes("UTF-8"))) {
				hex.append(String.format("%02x", b & 0xff));
			}
			return hex.toString();
		} catch (Exception e) {
			throw new IllegalStateException(e);
		}
	}
}
