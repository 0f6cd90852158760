package com.app.service;

/**
 * The app's own service (AppConfig.service): the shared AppService does the work, started with a
 * "type" extra by the app helper.
 */
public class BBYService extends AppService {
}
