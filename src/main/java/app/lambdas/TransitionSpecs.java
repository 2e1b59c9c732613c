/*
 * Builds, once at class load, a lookup from each ChannelFactory converter to a float. The int, int
 * size and int offset converters get 1.0 and the float converter gets 0.01. The rect, size and
 * offset converters get 0.5, and the dp and dp offset converters get 0.1.
 */
package app.lambdas;

import app.collections.Maps;
import app.coroutines.util.ClassPathEntry;

public abstract class TransitionSpecs {
    public static final Object specs;

    static {
        Float half = Float.valueOf(0.5f);
        specs = Maps.mapOf(new ClassPathEntry(ChannelFactory.intConverter, Float.valueOf(1.0f)), new ClassPathEntry(ChannelFactory.intSizeConverter, Float.valueOf(1.0f)), new ClassPathEntry(ChannelFactory.intOffsetConverter, Float.valueOf(1.0f)), new ClassPathEntry(ChannelFactory.floatConverter, Float.valueOf(0.01f)), new ClassPathEntry(ChannelFactory.rectConverter, half), new ClassPathEntry(ChannelFactory.sizeConverter, half), new ClassPathEntry(ChannelFactory.offsetConverter, half), new ClassPathEntry(ChannelFactory.dpConverter, Float.valueOf(0.1f)), new ClassPathEntry(ChannelFactory.dpOffsetConverter, Float.valueOf(0.1f)));
    }
}
