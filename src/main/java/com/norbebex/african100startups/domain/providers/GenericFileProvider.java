/*
 * Subclasses the support FileProvider without changes, inheriting all its behavior.
 */
package com.norbebex.african100startups.domain.providers;

import android.support.v4.content.FileProvider;

public class GenericFileProvider extends FileProvider {
}
