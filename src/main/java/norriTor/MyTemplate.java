package norriTor;

import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.restlet.util.Template;

/**
 * Template that matches formatted strings against its pattern used as a
 * regular expression.
 */
public class MyTemplate extends Template {

	private Pattern regExpPattern;

	/**
	 * 
	 * Constructor.
	 * 
	 * @param pattern
	 *            The template pattern.
	 * @param matchingMode
	 *            Indicates if the matching is "as-is" or "by-ignoring-case".
	 * @param defaultType
	 *            The default type of variables.
	 * @param defaultDefaultValue
	 *            The default default value or NULL if none.
	 * @param defaultRequired
	 *            The default required property.
	 * @param defaultFixed
	 *            The default fixed property.
	 */
	public MyTemplate(String pattern, int matchingMode, int defaultType,
			String defaultDefaultValue, boolean defaultRequired,
			boolean defaultFixed) {
		super(pattern, matchingMode, defaultType, defaultDefaultValue,
				defaultRequired, defaultFixed);
		// The template pattern is also compiled as a Java regular expression, so invalid regex
		// syntax throws PatternSyntaxException here.
		regExpPattern = Pattern.compile(pattern);		
		// Replaces the matching mode given by the caller, so the matchingMode argument has no
		// lasting effect.
		setMatchingMode(MODE_EQUALS);
	}

	/**
	 * Constructor.
	 * 
	 * @param pattern
	 *            The template pattern.
	 * @param matchingMode
	 *            The matching mode.
	 */
	public MyTemplate(String pattern, int matchingMode) {
		super(pattern, matchingMode);
		regExpPattern = Pattern.compile(pattern);
		setMatchingMode(MODE_EQUALS);
	}

	/**
	 * Constructor.
	 * 
	 * @param pattern
	 *            The template pattern.
	 */
	public MyTemplate(String pattern) {
		super(pattern);
		regExpPattern = Pattern.compile(pattern);
		setMatchingMode(MODE_EQUALS);
	}

	@Override
	public int match(String formattedString) {
		int result = -1;

		try {
			if (formattedString != null) {
				Matcher matcher = regExpPattern.matcher(formattedString);
				
				if (matcher.matches()) {
					// matches() needs the whole string to match, so end() equals its length, e.g.
					// 5 for "abcde".
					result = matcher.end();
				}
			}
		} catch (StackOverflowError soe) {
			// Regex backtracking on long input can overflow the stack; this is logged and returned
			// as -1.
			getLogger()
					.warning(
							"StackOverflowError exception encountered while matching this string : "
									+ formattedString);
		}

		return result;
	}

	// Stores the single capture group of the pattern as "attribute_name"
	@Override
	public int parse(String formattedString,
			Map<String, Object> variables) {
		int result = -1;

		if (formattedString != null) {
			try {
				Matcher matcher = regExpPattern.matcher(formattedString);

				// A pattern with zero or several groups returns -1 even on a full match.
				if (matcher.matches() && matcher.groupCount() == 1) {
					result = matcher.end();
					variables.put("attribute_name", matcher.group(1));
				}
			} catch (StackOverflowError soe) {
				getLogger()
						.warning(
								"StackOverflowError exception encountered while matching this string : "
										+ formattedString);
			}
		}
		return result;
	}

	
}
