/*
 * Mutable holder of map display settings: enabled flags, map type, zoom bounds and padding, with
 * no behaviour of its own.
 */
package app.render.state;

public final class RenderState {
    public boolean enabled;
    public boolean trafficEnabled;
    public boolean buildingsEnabled;
    public int mapType;
    public boolean indoorEnabled;
    public int minZoom;
    public int maxZoom;
    public int padding;
    public boolean toolbarEnabled;
}
