package me.hgj.mvvmhelper;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String LIBRARY_PACKAGE_NAME = "me.hgj.mvvmhelper";
  public static final String BUILD_TYPE = "pre";
}
