// Stand-in for Restlet 1.x's org.restlet.util.Template, which no registry here serves:
// it hands on to the served Restlet 2.5.2 org.restlet.routing.Template.
package org.restlet.util;

import org.restlet.Request;

public class Template extends org.restlet.routing.Template {

	public Template(String pattern, int matchingMode, int defaultType,
			String defaultDefaultValue, boolean defaultRequired,
			boolean defaultFixed) {
		super(pattern, matchingMode, defaultType, defaultDefaultValue,
				defaultRequired, defaultFixed);
	}

	public Template(String pattern, int matchingMode) {
		super(pattern, matchingMode);
	}

	public Template(String pattern) {
		super(pattern);
	}

	/**
	 * Routes call this; it goes to the subclass's parse(String, Map).
	 */
	@Override
	public int parse(String formattedString, Request request) {
		return parse(formattedString, request.getAttributes());
	}
}
