package com.activity;

/**
 * 后台管理：the shop's web back office, opened from the "Me" hub with its page address in "url".
 * It is the app's web screen (ActivityWeb) showing that page.
 */
public class ActivityPcBackstage extends ActivityWeb {
}
