// Stand-in for the S Pen SDK's resource-pack lookup: it keeps the pack path it is given.
package com.samsung.spen.core.resource;

public class ResourceHelper {
	static String resourcePath;

	public static void setResourcePath(final String path) {
		resourcePath = path;
	}
}
