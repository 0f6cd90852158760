package com.bravatro.pelsaro.view;

/**
 * The first-profile dialog (nickname, avatar, age) as its presenter sees it.
 */
public interface PerfectInformationView extends ProfileView {
}
