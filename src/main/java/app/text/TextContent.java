package app.text;

import app.navigation4.NavigationAction;

/**
 * Marker for text content. EmptyText and Text implement it.
 */
public interface TextContent extends NavigationAction {}
