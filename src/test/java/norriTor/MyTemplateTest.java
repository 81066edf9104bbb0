/*
 * Checks that MyTemplate matches whole strings only, stores its single group as attribute_name,
 * passes that value through a router and returns -1 on input that overflows the stack.
 */
package norriTor;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.HashMap;
import java.util.Map;

import org.junit.jupiter.api.Test;
import org.restlet.Request;
import org.restlet.Response;
import org.restlet.Restlet;
import org.restlet.data.Method;
import org.restlet.routing.Router;
import org.restlet.routing.TemplateRoute;

class MyTemplateTest {

	@Test
	void matchNeedsWholeString() {
		MyTemplate template = new MyTemplate("ab+c");
		assertEquals(4, template.match("abbc"));
		// A prefix match is not enough, so the trailing d gives -1, and null input gives -1 too.
		assertEquals(-1, template.match("abbcd"));
		assertEquals(-1, template.match(null));
	}

	@Test
	void parseStoresSingleGroup() {
		Map<String, Object> variables = new HashMap<>();
		// All 8 characters match and the group text 7 is stored; removing it leaves the later
		// isEmpty check covering only failures.
		assertEquals(8, new MyTemplate("/users/(\\d+)").parse("/users/7", variables));
		assertEquals("7", variables.remove("attribute_name"));
		// A pattern with no group or with two groups gives -1 and stores nothing.
		assertEquals(-1, new MyTemplate("/users/\\d+").parse("/users/7", variables));
		assertEquals(-1, new MyTemplate("/(\\w+)/(\\d+)").parse("/users/7", variables));
		assertTrue(variables.isEmpty());
	}

	@Test
	void routerHandsGroupToTarget() {
		Map<String, Object> seen = new HashMap<>();
		Router router = new Router();
		router.getRoutes().add(new TemplateRoute(router, new MyTemplate("/users/(\\d+)"), new Restlet() {
			@Override
			public void handle(Request request, Response response) {
				seen.putAll(request.getAttributes());
			}
		}));
		router.handle(new Request(Method.GET, "/users/42"));
		assertEquals("42", seen.get("attribute_name"));
		// Without digits the route does not match, so the router answers 404.
		assertEquals(404, router.handle(new Request(Method.GET, "/users/x")).getStatus().getCode());
	}

	@Test
	void stackOverflowGivesMinusOne() {
		MyTemplate template = new MyTemplate("(a|b)*");
		String input = "ab".repeat(50000);
		assertEquals(-1, template.match(input));
		assertEquals(-1, template.parse(input, new HashMap<>()));
	}
}
