/*
 * Language-only request for event dates; it has just the default constructor, so the language is
 * set afterwards with setLang.
 */
package com.norbebex.african100startups.data.industry.request;

import com.norbebex.african100startups.data.network.base.Language;

public class IndustryRequest extends Language {
}
