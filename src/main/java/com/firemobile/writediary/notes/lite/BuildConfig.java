package com.firemobile.writediary.notes.lite;

/**
 * What the Android Gradle build would generate for the app; the feedback email quotes the version.
 */
public final class BuildConfig {
    public static final String VERSION_NAME = "1.0";
}
