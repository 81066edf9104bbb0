/*
 * Takes the route pattern from the first command-line argument, or else a users path with one
 * digit group, and mounts it through a router on an HTTP component. The route's template must
 * place the captured group in the request attributes before the inline restlet reads it.
 */
package norriTor;

import org.restlet.Component;
import org.restlet.Request;
import org.restlet.Response;
import org.restlet.Restlet;
import org.restlet.data.MediaType;
import org.restlet.data.Protocol;
import org.restlet.routing.Router;
import org.restlet.routing.TemplateRoute;

/**
 * Serves on port 8182 a router whose one route uses a MyTemplate and answers
 * with the captured "attribute_name".
 */
public class Example {

	public static void main(String[] args) throws Exception {
		String pattern = args.length > 0 ? args[0] : "/users/(\\d+)";
		Component component = new Component();
		component.getServers().add(Protocol.HTTP, 8182);
		Router router = new Router(component.getContext().createChildContext());
		router.getRoutes().add(new TemplateRoute(router, new MyTemplate(pattern), new Restlet() {
			@Override
			public void handle(Request request, Response response) {
				// If the attribute is absent, String.valueOf renders it as the text null.
				response.setEntity(String.valueOf(request.getAttributes().get("attribute_name")), MediaType.TEXT_PLAIN);
			}
		}));
		component.getDefaultHost().attach(router);
		component.start();
	}
}
